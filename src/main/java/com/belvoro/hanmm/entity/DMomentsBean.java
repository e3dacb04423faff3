/*
 * Serializable record of one posted item: ids, hospital and doctor text, a creation date string,
 * content, three counters, three flags and two lists of picture strings. Each method reads or
 * writes one field with no checks, so the only behaviour beyond storage is the initial value of
 * PicUrl.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DMomentsBean implements Serializable {

    /**
     * momentID and the other ints default to 0, so 0 cannot be told apart from an unset value.
     */
    private int momentID;
    private String BHospitalName;
    private int BHospitalID;
    private String CreateDate;
    private String Content;
    /**
     * ViewCount, CommentCount and LikeCount are independent ints. Setting IsLike does not change
     * LikeCount, so code that toggles a like has to update both itself.
     */
    private int ViewCount;
    private int CommentCount;
    private int LikeCount;
    /**
     * IsLike is read through islike() and written through setIslike(), so code calling accessors
     * by name has to use these spellings.
     */
    private boolean IsLike;
    private int DoctorID;
    private String DocIconUrl;
    private String DoctorName;
    private String position;
    /**
     * The field and its getter are both named isCollect; Java allows this because fields and
     * methods have separate namespaces.
     */
    private boolean isCollect;
    private boolean AttentionState;
    /**
     * Starts as an empty ArrayList, so getPicUrl returns an empty list rather than null until
     * setPicUrl replaces it, possibly with null. bigPics, by contrast, starts null.
     */
    private List<String> PicUrl = new ArrayList<>();
    private List<String> bigPics;

    public List<String> getBigPics() {
        return bigPics;
    }

    public void setBigPics(List<String> bigPics) {
        this.bigPics = bigPics;
    }
    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
    public boolean islike() {
        return IsLike;
    }

    public void setIslike(boolean islike) {
        IsLike = islike;
    }
    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public String getDocIconUrl() {
        return DocIconUrl;
    }

    public void setDocIconUrl(String docIconUrl) {
        DocIconUrl = docIconUrl;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getMomentID() {
        return momentID;
    }

    public void setMomentID(int momentID) {
        this.momentID = momentID;
    }


    public boolean isAttentionState() {
        return AttentionState;
    }

    public void setAttentionState(boolean attentionState) {
        AttentionState = attentionState;
    }

    public String getBHospitalName() {
        return BHospitalName;
    }

    public void setBHospitalName(String BHospitalName) {
        this.BHospitalName = BHospitalName;
    }

    public int getBHospitalID() {
        return BHospitalID;
    }

    public void setBHospitalID(int BHospitalID) {
        this.BHospitalID = BHospitalID;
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


    public List<String> getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(List<String> PicUrl) {
        this.PicUrl = PicUrl;
    }
}
