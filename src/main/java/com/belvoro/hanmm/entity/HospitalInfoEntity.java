/*
 * Hospital details for a followed entry, its id, name, address and icon, filled by Gson from keys
 * spelled like these fields.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * The hospital of a followed entry in MyFocuseItemEntity.
 */
public class HospitalInfoEntity implements Serializable {

    private int HospitalId;
    private String HospitalName;
    /**
     * The field must keep the H prefix, like HIcon, to match the reply's key.
     */
    private String HAddress;
    private String HIcon;

    public int getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(int HospitalId) {
        this.HospitalId = HospitalId;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String HospitalName) {
        this.HospitalName = HospitalName;
    }

    public String getHAddress() {
        return HAddress;
    }

    public void setHAddress(String HAddress) {
        this.HAddress = HAddress;
    }

    public String getHIcon() {
        return HIcon;
    }

    public void setHIcon(String HIcon) {
        this.HIcon = HIcon;
    }
}
