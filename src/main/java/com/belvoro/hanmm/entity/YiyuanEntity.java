/*
 * Holds a winHIDs string and a list of HospitalListBean records. Each record describes one
 * hospital by ID, name, address, picture, case and advisory counts, icon URLs and a begoodat
 * string array. Both classes are serializable and only store what their setters receive. The
 * isChecked flag starts false and changes only through setChecked.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 医院实体类
 */

public class YiyuanEntity implements Serializable{

    private String winHIDs;
    private List<HospitalListBean> HospitalList;

    public String getWinHIDs() {
        return winHIDs;
    }

    public void setWinHIDs(String winHIDs) {
        this.winHIDs = winHIDs;
    }

    public List<HospitalListBean> getHospitalList() {
        return HospitalList;
    }

    public void setHospitalList(List<HospitalListBean> HospitalList) {
        this.HospitalList = HospitalList;
    }

    public static class HospitalListBean implements Serializable{

        /**
         * ID, CaseCount and AdvisoryCount are 0 until set, the same value they would have for a
         * real zero.
         */
        private int ID;
        /**
         * IsAttestation is a String, not a boolean, so callers compare its text instead of testing
         * it as a flag.
         */
        private String IsAttestation;
        private String hospitalPic;
        private String HospitalName;
        private String Address;
        private int CaseCount;
        private int AdvisoryCount;
        private List<String> IconsUrl;
        /**
         * The array is stored and handed out by reference, so writing into the array returned by
         * getBegoodat changes this bean's contents.
         */
        private String[] begoodat;
        private boolean isChecked;

        public String getIsAttestation() {
            return IsAttestation;
        }

        public void setIsAttestation(String isAttestation) {
            IsAttestation = isAttestation;
        }

        public List<String> getIconsUrl() {
            return IconsUrl;
        }

        public void setIconsUrl(List<String> iconsUrl) {
            IconsUrl = iconsUrl;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getHospitalPic() {
            return hospitalPic;
        }

        public void setHospitalPic(String hospitalPic) {
            this.hospitalPic = hospitalPic;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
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

        public String[] getBegoodat() {
            return begoodat;
        }

        public void setBegoodat(String[] begoodat) {
            this.begoodat = begoodat;
        }

        /**
         * The accessor pair follows the isX/setX pattern, so the bean property is named checked
         * while the field is isChecked.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
