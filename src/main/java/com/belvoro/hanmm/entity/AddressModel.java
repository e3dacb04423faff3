/*
 * Response envelope holding a status code, a message, the server time and an AddressDtailsEntity
 * result.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class AddressModel implements Serializable {
    public String Msg;
    public AddressDtailsEntity Result;
    public int Status;
    public String ServerTime;
}
