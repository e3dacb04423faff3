/*
 * Holds a single goods record behind one wrapper field: GoodsInfoEntity owns a GoodsInfoBean, and
 * the bean carries the listing, pricing, hospital and picture data as plain fields with getters
 * and setters. Nothing is computed or validated. Every setter just stores its argument and every
 * getter returns the stored value, so a field keeps its Java default (null, 0, 0.0 or false) until
 * it is set. Both classes are Serializable, so the wrapper and its nested bean can be written out
 * together with standard Java serialization.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoEntity implements Serializable {

    /**
     * Stays null until setGoodsInfo is called, so a caller chaining getGoodsInfo() into a bean
     * getter must handle a missing bean.
     */
    private GoodsInfoBean GoodsInfo;

    public GoodsInfoBean getGoodsInfo() {
        return GoodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean GoodsInfo) {
        this.GoodsInfo = GoodsInfo;
    }

    /**
     * Static nested, so it can be created without a GoodsInfoEntity instance and serializing it
     * does not pull in an outer object.
     */
    public static class GoodsInfoBean implements Serializable {

        private String TaoBaoUrl;
        private String GoodsName;
        /**
         * Price, oldPrice and realPrice are three independent doubles. No code here derives one
         * from another or checks how they compare, for example that oldPrice is above Price.
         */
        private double Price;
        private double oldPrice;
        private String KoreaArea;
        private int SellCount;
        private String Introduce;
        private String HospitalName;
        private String HospitalContent;
        private String HAddress;
        private String HPhone;
        private String Img;
        /**
         * Kept as a String rather than a boolean, so callers compare its text instead of testing a
         * flag.
         */
        private String IsCerti;
        private String productParam;
        /**
         * Exposed through isCollectMeUsers, the JavaBeans form for a boolean, and false until set.
         */
        private boolean CollectMeUsers;
        private double realPrice;

        /**
         * The setter stores the caller's list reference and the getter hands that same reference
         * back, so changing the list afterwards also changes what this bean returns.
         */
        private List<String> pictures;

        public String getTaoBaoUrl() {
            return TaoBaoUrl;
        }

        public void setTaoBaoUrl(String taoBaoUrl) {
            TaoBaoUrl = taoBaoUrl;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getKoreaArea() {
            return KoreaArea;
        }

        public void setKoreaArea(String KoreaArea) {
            this.KoreaArea = KoreaArea;
        }

        public int getSellCount() {
            return SellCount;
        }

        public void setSellCount(int SellCount) {
            this.SellCount = SellCount;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }

        public String getProductParam() {
            return productParam;
        }

        public void setProductParam(String productParam) {
            this.productParam = productParam;
        }

        public boolean isCollectMeUsers() {
            return CollectMeUsers;
        }

        public void setCollectMeUsers(boolean CollectMeUsers) {
            this.CollectMeUsers = CollectMeUsers;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        public String getHAddress() {
            return HAddress;
        }

        public void setHAddress(String HAddress) {
            this.HAddress = HAddress;
        }

        public String getHospitalContent() {
            return HospitalContent;
        }

        public void setHospitalContent(String HospitalContent) {
            this.HospitalContent = HospitalContent;
        }

        public String getHPhone() {
            return HPhone;
        }

        public void setHPhone(String HPhone) {
            this.HPhone = HPhone;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getIsCerti() {
            return IsCerti;
        }

        public void setIsCerti(String IsCerti) {
            this.IsCerti = IsCerti;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }
}
