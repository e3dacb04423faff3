/*
 * Lets a user bind a phone number to an account and then logs in with that number. Asking for a
 * verification code starts a 60-second on-screen countdown driven by handler and runnable. The
 * bind button posts the phone, code and password, and a successful bind leads into login() with
 * the same phone and password. Depending on the account type in the login reply, the flow either
 * logs into the Hyphenate chat client through loginlHX and saves the profile, or saves fewer
 * values and opens the flight list. The flags isCanClick and isBind block repeat requests while
 * one is still running.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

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

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Call;

/**
 * 绑定手机号
 */
public class BindingPhoneActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.register_et_phone)
    EditText registerEtPhone;
    @Bind(R.id.register_et_yanzhengma)
    EditText registerEtYanzhengma;
    @Bind(R.id.register_tv_getYzm)
    TextView registerTvGetYzm;
    @Bind(R.id.register_et_pwd)
    EditText registerEtPwd;
    @Bind(R.id.register_tv_register)
    TextView registerTvRegister;
    /**
     * Read from the intent extra "type", defaulting to 0, and sent unchanged as the type parameter
     * of the bind request.
     */
    private int type;
    /**
     * Taken from the intent and sent with the bind request; getStringExtra gives null when the
     * extra was not passed.
     */
    private String userAccount;
    private MyProgressDialog pd1;
    private MyProgressDialog pd2;
    /**
     * Seconds left in the code countdown. The value 60 means no countdown is running, and onClick
     * checks for it before requesting a code.
     */
    private int downTime = 60;
    /**
     * When true, a successful chat login also starts MainActivity before this screen finishes.
     */
    private boolean isLogOut = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindingphone);
        // Registers in the shared activity collection; the exit paths below remove it again, and
        // onDestroy removes it in any case.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must come before initData, which writes to titlebarTvTitle.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        titlebarTvTitle.setText("手机号绑定");
        type = getIntent().getIntExtra("type", 0);
        userAccount = getIntent().getStringExtra("userAccount");
        isLogOut = getIntent().getBooleanExtra("isLogOut", false);
        // pd1 covers the code request; pd2 stays up from the bind tap through the login that
        // follows.
        pd1 = new MyProgressDialog(this);
        pd2 = new MyProgressDialog(this);
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.register_tv_getYzm, R.id.register_tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback://返回按钮
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;

            case R.id.register_tv_getYzm://获取验证码
                // A code is requested only while no countdown runs; during the countdown taps are
                // ignored without a message.
                if (downTime == 60) {
                    String sjh = registerEtPhone.getText().toString();
                    if (TextUtils.isEmpty(sjh)) {
                        ToastUtils.showToast(this, "请输入手机号");
                        return;
                    }

                    if (!RegexUtils.isMobilePhoneNumber(sjh)) {
                        ToastUtils.showToast(this, "请输入正确的手机号");
                        return;
                    }

                    // isCanClick blocks a second request while the first is in flight.
                    // getPhoneCode's failure paths set it back, and after a success the countdown
                    // sets it back when it ends.
                    if (isCanClick) {
                        isCanClick = false;
                        pd1.show();
                        getPhoneCode(sjh);
                    }
                }
                break;

            case R.id.register_tv_register://确认绑定
                // The checks run in order and stop at the first failure with a toast, so each tap
                // shows at most one message.
                String shoujihao = registerEtPhone.getText().toString();
                String yzm = registerEtYanzhengma.getText().toString();
                String password = registerEtPwd.getText().toString();

                if (TextUtils.isEmpty(shoujihao)) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }

                if (!RegexUtils.isMobilePhoneNumber(shoujihao)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(yzm)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(this, "请输入密码");
                    return;
                }

                if (!RegexUtils.isPWD(password)) {
                    ToastUtils.showToast(this, "密码为8-16位数字、字母、字符或其组合");
                    return;
                }

                // isBind stays false from here until a failure path in bangDing, login or loginlHX
                // sets it back, so repeated taps send only one bind request.
                if (isBind) {
                    isBind = false;
                    pd2.show();
                    bangDing(shoujihao, yzm, password);
                }
                break;
        }
    }

    /**
     * Guard for the bind-and-login chain; true means a new bind may start.
     */
    private boolean isBind = true;

    /**
     * 绑定手机号
     *
     * @param shoujihao
     * @param yzm
     * @param password
     */
    private void bangDing(final String shoujihao, final String yzm, final String password) {
        // Posts the bind form; type here comes from the intent, not from the login type used
        // afterwards.
        OkHttpUtils.post().url(MyUrl.BindPhone)
                .addParams("userPhone", shoujihao)
                .addParams("authCode", yzm)
                .addParams("userPassword", password)
                .addParams("type", "" + type)
                .addParams("userAccount", userAccount)
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                isBind = true;
                ToastUtils.showToast(BindingPhoneActivity.this, "网络连接失败");
                LogUtil.e("###########", e.toString());
                pd2.dismiss();
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                try {
                    // After a successful bind, pd2 stays shown and isBind stays false, because
                    // login carries on the same chain.
                    if (response.isReState()) {
                        ToastUtils.showToast(BindingPhoneActivity.this, "绑定成功正在登录...");
                        // Logs in with the newly bound phone as the account and the new password,
                        // with login type 1.
                        login(1, shoujihao, password);
                    } else {
                        isBind = true;
                        ToastUtils.showToast(BindingPhoneActivity.this, response.getReMessage());
                        pd2.dismiss();
                    }
                } catch (Exception e) {
                    isBind = true;
                    ToastUtils.showToast(BindingPhoneActivity.this, "数据解析失败");
                    LogUtil.e("###########", e.toString());
                    pd2.dismiss();
                }
            }
        });
    }

    /**
     * 登录
     *
     * @param type
     * @param userAccount
     * @param passWord
     */
    private void login(int type, final String userAccount, final String passWord) {
        // The parameters type and userAccount shadow the fields of the same name, so here they
        // hold the literal 1 and the phone number passed in by bangDing.
        OkHttpUtils.post().url(MyUrl.UserLogin)
                .addParams("userAccount", userAccount)
                .addParams("passWord", passWord)
                .addParams("Type", type + "")
                .build().execute(new GenericsCallback<NetBean.LoginBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                isBind = true;
                ToastUtils.showToast(BindingPhoneActivity.this, "网络连接失败");
                LogUtil.e("###########", e.toString());
                pd2.dismiss();
            }

            @Override
            public void onResponse(NetBean.LoginBean response, int id) {
                try {
                    if (response.isReState()) {//如果成功
                        // Account types 1 and 2 go on to the chat login; type 3 takes the shorter
                        // path below.
                        if (response.getReResult().getUserInfo().getType() == 1 || response.getReResult().getUserInfo().getType() == 2) {
                            if (TextUtils.isEmpty(response.getReResult().getUserInfo().getHxaccount())) {//如果环信号为空说明此账号没有注册过环信
                                isBind = true;
                                ToastUtils.showTestToast(BindingPhoneActivity.this, "该账号没注册环信");
                                pd2.dismiss();
                            } else {//如果环信号不为空说明注册过环信
                                LogUtil.e("aaa", response.getReResult().getUserInfo().getHxaccount());
                                try {
                                    // The chat login uses a constant password, not the one typed.
                                    // Only an exception thrown while starting it is caught here;
                                    // later failures arrive in loginlHX's onError.
                                    loginlHX(response.getReResult().getUserInfo().getHxaccount(), "HX_PASSWORD_PLACEHOLDER", response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    isBind = true;
                                    ToastUtils.showToast(BindingPhoneActivity.this, "环信登录失败");
                                    pd2.dismiss();
                                }
                            }
                        } else if (response.getReResult().getUserInfo().getType() == 3) {
                            // The type 3 path saves the login flag, type, account, password and
                            // push alias, but no profile fields, and it posts no alias message.
                            SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                            editor.putString("jpushalias", response.getReResult().getUserInfo().getJpushalias());
                            editor.putBoolean("isLogin", true);
                            editor.putInt("type", response.getReResult().getUserInfo().getType());
                            editor.putString("userAccount", userAccount);
                            editor.putString("password", passWord);

                            // commit writes synchronously, so the values are stored before the
                            // next screen starts.
                            editor.commit();
                            // LinkedHashSet keeps the server's tag order and drops duplicate tags.
                            Set<String> set = new LinkedHashSet<>();
                            for (int i = 0; i < response.getReResult().getUserInfo().getJpushtags().size(); i++) {
                                set.add(response.getReResult().getUserInfo().getJpushtags().get(i));
                            }
                            // The tag update runs later from mHandler, and mTagsCallback may post
                            // the same set again after 60 seconds.
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, set));

                            Log.e("JPushAlias", response.getReResult().getUserInfo().getJpushalias());

                            // Called while this activity is still in the shared collection; it
                            // removes itself only afterwards, just before finish.
                            PublicStaticData.closeActivityIfDijieFinish();
                            Intent intent = new Intent(BindingPhoneActivity.this, HangBanListActivity.class);//跳转到航班列表界面
                            startActivity(intent);
                            PublicStaticData.activitys_if_dijie_finish.remove(BindingPhoneActivity.this);

                            finish();

                            pd2.dismiss();
                        }
                    } else {
                        isBind = true;
                        ToastUtils.showToast(BindingPhoneActivity.this, response.getReMessage());
                        pd2.dismiss();
                    }
                } catch (Exception e) {
                    isBind = true;
                    ToastUtils.showToast(BindingPhoneActivity.this, "数据解析失败");
                    pd2.dismiss();
                }
            }
        });
    }

    /**
     * 登录环信
     *
     * @param userName
     * @param passWord
     * @param response
     */
    private void loginlHX(String userName, String passWord, final NetBean.LoginBean response) throws Exception {//环信密码
        // UI work in these callbacks is wrapped in runOnUiThread so that it runs on the main
        // thread, whatever thread calls back.
        EMClient.getInstance().login(userName, passWord, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Loads the user's groups and conversations into the chat client once the login
                // has succeeded.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                LogUtil.e("onSuccess");

                // Account and password are read from the input fields at this moment, not taken
                // from the login reply.
                SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                editor.putInt("userID", response.getReResult().getUserInfo().getUserID());
                editor.putString("userName", response.getReResult().getUserInfo().getUserName());
                editor.putString("userImg", response.getReResult().getUserInfo().getUserImg());
                editor.putBoolean("ifBindPhone", response.getReResult().getUserInfo().isIfBindPhone());
                editor.putString("jpushalias", response.getReResult().getUserInfo().getJpushalias());
                editor.putString("hxaccount", response.getReResult().getUserInfo().getHxaccount());
                editor.putBoolean("isLogin", true);
                editor.putInt("type", response.getReResult().getUserInfo().getType());
                editor.putString("userAccount", registerEtPhone.getText().toString());
                editor.putString("password", registerEtPwd.getText().toString());
                editor.commit();

                // This path posts the alias as well as the tags, as two separate messages.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, response.getReResult().getUserInfo().getJpushalias()));
                Set<String> set = new LinkedHashSet<>();
                for (int i = 0; i < response.getReResult().getUserInfo().getJpushtags().size(); i++) {
                    set.add(response.getReResult().getUserInfo().getJpushtags().get(i));
                }
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, set));

                Log.e("JPushAlias", response.getReResult().getUserInfo().getJpushalias());

                if (isLogOut) {
                    Intent mainIntent = new Intent(BindingPhoneActivity.this, MainActivity.class);//跳转到首页
                    startActivity(mainIntent);
                }
                // login_activity is a shared reference that may be null; when it is set, that
                // screen is finished and also dropped from the collection.
                if (PublicStaticData.login_activity != null) {
                    PublicStaticData.login_activity.finish();//关闭登录页面
                    PublicStaticData.activitys_if_dijie_finish.remove(PublicStaticData.login_activity);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(BindingPhoneActivity.this, "登录成功");
                        pd2.dismiss();
                    }
                });
                PublicStaticData.activitys_if_dijie_finish.remove(BindingPhoneActivity.this);

                finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                LogUtil.e("onError" + message + code);
                // Resetting isBind lets the user tap bind again, which repeats the whole bind
                // request, not only the chat login.
                isBind = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(BindingPhoneActivity.this, "环信登录失败");
                        pd2.dismiss();
                    }
                });
            }
        });
    }

    private boolean isCanClick = true;//是否可以点击

    /**
     * 获取验证码
     *
     * @param phoneNum
     */
    private void getPhoneCode(String phoneNum) {
        // The phone passed in has already passed the checks in onClick; the request always sends
        // type "2".
        OkHttpUtils.get().url(MyUrl.GetVerificationCode)
                .addParams("phoneNum", phoneNum)
                .addParams("type", "2")
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                isCanClick = true;
                ToastUtils.showTestToast(BindingPhoneActivity.this, "请检查网络连接");
                LogUtil.e(e.toString());
                pd1.dismiss();
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                try {
                    if (response.isReState()) {
                        // The countdown's first tick comes one second after success. isCanClick
                        // stays false, so no new request starts until the countdown ends.
                        handler.postDelayed(runnable, 1000);
                        ToastUtils.showToast(BindingPhoneActivity.this, "获取验证码成功");
                    } else {
                        isCanClick = true;
                        ToastUtils.showToast(BindingPhoneActivity.this, response.getReMessage());
                    }

                } catch (Exception e) {
                    ToastUtils.showToast(BindingPhoneActivity.this, "数据解析失败");
                    LogUtil.e(e.toString());
                    isCanClick = true;
                }
                // pd1 closes on every response outcome, including a parse failure.
                pd1.dismiss();
            }
        });
    }

    /**
     * Built while the activity is constructed on the main thread, so runnable runs there and may
     * update registerTvGetYzm.
     */
    Handler handler = new Handler();
    /**
     * Each tick lowers downTime and posts itself again. Starting from 60, the label shows 59 after
     * 1 s and 1 after 59 s. The tick at 60 s finds downTime at 1, restores the label and sets
     * downTime back to 60, which allows a new request.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (downTime > 1) {
                isCanClick = false;
                downTime--;
                registerTvGetYzm.setText("还剩" + downTime + "秒");
                handler.postDelayed(this, 1000);
            } else {
                isCanClick = true;
                registerTvGetYzm.setText("获取验证码");
                downTime = 60;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes a pending tick so the countdown does not update views after destruction.
        handler.removeCallbacks(runnable);
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key removes the activity from the collection; super
        // then applies the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0

                ) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }

        return super.onKeyDown(keyCode, event);
    }

    // 设置极光推送别名和标签的消息
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Message codes for mHandler; obj carries the alias string or the tag set.
     */
    private static final int MSG_SET_TAGS = 1002;

    /**
     * Applies JPush updates on the main thread. The cast for MSG_SET_TAGS relies on every sender
     * putting a Set<String> in obj.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Alias and tags are set by separate calls, each passing null in place of the
                    // other.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                case MSG_SET_TAGS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;

            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 needs no action. On 6002 the alias is posted again after 60 seconds, but only
            // if JPushUtil.isConnected reports a connection; that retry comes back here, so it can
            // repeat. Other codes are not retried.
            switch (code) {
                case 0:

                    break;
                case 6002:

                    if (JPushUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
            }

        }
    };

    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Same handling as mAliasCallback, posting again the tag set this callback received.
            switch (code) {
                case 0:

                    break;
                case 6002:

                    if (JPushUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 60 * 1000);
                    }
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
            }
        }
    };

}
