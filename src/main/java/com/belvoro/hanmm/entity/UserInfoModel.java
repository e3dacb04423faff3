/*
 * Carries an author's id, name, image string, level and three Is- flags, all as plain values the
 * setters store unchecked.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * The author of a hot topic article.
 */
public class UserInfoModel implements Serializable {

    private int UserID;
    private String UserName;
    private String UserImg;
    /**
     * A String, not a number, so comparing two levels needs parsing first.
     */
    private String UserLevel;
    /**
     * The three Is- flags are Strings rather than booleans, so reading one as true means comparing
     * its text. Boolean.parseBoolean gives false for "1".
     */
    private String IsDaren;
    private String IsTeacher;
    private String IsOfficial;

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

    public String getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(String UserLevel) {
        this.UserLevel = UserLevel;
    }

    public String getIsDaren() {
        return IsDaren;
    }

    public void setIsDaren(String IsDaren) {
        this.IsDaren = IsDaren;
    }

    public String getIsTeacher() {
        return IsTeacher;
    }

    public void setIsTeacher(String IsTeacher) {
        this.IsTeacher = IsTeacher;
    }

    public String getIsOfficial() {
        return IsOfficial;
    }

    public void setIsOfficial(String IsOfficial) {
        this.IsOfficial = IsOfficial;
    }
}
