/*
 * Holds one diary entry as plain fields with get/set pairs: the author's id, name, icon, place,
 * level and flags; the content with hospital, stage and item names; the picture lists; the
 * counters; and the current user's attention, like and collect states. It has no logic and is
 * Serializable so a row can be handed to another screen. Several accessor names differ from the
 * usual pattern for their fields, so callers must use the methods as declared here.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One diary row of the doctor-says page; getter names follow DMomentsBean.
 */
public class DiarysBean implements Serializable {

    /**
     * Unlike most fields this one starts lowercase; its accessors are getMomentID and setMomentID.
     */
    private int momentID;
    private int UserId;
    private String UserName;
    private String UserIconUrl;
    private String Address;
    /**
     * The level and the Is* flags are strings rather than numbers or booleans, so compare them as
     * text and expect null when absent.
     */
    private String UserLeve;
    private String IsDaren;
    private String IsTeacher;
    private String IsOfficial;
    private String IsHot;
    private String IsTop;
    private String IsRecommend;
    /**
     * Boolean fields default to false, so an absent value reads as false.
     */
    private boolean AttentionState;
    /**
     * Seconds timestamp kept as a string; the adapter runs it through Long.parseLong.
     */
    private String CreateDate;
    private String Content;
    private int HospitalID;
    private String HospitalName;
    private String Stage;
    private List<String> FItemNames;
    /**
     * PicUrls and bigPics are separate lists; nothing here keeps them the same length or in the
     * same order, and either may be null.
     */
    private List<String> PicUrls;
    private List<String> bigPics;
    /**
     * The counters are plain ints stored as given; changing IsLike through setIslike leaves
     * LikeCount unchanged, so a screen that toggles a like must update both.
     */
    private int ViewCount;
    private int CommentCount;
    private int LikeCount;
    private boolean IsLike;
    private boolean isCollect;

    public int getMomentID() {
        return momentID;
    }

    public void setMomentID(int momentID) {
        this.momentID = momentID;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getUserLeve() {
        return UserLeve;
    }

    public void setUserLeve(String UserLeve) {
        this.UserLeve = UserLeve;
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

    public String getIsHot() {
        return IsHot;
    }

    public void setIsHot(String IsHot) {
        this.IsHot = IsHot;
    }

    public String getIsTop() {
        return IsTop;
    }

    public void setIsTop(String IsTop) {
        this.IsTop = IsTop;
    }

    public String getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(String IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public boolean isAttentionState() {
        return AttentionState;
    }

    public void setAttentionState(boolean AttentionState) {
        this.AttentionState = AttentionState;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getHospitalID() {
        return HospitalID;
    }

    public void setHospitalID(int HospitalID) {
        this.HospitalID = HospitalID;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String HospitalName) {
        this.HospitalName = HospitalName;
    }

    public String getStage() {
        return Stage;
    }

    public void setStage(String Stage) {
        this.Stage = Stage;
    }

    public List<String> getFItemNames() {
        return FItemNames;
    }

    public void setFItemNames(List<String> FItemNames) {
        this.FItemNames = FItemNames;
    }

    public List<String> getPicUrls() {
        return PicUrls;
    }

    public void setPicUrls(List<String> PicUrls) {
        this.PicUrls = PicUrls;
    }

    public List<String> getBigPics() {
        return bigPics;
    }

    public void setBigPics(List<String> bigPics) {
        this.bigPics = bigPics;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int LikeCount) {
        this.LikeCount = LikeCount;
    }

    /**
     * IsLike is read through islike() and written through setIslike, with a lowercase l, instead
     * of the usual isIsLike and setIsLike.
     */
    public boolean islike() {
        return IsLike;
    }

    public void setIslike(boolean IsLike) {
        this.IsLike = IsLike;
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * The setter for isCollect is setCollect, and its getter is isCollect, the same as the field
     * name.
     */
    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
