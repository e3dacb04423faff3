/*
 * Lets the user request a withdrawal after confirming a verification code sent for their stored
 * account. The phone field shows the userAccount preference and is read-only. Tapping the code
 * button starts a countdown driven by handler and runnable and asks the server for a code, whose
 * authCode is kept in returnCode. Submit compares the typed code with returnCode and, on a match,
 * posts the Intent's integral, userName and accounts with PublicStaticData.ZHIFUMODE, finishing
 * with RESULT_OK on success. submitFlag blocks overlapping submissions, and downTime is both the
 * countdown value and the idle marker (60).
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 类：提现提交申请页面
 */

public class TiXianSubmitActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    /**
     * Filled from the launching Intent's extras in initSetting; each is null when its extra is
     * missing.
     */
    private String userName, integral, accounts;
    private MyProgressDialog loadingDialog;
    /**
     * Stays null until a code request returns a successful response, so submit is refused before
     * then.
     */
    protected String returnCode;
    /**
     * Seconds left in the countdown; 60 means no countdown is running and is the only value at
     * which a new code request is allowed.
     */
    private int downTime = 60;
    /**
     * True while no submission is in flight; cleared when submit is tapped and set back after
     * validation fails or the request ends.
     */
    private boolean submitFlag = true;
    @Bind(R.id.bound_phone_tv_ok)
    protected TextView tvSubmit;
    @Bind(R.id.bound_phone_et_number)
    protected EditText boundPhone;
    @Bind(R.id.bound_phone_tv_get_verification_code)
    protected TextView getVerificationCode;
    @Bind(R.id.bound_phone_et_verification_code)
    protected EditText inputVerificationCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_phone);
        // The activity registers itself in a shared list; every exit path below removes it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        loadingDialog = new MyProgressDialog(this);
        // Binding must happen before initSetting, which dereferences the bound views.
        ButterKnife.bind(this);
        initSetting();
    }

    private void initSetting() {
        integral = getIntent().getStringExtra("integral");
        userName = getIntent().getStringExtra("userName");
        accounts = getIntent().getStringExtra("accounts");
        viewTitle.setText(getString(R.string.jifentixian));
        getVerificationCode.setTextColor(getResources().getColor(R.color.c_ffa8b7));
        tvSubmit.setText(getString(R.string.mefragment_submit));
        // The field is disabled and unfocusable because the number it shows, the stored
        // userAccount (or "" if absent), is reread from preferences for both the code request and
        // the submit.
        boundPhone.setEnabled(false);
        boundPhone.setFocusable(false);
        boundPhone.setText(PublicStaticData.sharedPreferences.getString("userAccount", ""));
    }

    @OnClick({R.id.bound_phone_tv_ok,
            R.id.bound_phone_tv_get_verification_code,
            R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                //back
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.bound_phone_tv_ok:
                //提交
                if (submitFlag) {
                    submitFlag = false;
                    String inputCode = inputVerificationCode.getText().toString();
                    // Example: no code fetched yet leaves returnCode null, so this branch shows
                    // the toast asking to fetch or re-enter the code and re-enables submit.
                    if (!TextUtils.isEmpty(returnCode) && !TextUtils.isEmpty(inputCode)) {

                        // Exact string comparison: a typed "1234 " does not match a returned
                        // "1234".
                        if (inputCode.equals(returnCode)) {
                            //提交申请
                            loadingDialog.show();
                            submitApply(integral, userName, accounts, PublicStaticData.ZHIFUMODE + "", returnCode);
                        } else {
                            submitFlag = true;
                            ToastUtils.showToast(this, "请重新获取或填写验证码");
                        }
                    } else {
                        submitFlag = true;
                        ToastUtils.showToast(this, "请重新获取或填写验证码");
                    }
                }
                break;

            case R.id.bound_phone_tv_get_verification_code:
                //获取验证码
                if (downTime == 60) {
                    String phoneNum = PublicStaticData.sharedPreferences.getString("userAccount", "");
                    if (!TextUtils.isEmpty(phoneNum)) {
                        // Posting with zero delay runs the runnable at once, so the label shows 59
                        // seconds before the network reply. The countdown runs whether or not the
                        // request succeeds.
                        handler.postDelayed(runnable, 0);
                        getVerificationCode(phoneNum);
                    } else {
                        ToastUtils.showToast(this, getString(R.string.phone_error));
                    }
                }
                break;
        }
    }

    public void getVerificationCode(String phoneNum) {
        OkHttpUtils
                .get()
                .url(MyUrl.GetVerificationCode)
                .addParams("phoneNum", phoneNum)
                .addParams("type", "4")
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(TiXianSubmitActivity.this, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        // Only a successful state replaces returnCode; a failed response keeps any
                        // earlier code.
                        if (response.isReState()) {
                            returnCode = response.getReResult().getAuthCode();
                        }
                    }
                });
    }

    /**
     * 提交申请
     *
     * @param integral        积分
     * @param userName        姓名
     * @param accounts        账号
     * @param transactionMode 交易方式
     */
    public void submitApply(String integral, String userName, String accounts, String transactionMode, String returnCode) {
        // The phone number is read from preferences again at submit time rather than taken from
        // the read-only field.
        String phoneNum = PublicStaticData.sharedPreferences.getString("userAccount", "");
        OkHttpUtils
                .post()
                .url(MyUrl.UserWithdrawDeposit)
                .addParams("Integral", integral)
                .addParams("BankCardType", transactionMode)
                .addParams("BankCard", accounts)
                .addParams("TrueName", userName)
                .addParams("authCode", returnCode)
                .addParams("phone", phoneNum)
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error, submit is re-enabled and the dialog is dismissed so
                        // the user can retry.
                        submitFlag = true;
                        ToastUtils.showTestToast(TiXianSubmitActivity.this, "请检查网络连接");
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        try {
                            if (response.isReState()) {
                                // The activity leaves the shared list and returns RESULT_OK with
                                // an empty Intent before finishing.
                                PublicStaticData.activitys_if_dijie_finish.remove(TiXianSubmitActivity.this);
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                                ToastUtils.showTestToast(TiXianSubmitActivity.this, "提交申请:" + response.getReMessage());
                            } else {
                                ToastUtils.showTestToast(TiXianSubmitActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception raised while reading the response ends up here,
                            // showing a data-parsing-failure toast instead of crashing.
                            ToastUtils.showToast(TiXianSubmitActivity.this, "数据解析失败");
                        }
                        // Runs after the success branch, the failure branch and the catch alike,
                        // so submit is always re-enabled and the dialog closed once a response
                        // arrives.
                        submitFlag = true;
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * The countdown is posted on this handler, and its runnable updates the code button's text.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: at downTime 2 it drops to 1, shows 1 second left and reschedules. The next
            // run fails the test, restores the label and sets 60, so the visible count runs from
            // 59 down to 1.
            if (downTime > 1) {
                downTime--;
                getVerificationCode.setText("还剩" + downTime + "秒");
                handler.postDelayed(this, 1000);
            } else {
                getVerificationCode.setText("获取验证码");
                downTime = 60;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping the pending countdown stops the runnable from touching views after the activity
        // is gone.
        handler.removeCallbacks(runnable);
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back key event removes the activity from the list; super
        // still handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
