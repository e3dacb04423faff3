/*
 * Carries a list of DoctorListBean rows, each a flat set of doctor summary fields with plain
 * getters and setters and no behaviour. The outer list is null until set. The wrapper and its row
 * type both implement Serializable, so the whole list can go through Java serialization as long as
 * the list implementation can too.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetDoctorListEntity implements Serializable{

    /**
     * The getter hands back this same list, so adding or removing rows through it changes this
     * object.
     */
    private List<DoctorListBean> DoctorList;

    public List<DoctorListBean> getDoctorList() {
        return DoctorList;
    }

    public void setDoctorList(List<DoctorListBean> DoctorList) {
        this.DoctorList = DoctorList;
    }

    public static class DoctorListBean implements Serializable {

        /**
         * Each row carries its own numeric id, which the bean in GetDoctorDetailEntity does not
         * have.
         */
        private int DoctorID;
        private String DoctorName;
        private String Position;
        private String HospitalName;
        private int CaseCount;
        private int AdvisoryCount;
        private String DocIcon;
        /**
         * A String here, as in the detail bean, not a boolean.
         */
        private String IsAttestation;
        /**
         * IconsUrl and GoodAtProject are arrays here, while the detail bean holds GoodAtProject as
         * List<String>, so code moving data between the two must convert. Arrays are stored and
         * returned by reference, so writes to their elements change this row.
         */
        private String[] IconsUrl;
        private String[] GoodAtProject;

        public int getDoctorID() {
            return DoctorID;
        }

        public void setDoctorID(int DoctorID) {
            this.DoctorID = DoctorID;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        public int getCaseCount() {
            return CaseCount;
        }

        public void setCaseCount(int CaseCount) {
            this.CaseCount = CaseCount;
        }

        public int getAdvisoryCount() {
            return AdvisoryCount;
        }

        public void setAdvisoryCount(int AdvisoryCount) {
            this.AdvisoryCount = AdvisoryCount;
        }

        public String getDocIcon() {
            return DocIcon;
        }

        public void setDocIcon(String DocIcon) {
            this.DocIcon = DocIcon;
        }

        public String getIsAttestation() {
            return IsAttestation;
        }

        public void setIsAttestation(String IsAttestation) {
            this.IsAttestation = IsAttestation;
        }

        public String[] getIconsUrl() {
            return IconsUrl;
        }

        public void setIconsUrl(String[] IconsUrl) {
            this.IconsUrl = IconsUrl;
        }

        public String[] getGoodAtProject() {
            return GoodAtProject;
        }

        public void setGoodAtProject(String[] GoodAtProject) {
            this.GoodAtProject = GoodAtProject;
        }
    }
}
