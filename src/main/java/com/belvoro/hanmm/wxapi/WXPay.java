package com.belvoro.hanmm.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.belvoro.hanmm.myutils.ToastUtils;

/**
 * Stands in for a WeChat Pay SDK payment, which cannot be made here: the order the server
 * prepared (app id, partner id, prepay id, package, nonce, time stamp, sign) is taken and the
 * payment answers "not paid" at once, leaving the pay screen open. Only after a test's call to
 * setNextPaidForTest does the next payment succeed; then the "com.weixinpay" broadcast tells the
 * pay screens (PayOrderActivity, PayTwoActivity) that WeChat paid, and they close.
 */
public class WXPay {

    private static boolean nextPaid = false;

    /**
     * Test hook: makes only the next payment succeed.
     */
    public static void setNextPaidForTest() {
        nextPaid = true;
    }

    public WXPay(Activity activity, String appId, String partnerId, String prepayId, String packageValue,
                 String nonceStr, String timeStamp, String sign) {
        // Like AliPay, the payment starts as soon as the object is made.
        if (nextPaid) {
            nextPaid = false;
            activity.sendBroadcast(new Intent("com.weixinpay"));
            ToastUtils.showToast(activity, "支付成功");
        } else {
            ToastUtils.showToast(activity, "微信支付未完成");
        }
    }
}
