/*
 * Runs a screen that asks the server for a verification code for a phone number. If the typed code
 * matches the code returned, it opens ModifyPasswordActivity with the phone number, the code and a
 * flag of 1. onClick validates input and calls getPhoneCode. On success the callback stores the
 * code in yzm and starts a one-second countdown runnable on the handler. downTime, canGetYzmClick
 * and yzm are shared between the click handler, the network callback and the runnable, and
 * onDestroy removes the pending runnable.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RegexUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class FindPwdActivity extends AutoLayoutActivity {
    @Bind(R.id.findpwd_et_yanzhengma)
    EditText findpwdEtYanzhengma;

    @Bind(R.id.findpwd_tv_next)
    TextView findpwdTvNext;
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.findpwd_et_number)
    EditText findpwdEtNumber;
    @Bind(R.id.findpwd_tv_getYanzhengma)
    TextView findpwdTvGetYanzhengma;

    private MyProgressDialog myProgressDialog;
    /**
     * Countdown seconds; the value 60 means no countdown is running, and the get-code button only
     * acts while it holds exactly 60.
     */
    private int downTime = 60;
    /**
     * Code returned by the server; while it is still "", the next step can never pass, because
     * empty input is rejected before the comparison.
     */
    private String yzm = "";

    /**
     * Blocks a second request while one is in flight or the countdown runs; it is reset to true on
     * error, on a failed response and when the countdown ends.
     */
    private boolean canGetYzmClick = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd);
        // Registers this screen in a shared static list, and every exit path here removes it
        // again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);


        initView();

    }

    private void initView() {
        myProgressDialog = new MyProgressDialog(this);
        titlebarTvTitle.setText("找回密码");
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.findpwd_tv_next, R.id.findpwd_tv_getYanzhengma})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                this.finish();
                break;
            case R.id.findpwd_tv_getYanzhengma:
                // Taps during a countdown are ignored because downTime is below 60 until the
                // runnable resets it.
                if (downTime == 60) {
                    String sjh = findpwdEtNumber.getText().toString();
                    if (TextUtils.isEmpty(sjh)) {
                        ToastUtils.showToast(this, "请输入手机号");
                        return;
                    } else if (!RegexUtils.isMobilePhoneNumber(sjh)) {
                        ToastUtils.showToast(this, "请输入正确的手机号");
                        return;
                    }
                    if (canGetYzmClick) {
                        canGetYzmClick = false;
                        myProgressDialog.show();
                        getPhoneCode(sjh);
                    }
                }

                break;
            case R.id.findpwd_tv_next:
                // Spaces are stripped only for the emptiness test, while the phone-number check on
                // the next line uses the raw text.
                if ("".equals(findpwdEtNumber.getText().toString().replace(" ", ""))) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                } else if (!RegexUtils.isMobilePhoneNumber(findpwdEtNumber.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (findpwdEtYanzhengma.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                // Compares with the code received in the last successful response, so a fresh
                // request that succeeds replaces the code to match.
                if (!findpwdEtYanzhengma.getText().toString().equals(yzm)) {
                    ToastUtils.showToast(this, "请输入正确的验证码");
                    return;
                }
                Intent i = new Intent(this, ModifyPasswordActivity.class);
                i.putExtra("UserAccount", findpwdEtNumber.getText().toString());
                i.putExtra("authCode", findpwdEtYanzhengma.getText().toString());
                i.putExtra("flag", 1);
                // Keeps a static reference to this instance where other code can reach it after
                // the next screen starts.
                PublicStaticData.findpw_activity = this;
                startActivity(i);
                break;
        }
    }

    /**
     * Sends a GET with the phone number and type "3" and parses the reply as NetBean.TongyongBean.
     * Both callbacks dismiss the progress dialog shown by onClick.
     */
    private void getPhoneCode(String phoneNum) {
        OkHttpUtils
                .get()
                .url(MyUrl.GetVerificationCode)
                .addParams("phoneNum", phoneNum)
                .addParams("type", "3")
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(FindPwdActivity.this, "请检查网络连接");
                        LogUtil.e(e.toString());
                        myProgressDialog.dismiss();
                        canGetYzmClick = true;
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        // The try covers a null result or field inside the response, so parse
                        // problems re-enable the button instead of escaping the callback.
                        try {
                            if (response.isReState()) {
                                // The first tick comes one second later and shows 59, so the label
                                // counts from 59 down to 1.
                                handler.postDelayed(runnable, 1000);
                                ToastUtils.showToast(FindPwdActivity.this, "获取验证码成功");
                                yzm = response.getReResult().getAuthCode();
                            } else {
                                ToastUtils.showToast(FindPwdActivity.this, response.getReMessage());
                                canGetYzmClick = true;
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(FindPwdActivity.this, "数据解析失败");
                            LogUtil.e(e.toString());
                            canGetYzmClick = true;
                        }
                        myProgressDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 limits the removal to the first back press; super then handles the key as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending tick so the runnable cannot update the label or reschedule itself after
        // the activity is destroyed.
        handler.removeCallbacks(runnable);
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: with downTime at 2 the tick shows 1 and reschedules; on the next tick 1
            // fails this test, so the label is restored and downTime returns to 60. That is 59
            // labelled ticks before the reset.
            if (downTime > 1) {
                canGetYzmClick = false;
                downTime--;
                findpwdTvGetYanzhengma.setText("还剩" + downTime + "秒");
                handler.postDelayed(this, 1000);
            } else {
                findpwdTvGetYanzhengma.setText("获取验证码");
                downTime = 60;
                canGetYzmClick = true;
            }
        }
    };
}
