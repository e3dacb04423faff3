package com.belvoro.hanmm.entity;

import com.belvoro.hanmm.myutils.ConstantEnum;

import java.io.Serializable;
import java.util.List;

/**
 * One message of an inquiry conversation. userType is ConstantEnum.DOCTOR or ConstantEnum.USER;
 * userId is the doctor's id or the user's id accordingly. picArr holds picture paths relative to
 * MyUrl.URL and is read only for user messages.
 */
public class WenzhenEntity implements Serializable {

    private ConstantEnum userType;
    private int userId;
    private String iconUrl;
    private String content;
    private List<String> picArr;

    public ConstantEnum getUserType() {
        return userType;
    }

    public void setUserType(ConstantEnum userType) {
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPicArr() {
        return picArr;
    }

    public void setPicArr(List<String> picArr) {
        this.picArr = picArr;
    }
}
