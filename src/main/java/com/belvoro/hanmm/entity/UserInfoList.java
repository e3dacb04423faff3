/*
 * Wraps one UserInfoEntity in a serializable holder whose field stays null until setUserInfo is
 * called.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class UserInfoList implements Serializable {

    private UserInfoEntity UserInfo;

    public UserInfoEntity getUserInfo() {
        return UserInfo;
    }
    public void setUserInfo(UserInfoEntity userInfo) {
        UserInfo = userInfo;
    }
}
