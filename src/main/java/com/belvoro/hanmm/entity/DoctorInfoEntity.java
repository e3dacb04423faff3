/*
 * Serializable profile of one doctor's answer: answer text, an int id, name, position, image text,
 * a boolean flag, a level string and an int inquiry state, each behind a one-line accessor.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class DoctorInfoEntity implements Serializable {

    private String AnswerContent;
    /**
     * DoctorId defaults to 0 when never set, and nothing here checks it, so 0 cannot be told apart
     * from a missing id.
     */
    private int DoctorId;
    private String DoctorName;
    private String position;
    private String DoctorImg;
    /**
     * IsAttestation is read with isAttestation() and written with setAttestation(), so the
     * accessor names drop the field's Is prefix. It defaults to false.
     */
    private boolean IsAttestation;
    /**
     * DoctorLevel is a String, so this class defines no ordering between levels and does no
     * parsing.
     */
    private String DoctorLevel;
    /**
     * InquiryState is a bare int code defaulting to 0; this class gives no meaning to its values
     * and checks no range.
     */
    private int InquiryState;

    public String getAnswerContent() {
        return AnswerContent;
    }

    public void setAnswerContent(String AnswerContent) {
        this.AnswerContent = AnswerContent;
    }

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDoctorImg() {
        return DoctorImg;
    }

    public void setDoctorImg(String DoctorImg) {
        this.DoctorImg = DoctorImg;
    }

    public boolean isAttestation() {
        return IsAttestation;
    }

    public void setAttestation(boolean attestation) {
        IsAttestation = attestation;
    }

    public String getDoctorLevel() {
        return DoctorLevel;
    }

    public void setDoctorLevel(String doctorLevel) {
        DoctorLevel = doctorLevel;
    }

    public int getInquiryState() {
        return InquiryState;
    }

    public void setInquiryState(int inquiryState) {
        InquiryState = inquiryState;
    }
}
