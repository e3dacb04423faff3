/*
 * Lets a user set a new password in one of two modes picked by the intent's flag extra. With flag
 * 0, the logged-in case, the old, new and confirm texts go to ModityPasswordPresenter, and the
 * contract methods here show progress, errors or success. success logs out of the chat client,
 * wipes saved login data, cookies and the push alias and tags, then opens LoginActivity. With flag
 * 1, from password recovery, the old-password row is hidden, the screen checks the input itself
 * and posts the new password with the given account and code. canFinishClick blocks repeat submits
 * until a result arrives.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.belvoro.hanmm.activity.modifypwd.ModityPasswordContract;
import com.belvoro.hanmm.activity.modifypwd.ModityPasswordPresenter;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.JPushUtil;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RegexUtils;
import com.belvoro.hanmm.myutils.StringUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.CookieJar;

/**
 *       修改密码
 */

public class ModifyPasswordActivity extends AutoLayoutActivity implements ModityPasswordContract.View {


    @Bind(R.id.modify_passwoid_edt_old)
    EditText modifyPasswoidEdtOld;
    @Bind(R.id.modify_passwoid_edt_new)
    EditText modifyPasswoidEdtNew;
    @Bind(R.id.modify_passwoid_edt_queren)
    EditText modifyPasswoidEdtQueren;
    @Bind(R.id.modify_passwoid_tv_finish)
    TextView modifyPasswoidTvFinish;
    @Bind(R.id.modify_passwoid_ll_old)
    LinearLayout llOld;

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;


    private MyProgressDialog myProgressDialog;


    private ModityPasswordPresenter presenter;

    /**
     * Set from the intent in initData; onClick takes the presenter path only when it is 0.
     */
    private int flag = 0;
    /**
     * UserAccount and authCode stay empty unless flag is 1, where they come from the intent and
     * are sent with the new password in modifyFinish.
     */
    private String UserAccount = "";
    private String authCode = "";
    //防止网络慢的时候反复点击的变量
    private boolean canFinishClick = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // The back button, the back key, a successful recovery and onDestroy remove this activity
        // from the shared list again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        myProgressDialog = new MyProgressDialog(this);
        viewTitle.setText(R.string.personal_setting_modify_password);
        // getIntExtra falls back to 0 when no flag extra is present, so a plain launch opens the
        // logged-in mode.
        flag = getIntent().getIntExtra("flag",0);
        if (flag == 1){
            //如果是从找回密码页面过来 在忘记密码的时候就隐藏旧密码的输入
            //登录状态下flag是0
            llOld.setVisibility(View.GONE);
            // getStringExtra returns null when the extra is missing, and the field then holds null
            // rather than its empty default.
            UserAccount = getIntent().getStringExtra("UserAccount");
            authCode = getIntent().getStringExtra("authCode");
        }else{
            // The presenter is only created in this branch; the flag-1 path never uses it.
            presenter = new ModityPasswordPresenter(this);
        }
    }


    @OnClick({R.id.titlebar_ib_goback, R.id.modify_passwoid_tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // Removed before finish so the shared list drops this screen; onDestroy removes it
                // again as well.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.modify_passwoid_tv_finish:
                if (flag == 0){
                    // canFinishClick is cleared before calling the presenter and is set back only
                    // by showErrorMessage or the success callbacks, so further taps do nothing
                    // until one of those runs.
                    if (canFinishClick) {
                        canFinishClick=false;
                        String old = modifyPasswoidEdtOld.getText().toString();
                        String newword = modifyPasswoidEdtNew.getText().toString();
                        String queding = modifyPasswoidEdtQueren.getText().toString();
                        // No checks run here in this mode; the raw texts and the flag go straight
                        // to the presenter.
                        presenter.changePwd(old, newword, queding, flag);
                    }
                    break;
                } else {
                    // The checks run in order, and the first failure shows a toast and stops: the
                    // StringUtils.isEditTextEmpty test on the new password, the RegexUtils.isPWD
                    // pattern test, the empty test on the confirmation, then equality. For
                    // example, a new password that passes isPWD with a confirmation differing by
                    // one character reaches the last check and shows the mismatch toast.
                    if (StringUtils.isEditTextEmpty(modifyPasswoidEdtNew)) {
                        ToastUtils.showToast(this, "请输入新密码");
                        break;
                    }

                    if (!RegexUtils.isPWD(modifyPasswoidEdtNew.getText().toString())) {
                        ToastUtils.showToast(this, "密码为8-16位数字、字母、字符或其组合");
                        break;
                    }

                    if (StringUtils.isEditTextEmpty(modifyPasswoidEdtQueren)) {
                        ToastUtils.showToast(this, "请输入确认密码");
                        break;
                    }
                    if (!modifyPasswoidEdtNew.getText().toString().equals(modifyPasswoidEdtQueren.getText().toString())) {
                        ToastUtils.showToast(this, "密码输入不一致");
                        break;
                    }
                    // The checks run before this guard, so invalid input never locks the button;
                    // only a request actually sent clears canFinishClick.
                    if (canFinishClick) {
                        canFinishClick = false;
                        myProgressDialog.show();
                        modifyFinish();
                    }
                    break;
                }

        }


    }

    /**
     * Posts the account, code and new password; both callbacks dismiss the dialog and reset
     * canFinishClick so the button works again.
     */
    private void modifyFinish() {
        OkHttpUtils
                .post()
                .url(MyUrl.UpdateNewPassword)
                .addParams("UserAccount",UserAccount)
                .addParams("authCode",authCode)
                .addParams("passWord",modifyPasswoidEdtNew.getText().toString())
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new
                        JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(ModifyPasswordActivity.this,"请检查网络连接");
                        LogUtil.e(e.toString());
                        myProgressDialog.dismiss();
                        canFinishClick=true;
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        try{
                            // reState true means the server accepted the change: the recovery
                            // screen, if PublicStaticData still holds it, is finished and removed
                            // from the list along with this one.
                            if (response.isReState()){
                                ToastUtils.showToast(ModifyPasswordActivity.this, "修改密码成功");
                                if (PublicStaticData.findpw_activity!=null){
                                    PublicStaticData.findpw_activity.finish();
                                    PublicStaticData.activitys_if_dijie_finish.remove(PublicStaticData.findpw_activity);
                                }
                                PublicStaticData.activitys_if_dijie_finish.remove(ModifyPasswordActivity.this);
                                finish();
                            }else{
                                ToastUtils.showToast(ModifyPasswordActivity.this, response.getReMessage());
                            }
                        }catch (Exception e){
                            ToastUtils.showToast(ModifyPasswordActivity.this, "数据解析失败");
                            LogUtil.e(e.toString());
                        }
                        myProgressDialog.dismiss();
                        canFinishClick=true;
                    }
                });
    }

    @Override
    public void showWaitDialog() {
        myProgressDialog.show();
        LogUtil.i("show------------------------");
    }

    @Override
    public void dismissWaitDialog() {
        myProgressDialog.dismiss();
        LogUtil.i("dismiss------------------------");
    }

    @Override
    public void showErrorMessage(String message) {
        // Re-enables the finish button so the user can correct the input and submit again.
        canFinishClick = true;
        ToastUtils.showToast(this, message);
        LogUtil.i(message + "------------------------");
    }

    @Override
    public void success() {

        // The change is reported as done only after this logout succeeds; a logout error shows an
        // error toast and re-enables the button instead.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Overwrites every saved login value with a zero, empty or false default; commit
                // writes synchronously before the session cookies are cleared.
                SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                editor.putInt("userID", 0);
                editor.putString("userName", "");
                editor.putString("userImg", "");
                editor.putBoolean("ifBindPhone", false);
                editor.putString("jpushalias", "");
                editor.putString("hxaccount", "");
                editor.putBoolean("isLogin", false);
                editor.putInt("type", 0);
                editor.putString("password", "");
                editor.commit();
                clearSession();
                // An empty alias and an empty tag set are sent through mHandler, so the push calls
                // run on the handler's thread and can be retried from there.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, ""));
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, ""));
                // The toast, dialog and button state are UI work, so they are posted to the main
                // thread with runOnUiThread.
                runOnUiThread(new Runnable() {

                    public void run() {
                        ToastUtils.showToast(ModifyPasswordActivity.this, "修改密码成功");
                        myProgressDialog.dismiss();
                        canFinishClick = true;
                    }
                });
                // LoginActivity is opened with isLogOut set to true, then this screen removes
                // itself from the shared list and finishes.
                Intent intent = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
                intent.putExtra("isLogOut", true);
                startActivity(intent);
                PublicStaticData.activitys_if_dijie_finish.remove(ModifyPasswordActivity.this);
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                LogUtil.e("onError" + message + code);
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.showToast(ModifyPasswordActivity.this, "环信登录失败");
                        myProgressDialog.dismiss();
                        canFinishClick = true;
                    }
                });

            }
        });
        LogUtil.i("success------------------------");
    }

    @Override
    public void setPresenter(ModityPasswordContract.Presenter presenter) {

    }


    /**
     * Clears stored cookies only when the OkHttp client's jar is a PersistentCookieJar; any other
     * jar is left as it is.
     */
    public void clearSession() {
        CookieJar cookieJar1 = OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
        if (cookieJar1 instanceof  PersistentCookieJar){
            ((PersistentCookieJar) cookieJar1).clear();
        }
    }

    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    /**
     * Created with no Looper argument while the activity is constructed, so it handles messages on
     * that thread's looper. MSG_SET_ALIAS sets the alias carried in msg.obj, and MSG_SET_TAGS sets
     * an empty tag set.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(ModifyPasswordActivity.this, (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    JPushInterface.setAliasAndTags(ModifyPasswordActivity.this, null, new HashSet<String>(), mTagsCallback);
                    break;
                default:
                    break;
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    break;
                // On code 6002 with a network connection, the same alias is queued again after 60
                // seconds (1000 * 60 ms). Without a connection no retry is scheduled, and other
                // nonzero codes are not retried.
                case 6002:
                    if (JPushUtil.isConnected(ModifyPasswordActivity.this)) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
        }
    };

    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    break;
                case 6002:
                    if (JPushUtil.isConnected(ModifyPasswordActivity.this)) {
                        // Retries the tag call after 60 seconds when connected, in the same way as
                        // the alias callback.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key removes the screen from the list; super still
        // handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Also covers exits that pass through neither the back button nor the back key.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
