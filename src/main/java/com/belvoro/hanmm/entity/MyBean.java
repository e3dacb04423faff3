package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * The envelope of every reply. reState tells success, reMessage is the text shown when it is false,
 * and reResult holds the payload. Gson can fill reResult only when T is fixed by a subclass, as the
 * NetBean wrappers do.
 */
public class MyBean<T> implements Serializable {

    private boolean reState;
    private String reMessage;
    /**
     * The server's current time in seconds, as a decimal string. Lists compare creation times with
     * it, and the booking forms check dates against it.
     */
    private String reToken;
    private T reResult;

    public boolean isReState() {
        return reState;
    }

    public void setReState(boolean reState) {
        this.reState = reState;
    }

    public String getReMessage() {
        return reMessage;
    }

    public void setReMessage(String reMessage) {
        this.reMessage = reMessage;
    }

    public String getReToken() {
        return reToken;
    }

    public void setReToken(String reToken) {
        this.reToken = reToken;
    }

    public T getReResult() {
        return reResult;
    }

    public void setReResult(T reResult) {
        this.reResult = reResult;
    }
}
