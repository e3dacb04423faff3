/*
 * Holds a list of items, each with two IDs, a name, a hospital name, a price, an image address and
 * a feature flag. The outer class and the item class are Serializable, and the accessors pass the
 * list and values through unchanged.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetCheapHItemsEntity implements Serializable {

    private List<CheapHItemsBean> CheapHItems;

    public List<CheapHItemsBean> getCheapHItems() {
        return CheapHItems;
    }

    public void setCheapHItems(List<CheapHItemsBean> CheapHItems) {
        this.CheapHItems = CheapHItems;
    }

    public static class CheapHItemsBean implements Serializable {
        /**
         * HItemID and ItemId are two separate int fields with separate accessors; setting one does
         * not change the other.
         */
        private int HItemID;
        private String HItemName;
        private String hospitalName;
        /**
         * The price is a double, so some decimal amounts are not stored exactly in binary, and
         * sums can drift by tiny fractions.
         */
        private double price;
        private String ImgUrl;
        /**
         * IsFeature is a String, not a boolean, and is null when unset.
         */
        private String IsFeature;
        private int ItemId;

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int itemId) {
            ItemId = itemId;
        }

        public String getIsFeature() {
            return IsFeature;
        }

        public void setIsFeature(String isFeature) {
            IsFeature = isFeature;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getHItemID() {
            return HItemID;
        }

        public void setHItemID(int HItemID) {
            this.HItemID = HItemID;
        }

        public String getHItemName() {
            return HItemName;
        }

        public void setHItemName(String HItemName) {
            this.HItemName = HItemName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
