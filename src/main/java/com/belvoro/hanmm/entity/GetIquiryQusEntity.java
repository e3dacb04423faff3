/*
 * Holds one question entry with an id, a name and a next-item flag, and supports Java
 * serialization.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class GetIquiryQusEntity implements Serializable{
    private int QusID;
    private String QusName;
    /**
     * A boxed Boolean, so it is null when never set. Using it directly in an if statement unboxes
     * it and throws NullPointerException.
     */
    private Boolean IfHaveNext;
    public Boolean getIfHaveNext() {
        return IfHaveNext;
    }

    public void setIfHaveNext(Boolean ifHaveNext) {
        IfHaveNext = ifHaveNext;
    }

    public int getQusID() {
        return QusID;
    }

    public void setQusID(int qusID) {
        QusID = qusID;
    }

    public String getQusName() {
        return QusName;
    }

    public void setQusName(String qusName) {
        QusName = qusName;
    }


}
