/*
 * Describes one line item of an order: the item's identity, name, picture, hospital, unit price,
 * count, states and the amount paid for it. All members are plain stored fields with getters and
 * setters, and the class is Serializable.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class ItemInfoEntity implements Serializable {

    /**
     * OrderDetailID identifies this line, while orderId identifies the order it belongs to. The
     * two are set separately.
     */
    private int OrderDetailID;
    private int ItemId;
    private String ItemPicture;
    private String ItemsName;
    /**
     * Price and ItemCount are kept separately and no total is computed here. A caller that wants
     * the product must multiply them itself, for example 200.0 × 3 = 600.0.
     */
    private double Price;
    private int ItemCount;
    /**
     * orderState and itemState are independent int codes, so an item can hold a state different
     * from its order's.
     */
    private int orderState;
    private String HospitalName;
    private int itemState;
    private int orderId;

    /**
     * Stored on its own rather than derived from Price and ItemCount, so nothing makes it equal
     * their product.
     */
    private double itemAccountPaidMoney;

    public int getOrderDetailID() {
        return OrderDetailID;
    }

    public void setOrderDetailID(int OrderDetailID) {
        this.OrderDetailID = OrderDetailID;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int ItemId) {
        this.ItemId = ItemId;
    }

    public String getItemPicture() {
        return ItemPicture;
    }

    public void setItemPicture(String ItemPicture) {
        this.ItemPicture = ItemPicture;
    }

    public String getItemsName() {
        return ItemsName;
    }

    public void setItemsName(String ItemsName) {
        this.ItemsName = ItemsName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public int getItemCount() {
        return ItemCount;
    }

    public void setItemCount(int ItemCount) {
        this.ItemCount = ItemCount;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }


    public double getItemAccountPaidMoney() {
        return itemAccountPaidMoney;
    }

    public void setItemAccountPaidMoney(double itemAccountPaidMoney) {
        this.itemAccountPaidMoney = itemAccountPaidMoney;
    }
}
