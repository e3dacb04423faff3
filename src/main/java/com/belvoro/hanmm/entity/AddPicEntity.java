/*
 * Pairs an image URL with a Bitmap for one picture; both start null and either may be set alone.
 * It is not Serializable.
 */
package com.belvoro.hanmm.entity;

import android.graphics.Bitmap;

/**
 * 添加真实案例
 */

public class AddPicEntity {

    private String imgUrl;

    private Bitmap imgBitmap;

    public Bitmap getImgBitmap() {
        return imgBitmap;
    }

    public void setImgBitmap(Bitmap imgBitmap) {
        this.imgBitmap = imgBitmap;
    }

    public String getImgUrl() {

        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
