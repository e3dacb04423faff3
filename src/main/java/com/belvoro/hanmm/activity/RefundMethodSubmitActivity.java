/*
 * Confirms a refund application with an SMS code, then posts it to the server. initSetting shows
 * the stored account phone number read-only and copies every refund detail passed in from the
 * method screen. The code button requests a code for that stored number, saves the code the server
 * returns and starts a 60-second countdown on a Handler. The submit button compares the typed code
 * with the saved one and, on a match, sends all details plus REFUNDMETHOD in one POST. The flags
 * getCodeFlag and submitFlag block repeat requests while one is pending.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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
import com.belvoro.hanmm.myutils.RegexUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class RefundMethodSubmitActivity extends AutoLayoutActivity {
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
     * Null if the corresponding extra was not supplied; forwarded to the request as it is.
     */
    private String orderIdStr;
    private String refundReasonStr;
    private String remarksStr;
    private String accountsName;
    private String accounts;
    private int refundProject = 0;
    private int refundPicup = 0;
    private int refundPicupLeave = 0;
    private int refundMedicalAssistant = 0;
    /**
     * Seconds left in the countdown. A value of exactly 60 means no countdown is running, which
     * onClick requires before it requests a new code.
     */
    private int downTime = 60;
    /**
     * False from the moment a code request starts until it fails or the countdown ends.
     */
    private boolean getCodeFlag = true;
    /**
     * False while a submission is being checked or is in flight, and set back to true on every
     * outcome.
     */
    private boolean submitFlag = true;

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
        // Disabled and not focusable, so the number cannot be edited. The code request reads the
        // number from shared preferences, not from this field.
        boundPhone.setEnabled(false);//设置手机号EditText不可编辑，不可聚焦
        boundPhone.setFocusable(false);
        boundPhone.setText(PublicStaticData.sharedPreferences.getString("userAccount", ""));
        orderIdStr = getIntent().getStringExtra("orderId");
        refundReasonStr = getIntent().getStringExtra("refundReason");
        remarksStr = getIntent().getStringExtra("remark");
        accountsName = getIntent().getStringExtra("accountsName");
        accounts = getIntent().getStringExtra("accounts");
        refundProject = getIntent().getIntExtra("refundProject", 0);
        refundPicup = getIntent().getIntExtra("refundPicup", 0);
        refundPicupLeave = getIntent().getIntExtra("refundPicupLeave", 0);
        refundMedicalAssistant = getIntent().getIntExtra("refundMedicalAssistant", 0);
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.bound_phone_tv_ok, R.id.bound_phone_tv_get_verification_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bound_phone_tv_get_verification_code:
                // Both conditions are required. downTime back at 60 means no countdown is running,
                // and getCodeFlag true means no request is pending, so taps during the countdown
                // or while awaiting a response do nothing.
                if (downTime == 60 && getCodeFlag) {
                    // Cleared before validation. The empty-number and invalid-number branches set
                    // it back so the user can retry at once.
                    getCodeFlag = false;
                    String phoneNum = PublicStaticData.sharedPreferences.getString("userAccount", "");
                    if (TextUtils.isEmpty(phoneNum)) {
                        getCodeFlag = true;
                        ToastUtils.showToast(this, "请输入手机号");
                    } else if (!RegexUtils.isMobilePhoneNumber(phoneNum)) {
                        getCodeFlag = true;
                        ToastUtils.showToast(this, "请输入正确的手机号");
                    } else {
                        /**
                         * 网络请求验证码
                         */
                        getVerificationCode(phoneNum);
                    }
                }
                break;
            case R.id.bound_phone_tv_ok:
                if (submitFlag) {
                    submitFlag = false;
                    String inputCode = inputVerificationCode.getText().toString();
                    // returnCode stays null until a code request succeeds. Submitting before that,
                    // or with an empty field, shows the toast and re-enables submitting.
                    if (TextUtils.isEmpty(returnCode) || TextUtils.isEmpty(inputCode)) {
                        submitFlag = true;
                        ToastUtils.showToast(this, "请重新获取或填写验证码");
                    } else {
                        // Requires an exact string match. A later successful code request
                        // overwrites returnCode, so only the most recent code is accepted.
                        if (inputCode.equals(returnCode)) {
                            //请求网络，提交退款申请
                            uploadData(orderIdStr, refundReasonStr, remarksStr, PublicStaticData.REFUNDMETHOD + "", accountsName, accounts, returnCode);
                        } else {
                            submitFlag = true;
                            ToastUtils.showToast(this, "请重新获取或填写验证码");
                        }
                    }
                }
                break;
            // Back from this screen calls Utils.popActivity twice before finishing.
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                Utils.popActivity();
                Utils.popActivity();
                finish();
                break;
        }
    }

    /**
     * 网络请求，提交退款申请
     *
     * @param returnCode 短信验证码
     */
    private void uploadData(String orderId, String refundReason, String remarks, String transactionMode,
                            String accountsName, String accounts, String returnCode) {
        Log.e("params", orderId + refundReason + remarks + transactionMode);
        // Numeric fields are sent as strings via + "", so a refundProject of 0 goes out as "0".
        // BankCardType receives REFUNDMETHOD as converted in onClick, so 1 becomes "1". The phone
        // is read from shared preferences again at send time.
        OkHttpUtils
                .post()
                .url(MyUrl.SubmitRefundInfo)
                .addParams("orderDetailId", orderId)
                .addParams("refundReasonId", refundReason)
                .addParams("Remark", remarks)
                .addParams("ItemALL", refundProject + "")
                .addParams("PickUpComeMoney", refundPicup + "")
                .addParams("PickUpLeaveMoney", refundPicupLeave + "")
                .addParams("MedicalAssistantFee", refundMedicalAssistant + "")
                .addParams("BankCardType", transactionMode)
                .addParams("TrueName", accountsName)
                .addParams("BankCard", accounts)
                .addParams("authCode", returnCode)
                .addParams("phone", PublicStaticData.sharedPreferences.getString("userAccount", ""))
                .build()
                .execute(new GenericsCallback<NetBean.SubAppointmentForBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Re-enables the button so the user can resubmit after a failed request.
                        submitFlag = true;
                        ToastUtils.showTestToast(RefundMethodSubmitActivity.this, "提交申请:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(NetBean.SubAppointmentForBean response, int id) {
                        // Any exception thrown while reading the response or navigating is caught
                        // and reported as a parse failure; submitFlag is still reset afterwards.
                        try {
                            if (response.isReState()) {
                                // On success the activity leaves the finish list, calls
                                // Utils.popAllActivity and finishes itself. It then broadcasts the
                                // com.hmm.yiquxiao action with extra isPay set to 3 for any
                                // registered receiver.
                                PublicStaticData.activitys_if_dijie_finish.remove(RefundMethodSubmitActivity.this);
                                Utils.popAllActivity();
                                finish();
                                Intent intent = new Intent();
                                intent.setAction("com.hmm.yiquxiao");
                                intent.putExtra("isPay", 3);
                                sendBroadcast(intent);
                                ToastUtils.showTestToast(RefundMethodSubmitActivity.this, response.getReMessage());
                            } else {
                                ToastUtils.showTestToast(RefundMethodSubmitActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(RefundMethodSubmitActivity.this, "数据解析失败");
                        }
                        // Runs after either outcome, including success, when the activity is
                        // already finishing.
                        submitFlag = true;
                    }
                });
    }

    //RETURN CODE
    protected String returnCode;

    //网络请求获取短信验证码
    public void getVerificationCode(String phoneNum) {
        OkHttpUtils
                .get()
                .url(MyUrl.GetVerificationCode)
                .addParams("phoneNum", phoneNum)
                .addParams("type", "5")
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        getCodeFlag = true;
                        ToastUtils.showTestToast(RefundMethodSubmitActivity.this, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        if (response.isReState()) {
                            // The first tick is posted one second after the server confirms, so
                            // the countdown starts only on success. The saved code becomes the
                            // value compared in onClick.
                            handler.postDelayed(runnable, 1000);
                            ToastUtils.showToast(RefundMethodSubmitActivity.this, "获取验证码成功");
                            returnCode = response.getReResult().getAuthCode();
                        } else {
                            ToastUtils.showToast(RefundMethodSubmitActivity.this, response.getReMessage());
                            // A refused request re-enables the button without starting a
                            // countdown.
                            getCodeFlag = true;
                        }
                    }
                });
    }

    /***********************获取验证码*******************************************/
    Handler handler = new Handler();
    /**
     * Each tick decrements downTime, shows it and reposts itself one second later. When downTime
     * reaches 1, the runnable restores the label, resets downTime to 60 and re-enables requests.
     * Example: from 60, the label shows 59 after the first second, 1 after the 59th tick, and the
     * reset happens on the 60th tick, about 60 seconds after the code arrived.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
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
        // Removing pending callbacks stops the runnable from updating the views or reposting
        // itself after destruction.
        handler.removeCallbacks(runnable);
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the finish list is updated on the back key; super still runs the normal back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
