/*
 * Holds one followed entry, made of optional user, doctor and hospital objects plus an int type.
 * No method here reads type or enforces which of the three objects is set, so any number of them
 * may be null at once.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class MyFocuseItemEntity implements Serializable {
    private UserInfoBean UserInfo;
    private DoctorInfoBean doctorInfo;
    private HospitalInfoEntity hospitalInfo;

    /**
     * Defaults to 0 when never set.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HospitalInfoEntity getHospitalInfo() {
        return hospitalInfo;
    }

    public void setHospitalInfo(HospitalInfoEntity hospitalInfo) {
        this.hospitalInfo = hospitalInfo;
    }

    public DoctorInfoBean getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(DoctorInfoBean doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }




}
