/*
 * Holds three services, each a text value with a matching double amount, plus an int order id and
 * a text order number. Every accessor returns or stores its field unchanged, and Serializable
 * requires every field to be serializable, which holds for these String, double and int types.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class ServiceInfoEntity implements Serializable {

    //pickUpCome来时接送，medical医护，pickUpLeave离开时接送
    private String pickUpCome, pickUpLeave, medical;
    /**
     * Amounts are double and default to 0.0, so an unset amount reads the same as one set to zero,
     * and sums carry floating-point rounding.
     */
    private double pickUpComeMoney, pickUpLeaveMoney, medicalMoney;
    /**
     * OrderId and OrderNo are kept separately; neither is derived from the other, so the two can
     * disagree.
     */
    private int OrderId;
    private String OrderNo;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getPickUpCome() {
        return pickUpCome;
    }

    public void setPickUpCome(String pickUpCome) {
        this.pickUpCome = pickUpCome;
    }

    public double getPickUpComeMoney() {
        return pickUpComeMoney;
    }

    public void setPickUpComeMoney(double pickUpComeMoney) {
        this.pickUpComeMoney = pickUpComeMoney;
    }

    public String getPickUpLeave() {
        return pickUpLeave;
    }

    public void setPickUpLeave(String pickUpLeave) {
        this.pickUpLeave = pickUpLeave;
    }

    public double getPickUpLeaveMoney() {
        return pickUpLeaveMoney;
    }

    public void setPickUpLeaveMoney(double pickUpLeaveMoney) {
        this.pickUpLeaveMoney = pickUpLeaveMoney;
    }

    public String getMedical() {
        return medical;
    }

    public void setMedical(String medical) {
        this.medical = medical;
    }

    public double getMedicalMoney() {
        return medicalMoney;
    }

    public void setMedicalMoney(double medicalMoney) {
        this.medicalMoney = medicalMoney;
    }
}
