/*
 * Pays one or more orders given by the "OrderIds" extra, with whereFrom choosing extra request
 * parameters and what opens after leaving. onCreate copies the extras into fields and stores
 * OrderIds and whereFrom in shared preferences. Row taps set payMode, and the confirm button runs
 * way(), which sends one GET request to MyUrl.Alipay or MyUrl.Winxin and hands the server's data
 * to AliPay or WXPay. way() and both callbacks share isCanClick and the progress dialog to keep
 * one request in flight. Back and the title-bar button ask for confirmation first, and a
 * "com.weixinpay" broadcast finishes the screen.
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
 * 订单支付方式
 */
public class PayTwoActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;

    @Bind(R.id.pay2_iv_zhifubao)
    ImageView pay2IvZhifubao;

    @Bind(R.id.pay2_iv_weixin)
    ImageView pay2IvWeixin;

    /**
     * 0 means none, 1 means the alipay() path and 2 means the weixinpay() path. Only onClick
     * changes it.
     */
    private int payMode = 0;

    private MyProgressDialog myProgressDialog;

    /**
     * onCreate overwrites this initializer, and a missing extra gives 0. Two values change
     * behavior: 1 opens MyOrder after leaving, and 4 adds the pick-up and medical-assistant
     * parameters to each request.
     */
    private int whereFrom = 1;

    /**
     * These three fields are read from the intent in onCreate, default to 0, and are sent only
     * when whereFrom is 4.
     */
    private int isPickUpLeave;
    private int isPickUpCome;
    private int medicalAssistantDay;
    /**
     * The order ids exactly as received. They are sent as the OrderIds parameter and passed on to
     * AliPay.
     */
    private String orderIds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pay);
        // Joins the shared activity list. The activity leaves it before each finish() in this
        // class and again in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);

        titlebarTvTitle.setText("支付方式");

        myProgressDialog = new MyProgressDialog(this);

        // Registered here and unregistered in onDestroy, once per instance.
        IntentFilter filter = new IntentFilter("com.weixinpay");
        registerReceiver(receiver, filter);

        getIntent().getDoubleExtra("totleMoney", 0);

        // The extras are read once here. Missing ints default to 0, and a missing OrderIds gives
        // null.
        orderIds = getIntent().getStringExtra("OrderIds");
        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        isPickUpLeave = getIntent().getIntExtra("isPickUpLeave", 0);
        isPickUpCome = getIntent().getIntExtra("isPickUpCome", 0);
        medicalAssistantDay = getIntent().getIntExtra("medicalAssistantDay", 0);
        // Other code that reads these preference keys can see which payment is under way;
        // PayOrderActivity.weixinpay resets both keys. A null orderIds removes the key, as
        // putString with null does.
        PublicStaticData.sharedPreferences.edit().putString("OrderIds", orderIds).commit();
        PublicStaticData.sharedPreferences.edit().putInt("whereFrom", whereFrom).commit();

		LogUtil.i("PayTwoActivity", getIntent().getStringExtra("OrderIds"));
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
        // The four ids match the views wired by the binder; other ids do nothing.
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                showMyDialog();
                break;
            // This is a toggle. Tapping the selected row returns payMode to 0, and tapping the
            // other row switches the selection. Example: 0, then Alipay row gives 1, then WeChat
            // row gives 2, then WeChat row again gives 0.
            case R.id.pay2_rl_zhifubao:
                if (payMode == 1) {
                    payMode = 0;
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
     * Builds a new dialog from dialog_pay_back on each call; its buttons are looked up after
     * show().
     */
    private void showMyDialog() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_pay_back);
        dialog.show();
        TextView dialog_pay_tv_cancle = (TextView) dialog.findViewById(R.id.dialog_pay_tv_cancle);
        TextView dialog_pay_tv_affirm = (TextView) dialog.findViewById(R.id.dialog_pay_tv_affirm);

        dialog_pay_tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel keeps the user on this screen.
                dialog.dismiss();
            }
        });

        dialog_pay_tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PublicStaticData.activitys_if_dijie_finish.remove(PayTwoActivity.this);
                // finish() only schedules the close, so the code below still runs. Example: with
                // whereFrom 1, MyOrder opens with isPay 1; with 0 or 4, the screen just closes.
                PayTwoActivity.this.finish();

                if(whereFrom == 1){
                    Intent intent = new Intent(PayTwoActivity.this,MyOrder.class);
                    intent.putExtra("isPay",1);
                    PayTwoActivity.this.startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event opens the dialog, and returning true keeps Back from closing
        // the screen on its own.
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
     * The flag is cleared before the request and set back only in its callbacks, so repeated taps
     * start one request. With payMode 0 nothing happens.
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
                .url(MyUrl.Alipay);
        // Example: with whereFrom 4, isPickUpCome 1, isPickUpLeave 0 and medicalAssistantDay 3,
        // the parameters are "1", "0" and "3". Any other whereFrom sends OrderIds alone.
        getBuilder.addParams("OrderIds", orderIds);
        if (whereFrom == 4) {
            getBuilder.addParams("isPickUpCome", isPickUpCome + "")
                    .addParams("isPickUpLeave", isPickUpLeave + "")
                    .addParams("MedicalAssistantDay", medicalAssistantDay + "");
        }
        getBuilder.build()
                .execute(new GenericsCallback<NetBean.GetAlipayBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        // Resetting the flag lets the user retry after a network failure.
                        isCanClick = true;
                        ToastUtils.showToast(PayTwoActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetAlipayBean response, int id) {
                        // The flag is reset as soon as the server answers, before any payment
                        // result exists.
                        isCanClick = true;
                        myProgressDialog.dismiss();
                        // Any exception while reading the response, such as a null reResult, ends
                        // in the parse-failure toast.
                        try {
                            if (response.isReState()) {
                                // Unlike PayOrderActivity, the real whereFrom and orderIds are
                                // passed to AliPay.
                                new AliPay(PayTwoActivity.this, response.getReResult().getValue(), whereFrom, orderIds);
                            } else {
                                ToastUtils.showToast(PayTwoActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(PayTwoActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    private void weixinpay() {

        // The preference keys are not cleared here; onCreate has already stored this screen's
        // OrderIds and whereFrom.
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(MyUrl.Winxin);
        getBuilder.addParams("OrderIds", orderIds);
        // Same whereFrom 4 parameters as in alipay(), sent as decimal strings.
        if (whereFrom == 4) {
            getBuilder.addParams("isPickUpCome", isPickUpCome + "")
                    .addParams("isPickUpLeave", isPickUpLeave + "")
                    .addParams("MedicalAssistantDay", medicalAssistantDay + "");
        }
        getBuilder.build()
                .execute(new GenericsCallback<NetBean.GetWeixinBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        isCanClick = true;
                        ToastUtils.showToast(PayTwoActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetWeixinBean response, int id) {
                        isCanClick = true;
                        myProgressDialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // Six reResult fields, plus the fixed package string "Sign=WXPay",
                                // go to WXPay in constructor order.
                                new WXPay(PayTwoActivity.this,
                                        response.getReResult().getAppid(),
                                        response.getReResult().getPartnerid(),
                                        response.getReResult().getPrepayid(),
                                        "Sign=WXPay",
                                        response.getReResult().getNoncestr(),
                                        response.getReResult().getTimestamp(),
                                        response.getReResult().getSign());
                            } else {
                                ToastUtils.showToast(PayTwoActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(PayTwoActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Every broadcast with this action finishes the screen without reading the intent. Unlike the
     * confirm button, it never opens MyOrder.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PublicStaticData.activitys_if_dijie_finish.remove(PayTwoActivity.this);
            PayTwoActivity.this.finish();
        }
    };

    /**
     * Posts the Integer 1 on the default EventBus.
     */
    public void postRefreshOrder(){
        EventBus.getDefault().post(1);
    }
}
