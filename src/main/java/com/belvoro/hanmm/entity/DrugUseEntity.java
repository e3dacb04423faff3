/*
 * Holds four text values for one medicine entry (name, grain, times and meal), each read and
 * replaced through a plain getter and setter pair.
 */
package com.belvoro.hanmm.entity;

public class DrugUseEntity {
    /**
     * All four fields are Strings and start as null, so readers must handle null when a setter was
     * never called.
     */
    private String MedicineName;
    private String Grain;
    private String Times;
    private String Meal;

    public String getGrain() {
        return Grain;
    }

    public void setGrain(String grain) {
        Grain = grain;
    }

    public String getTimes() {
        return Times;
    }

    public void setTimes(String times) {
        Times = times;
    }

    public String getMedicineName() {
        return MedicineName;
    }

    public void setMedicineName(String medicineName) {
        MedicineName = medicineName;
    }

    public String getMeal() {
        return Meal;
    }

    public void setMeal(String meal) {
        Meal = meal;
    }
}
