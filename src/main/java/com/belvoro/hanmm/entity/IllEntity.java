package com.belvoro.hanmm.entity;

/**
 * One medical-history choice of the inquiry form, built by the app. The id is kept as a string;
 * "12" is the "other" entry, whose name is replaced by the text the user typed.
 */
public class IllEntity {

    private String illId;
    private String illName;

    public IllEntity(String illId, String illName) {
        this.illId = illId;
        this.illName = illName;
    }

    public String getIllId() {
        return illId;
    }

    public void setIllId(String illId) {
        this.illId = illId;
    }

    public String getIllName() {
        return illName;
    }

    public void setIllName(String illName) {
        this.illName = illName;
    }
}
