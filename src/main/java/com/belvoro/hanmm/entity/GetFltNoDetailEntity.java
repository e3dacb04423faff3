/*
 * Holds one flat record of order, contact and service fields, with getters and setters only.
 * Unlike most classes beside it, it does not implement Serializable. Java serialization of it, or
 * of a serializable object that holds it in a field, throws NotSerializableException.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class GetFltNoDetailEntity {
    private int OrderID;
    private int DataID;
    private String Phone;
    private String Contact;
    private String Hospital;
    private int ServerDays;
    /**
     * A plain int with no named constants, so an unset State reads as 0.
     */
    private int State;
    /**
     * ServerDays is a separate int, and nothing here keeps it equal to the size of this list.
     */
    private List<String> ServerDate;

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public int getDataID() {
        return DataID;
    }

    public void setDataID(int dataID) {
        DataID = dataID;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getHospital() {
        return Hospital;
    }

    public void setHospital(String hospital) {
        Hospital = hospital;
    }

    public int getServerDays() {
        return ServerDays;
    }

    public void setServerDays(int serverDays) {
        ServerDays = serverDays;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public List<String> getServerDate() {
        return ServerDate;
    }

    public void setServerDate(List<String> serverDate) {
        ServerDate = serverDate;
    }
}
