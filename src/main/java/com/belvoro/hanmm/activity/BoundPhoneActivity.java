/*
 * Screen where a user binds a phone number. The user requests a verification code, which a
 * 60-second countdown then blocks, and then submits the number and code. When the server accepts
 * the binding, the app logs out of the chat client, resets the stored login preferences, clears
 * cookies and clears the JPush alias and tags. It then finishes every activity in the shared list
 * and opens LoginActivity. isCanClick and downTime gate code requests and isBindClick gates bind
 * requests. The activity adds itself to PublicStaticData.activitys_if_dijie_finish on create and
 * removes itself on each exit path.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.JPushUtil;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RegexUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * 绑定手机号码界面
 */
public class BoundPhoneActivity extends AutoLayoutActivity {

    /**
     * Filled by ButterKnife.bind(this) in onCreate, so these fields are null until that call.
     */
    @Bind(R.id.bound_phone_et_number)
    EditText boundPhoneEtNumber;
    @Bind(R.id.bound_phone_et_verification_code)
    EditText boundPhoneEtVerificationCode;
    @Bind(R.id.bound_phone_tv_get_verification_code)
    TextView boundPhoneTvGetVerificationCode;
    @Bind(R.id.bound_phone_tv_ok)
    TextView boundPhoneTvOk;
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    /**
     * Cleared when a code request starts and restored on failure or when the countdown ends;
     * together with downTime == 60 it stops a second request while one is pending or counting
     * down.
     */
    private boolean isCanClick = true;
    /**
     * Seconds left before another code may be requested; 60 means no countdown is running.
     */
    private int downTime = 60;
    private MyProgressDialog myProgressDialog;
    /**
     * Cleared while a bind request is in flight and reset as soon as its HTTP callback fires,
     * whatever the result.
     */
    private boolean isBindClick = true;

    //极光别名
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * What-codes for mHandler that separate alias messages from tag messages; they only need to
     * differ from each other.
     */
    private static final int MSG_SET_TAGS = 1002;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_phone);
        // Registering here lets PublicStaticData.closeActivityIfDijieFinish finish this screen
        // along with the others.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Must follow setContentView so the ids exist, and precede the use of viewTitle on the
        // next lines.
        ButterKnife.bind(this);
        myProgressDialog = new MyProgressDialog(this);
        viewTitle.setText(R.string.personal_setting_bound_phone);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so runnable does not keep reposting itself after the
        // screen is gone.
        handler.removeCallbacks(runnable);
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }


    @OnClick({R.id.titlebar_ib_goback, R.id.bound_phone_tv_get_verification_code, R.id.bound_phone_tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.bound_phone_tv_get_verification_code:
                // The empty check runs before the format check, so an empty field gets the "enter
                // a number" toast. A tap during the countdown, for example with downTime at 45,
                // passes validation but sends nothing.
                if (TextUtils.isEmpty(boundPhoneEtNumber.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号");
                } else if (!RegexUtils.isMobilePhoneNumber(boundPhoneEtNumber.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                } else {
                    if (downTime == 60 && isCanClick) {
                        isCanClick = false;
                        getPhoneCode(boundPhoneEtNumber.getText().toString());
                    }
                }
                break;
            case R.id.bound_phone_tv_ok:
                if (TextUtils.isEmpty(boundPhoneEtNumber.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号");
                } else if (TextUtils.isEmpty(boundPhoneEtVerificationCode.getText().toString())) {
                    ToastUtils.showToast(this, "请输入验证码");
                } else {
                    // The dialog is shown before the isBindClick check, so a repeat tap while a
                    // request is pending shows it again but sends no second request.
                    myProgressDialog.show();
                    if (isBindClick) {
                        isBindClick = false;
                        boundPhone(boundPhoneEtNumber.getText().toString(), boundPhoneEtVerificationCode.getText().toString());
                    }
                }
                break;
        }
    }


    /**
     * 绑定手机号码
     */
    private void boundPhone(String userPhone, String authCode) {
        // Posts the number and code; both callbacks reset isBindClick first, so the user can
        // always retry after a reply or an error.
        OkHttpUtils.post().url(MyUrl.BindPhone)
                .addParams("userPhone", userPhone)
                .addParams("authCode", authCode)
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                isBindClick = true;
                myProgressDialog.dismiss();
                ToastUtils.showTestToast(BoundPhoneActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                isBindClick = true;
                if (response.isReState()) {
                    // Local cleanup runs only in onSuccess; if the chat logout fails the stored
                    // login stays and the user is asked to bind again.
                    EMClient.getInstance().logout(true, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // Overwrites the stored login data with logged-out defaults; commit
                            // writes synchronously before the session and push state are cleared.
                            SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                            editor.putInt("userID", 0);
                            editor.putString("userName", "");
                            editor.putString("userImg", "");
                            editor.putBoolean("ifBindPhone", false);
                            editor.putString("jpushalias", "");
                            editor.putString("hxaccount", "");
                            editor.putBoolean("isLogin", false);
                            editor.putInt("type", 0);
                            editor.commit();
                            //清除登录的cookie
                            clearSession();

                            //重新绑定别名
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, ""));
                            // The alias is cleared with an empty string and the tags with an empty
                            // set, both routed through mHandler so a failed attempt can be retried
                            // with the same message.
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, new HashSet<String>()));

                            //关闭所有界面
                            PublicStaticData.closeActivityIfDijieFinish();
                            // FLAG_ACTIVITY_NEW_TASK is added and isLogOut is passed as true; this
                            // screen then removes itself from the shared list and finishes.
                            Intent intent = new Intent(BoundPhoneActivity.this, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("isLogOut", true);
                            startActivity(intent);
                            PublicStaticData.activitys_if_dijie_finish.remove(BoundPhoneActivity.this);
                            BoundPhoneActivity.this.finish();

                            ToastUtils.showToast(BoundPhoneActivity.this, "绑定成功");
                            myProgressDialog.dismiss();
                        }

                        @Override
                        public void onError(int i, String s) {
                            myProgressDialog.dismiss();
                            ToastUtils.showToast(BoundPhoneActivity.this, "请重新绑定");
                        }

                        // Any progress report from the logout also dismisses the dialog.
                        @Override
                        public void onProgress(int i, String s) {
                            myProgressDialog.dismiss();
                        }
                    });
                } else {
                    // A refusal shows the server's own message, and since isBindClick is already
                    // reset the user can submit again.
                    ToastUtils.showToast(BoundPhoneActivity.this, response.getReMessage());
                    myProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Only a PersistentCookieJar is cleared; a client using any other jar type keeps its cookies.
     */
    public void clearSession() {
        //清除登录的cookie
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        CookieJar cookieJar = client.cookieJar();
        if (cookieJar instanceof PersistentCookieJar) {
            ((PersistentCookieJar) cookieJar).clear();
        }
    }


    /**
     * 获取验证码
     */
    private void getPhoneCode(String phoneNum) {
        // Sends the number with type "2". The countdown starts only on a successful reply, with
        // its first tick one second later.
        OkHttpUtils.get().url(MyUrl.GetVerificationCode)
                .addParams("phoneNum", phoneNum)
                .addParams("type", "2")
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                isCanClick = true;
                ToastUtils.showTestToast(BoundPhoneActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                // Any exception while reading the response is reported as a parse failure and
                // re-enables the code button.
                try {
                    if (response.isReState()) {
                        handler.postDelayed(runnable, 1000);
                        ToastUtils.showToast(BoundPhoneActivity.this, "获取验证码成功");
                    } else {
                        ToastUtils.showToast(BoundPhoneActivity.this, response.getReMessage());
                        isCanClick = true;
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(BoundPhoneActivity.this, "数据解析失败");
                    LogUtil.e(e.toString());
                    isCanClick = true;
                }
            }
        });
    }


    Handler handler = new Handler();
    /**
     * Each tick lowers downTime and reposts itself after 1000 ms while downTime > 1. Starting from
     * 60, the label shows 59 down to 1, and the tick that finds 1 restores the label and resets to
     * 60, about 60 seconds after the reply.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (downTime > 1) {
                // Kept false on every tick so a failed parallel path cannot re-enable requests
                // mid-countdown.
                isCanClick = false;
                downTime--;
                boundPhoneTvGetVerificationCode.setText("还剩" + downTime + "秒");
                handler.postDelayed(this, 1000);
            } else {
                boundPhoneTvGetVerificationCode.setText("获取验证码");
                downTime = 60;
                isCanClick = true;
            }
        }
    };


    //极光别名
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // An alias message sends only the alias (tags null) and a tag message only the tags
            // (alias null), each with its own callback so retries resend just that part.
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(BoundPhoneActivity.this, (String) msg.obj, null, mAliasCallback);

                    break;

                case MSG_SET_TAGS:
                    JPushInterface.setAliasAndTags(BoundPhoneActivity.this, null, (Set<String>) msg.obj, mTagsCallback);
                    break;
            }
        }
    };

    /**
     * Code 0 ends with no action. For code 6002, if JPushUtil reports a connection, the same alias
     * is queued again after 1000 * 60 = 60 000 ms. Any other code gets no retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                case 6002:
                    if (JPushUtil.isConnected(BoundPhoneActivity.this)) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;

                default:
                    String logs = "Failed with errorCode = " + code;
            }
        }
    };

    /**
     * Mirrors mAliasCallback but requeues the tag set, under MSG_SET_TAGS, on code 6002.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                case 6002:
                    if (JPushUtil.isConnected(BoundPhoneActivity.this)) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    }
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
            }
        }
    };


    /**
     * 按下键盘上返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with a repeat count of 0, unregisters the screen; the key is
        // then passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
