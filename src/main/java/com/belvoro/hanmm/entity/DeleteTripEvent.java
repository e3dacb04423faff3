/*
 * Wraps one message string given to the constructor, readable but never replaced.
 */
package com.belvoro.hanmm.entity;

public class DeleteTripEvent {
    private String mMsg;
    public DeleteTripEvent( String msg) {
        mMsg=msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
