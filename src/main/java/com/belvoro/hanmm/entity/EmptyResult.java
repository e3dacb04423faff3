package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * Only the verification-code replies fill AuthCode; other replies leave it null.
 */
public class EmptyResult implements Serializable {

    private String AuthCode;

    public String getAuthCode() {
        return AuthCode;
    }

    public void setAuthCode(String AuthCode) {
        this.AuthCode = AuthCode;
    }
}
