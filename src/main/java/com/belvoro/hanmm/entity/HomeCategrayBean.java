package com.belvoro.hanmm.entity;

/**
 * One entry of the home page's category grid, built by the app. imgUrl holds a drawable resource
 * id, not a URL.
 */
public class HomeCategrayBean {

    private int imgUrl;
    private String title;

    public HomeCategrayBean(int imgUrl, String title) {
        this.imgUrl = imgUrl;
        this.title = title;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
