/*
 * Holds the list of pick-up staff as plain records of id, name, phone number and two order flags,
 * filled by Gson from keys spelled exactly like the fields.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetPickUpStaffListEntity implements Serializable {

    private List<PickUpStaffListData> PickUpStaffList;

    public List<PickUpStaffListData> getPickUpStaffList() {
        return PickUpStaffList;
    }

    public void setPickUpStaffList(List<PickUpStaffListData> PickUpStaffList) {
        this.PickUpStaffList = PickUpStaffList;
    }

    public static class PickUpStaffListData implements Serializable {

        private int ID;
        private String Name;
        /**
         * Kept as a string, so leading zeros and signs such as a plus survive.
         */
        private String PhoneNum;
        /**
         * Both flags are taken from the reply as sent; a missing key leaves them false, so absence
         * reads the same as no order.
         */
        private boolean HaveOrder;
        private boolean HaveOtherOrder;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String PhoneNum) {
            this.PhoneNum = PhoneNum;
        }

        public boolean isHaveOrder() {
            return HaveOrder;
        }

        public void setHaveOrder(boolean HaveOrder) {
            this.HaveOrder = HaveOrder;
        }

        public boolean isHaveOtherOrder() {
            return HaveOtherOrder;
        }

        public void setHaveOtherOrder(boolean HaveOtherOrder) {
            this.HaveOtherOrder = HaveOtherOrder;
        }
    }
}
