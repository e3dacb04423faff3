/*
 * Holds fifteen int indicators, each with a plain getter and setter and nothing else. Values are
 * stored exactly as given, with no range check, and read 0 when never set; the class itself does
 * not interpret them.
 */
package com.belvoro.hanmm.entity;

public class SendNoticeIsReadEntity {

    /**
     * Kept as int rather than boolean, so more than two values can be stored; nothing here limits
     * them to 0 and 1.
     */
    private int LikeHasRead;
    private int CommentHasRead;
    private int DoctorAdviceHasRead;
    private int NoticeHasRead;
    /**
     * OrderCommentHasWrite and DiaryHasWrite say Write rather than Read, and MeIsRead uses Is;
     * each accessor follows its own field's wording, so callers must use these exact names.
     */
    private int OrderCommentHasWrite;
    private int DiaryHasWrite;
    private int ReservationHasRead;
    private int MeIsRead;
    private int InquiryHasRead;
    /**
     * OperationChat and WaitForPay have no Read suffix but are stored and returned the same way as
     * the other indicators.
     */
    private int OperationChat;
    private int WaitForPay;
    private int NewOrderCommentHasWrite;
    private int OrderHasCancel;//是否有取消服务的订单
    private int JourneyUnRead;//是否有未读的旅游项目
    private int HasPay;//是否有新的支付订单


    /**
     * Every getter below returns the stored int unchanged, and every setter overwrites it without
     * checking.
     */
    public int getLikeHasRead() {
        return LikeHasRead;
    }

    public void setLikeHasRead(int likeHasRead) {
        LikeHasRead = likeHasRead;
    }

    public int getCommentHasRead() {
        return CommentHasRead;
    }

    public void setCommentHasRead(int commentHasRead) {
        CommentHasRead = commentHasRead;
    }

    public int getDoctorAdviceHasRead() {
        return DoctorAdviceHasRead;
    }

    public void setDoctorAdviceHasRead(int doctorAdviceHasRead) {
        DoctorAdviceHasRead = doctorAdviceHasRead;
    }

    public int getNoticeHasRead() {
        return NoticeHasRead;
    }

    public void setNoticeHasRead(int noticeHasRead) {
        NoticeHasRead = noticeHasRead;
    }

    public int getOrderCommentHasWrite() {
        return OrderCommentHasWrite;
    }

    public void setOrderCommentHasWrite(int orderCommentHasWrite) {
        OrderCommentHasWrite = orderCommentHasWrite;
    }

    public int getDiaryHasWrite() {
        return DiaryHasWrite;
    }

    public void setDiaryHasWrite(int diaryHasWrite) {
        DiaryHasWrite = diaryHasWrite;
    }

    public int getReservationHasRead() {
        return ReservationHasRead;
    }

    public void setReservationHasRead(int reservationHasRead) {
        ReservationHasRead = reservationHasRead;
    }

    public int getMeIsRead() {
        return MeIsRead;
    }

    public void setMeIsRead(int meIsRead) {
        MeIsRead = meIsRead;
    }

    public int getInquiryHasRead() {
        return InquiryHasRead;
    }

    public void setInquiryHasRead(int inquiryHasRead) {
        InquiryHasRead = inquiryHasRead;
    }

    public int getOperationChat() {
        return OperationChat;
    }

    public void setOperationChat(int operationChat) {
        OperationChat = operationChat;
    }


    public int getWaitForPay() {
        return WaitForPay;
    }

    public void setWaitForPay(int waitForPay) {
        WaitForPay = waitForPay;
    }

    public int getNewOrderCommentHasWrite() {
        return NewOrderCommentHasWrite;
    }

    public void setNewOrderCommentHasWrite(int newOrderCommentHasWrite) {
        NewOrderCommentHasWrite = newOrderCommentHasWrite;
    }

    public int getOrderHasCancel() {
        return OrderHasCancel;
    }

    public void setOrderHasCancel(int orderHasCancel) {
        OrderHasCancel = orderHasCancel;
    }

    public int getJourneyUnRead() {
        return JourneyUnRead;
    }

    public void setJourneyUnRead(int journeyUnRead) {
        JourneyUnRead = journeyUnRead;
    }

    public int getHasPay() {
        return HasPay;
    }

    public void setHasPay(int hasPay) {
        HasPay = hasPay;
    }
}
