/*
 * Serializable list of hospital id and name pairs, with getters and setters only.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The hospitals offered in the inquiry drop-down.
 */
public class GetHospitalDropEntity implements Serializable {

    private List<HospitalsBean> Hospitals;

    public List<HospitalsBean> getHospitals() {
        return Hospitals;
    }

    public void setHospitals(List<HospitalsBean> Hospitals) {
        this.Hospitals = Hospitals;
    }

    public static class HospitalsBean implements Serializable {

        /**
         * An int that defaults to 0 when unset, so 0 cannot be told apart from a real id of 0.
         */
        private int HospitalID;
        private String HospitalName;

        public int getHospitalID() {
            return HospitalID;
        }

        public void setHospitalID(int HospitalID) {
            this.HospitalID = HospitalID;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }
    }
}
