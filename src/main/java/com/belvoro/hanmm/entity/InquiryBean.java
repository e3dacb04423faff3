package com.belvoro.hanmm.entity;

import android.graphics.Bitmap;


/**
 * One picture slot of the inquiry form: the chosen picture and the slot's label.
 */
public class InquiryBean {

    private Bitmap bitmap;
    private String string;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
