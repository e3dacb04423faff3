/*
 * Pairs a numeric tag id with its name; TagID reads 0 and TagName null until set, and neither is
 * checked.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class TagsEntity implements Serializable {

    private int TagID;
    private String TagName;

    public int getTagID() {
        return TagID;
    }

    public void setTagID(int TagID) {
        this.TagID = TagID;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String TagName) {
        this.TagName = TagName;
    }
}
