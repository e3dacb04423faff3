/*
 * Shows a paged, pull-to-refresh list of hospitals from the server, lets the user tick as many as
 * a remaining count allows, and returns the ticked ones to the caller. The caller supplies that
 * count and any earlier choices, which seed checkedHospitalList. click keeps that list, each row's
 * checked flag and number in step. getNewInquiryHospital is the only loader; the refresh listener
 * sets pageIndex, isLoad and isNoData before calling it, and its callbacks read them to merge
 * pages or roll back.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.CheckHosBean;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.YiyuanEntity;
import com.belvoro.hanmm.myadapter.NewInquiryHospitalAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 在线问诊的医院选择界面
 */
public class InquiryHospitalActivity extends AutoLayoutActivity implements NewInquiryHospitalAdapter.Callback {
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.inquiry_hospital_lv)
    PullToRefreshListView inquiryHospitalLv;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.inquiry_hospital_tv_num)
    TextView inquiryHospitalTvNum;
    private NewInquiryHospitalAdapter hospitalAdapter;
    /**
     * Rows shown by the adapter; page 1 replaces its contents and later pages append. Its
     * positions are the indexes click reads from row tags.
     */
    private List<YiyuanEntity.HospitalListBean> hospitalList = new ArrayList<>();
    private MyProgressDialog myProgressDialog;

    private List<CheckHosBean> hospital1List = new ArrayList<>();
    /**
     * The selection returned on completion; it is passed to the adapter along with hospitalList.
     */
    private List<CheckHosBean> checkedHospitalList = new ArrayList<>();

    /**
     * pageIndex is the page to request next. isLoad marks a pull-up load. isNoData is set once a
     * pull-up returns an empty page.
     */
    private int pageIndex = 1;
    private boolean isNoData = false;
    private boolean isLoad = false;

    private boolean isChecked = false;
    /**
     * Selections still allowed. It starts from the checkedNum extra, or 3 if that extra is absent.
     * It drops by one per tick and rises by one per untick.
     */
    private int number;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_hospital);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        initView();
        // First load, for page 1 with isLoad false, so its result replaces the list; either
        // callback dismisses the dialog shown in initView.
        getNewInquiryHospital();
    }

    private void initView() {
        number = getIntent().getIntExtra("checkedNum", 3);
        hospital1List = (List<CheckHosBean>) getIntent().getSerializableExtra("checkedList");
        inquiryHospitalTvNum.setText(number+"");
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.show();
        titlebarTvTitle.setText("选择医院");
        titlebarTvRightFont.setText("完成");
        titlebarTvRightFont.setVisibility(View.VISIBLE);

        checkedHospitalList.addAll(hospital1List);

        hospitalAdapter = new NewInquiryHospitalAdapter(hospitalList, checkedHospitalList, this, R.layout.item_inquiry_hospital, this);
        inquiryHospitalLv.setAdapter(hospitalAdapter);
        inquiryHospitalLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isLoad = false;
                isNoData = false;
                pageIndex = 1;
                getNewInquiryHospital();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isLoad = true;
                // Advance only while more data may exist. For example, after page 2, a pull-up
                // asks for 3. If page 3 came back empty, isNoData holds pageIndex at 3 and later
                // pull-ups ask for 3 again.
                if (!isNoData) pageIndex++;
                getNewInquiryHospital();
            }
        });


    }

    private void getNewInquiryHospital() {
        // The query sends itemTypeIDs from shared preferences (an empty string if unset), a fixed
        // type of 2, and pageIndex with PAGESIZE for paging.
        OkHttpUtils.get().url(MyUrl.GetNewInquiryHospital).addParams("itemTypeIDs", PublicStaticData.sharedPreferences.getString("itemTypeIDs", ""))
                .addParams("type", "2").addParams("pageIndex", "" + pageIndex).addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build().execute(new GenericsCallback<NetBean.YiyuanBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                inquiryHospitalLv.onRefreshComplete();
                // Undo the pull-up's increment so the next pull-up retries that page. For example,
                // a failure at page 3 resets pageIndex to 2. The isNoData check skips this when
                // the pull-up did not advance.
                if (isLoad && !isNoData && pageIndex > 1) pageIndex--;
                ToastUtils.showToast(InquiryHospitalActivity.this, "网络连接失败");
                LogUtil.e("#########", e.toString());
            }

            @Override
            public void onResponse(NetBean.YiyuanBean response, int id) {
                try {
                    if (response.isReState()) {
                        // An empty page counts as end-of-data only on a pull-up. An empty page 1
                        // falls through, clears the list and adds nothing.
                        if (response.getReResult().getHospitalList().size() == 0 && isLoad) {
                            isNoData = true;
                            ToastUtils.showToast(InquiryHospitalActivity.this, getResources().getString(R.string.no_data));
                        } else {
                            if (pageIndex == 1) {
                                hospitalList.clear();
                            }
                            hospitalList.addAll(response.getReResult().getHospitalList());
                            hospitalAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // The server reported failure: roll back pageIndex as in onError and show
                        // the server's message.
                        if (isLoad && !isNoData && pageIndex > 1) pageIndex--;
                        ToastUtils.showToast(InquiryHospitalActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    if (isLoad && !isNoData && pageIndex > 1) pageIndex--;
                    ToastUtils.showToast(InquiryHospitalActivity.this, "数据解析失败");
                }
                inquiryHospitalLv.onRefreshComplete();
                myProgressDialog.dismiss();
            }
        });
    }


    @OnClick({R.id.titlebar_tv_right_font, R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_tv_right_font:
                Intent intent = new Intent();
                // checkedHospitalList is an ArrayList, so the cast holds. The caller receives it
                // under chooseHospital with result code 3000.
                intent.putExtra("chooseHospital", (Serializable) checkedHospitalList);
                setResult(3000, intent);
                // Leave the shared activity collection before finishing. The back button, the back
                // key and onDestroy do the same.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event deregisters, not repeats from a held key, and the default
        // handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        myProgressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Adapter callback for a row tap. The tag on v is the row's position in hospitalList, and the
     * row's select icon is changed directly.
     */
    @Override
    public void click(View v) {
        // 基本所有的逻辑都在这
        ImageView imageView = (ImageView) v.findViewById(R.id.hospital_iv_select);
        // A checked row is unticked and frees a slot; an unchecked row is ticked only while number
        // is above 0.
        if (hospitalList.get((Integer) v.getTag()).isChecked()) {
            hospitalList.get((Integer) v.getTag()).setChecked(false);
            number++;
            // Remove every selection entry matching this row's id; i-- compensates for the shift
            // after remove, so adjacent duplicates are not skipped.
            for (int i = 0; i < checkedHospitalList.size(); i++) {
                if (hospitalList.get((Integer) v.getTag()).getID() == checkedHospitalList.get(i).getHospitalId()) {
                    checkedHospitalList.remove(i);
                    i--;
                }
            }
            imageView.setImageResource(R.mipmap.weixuanze);
        } else {
            // For example, opened with checkedNum 3 and with three rows ticked, number is 0 and
            // the tick is refused.
            if (number == 0) {
                ToastUtils.showToast(this, "最多可选三个");
            } else {
                hospitalList.get((Integer) v.getTag()).setChecked(true);
                number--;
                // Store the id and name as a CheckHosBean, the form returned to the caller.
                checkedHospitalList.add(new CheckHosBean(hospitalList.get((Integer) v.getTag()).getID(), hospitalList.get((Integer) v.getTag()).getHospitalName()));
                imageView.setImageResource(R.mipmap.xuanze1);
            }
        }
        // Runs after either branch, including a refused tick, when number is unchanged.
        inquiryHospitalTvNum.setText(number+"");
    }
}
