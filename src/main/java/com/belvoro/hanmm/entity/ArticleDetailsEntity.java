/*
 * Holds the details of one article as plain fields with get/set pairs and no logic, and it is
 * Serializable so it can be passed between screens. The page body is not kept here, only its path
 * in ContentUrl, and the article points to a hospital through HospitalId and HospitalName.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class ArticleDetailsEntity implements Serializable {

    private String Title;
    private String IconImg;
    private String CreateManName;
    /**
     * A seconds timestamp kept as a string.
     */
    private String CreateDate;
    /**
     * Path appended to MyUrl.URL.
     */
    private String ContentUrl;
    /**
     * Because this is an int, an absent id reads as 0 rather than null, so 0 has to be treated as
     * no hospital.
     */
    private int HospitalId;
    private String HospitalName;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getIconImg() {
        return IconImg;
    }

    public void setIconImg(String IconImg) {
        this.IconImg = IconImg;
    }

    public String getCreateManName() {
        return CreateManName;
    }

    public void setCreateManName(String CreateManName) {
        this.CreateManName = CreateManName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getContentUrl() {
        return ContentUrl;
    }

    public void setContentUrl(String ContentUrl) {
        this.ContentUrl = ContentUrl;
    }

    public int getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(int HospitalId) {
        this.HospitalId = HospitalId;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String HospitalName) {
        this.HospitalName = HospitalName;
    }
}
