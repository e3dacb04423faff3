/*
 * Carries one message string, fixed at construction with no setter.
 */
package com.belvoro.hanmm.entity;

public class DeleteAdviceEvent {
    private String mMsg;

    public DeleteAdviceEvent(String msg) {
        mMsg=msg;
    }
    public String getMsg(){
        return mMsg;
    }
}
