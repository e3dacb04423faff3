/*
 * Runs the login screen, offering password login and QQ or WEIXIN login through the Umeng share
 * API. onClick validates the input and calls login, which posts the credentials to the server. Its
 * callback either routes to the phone-binding screen, or to commonLogin, which by user type logs
 * into the Hyphenate chat client via loginlHX or saves the session directly. The canLoginClick
 * flag and the progress dialog are shared across these steps and are reset on each failure path.
 * After a session is saved, the alias and tags go to JPush through mHandler, which retries
 * timed-out calls after 60 seconds.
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
import android.widget.ImageView;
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
import com.belvoro.hanmm.myutils.StringUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class LoginActivity extends AutoLayoutActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cleared by the binder's unbind.
     * They must stay non-private so the binder can assign them.
     */
    @Bind(R.id.login_ibtn_goback)
    ImageButton loginIbtnGoback;
    @Bind(R.id.login_tv_register)
    TextView loginTvRegister;
    @Bind(R.id.login_iv_head)
    ImageView loginIvHead;
    @Bind(R.id.login_et_username)
    EditText loginEtUsername;
    @Bind(R.id.login_et_pwd)
    EditText loginEtPwd;
    @Bind(R.id.login_tv_forget_pwd)
    TextView loginTvForgetPwd;
    @Bind(R.id.login_tv_login)
    TextView loginTvLogin;
    @Bind(R.id.login_iv_qq)
    ImageView loginIvQq;
    @Bind(R.id.login_iv_weixin)
    ImageView loginIvWeixin;

    /**
     * Created in initData, shown when a request starts and dismissed on each outcome below.
     */
    private MyProgressDialog myProgressDialog;
    /**
     * True when the screen was opened with the isLogOut extra. In that case the back button, the
     * back key and a successful chat login open MainActivity before finishing. The flag is also
     * passed on to the register and phone-binding screens.
     */
    private boolean isLogOut = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Adds this activity to the shared activitys_if_dijie_finish list. Each exit path below
        // removes it again, and onDestroy does so as well.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must follow setContentView so the ids exist, and must precede initData, which
        // writes into the bound EditTexts.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        myProgressDialog = new MyProgressDialog(this);
        // Prefills the last saved account and password, both empty if nothing was saved. On
        // success the saved userAccount is the reply's hxaccount, not the typed text.
        loginEtUsername.setText(PublicStaticData.sharedPreferences.getString("userAccount", ""));
        loginEtPwd.setText(PublicStaticData.sharedPreferences.getString("password", ""));
        isLogOut = getIntent().getBooleanExtra("isLogOut", false);
    }

    @OnClick({R.id.login_ibtn_goback, R.id.login_tv_register, R.id.login_tv_forget_pwd, R.id.login_tv_login, R.id.login_iv_qq, R.id.login_iv_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            // After a logout, going back reopens MainActivity before this screen finishes.
            case R.id.login_ibtn_goback:
                if (isLogOut) {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    startActivity(mainIntent);
                }
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.login_tv_register:
                Intent registerIntent = new Intent(this, RegisterActivity.class);
                registerIntent.putExtra("isLogOut", isLogOut);
                // Publishes this instance through PublicStaticData.login_activity before the
                // register screen starts.
                PublicStaticData.login_activity = this;
                startActivity(registerIntent);
                break;
            case R.id.login_tv_forget_pwd:
                Intent findPwdIntent = new Intent(this, FindPwdActivity.class);
                startActivity(findPwdIntent);
                break;
            case R.id.login_tv_login:
                // An empty username or password shows a hint and stops before any request is made.
                if (StringUtils.isEditTextEmpty(loginEtUsername)) {
                    ToastUtils.showToast(this, getString(R.string.input_phone));
                    break;
                }
                if (StringUtils.isEditTextEmpty(loginEtPwd)) {
                    ToastUtils.showToast(this, getString(R.string.input_pwd));
                    break;
                }
                // canLoginClick blocks a second password request while one is pending. It is set
                // back to true by the failure paths of login, commonLogin and loginlHX.
                if (canLoginClick) {
                    canLoginClick = false;
                    // Type 1 marks a password login. The third-party logins below send 3 for QQ
                    // and 2 for WEIXIN, each with an empty password.
                    login(1, loginEtUsername.getText().toString(), loginEtPwd.getText().toString());
                }
                break;
            case R.id.login_iv_qq:
                // A third-party login is only attempted when the share API reports the client app
                // as installed.
                if (!PublicStaticData.mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    ToastUtils.showToast(this, getString(R.string.first_install_qq));
                    break;
                }
                loginQQ();
                break;
            case R.id.login_iv_weixin:
                if (!PublicStaticData.mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showToast(this, getString(R.string.first_install_weixin));
                    break;
                }
                loginWEIXIN();
                break;
        }
    }

    private void loginQQ() {
        // Requests the user's platform profile; the result arrives in umAuthListener, which turns
        // it into a login call.
        PublicStaticData.mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
    }

    private void loginWEIXIN() {
        PublicStaticData.mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (share_media == SHARE_MEDIA.QQ) {
                // For QQ, the accessToken value is sent as userAccount with login type 3.
                String uid = map.get("accessToken");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconUrl = map.get("iconurl");
                String province = map.get("province");
                String city = map.get("city");
                login(3, uid, "");
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                // For WEIXIN, the unionid value is sent as userAccount with login type 2.
                String openid = map.get("unionid");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconUrl = map.get("iconurl");
                String country = map.get("country");
                String city = map.get("city");
                login(2, openid, "");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The platform label stays empty for any other platform, so the toast then shows only
            // the failure text.
            String str_platform = "";
            if (SHARE_MEDIA.QQ == share_media) {
                str_platform = "QQ";
            } else if (SHARE_MEDIA.WEIXIN == share_media) {
                str_platform = "微信";
            }
            ToastUtils.showToast(LoginActivity.this, str_platform + "登录失败：" + throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            String str_platform = "";
            if (SHARE_MEDIA.QQ == share_media) {
                str_platform = "QQ";
            } else if (SHARE_MEDIA.WEIXIN == share_media) {
                str_platform = "微信";
            }
            ToastUtils.showToast(LoginActivity.this, str_platform + "登录取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share API so the authorization started by getPlatformInfo can
        // complete and reach umAuthListener.
        PublicStaticData.mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Guards against overlapping password-login requests; see the login case in onClick.
     */
    private boolean canLoginClick = true;

    /**
     * Posts userAccount, passWord and Type to MyUrl.UserLogin and parses the reply into
     * NetBean.LoginBean. loginType decides the follow-up: 1 goes straight to commonLogin, while 2
     * or 3 first checks whether the account has a bound phone.
     */
    private void login(final int loginType, final String userAccount, String passWord) {
        myProgressDialog.show();
        OkHttpUtils.post().url(MyUrl.UserLogin)
                .addParams("userAccount", userAccount)
                .addParams("passWord", passWord)
                .addParams("Type", loginType + "")
                .build()
                .execute(new GenericsCallback<NetBean.LoginBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the dialog closes and the guard is released so the
                        // user can retry.
                        ToastUtils.showToast(LoginActivity.this, "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        myProgressDialog.dismiss();
                        canLoginClick = true;
                    }

                    @Override
                    public void onResponse(NetBean.LoginBean response, int id) {
                        // Any exception while reading the nested reply fields lands in the catch
                        // below and is reported as a parse failure. This includes a missing
                        // reResult or userInfo, and exceptions thrown from commonLogin.
                        try {
                            if (response.isReState()) {
                                if (loginType == 1) {
                                    commonLogin(response);
                                } else {
                                    //第三方登录
                                    if (!response.getReResult().getUserInfo().isIfBindPhone()) {
                                        //跳转绑定手机号的页面
                                        Intent intent = new Intent(LoginActivity.this, BindingPhoneActivity.class);
                                        // The binding screen receives the login type, the
                                        // third-party account and isLogOut. Before it starts, this
                                        // instance is published through login_activity.
                                        intent.putExtra("type", loginType);
                                        intent.putExtra("userAccount", userAccount);
                                        intent.putExtra("isLogOut", isLogOut);
                                        PublicStaticData.login_activity = LoginActivity.this;
                                        startActivity(intent);
                                        myProgressDialog.dismiss();
                                        canLoginClick = true;
                                    } else {
                                        commonLogin(response);
                                    }
                                }
                            } else {
                                // reState false means the server refused the login; its reMessage
                                // is shown as it is.
                                ToastUtils.showToast(LoginActivity.this, response.getReMessage());
                                myProgressDialog.dismiss();
                                canLoginClick = true;
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(LoginActivity.this, "数据解析失败");
                            myProgressDialog.dismiss();
                            canLoginClick = true;
                        }
                    }
                });
    }

    private void commonLogin(NetBean.LoginBean response) {
        // User types 1 and 2 need a chat account and continue in loginlHX. Type 3 is saved
        // directly. Any other type takes neither branch.
        if (response.getReResult().getUserInfo().getType() == 1 || response.getReResult().getUserInfo().getType() == 2) {
            if (TextUtils.isEmpty(response.getReResult().getUserInfo().getHxaccount())) {
                ToastUtils.showTestToast(LoginActivity.this, "该账号没注册环信");
                myProgressDialog.dismiss();
                canLoginClick = true;
            } else {
                LogUtil.e("aaa", response.getReResult().getUserInfo().getHxaccount());
                try {
                    // The catch only covers exceptions thrown while starting the chat login.
                    // Errors reported later arrive through the callback's onError.
                    loginlHX(response.getReResult().getUserInfo().getHxaccount(), "123456", response);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(LoginActivity.this, "环信登录失败");
                    myProgressDialog.dismiss();
                    canLoginClick = true;
                }
            }
        } else if (response.getReResult().getUserInfo().getType() == 3) {
            // Type 3 saves only the push alias, login flag, type, account and password. The saved
            // userAccount is the hxaccount from the reply.
            SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
            editor.putString("jpushalias", response.getReResult().getUserInfo().getJpushalias());
            editor.putBoolean("isLogin", true);
            editor.putInt("type", response.getReResult().getUserInfo().getType());
            editor.putString("userAccount", response.getReResult().getUserInfo().getHxaccount());
            editor.putString("password", loginEtPwd.getText().toString());
            editor.commit();
            // Alias and tags are sent as two separate messages, so each has its own callback and
            // retry. The tags are copied into a LinkedHashSet, which drops duplicates and keeps
            // the server's order; for example [a, b, a] becomes {a, b}.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, response.getReResult().getUserInfo().getJpushalias()));
            Set<String> tagSet = new LinkedHashSet<String>();
            for (int j = 0; j < response.getReResult().getUserInfo().getJpushtags().size(); j++) {
                tagSet.add(response.getReResult().getUserInfo().getJpushtags().get(j));
            }
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
            Log.e("JPushAlias", response.getReResult().getUserInfo().getJpushalias());
            // Builds a comma-joined tag string for the log only; for example, tags [a, b] give
            // "a,b," with a trailing comma.
            String JPushTags = "";
            for (String item : response.getReResult().getUserInfo().getJpushtags()) {
                JPushTags += item + ",";
            }
            Log.e("JPushTag", JPushTags);

            // The activities PublicStaticData tracks are closed, HangBanListActivity is started,
            // and then this screen removes itself from the list and finishes.
            PublicStaticData.closeActivityIfDijieFinish();

            Intent intent = new Intent(this, HangBanListActivity.class);
            startActivity(intent);

            PublicStaticData.activitys_if_dijie_finish.remove(this);
            finish();

            myProgressDialog.dismiss();
        }
    }

    /**
     * Logs into the chat client with the given account. On success it loads chat data, saves the
     * full user record, registers the push alias and tags, and closes this screen. Its UI updates
     * go through runOnUiThread.
     */
    private void loginlHX(String userName, String passWord, final NetBean.LoginBean response) throws Exception {
        EMClient.getInstance().login(userName, passWord, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Loads the locally stored groups and conversations so the chat lists are ready
                // once this screen closes.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                LogUtil.e("onSuccess");
                //保存登录的用户信息
                SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                // Unlike the type 3 path, this also saves userID, userName, userImg, ifBindPhone
                // and hxaccount.
                editor.putInt("userID", response.getReResult().getUserInfo().getUserID());
                editor.putString("userName", response.getReResult().getUserInfo().getUserName());
                editor.putString("userImg", response.getReResult().getUserInfo().getUserImg());
                editor.putBoolean("ifBindPhone", response.getReResult().getUserInfo().isIfBindPhone());
                editor.putString("jpushalias", response.getReResult().getUserInfo().getJpushalias());
                editor.putString("hxaccount", response.getReResult().getUserInfo().getHxaccount());
                editor.putBoolean("isLogin", true);
                editor.putInt("type", response.getReResult().getUserInfo().getType());
                editor.putString("userAccount", response.getReResult().getUserInfo().getHxaccount());
                // The password field's text is stored even for third-party logins, where the
                // request itself sent an empty password.
                editor.putString("password", loginEtPwd.getText().toString());
                editor.commit();
                Log.e("========cookie=========", OkHttpUtils.getInstance().getOkHttpClient().cookieJar().toString());
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, response.getReResult().getUserInfo().getJpushalias()));
                Set<String> tagSet = new LinkedHashSet<String>();
                for (int j = 0; j < response.getReResult().getUserInfo().getJpushtags().size(); j++) {
                    tagSet.add(response.getReResult().getUserInfo().getJpushtags().get(j));
                }
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
                Log.e("JPushAlias", response.getReResult().getUserInfo().getJpushalias());
                // The toast, dialog dismissal and guard reset are posted to the UI thread, so they
                // may run after finish() below has been called.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(LoginActivity.this, "登录成功");
                        myProgressDialog.dismiss();
                        canLoginClick = true;
                    }
                });
                // Both branches leave the list and finish; only the isLogOut case opens
                // MainActivity first.
                if (isLogOut) {
                    Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                    PublicStaticData.activitys_if_dijie_finish.remove(LoginActivity.this);
                    finish();
                } else {
                    PublicStaticData.activitys_if_dijie_finish.remove(LoginActivity.this);
                    finish();
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                // Chat login errors show one message whatever the code; the code and text only go
                // to the log.
                LogUtil.e("onError" + s + i);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(LoginActivity.this, "环信登录失败");
                        myProgressDialog.dismiss();
                        canLoginClick = true;
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The removal is repeated here so a destroyed activity is not left in the shared list. The
        // share API is released as well.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        PublicStaticData.mShareAPI.release();
    }



    /********************************************** 极光推送 ***************************************************/
    // 设置别名 适用于某个个体（具体到某一用户，使用于推送）
    private static final int MSG_SET_ALIAS = 1001;
    // 设置标签 适用于某个群体
    private static final int MSG_SET_TAGS = 1002;

    /**
     * The Handler is created together with the activity, so its messages run on the thread that
     * built it, the main thread. Each message makes one JPush call: alias-only or tags-only,
     * passing null for the other part.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                case MSG_SET_TAGS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;
            }
        }
    };

    /**
     * Code 0 is success. Code 6002 is a timeout: if JPushUtil reports a connection, the same alias
     * is resent after 1000 * 60 = 60,000 ms; otherwise it is dropped. Other codes are not retried.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    break;
                case 6002:
                    // 超时，60 秒后重试
                    if (JPushUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
        }
    };


    /**
     * Follows the same rules as mAliasCallback, but resends the tag set passed to this callback.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    break;
                case 6002:
                    // 超时，60 秒后重试
                    if (JPushUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
        }
    };

    /**
     * The back key mirrors the back button: after a logout it opens MainActivity, then the screen
     * leaves the list and finishes. super.onKeyDown still runs for every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLogOut) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            PublicStaticData.activitys_if_dijie_finish.remove(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
