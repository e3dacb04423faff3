/*
 * Shows one order item that the user asks to cancel and sends the cancel request. onCreate reads
 * the item from the "prjitem" extra and fills the product card through setData; the reason row
 * opens RefundReasonActivity, whose answer comes back through onActivityResult into the reason
 * text. The confirm button checks that a reason is set, asks for confirmation in a dialog and then
 * calls submit, which posts the order detail id, the reason and the free-text remark. On a
 * successful reply it broadcasts a RefreshEvent, leaves the shared activity list and finishes.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OrderDetailsEntity;
import com.belvoro.hanmm.entity.RefreshEvent;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.myview.RoundRectImageView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ApplyCancleActivity extends AutoLayoutActivity {
    /**
     * Created in onCreate and shown only while the cancel request is in flight; each network
     * callback dismisses it before doing anything else.
     */
    private MyProgressDialog progressDialog;
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applycancle);
        ButterKnife.bind(this);
        // Registered in the shared list on create. Every exit path shown (title-bar back, hardware
        // back, successful submit) and onDestroy remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        titlebarTvTitle.setText("取消申请");
        titlebarIbGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicStaticData.activitys_if_dijie_finish.remove(ApplyCancleActivity.this);
                finish();
            }
        });
        progressDialog = new MyProgressDialog(this);
        // setData reads this item right away without a check, so the screen must be started with a
        // "prjitem" extra of this type.
        data = (OrderDetailsEntity.OrdersBean.OrderDetailsBean) getIntent().getSerializableExtra("prjitem");
        setData();
    }

    @Bind(R.id.applycancle_tv_reason)
    TextView applycancleTvReason;
    @Bind(R.id.applycancle_et_explain)
    EditText applycancleEtExplain;
    @Bind(R.id.applycancle_tv_price)
    TextView applycancleTvPrice;

    /**
     * Set once in onCreate from the launching intent and read by setData and submit;
     * onActivityResult's Intent parameter shares the name and hides this field inside that method.
     */
    private OrderDetailsEntity.OrdersBean.OrderDetailsBean data;

    @Bind(R.id.applycancle_iv_img)
    RoundRectImageView applycancleIvImg;
    @Bind(R.id.applycancle_tv_prjname)
    TextView applycancleTvPrjname;
    @Bind(R.id.applycancle_tv_hospital)
    TextView applycancleTvHospital;
    @Bind(R.id.applycancle_tv_price1)
    TextView applycancleTvPrice1;
    @Bind(R.id.applycancle_tv_num)
    TextView applycancleTvNum;
    @Bind(R.id.applycancle_tv_dyf)
    TextView applycancleTvDyf;

    /**
     * Fills the product card from the item; the image URL is the server base plus the item's icon
     * path, and the noimg picture stands in while loading and on failure.
     */
    private void setData() {
        Glide.with(ApplyCancleActivity.this).load(MyUrl.URL + data.getItemIcon())
                .error(R.mipmap.noimg)
                .placeholder(R.mipmap.noimg)
                .into(applycancleIvImg);
        applycancleTvPrjname.setText(data.getItemName());
        applycancleTvHospital.setText(data.getHospitalName());
        applycancleTvPrice1.setText(Utils.priceFormat(data.getPrice()));
        applycancleTvNum.setText("×" + data.getCount());
        // The total is unit price times count, for example price 100 and count 2 pass 200 to
        // priceFormat and show "¥ " in front of the result.
        applycancleTvPrice.setText("¥ " + Utils.priceFormat(data.getPrice() * data.getCount()));
    }

    @OnClick({R.id.applycancle_rl_reason, R.id.applycancle_tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.applycancle_rl_reason:
                Intent intent = new Intent(ApplyCancleActivity.this, RefundReasonActivity.class);
                // The current reason is sent along so the picker can start from the last choice.
                intent.putExtra("reason", applycancleTvReason.getText().toString());
                startActivityForResult(intent, PublicStaticData.REASON_CODE);
                break;
            case R.id.applycancle_tv_sure:
                // Only the reason is required; the explanation box may be left empty and is then
                // sent as an empty remark.
                if (TextUtils.isEmpty(applycancleTvReason.getText().toString())) {
                    ToastUtils.showToast(ApplyCancleActivity.this, "请选择取消原因");
                    return;
                }
                // The confirmation dialog reuses the clear-cache layout and only replaces its
                // message text.
                final CustomDialog cancelDialog = new CustomDialog(this, R.layout.item_clearcache);
                cancelDialog.show();
                TextView tv = (TextView) cancelDialog.findViewById(R.id.dialog_tv_text);
                TextView tv_cancle = (TextView) cancelDialog.findViewById(R.id.dialog_clear_tv_cancle);
                TextView tv_sure = (TextView) cancelDialog.findViewById(R.id.dialog_clear_tv_affirm);
                tv.setText("确定要取消吗？");
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the request starts, so a second tap on
                        // the confirm text cannot send it again.
                        cancelDialog.dismiss();
                        submit();
                    }
                });
                break;
        }
    }

    /**
     * Call only after a reason has been chosen; the three parameters are read from the views at
     * call time, so later edits are not sent.
     */
    private void submit() {
        progressDialog.show();
        OkHttpUtils
                .post()
                .url(MyUrl.CancelItem)
                .addParams("orderDetailID", data.getOrderDetailID() + "")
                .addParams("reason", applycancleTvReason.getText().toString())
                .addParams("remark", applycancleEtExplain.getText().toString())
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        ToastUtils.showToast(ApplyCancleActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        progressDialog.dismiss();
                        try {
                            // Any reply other than a true state keeps the screen open so the user
                            // can change the reason and try again.
                            if (response.isReState()) {
                                // Listeners receive RefreshEvent(false), which lets other screens
                                // reload after the cancellation.
                                EventBus.getDefault().post(new RefreshEvent(false));
                                PublicStaticData.activitys_if_dijie_finish.remove(ApplyCancleActivity.this);
                                finish();
                            }
                            // The server's message is shown in both the success and failure cases;
                            // a missing reply makes the call above throw, and the catch then shows
                            // the parse-failure text instead.
                            ToastUtils.showToast(ApplyCancleActivity.this, response.getReMessage());
                        } catch (Exception e) {
                            ToastUtils.showToast(ApplyCancleActivity.this, "数据解析失败");
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must answer with REASON_CODE as its result code as well, so a plain back out
        // of it leaves the reason unchanged; here data is the returned Intent, not the order item.
        if (requestCode == PublicStaticData.REASON_CODE && resultCode == PublicStaticData.REASON_CODE) {
            applycancleTvReason.setText(data.getStringExtra("reason"));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the removal so the entry is dropped even when the activity is destroyed without
        // passing through one of the exit paths.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled here, so a held key does not repeat the
        // removal.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        // The key is always passed on, so the default back handling still closes the screen.
        return super.onKeyDown(keyCode, event);
    }
}
