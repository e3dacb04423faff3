/*
 * Shows a list of refund reasons fetched from the server and hands the one the user taps back to
 * the calling activity. onCreate binds the views and adds the activity to the shared
 * PublicStaticData.activitys_if_dijie_finish list. It then builds the adapter over an empty list
 * and starts the load. The network callback fills that same list in place and notifies the
 * adapter. The row whose text equals the incoming "reason" extra shows a check image. Each way out
 * (title-bar back, item tap, back key, destroy) removes the activity from the shared list.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.RefundReasonsEntity;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RefundReasonActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.reason_lv)
    ListView reasonLv;
    private MyProgressDialog progressDialog;
    /**
     * Shared by the adapter and the item click handler. It is only changed in place (clear, then
     * addAll), so the adapter keeps seeing the same list object.
     */
    private List<RefundReasonsEntity> list = new ArrayList<>();
    private MyCommonAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refundreason);
        ButterKnife.bind(this);
        // Every exit path below removes this entry again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        titlebarTvTitle.setText("取消原因");
        titlebarIbGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicStaticData.activitys_if_dijie_finish.remove(RefundReasonActivity.this);
                finish();
            }
        });
        progressDialog = new MyProgressDialog(this);
        // setAdapter has to run before loadData, because the response handler calls
        // notifyDataSetChanged on the adapter field.
        setAdapter();
        loadData();
    }

    private void setAdapter() {
        adapter = new MyCommonAdapter<RefundReasonsEntity>(list, this, R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder hold, int position) {
                ((TextView) hold.FindViewById(R.id.item_popuwindodw_tv)).setText(list.get(position).getReason());
                ImageView iv = (ImageView) hold.FindViewById(R.id.item_popuwindodw_iv);
                iv.setImageResource(R.mipmap.yixuanze2);
                // Requires the launching intent to carry a non-null "reason" extra, which is
                // compared on every row draw. Both branches set visibility because ListView reuses
                // row views, so a recycled row would otherwise keep a stale check.
                if (getIntent().getStringExtra("reason").equals(list.get(position).getReason())) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
            }
        };
        reasonLv.setAdapter(adapter);
        reasonLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("reason", list.get(position).getReason());
                // Returns the tapped text under the same "reason" key that is read on entry, with
                // PublicStaticData.REASON_CODE as the result code for the caller's
                // onActivityResult.
                setResult(PublicStaticData.REASON_CODE, intent);
                PublicStaticData.activitys_if_dijie_finish.remove(RefundReasonActivity.this);
                finish();
            }
        });
    }

    private void loadData() {
        // Both callbacks dismiss this dialog, so it never outlives the request.
        progressDialog.show();
        OkHttpUtils.get().url(MyUrl.GetRefundReasons)
                .build().execute(new GenericsCallback<NetBean.RefundReasonsBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
                ToastUtils.showTestToast(RefundReasonActivity.this, "退款原因:" + e.getMessage());
            }

            @Override
            public void onResponse(NetBean.RefundReasonsBean response, int id) {
                progressDialog.dismiss();
                // An exception while reading the response, for example a null result object, is
                // caught and shown as a parse-failure toast instead of crashing.
                try {
                    if (response.isReState()) {
                        list.clear();
                        list.addAll(response.getReResult().getRefundReasons());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(RefundReasonActivity.this, "退款原因:服务器未返回有效数据");
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(RefundReasonActivity.this, "退款原因:数据解析失败");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing again is harmless when a click handler already did it; List.remove on an absent
        // element just returns false.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the first back-key event (repeat count 0). The default handling then
        // closes the activity, and since no result was set, the caller receives RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
