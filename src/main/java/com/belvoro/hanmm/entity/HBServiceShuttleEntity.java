/*
 * Carries one shuttle-service booking record as private fields, with a getter and setter for each
 * and no logic beyond storing and returning values. Unlike most neighbouring entities it does not
 * implement Serializable, so it cannot be written with Java serialization as it stands.
 */
package com.belvoro.hanmm.entity;

public class HBServiceShuttleEntity {

    /**
     * OrderID and DataID are separate int identifiers, and nothing here links one to the other.
     */
    private int OrderID;
    private int DataID;
    private int ServerType;
    private String FlightNo;
    private String Phone;
    private String Contact;
    private String Hospital;
    /**
     * Stored as a plain int rather than a date type, so any conversion to a calendar value happens
     * outside this class.
     */
    private int Date;
    private String Space;
    private String Car;
    /**
     * ServerType and State are bare int codes with no range checks, and an unset value reads as 0.
     */
    private int State;
    private String Destination;

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    public int getDataID() {
        return DataID;
    }

    public void setDataID(int DataID) {
        this.DataID = DataID;
    }

    public int getServerType() {
        return ServerType;
    }

    public void setServerType(int ServerType) {
        this.ServerType = ServerType;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String FlightNo) {
        this.FlightNo = FlightNo;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public String getHospital() {
        return Hospital;
    }

    public void setHospital(String Hospital) {
        this.Hospital = Hospital;
    }

    public int getDate() {
        return Date;
    }

    public void setDate(int Date) {
        this.Date = Date;
    }

    public String getSpace() {
        return Space;
    }

    public void setSpace(String Space) {
        this.Space = Space;
    }

    public String getCar() {
        return Car;
    }

    public void setCar(String Car) {
        this.Car = Car;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String Destination) {
        this.Destination = Destination;
    }
}
