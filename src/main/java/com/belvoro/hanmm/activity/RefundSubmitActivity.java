/*
 * Final step of a refund. The user requests an SMS code for the stored account phone and types it
 * in, and the activity then posts the cancel request with the order and bank details it received
 * as intent extras. The server's code is kept in returnCode, and the typed code must equal it
 * before commint runs. getCodeFlag and submitFlag block repeat requests while one is pending and
 * are set back to true on every failure path. downTime drives a 60-second countdown on the code
 * button through handler and runnable.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.RefreshEvent;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RegexUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款-申请
 */

public class RefundSubmitActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.bound_phone_tv_ok)
    protected TextView tvSubmit;
    @Bind(R.id.bound_phone_et_number)
    protected EditText boundPhone;
    @Bind(R.id.bound_phone_et_verification_code)
    protected EditText inputVerificationCode;
    @Bind(R.id.bound_phone_tv_get_verification_code)
    protected TextView getVerificationCode;
    /**
     * Countdown in seconds. A value of 60 means idle, which is also one condition for allowing a
     * new code request in onClick.
     */
    private int downTime = 60;
    /**
     * Code taken from the last successful code response. It is null until one arrives, and submit
     * refuses while it is empty.
     */
    protected String returnCode;
    /**
     * false while a code request is in flight or the countdown is running.
     */
    private boolean getCodeFlag = true;
    /**
     * false while a submit request is in flight.
     */
    private boolean submitFlag = true;
    private String orderId;
    private String serverType;
    private String serverID;
    private String refundReasonStr;
    private String remarksStr;
    private String bankCardType;
    private String accountsName;
    private String accounts;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_phone);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        viewTitle.setText(getString(R.string.mefragment_refund_application));
        initSetting();
    }

    private void initSetting() {
        getVerificationCode.setTextColor(getResources().getColor(R.color.c_ffa8b7));
        tvSubmit.setText(getString(R.string.mefragment_submit));
        // The phone field is read-only and filled from the "userAccount" preference. The code
        // request reads the preference directly, while commint sends this field's text.
        boundPhone.setEnabled(false);
        boundPhone.setFocusable(false);
        boundPhone.setText(PublicStaticData.sharedPreferences.getString("userAccount", ""));
        orderId = getIntent().getStringExtra("bigOrderID");
        // Integer extras become strings for the form params; a missing extra yields "0".
        serverType = "" + getIntent().getIntExtra("serverType", 0);
        serverID = "" + getIntent().getIntExtra("serverID", 0);
        refundReasonStr = getIntent().getStringExtra("reason");
        remarksStr = getIntent().getStringExtra("remark");
        bankCardType = getIntent().getStringExtra("bankCardType");
        accountsName = getIntent().getStringExtra("accountsName");
        accounts = getIntent().getStringExtra("accounts");
    }

    @OnClick({R.id.bound_phone_tv_get_verification_code, R.id.bound_phone_tv_ok, R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                Utils.popActivity();
                finish();
                break;
            case R.id.bound_phone_tv_get_verification_code:
                // Both checks are needed: downTime is 60 whenever no countdown runs, and
                // getCodeFlag covers the wait for the server's answer, when downTime is still 60.
                if (downTime == 60 && getCodeFlag) {
                    getCodeFlag = false;
                    String phoneNum = PublicStaticData.sharedPreferences.getString("userAccount", "");
                    //判断是否为手机号
                    if (TextUtils.isEmpty(phoneNum)) {
                        // Each validation failure restores the flag so the button works again.
                        getCodeFlag = true;
                        ToastUtils.showToast(RefundSubmitActivity.this, "请输入手机号");
                    } else if (!RegexUtils.isMobilePhoneNumber(phoneNum)) {
                        getCodeFlag = true;
                        ToastUtils.showToast(RefundSubmitActivity.this, "请输入正确的手机号");
                    } else {
                        getVerificationCode(phoneNum);
                    }
                }
                break;
            case R.id.bound_phone_tv_ok:
                if (submitFlag) {
                    submitFlag = false;
                    String code = inputVerificationCode.getText().toString();
                    // An empty value on either side is refused with the same toast as a mismatch,
                    // and every refusal restores submitFlag.
                    if (TextUtils.isEmpty(returnCode) || TextUtils.isEmpty(code)) {
                        submitFlag = true;
                        ToastUtils.showToast(RefundSubmitActivity.this, "请重新获取或填写验证码");
                    } else if (code.equals(returnCode)) {
                        // submitFlag stays false here until the network callback resets it on
                        // failure.
                        commint();
                    } else {
                        submitFlag = true;
                        ToastUtils.showToast(RefundSubmitActivity.this, "请重新获取或填写验证码");
                    }
                }
                break;
        }
    }

    private void commint() {
        // Form POST to MyUrl.CancelServer. The reason, remark and bank fields pass through from
        // the extras unchanged, and phone and verifyCode come from the two edit fields.
        OkHttpUtils.post().url(MyUrl.CancelServer).addParams("bigOrderID", orderId)
                .addParams("serverType", serverType)
                .addParams("serverID", serverID)
                .addParams("reason", refundReasonStr)
                .addParams("remark", remarksStr)
                .addParams("bankCardType", bankCardType)
                .addParams("trueName", accountsName)
                .addParams("bankCard", accounts)
                .addParams("phone", boundPhone.getText().toString())
                .addParams("verifyCode", inputVerificationCode.getText().toString())
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                submitFlag = true;
                ToastUtils.showToast(RefundSubmitActivity.this, "网络连接失败");
                LogUtil.e("#########", e.toString());
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                try {
                    if (response.isReState()) {
                        // On success, subscribers get RefreshEvent(true) through the default
                        // EventBus. The activity then leaves the shared list and
                        // Utils.popAllActivity runs before finish. submitFlag stays false because
                        // the screen is closing.
                        EventBus.getDefault().post(new RefreshEvent(true));
                        PublicStaticData.activitys_if_dijie_finish.remove(RefundSubmitActivity.this);
                        Utils.popAllActivity();
                        finish();
                    } else {
                        submitFlag = true;
                        ToastUtils.showToast(RefundSubmitActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    submitFlag = true;
                    ToastUtils.showToast(RefundSubmitActivity.this, "数据解析失败");
                }
            }
        });
    }

    public void getVerificationCode(String phoneNum) {
        OkHttpUtils.get().url(MyUrl.GetVerificationCode)
                .addParams("phoneNum", phoneNum)
                .addParams("type", "5")
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                getCodeFlag = true;
                ToastUtils.showTestToast(RefundSubmitActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                if (response.isReState()) {
                    // The first countdown tick is scheduled one second after a successful
                    // response, and getCodeFlag stays false until the countdown ends.
                    handler.postDelayed(runnable, 1000);
                    ToastUtils.showToast(RefundSubmitActivity.this, "获取验证码成功");
                    returnCode = response.getReResult().getAuthCode();
                } else {
                    ToastUtils.showToast(RefundSubmitActivity.this, response.getReMessage());
                    getCodeFlag = true;
                }
            }
        });
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick lowers downTime by one and reschedules itself. From 60 the button shows
            // 还剩59秒 down to 还剩1秒; on the next tick, with downTime at 1, it resets the text, sets
            // downTime to 60 and getCodeFlag to true. That is 60 ticks, about 60 s after the
            // response.
            if (downTime > 1) {
                downTime--;
                getVerificationCode.setText("还剩" + downTime + "秒");
                handler.postDelayed(this, 1000);
            } else {
                getVerificationCode.setText("获取验证码");
                downTime = 60;
                getCodeFlag = true;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the runnable does not touch views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Like the title-bar back button but without calling Utils.popActivity; the default
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
