/*
 * Holds the fields of one push notice as plain values, each with a getter and setter and no logic.
 * Every id except BigOrderID is an int that defaults to 0, while BigOrderID is text and stays null
 * until set.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class PushNoticeEntity implements Serializable{

    /**
     * Stored without range checks; nothing in this class ties type to which of the other ids are
     * filled in.
     */
    private int type,orderDetailId,Stageid,NoticeId,InquiryReplyId,OrderId,PickUptype;
    /**
     * Kept as a String, unlike OrderId, so it is not bound to int range and may hold non-digit
     * characters.
     */
    private String BigOrderID;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public int getStageid() {
        return Stageid;
    }

    public void setStageid(int stageid) {
        Stageid = stageid;
    }

    public int getNoticeId() {
        return NoticeId;
    }

    public void setNoticeId(int noticeId) {
        NoticeId = noticeId;
    }

    public int getInquiryReplyId() {
        return InquiryReplyId;
    }

    public void setInquiryReplyId(int inquiryReplyId) {
        InquiryReplyId = inquiryReplyId;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public int getPickUptype() {
        return PickUptype;
    }

    public void setPickUptype(int pickUptype) {
        PickUptype = pickUptype;
    }

    public String getBigOrderID() {
        return BigOrderID;
    }

    public void setBigOrderID(String bigOrderID) {
        BigOrderID = bigOrderID;
    }
}
