package com.belvoro.hanmm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvoro.hanmm.activity.PayFinishActivity;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页. WeChat starts it with the payment's answer; here WXPay, the stand-in for the
 * WeChat Pay SDK, starts it with "errCode" 0 for a payment made. Success tells the pay screens
 * ("com.weixinpay"), a reservation's form whose services were paid (whereFrom 4, "com.submitorder"
 * submits it) and the order lists ("com.hmm.yiquxiao", paid tab; EventBus 1 reloads MyOrder's
 * lists) and, for a payment made in PayTwoActivity, opens PayFinishActivity for the orders that
 * it kept in "OrderIds" and "whereFrom" (PayOrderActivity clears them).
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("errCode", -2) == 0) {
            sendBroadcast(new Intent("com.weixinpay"));
            if (PublicStaticData.sharedPreferences.getInt("whereFrom", 0) == 4) {
                sendBroadcast(new Intent("com.submitorder"));
            }
            Intent intent = new Intent();
            intent.setAction("com.hmm.yiquxiao");
            intent.putExtra("isPay", 2);
            sendBroadcast(intent);
            EventBus.getDefault().post(1);

            Intent finish = new Intent(this, PayFinishActivity.class);
            finish.putExtra("OrderIds", PublicStaticData.sharedPreferences.getString("OrderIds", ""));
            finish.putExtra("orderFrom", PublicStaticData.sharedPreferences.getInt("whereFrom", 0));
            if (!finish.getStringExtra("OrderIds").isEmpty()) startActivity(finish);
            ToastUtils.showToast(this, "支付成功");
        } else {
            ToastUtils.showToast(this, "支付失败");
        }
        finish();
    }
}
