/*
 * Holds one notice as four text fields and an int NoticeID, each with a plain getter and setter;
 * Serializable, and since every field is a String or an int, it can be written out as it is.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class SystemNoticeEntity implements Serializable {

    /**
     * Kept as text and never parsed here, so it holds whatever format the caller stored.
     */
    private String CreateTime;
    private int NoticeID;
    private String IconImg;
    private String ManagerName;
    private String NoticeNote;

    public String getNoticeNote() {
        return NoticeNote;
    }

    public void setNoticeNote(String noticeNote) {
        NoticeNote = noticeNote;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getNoticeID() {
        return NoticeID;
    }

    public void setNoticeID(int noticeID) {
        NoticeID = noticeID;
    }

    public String getIconImg() {
        return IconImg;
    }

    public void setIconImg(String iconImg) {
        IconImg = iconImg;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public void setManagerName(String managerName) {
        ManagerName = managerName;
    }
}
