/*
 * Wraps one DoctorAdviceContentEntity, null until set. The class does not implement Serializable.
 */
package com.belvoro.hanmm.entity;

public class DoctorAdviceBean {
    private DoctorAdviceContentEntity DoctorAdvice;

    public DoctorAdviceContentEntity getDoctorAdvice() {
        return DoctorAdvice;
    }

    public void setDoctorAdvice(DoctorAdviceContentEntity doctorAdvice) {
        DoctorAdvice = doctorAdvice;
    }
}
