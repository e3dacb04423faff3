/*
 * Pairs a list of QusTypesEntity with two text values, ServicePhone and ServicePagePic, each with
 * a plain getter and setter.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class QusTypesListEntity {

    private List<QusTypesEntity> QusTypes;
    /**
     * Both stay null until set; no format is checked, so any text is accepted.
     */
    private String ServicePhone,ServicePagePic;

    public String getServicePhone() {
        return ServicePhone;
    }

    public void setServicePhone(String servicePhone) {
        ServicePhone = servicePhone;
    }

    public List<QusTypesEntity> getQusTypes() {
        return QusTypes;
    }

    public void setQusTypes(List<QusTypesEntity> qusTypes) {
        QusTypes = qusTypes;
    }

    public String getServicePagePic() {
        return ServicePagePic;
    }

    public void setServicePagePic(String servicePagePic) {
        ServicePagePic = servicePagePic;
    }
}
