/*
 * Lets the user pay the order named by the "bigOrderID" intent extra by picking one of two payment
 * rows and confirming. Row taps set payMode, and the confirm button calls way(), which starts
 * alipay() or weixinpay(). Each of these sends one GET request and, on success, hands the server's
 * payment data to AliPay or WXPay. way() and both request callbacks share isCanClick and the
 * progress dialog so that only one request runs at a time. Leaving through Back or the title-bar
 * button goes through a confirm dialog, and a "com.weixinpay" broadcast finishes the screen.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.alipay.AliPay;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.wxapi.WXPay;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单支付
 */
public class PayOrderActivity extends AutoLayoutActivity {


    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;

    @Bind(R.id.pay2_iv_zhifubao)
    ImageView pay2IvZhifubao;

    @Bind(R.id.pay2_iv_weixin)
    ImageView pay2IvWeixin;

    /**
     * Selected payment method: 0 means none, 1 means the alipay() path and 2 means the weixinpay()
     * path. Only onClick changes it, and way() ignores a confirm while it is 0.
     */
    private int payMode = 0;

    /**
     * Created once in onCreate. way() shows it before a request, and each callback of that request
     * dismisses it.
     */
    private MyProgressDialog myProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pay);
        // The activity joins the shared list here. It is removed again just before each finish()
        // call below, in the dialog confirm and in the broadcast receiver, and in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);

        titlebarTvTitle.setText("支付方式");

        myProgressDialog = new MyProgressDialog(this);

        // Registered once per instance and unregistered in onDestroy. The receiver finishes this
        // screen when an intent with this action arrives.
        IntentFilter filter = new IntentFilter("com.weixinpay");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        unregisterReceiver(receiver);
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.pay2_rl_zhifubao,
            R.id.pay2_rl_weixin, R.id.pay2_tv_ok})
    public void onClick(View view) {
        // The four ids match the views wired by the binder; any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                showMyDialog();
                break;
            // Tapping the selected row deselects it, and tapping the other row selects that row
            // and marks this one unselected. Example: from payMode 0, tap this row to get 1, tap
            // the WeChat row to get 2, then tap it again to get 0 with both icons unselected.
            case R.id.pay2_rl_zhifubao:
                if (payMode == 1) {
                    payMode = 0;
                    // Only this icon needs resetting, because at payMode 1 the other icon already
                    // shows as unselected.
                    pay2IvZhifubao.setImageResource(R.mipmap.weixuanze);
                } else {
                    pay2IvZhifubao.setImageResource(R.mipmap.yixuanze2);
                    pay2IvWeixin.setImageResource(R.mipmap.weixuanze);
                    payMode = 1;
                }
                break;
            case R.id.pay2_rl_weixin:
                if (payMode == 2) {
                    payMode = 0;
                    pay2IvWeixin.setImageResource(R.mipmap.weixuanze);
                } else {
                    payMode = 2;
                    pay2IvZhifubao.setImageResource(R.mipmap.weixuanze);
                    pay2IvWeixin.setImageResource(R.mipmap.yixuanze2);
                }
                break;
            case R.id.pay2_tv_ok:
                way();
                break;
        }
    }

    /**
     * Builds a new confirm dialog from dialog_pay_back on every call.
     */
    private void showMyDialog() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_pay_back);
        dialog.show();
        // The buttons are looked up on the dialog after show(), so both ids must exist in
        // dialog_pay_back.
        TextView dialog_pay_tv_cancle = (TextView) dialog.findViewById(R.id.dialog_pay_tv_cancle);
        TextView dialog_pay_tv_affirm = (TextView) dialog.findViewById(R.id.dialog_pay_tv_affirm);

        dialog_pay_tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog, and the user stays on this screen.
                dialog.dismiss();
            }
        });

        dialog_pay_tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PublicStaticData.activitys_if_dijie_finish.remove(PayOrderActivity.this);
                PayOrderActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event of a press opens the dialog; repeats from a held key are
        // ignored. Returning true consumes the event, so Back never closes the screen by itself,
        // and leaving happens through the dialog's confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getRepeatCount() == 0) {
            showMyDialog();
        }
        return true;
    }

    /**
     * 防止重复发起支付请求
     */
    private boolean isCanClick = true;

    /**
     * Starts at most one request. The flag is cleared before the request and set back only in its
     * onError or onResponse. With payMode 0 nothing happens and no dialog appears.
     */
    private void way() {
        if (payMode == 1) {
            if (isCanClick) {
                isCanClick = false;
                myProgressDialog.show();
                alipay();
            }
        } else if (payMode == 2) {
            if (isCanClick) {
                isCanClick = false;
                myProgressDialog.show();
                weixinpay();
            }
        }
    }

    private void alipay() {

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(MyUrl.orderAplipay);
        // The request carries only this extra, and getStringExtra gives null when the extra is
        // missing.
        getBuilder.addParams("bigOrderID", getIntent().getStringExtra("bigOrderID"));
        getBuilder.build()
                .execute(new GenericsCallback<NetBean.GetAlipayBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        // Resetting the flag lets the user tap confirm again to retry after a
                        // network failure.
                        isCanClick = true;
                        ToastUtils.showToast(PayOrderActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetAlipayBean response, int id) {
                        // The flag is reset as soon as the server answers, before any payment
                        // result exists, so a later tap can send another request.
                        isCanClick = true;
                        myProgressDialog.dismiss();
                        // Any exception while reading the response, such as a null reResult, is
                        // caught here and shown as a parse-failure toast.
                        try {
                            if (response.isReState()) {
                                // The last two arguments here are 0 and an empty string, whereas
                                // PayTwoActivity passes its whereFrom and order ids.
                                new AliPay(PayOrderActivity.this, response.getReResult().getValue(), 0, "");
                            } else {
                                // A false reState means the server refused the request, and its
                                // reMessage is shown to the user.
                                ToastUtils.showToast(PayOrderActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(PayOrderActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    private void weixinpay() {
        // No older orders or reservation form are paid here: WXPayEntryActivity must not take an
        // earlier PayTwoActivity payment's "OrderIds" and "whereFrom" for this one.
        PublicStaticData.sharedPreferences.edit().putString("OrderIds", "").putInt("whereFrom", 0).commit();

        // Follows the same request pattern as alipay(), but sends to MyUrl.orderWx.
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(MyUrl.orderWx);
        getBuilder.addParams("bigOrderID", getIntent().getStringExtra("bigOrderID"));
        getBuilder.build()
                .execute(new GenericsCallback<NetBean.GetWeixinBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        isCanClick = true;
                        ToastUtils.showToast(PayOrderActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetWeixinBean response, int id) {
                        isCanClick = true;
                        myProgressDialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // Six fields from reResult, plus the fixed package string
                                // "Sign=WXPay", go to WXPay in this order, which must match
                                // WXPay's constructor.
                                new WXPay(PayOrderActivity.this,
                                        response.getReResult().getAppid(),
                                        response.getReResult().getPartnerid(),
                                        response.getReResult().getPrepayid(),
                                        "Sign=WXPay",
                                        response.getReResult().getNoncestr(),
                                        response.getReResult().getTimestamp(),
                                        response.getReResult().getSign());
                            } else {
                                ToastUtils.showToast(PayOrderActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(PayOrderActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Every broadcast with the "com.weixinpay" action finishes this screen; the intent's extras
     * are not read.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PublicStaticData.activitys_if_dijie_finish.remove(PayOrderActivity.this);
            PayOrderActivity.this.finish();
        }
    };

    /**
     * Posts the Integer 1 on the default EventBus.
     */
    public void postRefreshOrder(){
        EventBus.getDefault().post(1);
    }
}
