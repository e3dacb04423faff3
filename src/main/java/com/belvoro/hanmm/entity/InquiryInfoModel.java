/*
 * Wraps one InquiryInfoEntity in the InquiryInfo field, which is null until its setter runs.
 */
package com.belvoro.hanmm.entity;

public class InquiryInfoModel {
    private InquiryInfoEntity InquiryInfo;

    public InquiryInfoEntity getInquiryInfo() {
        return InquiryInfo;
    }

    public void setInquiryInfo(InquiryInfoEntity inquiryInfo) {
        InquiryInfo = inquiryInfo;
    }
}
