/*
 * Holds a list of doctor advices, each a flat record with its own id, an order number, an icon, a
 * hospital name, one item name and a text introduction.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class MyDoctorAdviceEntity implements Serializable {

    /**
     * Null when the key is missing, so check it before iterating.
     */
    private List<DoctorAdvicesBean> DoctorAdvices;

    public List<DoctorAdvicesBean> getDoctorAdvices() {
        return DoctorAdvices;
    }

    public void setDoctorAdvices(List<DoctorAdvicesBean> DoctorAdvices) {
        this.DoctorAdvices = DoctorAdvices;
    }

    public static class DoctorAdvicesBean implements Serializable {

        private int DoctorAdviceID;
        /**
         * Kept as a string, so it is shown exactly as the server formats it and can never overflow
         * an int.
         */
        private String OrderNo;
        private String Icon;
        private String HospitalName;
        /**
         * A single string, not a list, even though other replies here carry items as lists.
         */
        private String Item;
        private String Introduce;

        public int getDoctorAdviceID() {
            return DoctorAdviceID;
        }

        public void setDoctorAdviceID(int DoctorAdviceID) {
            this.DoctorAdviceID = DoctorAdviceID;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        public String getItem() {
            return Item;
        }

        public void setItem(String Item) {
            this.Item = Item;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }
    }
}
