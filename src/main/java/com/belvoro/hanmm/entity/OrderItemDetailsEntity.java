/*
 * Holds one ordered item's price, count, hospital and order data as plain fields, each with a
 * getter and setter pair; nothing is computed, so every value read back is the one last set, or 0
 * or null.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class OrderItemDetailsEntity implements Serializable {
    private int ItemId;
    private String ItemPicture;
    /**
     * Its item fields are named ItemsName, ItemPicture and ItemCount, unlike ItemName, ItemIcon
     * and Count in OrderDetailsEntity.OrdersBean.OrderDetailsBean, so values can't pass between
     * the two by matching names.
     */
    private String ItemsName;
    private double Price;
    private int ItemCount;
    private String HospitalName;
    private int OrderDetailID;

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public String getItemPicture() {
        return ItemPicture;
    }

    public void setItemPicture(String itemPicture) {
        ItemPicture = itemPicture;
    }

    public String getItemsName() {
        return ItemsName;
    }

    public void setItemsName(String itemsName) {
        ItemsName = itemsName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getItemCount() {
        return ItemCount;
    }

    public void setItemCount(int itemCount) {
        ItemCount = itemCount;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public int getOrderDetailID() {
        return OrderDetailID;
    }

    public void setOrderDetailID(int orderDetailID) {
        OrderDetailID = orderDetailID;
    }

    /**
     * hospitalID, like orderNo below, starts lowercase unlike the other fields, which matters to
     * code that matches fields by exact name.
     */
    private int hospitalID;

    public int getHospitalID() {
        return hospitalID;
    }

    public void setHospitalID(int hospitalID) {
        this.hospitalID = hospitalID;
    }

    private String CreateDate;

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    /**
     * TotalPrice is stored, not derived: with Price 50.0 and ItemCount 3 it returns whatever was
     * set, not 150.0.
     */
    private double  TotalPrice;

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    private String  orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
