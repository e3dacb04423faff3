/*
 * Drives phone-number sign-up from input check to a logged-in session. getPhoneCode asks the
 * server for a code and starts a 60-second countdown on the button. register posts the account,
 * and on success chains into login with the same phone and password. That leads to commonLogin and
 * then loginlHX, which signs in to the Hyphenate chat service, saves the profile to shared
 * preferences, sets JPush alias and tags, and closes this screen and the login screen.
 * canClickGetYzm and canClickRegister block repeat requests while one is in flight. Every failure
 * path dismisses the progress dialog and resets the matching flag.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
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
 * 注册
 */
public class RegisterActivity extends AutoLayoutActivity {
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
    @Bind(R.id.register_tv_xieyi)
    TextView registerTvXieyi;

    /**
     * A value of 60 means no countdown is running. Any other value means the runnable is counting
     * down, and onClick ignores get-code taps until the runnable puts it back to 60.
     */
    private int downTime = 60;

    /**
     * Created in initView. It is shown before each network request and dismissed on every outcome
     * of that request chain.
     */
    private MyProgressDialog myProgressDialog;
    private boolean isLogOut = false;//是否是退出登录跳转来的


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Joins the shared activity list so other code can finish this screen. Each exit path
        // below removes it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Must run before initView, which writes to the bound titlebarTvTitle and registerTvXieyi.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Defaults to false when the extra is absent. Only when it is true does a successful chat
        // login also start MainActivity.
        isLogOut = getIntent().getBooleanExtra("isLogOut", false);
    }

    private void initView() {
        myProgressDialog = new MyProgressDialog(this);
        titlebarTvTitle.setText("手机号注册");
        //协议部分文字显示不同颜色
        registerTvXieyi.setText(Html.fromHtml("<font size=\"22\" color=\"#8B8B8B\">" +
                "注册表示你已同意" + "</font>" +
                "<font size=\"22\" color=\"#6EF2DF\">" +
                "《氧鱼服务使用协议》" + "</font>"));
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.register_tv_getYzm, R.id.register_tv_register, R.id.register_tv_xieyi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_ib_goback:
                // Removed before finish so the shared list does not keep a reference to a closed
                // activity.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.register_tv_getYzm:
                // Stops a new request while the countdown runs, even after the request flag has
                // been reset.
                if (downTime!=60){
                    break;
                }
                String yzmPhone = registerEtPhone.getText().toString();
                if (TextUtils.isEmpty(yzmPhone)) {
                    ToastUtils.showToast(this, "请输入手机号");
                    break;
                }
                if (!RegexUtils.isMobilePhoneNumber(yzmPhone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    break;
                }
                // Set to false only while a request is in flight. The request's error callbacks
                // turn it back on, or the runnable does once the countdown ends.
                if (canClickGetYzm) {
                    canClickGetYzm = false;
                    myProgressDialog.show();
                    getPhoneCode(yzmPhone);
                }
                break;
            case R.id.register_tv_register:
                String registerPhone = registerEtPhone.getText().toString();
                String registerYzm = registerEtYanzhengma.getText().toString();
                String registerPwd = registerEtPwd.getText().toString();
                // The checks run in order: phone present, phone format, code present, password
                // present, password format. The first one that fails shows its message and stops.
                if (TextUtils.isEmpty(registerPhone)) {
                    ToastUtils.showToast(this, "请输入手机号");
                    break;
                }
                if (!RegexUtils.isMobilePhoneNumber(registerPhone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(registerYzm)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    break;
                }
                if (TextUtils.isEmpty(registerPwd)) {
                    ToastUtils.showToast(this, "请输入密码");
                    break;
                }
                if (!RegexUtils.isPWD(registerPwd)) {
                    ToastUtils.showToast(this, "密码为8-16位数字、字母、字符或其组合");
                    break;
                }
                // Stays false across the whole register, login and chat-login chain. It is reset
                // only when that chain ends, either in success or at whichever step fails.
                if (canClickRegister) {
                    canClickRegister = false;
                    myProgressDialog.show();
                    register(registerPhone, registerYzm, registerPwd);
                }
                break;
            case R.id.register_tv_xieyi:
                // Opens the shared web view screen with the agreement title and MyUrl.Protocol
                // passed as extras.
                Intent intent = new Intent(this, CommenWebviewActivity.class);
                intent.putExtra("title", "氧鱼服务使用协议");//页面标题
                intent.putExtra("url", MyUrl.Protocol);//url
                startActivity(intent);
                break;
        }
    }

    /**
     * Only the phone and password are final, because login needs them inside the callback. The
     * code is used once, in the request.
     */
    private void register(final String registerPhone, String registerYzm, final String registerPwd) {
        OkHttpUtils.post()
                .url(MyUrl.Register)
                .addParams("UserAccount", registerPhone)
                .addParams("authCode", registerYzm)
                .addParams("passWord", registerPwd)
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(RegisterActivity.this, "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        myProgressDialog.dismiss();
                        canClickRegister = true;
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        try {
                            // The try block catches any exception thrown while reading the
                            // response, such as a null response, and reports it as a parse
                            // failure.
                            if (response.isReState()) {
                                ToastUtils.showToast(RegisterActivity.this, "注册成功正在登录...");
                                // The dialog stays open and canClickRegister stays false here,
                                // because the login chain takes over both.
                                login(registerPhone, registerPwd);
                            } else {
                                ToastUtils.showToast(RegisterActivity.this, response.getReMessage());
                                myProgressDialog.dismiss();
                                canClickRegister = true;
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(RegisterActivity.this, "数据解析失败");
                            LogUtil.e("###########", e.toString());
                            myProgressDialog.dismiss();
                            canClickRegister = true;
                        }
                    }
                });
    }

    /**
     * Sends the same phone and password that registration just used, with Type fixed to "1".
     */
    private void login(final String registerPhone, final String registerPwd) {
        OkHttpUtils.post()
                .url(MyUrl.UserLogin)
                .addParams("userAccount", registerPhone)
                .addParams("passWord", registerPwd)
                .addParams("Type", "1")
                .build()
                .execute(new GenericsCallback<NetBean.LoginBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(RegisterActivity.this, "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        myProgressDialog.dismiss();
                        canClickRegister = true;
                    }

                    @Override
                    public void onResponse(NetBean.LoginBean response, int id) {
                        try {
                            if (response.isReState()) {
                                // commonLogin takes over the dialog and the flag from this point.
                                commonLogin(response);
                            } else {
                                ToastUtils.showToast(RegisterActivity.this, response.getReMessage());
                                myProgressDialog.dismiss();
                                canClickRegister = true;
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(RegisterActivity.this, "数据解析失败");
                            myProgressDialog.dismiss();
                            canClickRegister = true;
                        }
                    }
                });
    }

    private void commonLogin(NetBean.LoginBean response) {
        // Only user types 1 and 2 go on to chat login. Any other type just dismisses the dialog
        // and turns the button back on, without saving the profile or closing the screen.
        if (response.getReResult().getUserInfo().getType() == 1 || response.getReResult().getUserInfo().getType() == 2) {
            // An empty chat account stops the flow here, with a test toast.
            if (TextUtils.isEmpty(response.getReResult().getUserInfo().getHxaccount())) {
                ToastUtils.showTestToast(this, "该账号没注册环信");
                myProgressDialog.dismiss();
                canClickRegister = true;
            } else {
                LogUtil.e("aaa", response.getReResult().getUserInfo().getHxaccount());
                try {
                    // The catch covers only exceptions thrown while starting the login call.
                    // Failures that happen later arrive through EMCallBack.onError.
                    loginlHX(response.getReResult().getUserInfo().getHxaccount(), "<HX_PASSWORD>", response);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(this, "环信登录失败");
                    myProgressDialog.dismiss();
                    canClickRegister = true;
                }
            }
        } else {
            myProgressDialog.dismiss();
            canClickRegister = true;
        }
    }

    /**
     * 登录环信
     */
    private void loginlHX(final String userName, final String passWord, final NetBean.LoginBean response) throws Exception {

        // Toast and dialog work in these callbacks goes through runOnUiThread, so it reaches the
        // main thread.
        EMClient.getInstance().login(userName, passWord, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loads groups and conversations into the chat client once the login succeeds.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                LogUtil.e("onSuccess");

                // Writing isLogin as true turns on automatic login. The account and password saved
                // here are read back from the input fields, not taken from the values passed to
                // login.
                SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                editor.putInt("userID", response.getReResult().getUserInfo().getUserID());
                editor.putString("userName", response.getReResult().getUserInfo().getUserName());
                editor.putString("userImg", response.getReResult().getUserInfo().getUserImg());
                editor.putBoolean("ifBindPhone", response.getReResult().getUserInfo().isIfBindPhone());
                editor.putString("jpushalias", response.getReResult().getUserInfo().getJpushalias());
                editor.putString("hxaccount", response.getReResult().getUserInfo().getHxaccount());
                editor.putBoolean("isLogin", true);//自动登录
                editor.putInt("type", response.getReResult().getUserInfo().getType());
                editor.putString("userAccount", registerEtPhone.getText().toString());
                editor.putString("password", registerEtPwd.getText().toString());
                // commit writes the values before the next lines run, so the saved session is in
                // place before any screen is closed.
                editor.commit();

                Log.e("========cookie=========", OkHttpUtils.getInstance().getOkHttpClient().cookieJar().toString());

                // The alias and tags are set through mHandler, which also retries them. alias and
                // tags are sent as two separate messages, so each one gets its own callback.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, response.getReResult().getUserInfo().getJpushalias()));
                Set<String> tags = new LinkedHashSet<>();
                // Copying the tags into a LinkedHashSet keeps their order and drops repeats. For
                // example, the list [a, b, a] becomes {a, b}.
                for (int index = 0; index < response.getReResult().getUserInfo().getJpushtags().size(); index++) {
                    tags.add(response.getReResult().getUserInfo().getJpushtags().get(index));
                }
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tags));
                Log.e("JPushAlias", response.getReResult().getUserInfo().getJpushalias());
                if (isLogOut) {
                    Intent mainIntent = new Intent(RegisterActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                }
                //将登录页面销毁
                if (PublicStaticData.login_activity != null) {
                    PublicStaticData.login_activity.finish();
                    PublicStaticData.activitys_if_dijie_finish.remove(PublicStaticData.login_activity);
                }
                //将注册页面销毁
                PublicStaticData.activitys_if_dijie_finish.remove(RegisterActivity.this);
                RegisterActivity.this.finish();
                // The success toast, the dialog dismissal and the flag reset run on the UI thread
                // after finish has been called.
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.showToast(RegisterActivity.this, "登录成功");
                        myProgressDialog.dismiss();
                        canClickRegister = true;
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                LogUtil.e("onError" + message + code);
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.showToast(RegisterActivity.this, "环信登录失败");
                        myProgressDialog.dismiss();
                        canClickRegister = true;
                    }
                });
            }
        });
    }


    /**
     * 获取手机验证码
     */
    private void getPhoneCode(String phoneNum) {
        OkHttpUtils.get()
                .url(MyUrl.GetVerificationCode)
                .addParams("phoneNum", phoneNum)
                .addParams("type", "1")
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(RegisterActivity.this, "请检查网络连接");
                        LogUtil.e(e.toString());
                        myProgressDialog.dismiss();
                        canClickGetYzm = true;
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        try {
                            if (response.isReState()) {
                                // The first tick runs one second later and shows 59.
                                handler.postDelayed(runnable, 1000);
                                ToastUtils.showToast(RegisterActivity.this, "获取验证码成功");
                            } else {
                                ToastUtils.showToast(RegisterActivity.this, response.getReMessage());
                                canClickGetYzm = true;
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(RegisterActivity.this, "数据解析失败");
                            LogUtil.e(e.toString());
                            canClickGetYzm = true;
                        }
                        // Runs on success, on failure and on parse errors alike, since it sits
                        // outside the try block.
                        myProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Both flags start true. The switch in onClick reads them, and the network callbacks and the
     * countdown runnable write them.
     */
    private boolean canClickGetYzm = true;
    private boolean canClickRegister = true;

    //返回键，将此Activity从动态数组中删除
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event removes this screen, not repeats from holding the key.
        // super still handles the back press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending countdown tick so the runnable does not touch views after the screen
        // is destroyed.
        handler.removeCallbacks(runnable);
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    //注册获取验证码的handler
    Handler handler = new Handler();
    /**
     * Runs on the handler above, once a second. Starting from 60, each tick lowers downTime and
     * shows it (59, 58, ... 1). The tick after 1 finds downTime at 1, which is not above 1, so it
     * restores the button text, sets downTime back to 60 and turns the button back on.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (downTime > 1) {
                // Kept false for the whole countdown, so only the final tick turns the button back
                // on.
                canClickGetYzm = false;
                downTime--;
                registerTvGetYzm.setText("还剩" + downTime + "秒");
                handler.postDelayed(this, 1000);
            } else {
                registerTvGetYzm.setText("获取验证码");
                downTime = 60;
                canClickGetYzm = true;
            }

        }
    };



    /*---------------------------------以下为极光推送------------------------------------------------------------------------------------------------*/
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    /**
     * Created with the activity. MSG_SET_ALIAS sends the alias with null tags, and MSG_SET_TAGS
     * sends the tag set with a null alias, each with its own callback. Delayed retries from the
     * callbacks come back through here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    //调用JPush API设置Alias
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                case MSG_SET_TAGS:
                    //调用JPush API设置Tag
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;

            }
        }
    };

    /**
     * Code 0 needs no action. For code 6002 the alias is resent after 1000 * 60 = 60,000 ms, but
     * only while JPushUtil reports a connection. Any other code only builds a message string.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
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

    /**
     * Follows the same rules as mAliasCallback, but resends the tag set that came with the result.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    break;

                case 6002:
                    if (JPushUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
        }

    };
}
