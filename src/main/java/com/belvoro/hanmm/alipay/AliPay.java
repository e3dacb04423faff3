/*
 * Starts an Alipay payment as soon as it is constructed and turns the SDK's result into UI
 * feedback. payV2 runs the blocking PayTask call on a new thread, wraps the result map in a
 * Message and hands it to mHandler. mHandler works on the thread that built this object. A 9000
 * status broadcasts the paid state, posts an EventBus event, optionally requests form submission,
 * and then finishes the activity.
 */
package com.belvoro.hanmm.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class AliPay {

    private Activity activity;
    private String orderInfo;
    private int wherefrom;
    private String orderIds;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {

                Intent intent = new Intent();
                intent.setAction("com.hmm.yiquxiao");
                intent.putExtra("isPay", 2);
                activity.sendBroadcast(intent);
                EventBus.getDefault().post(1);
                if (wherefrom == 4) {//预约表单的服务付款后提交表单
                    activity.sendBroadcast(new Intent("com.submitorder"));
                }
                activity.finish();

                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();

            } else if (TextUtils.equals(resultStatus, "8000")) {
                // Unlike success, 8000 leaves the activity open.
                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }

        }
    };

    public AliPay(Activity activity, String orderInfo, int wherefrom, String orderIds) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.wherefrom = wherefrom;
        this.orderIds = orderIds;
        // Payment begins in the constructor and needs no separate call; calling payV2 again starts
        // a second payment.
        payV2();
    }

    public void payV2() {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.obj = result;

                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
