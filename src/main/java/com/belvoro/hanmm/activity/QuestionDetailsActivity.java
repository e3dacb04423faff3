/*
 * Shows the questions of one service question type. The type id and screen title come from the
 * intent, a progress dialog is shown, and a GET to MyUrl.GetServiceQusbyType fills
 * QuestionDetailsListAdapter. The activity registers in PublicStaticData.activitys_if_dijie_finish
 * in onCreate and removes itself on the title-bar back button, on the back key and in onDestroy.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.QuestionDetailsListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class QuestionDetailsActivity extends AutoLayoutActivity {
	@Bind(R.id.titlebar_tv_title)
	protected TextView viewTitle;
	@Bind(R.id.list_view)
	protected ListView listView;
	private QuestionDetailsListAdapter adapter;
	private int QusTypeID;
	private MyProgressDialog loadingDialog;
	private String viewTitleStr = "";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_details);
		PublicStaticData.activitys_if_dijie_finish.add(this);
		ButterKnife.bind(this);
		loadingDialog = new MyProgressDialog(this);
		// Shown before the request and dismissed in both onError and onResponse, so it closes
		// whether the request fails or succeeds.
		loadingDialog.show();
		initSetting();
		loadData();
	}

	private void initSetting() {
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent, and that 0 is still sent as the QusTypeID
		// parameter.
		QusTypeID = intent.getIntExtra("QusTypeID", 0);
		// May be null when the extra is missing; TextView.setText then shows empty text.
		viewTitleStr = intent.getStringExtra("questionTitle");
		viewTitle.setText(viewTitleStr);
		adapter = new QuestionDetailsListAdapter(this);
		listView.setAdapter(adapter);
		// Item taps are accepted but do nothing.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}

	@OnClick({R.id.titlebar_ib_goback})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.titlebar_ib_goback:
				PublicStaticData.activitys_if_dijie_finish.remove(this);
				finish();
				break;
		}
	}

	private void loadData() {
		OkHttpUtils.get()
				.url(MyUrl.GetServiceQusbyType)
				.addParams("QusTypeID", "" + QusTypeID)
				.build()
				.execute(new GenericsCallback<NetBean.QusDetailsBean>(new JsonGenericsSerializator()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						loadingDialog.dismiss();
						// Failures are only logged, and only when there is a non-empty message; no
						// toast is shown here.
						if(e != null) {
							if(!TextUtils.isEmpty(e.getMessage())) {
								LogUtil.e("QuestionDetailsActivityError", e.getMessage());
							}

						}
					}

					@Override
					public void onResponse(NetBean.QusDetailsBean response, int id) {
						loadingDialog.dismiss();
						try {
							if(response.isReState()) {
								// A null or empty question list leaves the adapter untouched;
								// otherwise the items are added and the list is redrawn.
								if(response.getReResult().getQuss() != null && response.getReResult().getQuss().size() >0) {
									adapter.addAllItem(response.getReResult().getQuss());
									adapter.notifyDataSetChanged();
								}
							} else {
								LogUtil.e(response.getReMessage());
							}
						} catch (Exception e) {
							ToastUtils.showToast(QuestionDetailsActivity.this, "数据解析失败");
						}

					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat-count check limits removal to the first back event of a press; passing on to
		// super keeps the default back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			PublicStaticData.activitys_if_dijie_finish.remove(this);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy, which also covers any exit that did not pass through the
		// back paths.
		PublicStaticData.activitys_if_dijie_finish.remove(this);
		super.onDestroy();
	}
}
