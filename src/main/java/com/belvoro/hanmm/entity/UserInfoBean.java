/*
 * Carries one user's id, name, icon string and two address parts as plain values; the setters
 * store what they get, and nothing is checked or derived.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * The user of a followed entry in MyFocuseItemEntity.
 */
public class UserInfoBean implements Serializable {

    private int UserID;
    private String UserName;
    private String UserIconUrl;
    /**
     * AddressP and AddressC are kept as two separate strings; nothing here joins them into one
     * address.
     */
    private String AddressP;
    private String AddressC;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserIconUrl() {
        return UserIconUrl;
    }

    public void setUserIconUrl(String UserIconUrl) {
        this.UserIconUrl = UserIconUrl;
    }

    public String getAddressP() {
        return AddressP;
    }

    public void setAddressP(String AddressP) {
        this.AddressP = AddressP;
    }

    public String getAddressC() {
        return AddressC;
    }

    public void setAddressC(String AddressC) {
        this.AddressC = AddressC;
    }
}
