/*
 * Holds the user returned after login under a single UserInfo object: id, name, avatar, account
 * type, phone-binding flag, the hxaccount string and the jpushalias and jpushtags values. Nothing
 * here checks these values; they are exactly what the reply held.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class LoginEntity implements Serializable {

    private UserInfoBean UserInfo;

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    public static class UserInfoBean implements Serializable {

        private int UserID;
        private String UserName;
        private String UserImg;
        /**
         * 1 and 2 are customers, 3 is ground staff.
         */
        private int Type;
        /**
         * False both when the reply says so and when the key is missing.
         */
        private boolean IfBindPhone;
        private String hxaccount;
        private String jpushalias;
        /**
         * A list of strings; null if the key is absent.
         */
        private List<String> jpushtags;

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

        public String getUserImg() {
            return UserImg;
        }

        public void setUserImg(String UserImg) {
            this.UserImg = UserImg;
        }

        /**
         * A value other than 1, 2 or 3 matches none of the noted roles, and a missing key gives 0.
         */
        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public boolean isIfBindPhone() {
            return IfBindPhone;
        }

        public void setIfBindPhone(boolean IfBindPhone) {
            this.IfBindPhone = IfBindPhone;
        }

        public String getHxaccount() {
            return hxaccount;
        }

        public void setHxaccount(String hxaccount) {
            this.hxaccount = hxaccount;
        }

        public String getJpushalias() {
            return jpushalias;
        }

        public void setJpushalias(String jpushalias) {
            this.jpushalias = jpushalias;
        }

        public List<String> getJpushtags() {
            return jpushtags;
        }

        public void setJpushtags(List<String> jpushtags) {
            this.jpushtags = jpushtags;
        }
    }
}
