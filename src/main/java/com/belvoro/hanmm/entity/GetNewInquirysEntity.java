/*
 * Nests the consultation list two levels deep: each hospital carries its id, name, icon and its
 * own list of inquiries, and each inquiry names the doctor and holds a date string and several
 * integer flags. InquirysBean is also the base class of NoticeInfoItemEntity.AskBean, so its
 * fields and getters reach that type as well.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Inquiries grouped by hospital; the keys of this reply are lower case.
 */
public class GetNewInquirysEntity implements Serializable {

    private List<HospitalsBean> hospitals;

    public List<HospitalsBean> getHospitals() {
        return hospitals;
    }

    public void setHospitals(List<HospitalsBean> hospitals) {
        this.hospitals = hospitals;
    }

    public static class HospitalsBean implements Serializable {

        /**
         * The ID suffix is upper case while the rest of the key is not; the field must keep this
         * exact spelling for Gson to match it.
         */
        private int hospitalID;
        private String hospitalname;
        private String hospitalicon;
        /**
         * Null when the key is absent, so check it before iterating.
         */
        private List<InquirysBean> inquirys;

        public int getHospitalID() {
            return hospitalID;
        }

        public void setHospitalID(int hospitalID) {
            this.hospitalID = hospitalID;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }

        public String getHospitalicon() {
            return hospitalicon;
        }

        public void setHospitalicon(String hospitalicon) {
            this.hospitalicon = hospitalicon;
        }

        public List<InquirysBean> getInquirys() {
            return inquirys;
        }

        public void setInquirys(List<InquirysBean> inquirys) {
            this.inquirys = inquirys;
        }

        /**
         * Extended by NoticeInfoItemEntity.AskBean, so it must stay non-final, and a field added
         * here must not share a name with one declared in AskBean (DoctorInfo, HospitalName,
         * hospitalID, Content, CreateDate), because Gson rejects a class whose hierarchy declares
         * two fields of one name.
         */
        public static class InquirysBean implements Serializable {

            private int inquiryid;
            private int doctorid;
            private String doctorname;
            private String docicon;
            private String position;
            private String introduction;
            /**
             * Seconds timestamp kept as a string.
             */
            private String date;
            /**
             * These four ints are flags whose values come as the server sets them; a missing key
             * reads as 0, so 0 cannot be told apart from an absent value.
             */
            private int isread;
            private int ispast;
            private int docstate;
            private int state;

            public int getInquiryid() {
                return inquiryid;
            }

            public void setInquiryid(int inquiryid) {
                this.inquiryid = inquiryid;
            }

            public int getDoctorid() {
                return doctorid;
            }

            public void setDoctorid(int doctorid) {
                this.doctorid = doctorid;
            }

            public String getDoctorname() {
                return doctorname;
            }

            public void setDoctorname(String doctorname) {
                this.doctorname = doctorname;
            }

            public String getDocicon() {
                return docicon;
            }

            public void setDocicon(String docicon) {
                this.docicon = docicon;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            /**
             * Being a string of seconds, it must be parsed and multiplied by 1000 before use as
             * milliseconds, e.g. "120" gives 120000; a non-numeric value makes Long.parseLong
             * throw NumberFormatException.
             */
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getIsread() {
                return isread;
            }

            public void setIsread(int isread) {
                this.isread = isread;
            }

            public int getIspast() {
                return ispast;
            }

            public void setIspast(int ispast) {
                this.ispast = ispast;
            }

            public int getDocstate() {
                return docstate;
            }

            public void setDocstate(int docstate) {
                this.docstate = docstate;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
