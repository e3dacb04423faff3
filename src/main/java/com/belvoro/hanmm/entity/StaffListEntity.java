/*
 * Holds a list of staff members, each with an id, a name, a phone string, a Selected marker and a
 * list of WorksBean records of time and type. Every level is Serializable and stores only what its
 * setters are given, so the whole list can be passed on as one value.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class StaffListEntity implements Serializable {

    private List<StaffsBean> Staffs;

    public List<StaffsBean> getStaffs() {
        return Staffs;
    }

    public void setStaffs(List<StaffsBean> Staffs) {
        this.Staffs = Staffs;
    }

    public static class StaffsBean implements Serializable {

        private int StaffID;
        private String StaffName;
        private String Phone;
        /**
         * 1 marks the chosen staff member.
         */
        private int Selected;
        private List<WorksBean> Works;

        public int getStaffID() {
            return StaffID;
        }

        public void setStaffID(int StaffID) {
            this.StaffID = StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        /**
         * Returns the raw int; any value other than 1 is not the marked one, and an unset field
         * reads 0.
         */
        public int getSelected() {
            return Selected;
        }

        public void setSelected(int Selected) {
            this.Selected = Selected;
        }

        /**
         * Null until set; a member with no jobs may hold null or an empty list, and the two differ
         * to a caller.
         */
        public List<WorksBean> getWorks() {
            return Works;
        }

        public void setWorks(List<WorksBean> Works) {
            this.Works = Works;
        }

        /**
         * One job of a staff member.
         */
        public static class WorksBean implements Serializable {

            /**
             * Seconds timestamp kept as a string.
             */
            private String WorkTime;
            /**
             * A free String, not a code; no set of allowed values is checked.
             */
            private String WorkType;

            public String getWorkTime() {
                return WorkTime;
            }

            public void setWorkTime(String WorkTime) {
                this.WorkTime = WorkTime;
            }

            public String getWorkType() {
                return WorkType;
            }

            public void setWorkType(String WorkType) {
                this.WorkType = WorkType;
            }
        }
    }
}
