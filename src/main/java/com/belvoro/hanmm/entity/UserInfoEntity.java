/*
 * Holds one user's profile as plain serializable data. The outer object wraps a single
 * UserInfoBean, and the nested bean carries account, name, image, age range, sex, two address
 * parts, counters, role flags, an item list and hxaccount. Nothing here validates or derives
 * values, and each getter returns exactly what its matching setter stored. Both classes implement
 * Serializable, so the whole object can be written out as one graph, as long as the List put into
 * Items is itself a serializable implementation.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfoEntity implements Serializable{

    /**
     * Null until setUserInfo runs, so callers reading nested fields must check it first.
     */
    private UserInfoBean UserInfo;

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    /**
     * Static nested, so it can be created and serialized without an outer UserInfoEntity instance.
     */
    public static class UserInfoBean implements Serializable{

        private int UserId;
        private String UserImg;
        private String UserAccount;
        private String UserName;
        private String UserAgeRange;
        private String AddressP;
        private String UserSex;
        private String AddressC;
        /**
         * The int counters and boolean flags default to 0 and false when never set, so an unset
         * value looks the same as a real zero or false.
         */
        private int UserIntegtal;
        private boolean IsAttention;
        private int fansCount;
        private int AttentionCount;
        private boolean IsDaren;
        private boolean IsTeacher;
        private boolean IsOfficial;
        /**
         * setItems stores the caller's list reference rather than a copy, so later changes made
         * through that list, or through the one getItems returns, show up in this bean.
         */
        private List<String> Items;
        private String hxaccount;

        public String getHxaccount() {
            return hxaccount;
        }

        public void setHxaccount(String hxaccount) {
            this.hxaccount = hxaccount;
        }

        public String getUserAccount() {
            return UserAccount;
        }

        public void setUserAccount(String userAccount) {
            UserAccount = userAccount;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserImg() {
            return UserImg;
        }

        public void setUserImg(String UserImg) {
            this.UserImg = UserImg;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserAgeRange() {
            return UserAgeRange;
        }

        public void setUserAgeRange(String UserAgeRange) {
            this.UserAgeRange = UserAgeRange;
        }

        public String getAddressP() {
            return AddressP;
        }

        public void setAddressP(String AddressP) {
            this.AddressP = AddressP;
        }

        public String getUserSex() {
            return UserSex;
        }

        public void setUserSex(String UserSex) {
            this.UserSex = UserSex;
        }

        public String getAddressC() {
            return AddressC;
        }

        public void setAddressC(String AddressC) {
            this.AddressC = AddressC;
        }

        public int getUserIntegtal() {
            return UserIntegtal;
        }

        public void setUserIntegtal(int UserIntegtal) {
            this.UserIntegtal = UserIntegtal;
        }

        /**
         * The boolean accessors are named isIsAttention, isIsDaren and so on because the field
         * names already start with Is. Renaming them would change the public method names that
         * callers use.
         */
        public boolean isIsAttention() {
            return IsAttention;
        }

        public void setIsAttention(boolean IsAttention) {
            this.IsAttention = IsAttention;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getAttentionCount() {
            return AttentionCount;
        }

        public void setAttentionCount(int AttentionCount) {
            this.AttentionCount = AttentionCount;
        }

        public boolean isIsDaren() {
            return IsDaren;
        }

        public void setIsDaren(boolean IsDaren) {
            this.IsDaren = IsDaren;
        }

        public boolean isIsTeacher() {
            return IsTeacher;
        }

        public void setIsTeacher(boolean IsTeacher) {
            this.IsTeacher = IsTeacher;
        }

        public boolean isIsOfficial() {
            return IsOfficial;
        }

        public void setIsOfficial(boolean IsOfficial) {
            this.IsOfficial = IsOfficial;
        }

        public List<String> getItems() {
            return Items;
        }

        public void setItems(List<String> Items) {
            this.Items = Items;
        }
    }
}
