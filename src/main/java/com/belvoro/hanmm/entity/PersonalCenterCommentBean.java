/*
 * Carries one comment between two users: the sender's and receiver's names, a title, the text and
 * the time, each as a String that the setters store unchecked.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class PersonalCenterCommentBean implements Serializable {

    private String SenduserName;
    private String ReceiveUserName;
    private String CommentTitle;
    private String CommentContent;
    /**
     * Seconds timestamp kept as a string.
     */
    private String Time;

    public String getSenduserName() {
        return SenduserName;
    }

    public void setSenduserName(String SenduserName) {
        this.SenduserName = SenduserName;
    }

    public String getReceiveUserName() {
        return ReceiveUserName;
    }

    public void setReceiveUserName(String ReceiveUserName) {
        this.ReceiveUserName = ReceiveUserName;
    }

    public String getCommentTitle() {
        return CommentTitle;
    }

    public void setCommentTitle(String CommentTitle) {
        this.CommentTitle = CommentTitle;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public void setCommentContent(String CommentContent) {
        this.CommentContent = CommentContent;
    }

    /**
     * Returns the stored string as is; using it as a time means parsing it as a number first, e.g.
     * "60" is one minute after the epoch.
     */
    public String getTime() {
        return Time;
    }

    /**
     * Takes any string, including null or one that is not a number.
     */
    public void setTime(String Time) {
        this.Time = Time;
    }
}
