/*
 * A serializable pair of hotWordID and hotWordText that serves as the element type of
 * YishengshuoResult's Words list. Both values are stored and returned unchanged.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class WordsBean implements Serializable{

    private int hotWordID;
    private String hotWordText;

    public int getHotWordID() {
        return hotWordID;
    }

    public void setHotWordID(int hotWordID) {
        this.hotWordID = hotWordID;
    }

    public String getHotWordText() {
        return hotWordText;
    }

    public void setHotWordText(String hotWordText) {
        this.hotWordText = hotWordText;
    }
}
