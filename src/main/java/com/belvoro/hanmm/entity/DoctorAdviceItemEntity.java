/*
 * Serializable summary of one advice item: two int ids and four text fields for picture, item,
 * hospital and doctor.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class DoctorAdviceItemEntity implements Serializable{
    /**
     * DoctorAdviceID and hospitalID default to 0 and are never checked, so 0 may mean unset.
     */
    private int DoctorAdviceID;
    private int hospitalID;

    public int getDoctorAdviceID() {
        return DoctorAdviceID;
    }

    public void setDoctorAdviceID(int doctorAdviceID) {
        DoctorAdviceID = doctorAdviceID;
    }

    public int getHospitalID() {
        return hospitalID;
    }

    public void setHospitalID(int hospitalID) {
        this.hospitalID = hospitalID;
    }

    public String getItemPicture() {
        return ItemPicture;
    }

    public void setItemPicture(String itemPicture) {
        ItemPicture = itemPicture;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    /**
     * The four String fields, declared here at the end, start null, and their getters return null
     * until they are set.
     */
    private String ItemPicture;
    private String ItemName;
    private String HospitalName;
    private String DoctorName;
}
