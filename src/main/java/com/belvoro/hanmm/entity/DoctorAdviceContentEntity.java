/*
 * Holds one piece of advice content: a list of DrugUseEntity values, a list of review time
 * strings, three boolean flags and a free-text notice, each behind a plain getter and setter.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class DoctorAdviceContentEntity {
    /**
     * Both lists start null and are stored and returned as the same object, never copied.
     */
    private List<DrugUseEntity> DrugUse;

    public List<DrugUseEntity> getDrugUse() {
        return DrugUse;
    }

    public void setDrugUse(List<DrugUseEntity> drugUse) {
        DrugUse = drugUse;
    }

    public List<String> getReViewTimes() {
        return ReViewTimes;
    }

    public void setReViewTimes(List<String> reViewTimes) {
        ReViewTimes = reViewTimes;
    }

    /**
     * The three flags default to false, so an unset flag reads the same as one set to false.
     */
    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public boolean isSeaFood() {
        return seaFood;
    }

    public void setSeaFood(boolean seaFood) {
        this.seaFood = seaFood;
    }

    public boolean isAandT() {
        return AandT;
    }

    public void setAandT(boolean aandT) {
        AandT = aandT;
    }

    public String getSpecialNotice() {
        return SpecialNotice;
    }

    public void setSpecialNotice(String specialNotice) {
        SpecialNotice = specialNotice;
    }

    /**
     * The fields are declared after the accessors. Java allows this, and the order has no effect
     * on behaviour.
     */
    private List<String> ReViewTimes;
    private boolean hot;
    private boolean seaFood;
    private boolean AandT;
    private String SpecialNotice;
}
