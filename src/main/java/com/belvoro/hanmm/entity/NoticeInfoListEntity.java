/*
 * Holds the NoticeInfo list from a notice payload; the getter returns the stored list itself, or
 * null until it is set.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class NoticeInfoListEntity implements Serializable {
    private List<NoticeInfoItemEntity> NoticeInfo;

    public List<NoticeInfoItemEntity> getNoticeInfo() {
        return NoticeInfo;
    }

    public void setNoticeInfo(List<NoticeInfoItemEntity> noticeInfo) {
        NoticeInfo = noticeInfo;
    }
}
