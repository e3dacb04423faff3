/*
 * Holds three independent int counters with plain accessors. Nothing sums them or keeps them
 * non-negative, and each reads 0 until set.
 */
package com.belvoro.hanmm.entity;

public class GetPickUpUnReadEntity {
    private int LeaveUnReadCount;
    private int ComeUnReadCount;
    private int MedicalUnReadCount;

    public int getLeaveUnReadCount() {
        return LeaveUnReadCount;
    }

    public void setLeaveUnReadCount(int leaveUnReadCount) {
        LeaveUnReadCount = leaveUnReadCount;
    }

    public int getComeUnReadCount() {
        return ComeUnReadCount;
    }

    public void setComeUnReadCount(int comeUnReadCount) {
        ComeUnReadCount = comeUnReadCount;
    }

    public int getMedicalUnReadCount() {
        return MedicalUnReadCount;
    }

    public void setMedicalUnReadCount(int medicalUnReadCount) {
        MedicalUnReadCount = medicalUnReadCount;
    }
}
