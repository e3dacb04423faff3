/*
 * Combines a list of items offered by hospitals with one ItenInfo block that describes the item
 * kind as a whole. Each ItemsBean carries the item id, name, image, hospital id and name, a badge
 * path and a single price. ItenInfo carries the descriptive text and a min/max price range. Both
 * parts are independent fields that stay null until set.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetItemsListEntity implements Serializable {

    /**
     * Items and ItenInfo are set separately. Either can be null while the other is present.
     */
    private List<ItemsBean> Items;
    private ItenInfoBean ItenInfo;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public ItenInfoBean getItenInfo() {
        return ItenInfo;
    }

    public void setItenInfo(ItenInfoBean ItenInfo) {
        this.ItenInfo = ItenInfo;
    }

    public static class ItemsBean implements Serializable {

        private int ItemID;
        private String ItemName;
        private String ItemImg;
        /**
         * Spelled HospitalId, while other classes here use HospitalID. Accessors must be matched
         * by hand when copying between them.
         */
        private int HospitalId;
        private String HospitalName;
        /**
         * Path of the feature badge; empty when the item has none.
         */
        private String IsFeature;
        /**
         * A single double price per hospital offer, separate from the PriceMin and PriceMax range
         * in ItenInfo. Nothing ties the two together.
         */
        private double Price;

        public int getItemID() {
            return ItemID;
        }

        public void setItemID(int ItemID) {
            this.ItemID = ItemID;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getItemImg() {
            return ItemImg;
        }

        public void setItemImg(String ItemImg) {
            this.ItemImg = ItemImg;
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

        /**
         * Despite the Is prefix, this returns a String path, not a boolean. An unset field returns
         * null, so test both null and empty before loading a badge.
         */
        public String getIsFeature() {
            return IsFeature;
        }

        public void setIsFeature(String IsFeature) {
            this.IsFeature = IsFeature;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }
    }

    public static class ItenInfoBean implements Serializable {

        private String ItemContent;
        private String TreatWay;
        private String RecoverCycle;
        private String TreatTime;
        /**
         * No check keeps PriceMin <= PriceMax. Both default to 0.0 when unset.
         */
        private double PriceMin;
        private double PriceMax;

        public String getItemContent() {
            return ItemContent;
        }

        public void setItemContent(String ItemContent) {
            this.ItemContent = ItemContent;
        }

        public String getTreatWay() {
            return TreatWay;
        }

        public void setTreatWay(String TreatWay) {
            this.TreatWay = TreatWay;
        }

        public String getRecoverCycle() {
            return RecoverCycle;
        }

        public void setRecoverCycle(String RecoverCycle) {
            this.RecoverCycle = RecoverCycle;
        }

        public String getTreatTime() {
            return TreatTime;
        }

        public void setTreatTime(String TreatTime) {
            this.TreatTime = TreatTime;
        }

        public double getPriceMin() {
            return PriceMin;
        }

        public void setPriceMin(double PriceMin) {
            this.PriceMin = PriceMin;
        }

        public double getPriceMax() {
            return PriceMax;
        }

        public void setPriceMax(double PriceMax) {
            this.PriceMax = PriceMax;
        }
    }
}
