/*
 * Wraps a single SendNoticeIsReadEntity; getSendNoticeIsRead returns null until the setter has
 * been called.
 */
package com.belvoro.hanmm.entity;

public class UnReadInfoEntity {

    private SendNoticeIsReadEntity SendNoticeIsRead;

    public SendNoticeIsReadEntity getSendNoticeIsRead() {
        return SendNoticeIsRead;
    }

    public void setSendNoticeIsRead(SendNoticeIsReadEntity sendNoticeIsRead) {
        SendNoticeIsRead = sendNoticeIsRead;
    }
}
