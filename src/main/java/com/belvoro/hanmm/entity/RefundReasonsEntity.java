/*
 * Pairs a numeric refund reason id with the reason's text; ReasonID reads 0 and Reason null until
 * set, and nothing checks either.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class RefundReasonsEntity implements Serializable {

    private int ReasonID;
    private String Reason;

    public int getReasonID() {
        return ReasonID;
    }

    public void setReasonID(int ReasonID) {
        this.ReasonID = ReasonID;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }
}
