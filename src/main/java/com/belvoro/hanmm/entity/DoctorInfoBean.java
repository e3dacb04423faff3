/*
 * Serializable holder for four doctor details: id, name, icon path and hospital name. It has only
 * getters and setters, each storing or returning the value as given.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * The doctor of a followed entry in MyFocuseItemEntity.
 */
public class DoctorInfoBean implements Serializable {

    /**
     * Spelled DoctorId, while the nested DoctorInfoBean inside DocMomentEntity spells it DoctorID.
     * Code moving data between the two must map the accessors by hand.
     */
    private int DoctorId;
    private String DoctorName;
    private String DocIcon;
    private String HospitalName;

    public int getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(int DoctorId) {
        this.DoctorId = DoctorId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String DoctorName) {
        this.DoctorName = DoctorName;
    }

    public String getDocIcon() {
        return DocIcon;
    }

    public void setDocIcon(String DocIcon) {
        this.DocIcon = DocIcon;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String HospitalName) {
        this.HospitalName = HospitalName;
    }
}
