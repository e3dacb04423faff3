/*
 * Pairs a password-change presenter, which takes three typed passwords and a type, with a view
 * that receives results only through four callbacks.
 */
package com.belvoro.hanmm.activity.modifypwd;

import com.belvoro.hanmm.BasePresenter;
import com.belvoro.hanmm.BaseView;

public interface ModityPasswordContract {

    interface Presenter extends BasePresenter {

        void changePwd(String oldPwd, String newPwd, String okPwd, int type);


    }

    interface View extends BaseView<Presenter> {

        void success();

        void showWaitDialog();

        void dismissWaitDialog();

        void showErrorMessage(String msg);
    }
}
