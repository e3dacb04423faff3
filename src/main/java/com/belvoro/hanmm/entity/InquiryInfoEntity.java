/*
 * Holds an inquiry rating: three float scores plus a message, stored and returned without checks.
 */
package com.belvoro.hanmm.entity;

public class InquiryInfoEntity {

    /**
     * Floats allow fractional ratings such as 4.5, and each one defaults to 0.0 until set.
     */
    private float Timely;
    private float Clear;
    private float Slove;
    private String Message;

    public float getTimely() {
        return Timely;
    }

    public void setTimely(float timely) {
        Timely = timely;
    }

    public float getClear() {
        return Clear;
    }

    public void setClear(float clear) {
        Clear = clear;
    }

    public float getSlove() {
        return Slove;
    }

    public void setSlove(float slove) {
        Slove = slove;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
