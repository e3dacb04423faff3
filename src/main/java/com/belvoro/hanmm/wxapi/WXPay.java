package com.belvoro.hanmm.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for a WeChat Pay SDK payment, which cannot be made here: the order the server
 * prepared (app id, partner id, prepay id, package, nonce, time stamp, sign) is taken and the
 * payment answers "not paid" at once, leaving the pay screen open. Only after a test's call to
 * setNextPaidForTest does the next payment succeed; then, as WeChat does, the server gets the
 * notice of the trade (its prepay id) at the backend's payment notice address, and the app gets
 * the answer through its result screen, WXPayEntryActivity, with errCode 0.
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
            Request notice = new Request.Builder().url(MyUrl.URL + "/CustomerApp/Api/order/PayNotify")
                    .post(new FormBody.Builder().add("out_trade_no", prepayId).add("result_code", "SUCCESS").build()).build();
            OkHttpUtils.getInstance().getOkHttpClient().newCall(notice).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
            activity.startActivity(new Intent(activity, WXPayEntryActivity.class).putExtra("errCode", 0));
        } else {
            ToastUtils.showToast(activity, "微信支付未完成");
        }
    }
}
