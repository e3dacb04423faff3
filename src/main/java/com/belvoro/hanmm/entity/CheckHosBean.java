package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * A hospital chosen for an inquiry. Built by the app, not parsed from a reply; the chosen list is
 * saved as JSON in preferences and passed between screens as a Serializable list.
 */
public class CheckHosBean implements Serializable {

    private int hospitalId;
    private String hospitalName;

    public CheckHosBean(int hospitalId, String hospitalName) {
        this.hospitalId = hospitalId;
        this.hospitalName = hospitalName;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}
