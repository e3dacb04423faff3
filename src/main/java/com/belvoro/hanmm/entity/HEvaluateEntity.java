/*
 * Holds one evaluation of an order: three integer scores, the order it belongs to and a free-text
 * message, with no logic beyond storing them.
 */
package com.belvoro.hanmm.entity;

public class HEvaluateEntity {
    private int orderID;
    private int service;
    private int cureSatisfaction;
    private int hospitalEnvironment;
    private String message;

    /**
     * Leaves every score at 0 and the message null, for code that fills the fields through setters
     * afterwards.
     */
    public HEvaluateEntity() {

    }

    /**
     * Assigns all five fields in one call. Scores are stored as given with no range check, so a
     * service of 7 or -1 is kept unchanged.
     */
    public HEvaluateEntity(int orderID, int service, int cureSatisfaction, int hospitalEnvironment, String message) {
        this.orderID = orderID;
        this.service = service;
        this.cureSatisfaction = cureSatisfaction;
        this.hospitalEnvironment = hospitalEnvironment;
        this.message = message;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public int getCureSatisfaction() {
        return cureSatisfaction;
    }

    public void setCureSatisfaction(int cureSatisfaction) {
        this.cureSatisfaction = cureSatisfaction;
    }

    public int getHospitalEnvironment() {
        return hospitalEnvironment;
    }

    public void setHospitalEnvironment(int hospitalEnvironment) {
        this.hospitalEnvironment = hospitalEnvironment;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
