/*
 * One notice-list entry that carries either a system notice or an answered consultation, told
 * apart by Type, with Time as its own timestamp. AskBean reuses every inquiry field of
 * InquirysBean and adds the doctor, hospital name, content and creation time, so code written for
 * inquiries can take it too.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * Type 1 is a system notice in Notice, type 2 a doctor's answer in Ask.
 */
public class NoticeInfoItemEntity implements Serializable {

    private int Type;
    /**
     * Seconds timestamp kept as a string.
     */
    private String Time;
    /**
     * Read Notice for Type 1 and Ask for Type 2, going by the one that Type names rather than
     * testing both for null.
     */
    private SystemNoticeEntity Notice;
    private AskBean Ask;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public SystemNoticeEntity getNotice() {
        return Notice;
    }

    public void setNotice(SystemNoticeEntity Notice) {
        this.Notice = Notice;
    }

    public AskBean getAsk() {
        return Ask;
    }

    public void setAsk(AskBean Ask) {
        this.Ask = Ask;
    }

    /**
     * The answered consultation itself, so NoticeDetailsActivity can open its chat.
     */
    public static class AskBean extends GetNewInquirysEntity.HospitalsBean.InquirysBean {

        private DoctorInfoEntity DoctorInfo;
        private String HospitalName;
        /**
         * A lower-case key unlike its neighbours; it has a getter but no setter, so its value
         * comes only from the parsed reply.
         */
        private int hospitalID;
        private String Content;
        /**
         * Seconds timestamp kept as a string.
         */
        private String CreateDate;

        public DoctorInfoEntity getDoctorInfo() {
            return DoctorInfo;
        }

        public void setDoctorInfo(DoctorInfoEntity DoctorInfo) {
            this.DoctorInfo = DoctorInfo;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        public int getHospitalID() {
            return hospitalID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }
    }
}
