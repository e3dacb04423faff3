/*
 * One received like: who gave it, when, the titles shown with it, what kind of item was liked and
 * the moment and comment ids from the reply. Type and Sourcestate use the codes noted on them, and
 * no other values are described here.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the likes I received.
 */
public class GoodItemEntity implements Serializable {

    private int UserID;
    private String UserName;
    private String UserIconUrl;
    /**
     * Seconds timestamp kept as a string.
     */
    private String CreateTime;
    /**
     * A list rather than one string; null when the key is absent.
     */
    private List<String> LikeTitle;
    /**
     * 1 diary, 2 post, 3 diary comment, 4 post comment, 5 doctor-says comment.
     */
    private int Type;
    /**
     * 1 means the liked diary or post was deleted.
     */
    private int Sourcestate;
    /**
     * Both ids default to 0 when the reply leaves them out, so 0 cannot be told apart from a
     * missing id.
     */
    private int MomentID;
    private int CommentID;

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

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public List<String> getLikeTitle() {
        return LikeTitle;
    }

    public void setLikeTitle(List<String> LikeTitle) {
        this.LikeTitle = LikeTitle;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    /**
     * Check this before opening the liked item, since a value of 1 means its source no longer
     * exists.
     */
    public int getSourcestate() {
        return Sourcestate;
    }

    public void setSourcestate(int Sourcestate) {
        this.Sourcestate = Sourcestate;
    }

    public int getMomentID() {
        return MomentID;
    }

    public void setMomentID(int MomentID) {
        this.MomentID = MomentID;
    }

    public int getCommentID() {
        return CommentID;
    }

    public void setCommentID(int CommentID) {
        this.CommentID = CommentID;
    }
}
