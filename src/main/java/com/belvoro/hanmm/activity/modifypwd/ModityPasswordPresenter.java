/*
 * Validates a password change locally, then posts it to the server and reports back through the
 * view given to the constructor. changePwd runs its checks in a fixed order and stops at the first
 * failure with one message. Once all checks pass it shows the wait dialog and, for type 0, sends
 * the request; the request's callback closes the dialog and shows either success or an error.
 */
package com.belvoro.hanmm.activity.modifypwd;

import android.text.TextUtils;

import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.RegexUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ModityPasswordPresenter implements ModityPasswordContract.Presenter {

    private ModityPasswordContract.View modelView;

    public ModityPasswordPresenter(ModityPasswordContract.View modelView) {
        this.modelView = modelView;
    }


    @Override
    public void changePwd(String oldPwd, String newPwd, String okPwd, int type) {


        //--------验证---------

        if (TextUtils.isEmpty(oldPwd)) {
            modelView.showErrorMessage("请输入当前密码");
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            modelView.showErrorMessage("请输入新密码");
            return;
        }

        if (TextUtils.isEmpty(okPwd)) {
            modelView.showErrorMessage("请确认密码");
            return;
        }

        // Only the new password goes through RegexUtils.isPWD; the confirmation needs no separate
        // check because the next step requires it to equal the new one.
        if (!RegexUtils.isPWD(newPwd)) {
            modelView.showErrorMessage("密码为8-16位数字、字母、字符或其组合");
            return;
        }

        if (!newPwd.equals(okPwd)) {
            modelView.showErrorMessage("密码输入不一致");
            return;
        }

        // This check runs after the match test, so with old A, new A and confirm B the user sees
        // the mismatch message rather than this one.
        if (oldPwd.equals(newPwd)) {
            modelView.showErrorMessage("与原密码相同");
            return;
        }

        modelView.showWaitDialog();
        if (type == 0) {
            setNewPwd(oldPwd, newPwd, okPwd);
        }


    }

    /**
     * 设置 新密码
     */
    private void setNewPwd(String oldPwd, String newPwd, String okPwd) {

        OkHttpUtils.post().url(MyUrl.ChangePassword)
                .addParams("userPasswordOld", oldPwd)
                .addParams("userPasswordNew", newPwd)
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                modelView.showErrorMessage(e.toString());
                modelView.dismissWaitDialog();
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                modelView.dismissWaitDialog();
                // The server's own flag alone decides success; when it is false, the server's
                // message is shown as given.
                if (response.isReState()) {
                    modelView.success();
                } else {
                    modelView.showErrorMessage(response.getReMessage());
                }
            }
        });
    }

    /**
     * The lifecycle hooks from BasePresenter do nothing here; all work happens in changePwd.
     */
    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
