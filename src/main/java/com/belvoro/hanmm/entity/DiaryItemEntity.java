/*
 * Serializable record of one diary entry's order link: two int ids, an int stage, and text for
 * creation time, item name and hospital name.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class DiaryItemEntity implements Serializable {

    /**
     * CreatTime is plain text, stored and returned without parsing or format checks.
     */
    private String CreatTime;
    /**
     * Stage defaults to 0 and has no range check, so any value, negative included, is stored as
     * given.
     */
    private int Stage;
    private String ItemName;
    /**
     * OrderID and OrderDetailID are separate ints; nothing here checks that the detail id belongs
     * to the order id.
     */
    private int OrderDetailID;
    private String HospitalName;
    private int OrderID;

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

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String HospitalName) {
        this.HospitalName = HospitalName;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public String getCreatTime() {
        return CreatTime;
    }

    public void setCreatTime(String CreatTime) {
        this.CreatTime = CreatTime;
    }

    public int getStage() {
        return Stage;
    }

    public void setStage(int Stage) {
        this.Stage = Stage;
    }
}
