/*
 * Pairs a numeric question type id with its name; TypeID reads 0 and TypeName null until set, and
 * nothing checks either.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class QusTypesEntity implements Serializable {

    private int TypeID;
    private String TypeName;

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int TypeID) {
        this.TypeID = TypeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
}
