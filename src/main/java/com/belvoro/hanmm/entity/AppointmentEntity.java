/*
 * Holds one row of an appointment list as plain fields with get/set pairs and no logic, and it is
 * Serializable so a row can travel in an Intent or Bundle. Unset numbers stay 0 and unset strings
 * stay null.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * One booked item of the appointment tabs.
 */
public class AppointmentEntity implements Serializable {

    private int OrderID;
    private int OrderDetailID;
    private String ItemPicture;
    private String ItemName;
    private String HospitalName;
    /**
     * Seconds timestamp kept as a string.
     */
    private String CreateDate;
    /**
     * Price is the unit price, TotalPrice the amount shown in the list.
     */
    private double Price;
    /**
     * These amounts are doubles, so sums and comparisons carry binary rounding; for example, 0.1 +
     * 0.2 is not exactly 0.3.
     */
    private double TotalPrice;
    /**
     * Stored as given; nothing here keeps TotalPrice equal to Price times ItemsCount.
     */
    private int ItemsCount;

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    public int getOrderDetailID() {
        return OrderDetailID;
    }

    public void setOrderDetailID(int OrderDetailID) {
        this.OrderDetailID = OrderDetailID;
    }

    public String getItemPicture() {
        return ItemPicture;
    }

    public void setItemPicture(String ItemPicture) {
        this.ItemPicture = ItemPicture;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String HospitalName) {
        this.HospitalName = HospitalName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public int getItemsCount() {
        return ItemsCount;
    }

    public void setItemsCount(int ItemsCount) {
        this.ItemsCount = ItemsCount;
    }
}
