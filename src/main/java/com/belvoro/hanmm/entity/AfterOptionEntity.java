/*
 * A plain Serializable bean with get/set pairs and no checks; an absent OptionID reads as 0 and an
 * absent OptionName as null.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * One post-operation stage offered in the diary form.
 */
public class AfterOptionEntity implements Serializable {

    private int OptionID;
    private String OptionName;

    public int getOptionID() {
        return OptionID;
    }

    public void setOptionID(int OptionID) {
        this.OptionID = OptionID;
    }

    public String getOptionName() {
        return OptionName;
    }

    public void setOptionName(String OptionName) {
        this.OptionName = OptionName;
    }
}
