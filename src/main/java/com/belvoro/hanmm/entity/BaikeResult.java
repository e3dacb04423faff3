/*
 * Wraps a single ItemWikiInfoBean, which describes one item with twelve text fields, two double
 * prices and one boolean. Everything is plain getters and setters with no checks, so values come
 * back exactly as set. Text fields stay null and numbers stay 0 until set.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class BaikeResult implements Serializable {


    /**
     * ItemWikiInfo : {"ItemName":"双眼皮切开","MinPrice":1500,"MaxPrice":2000,"CureTime":"","IfInHospital":false, ...}
     */

    private ItemWikiInfoBean ItemWikiInfo;

    /**
     * Returns null when no ItemWikiInfo was set, so callers should check before reading prices or
     * names.
     */
    public ItemWikiInfoBean getItemWikiInfo() {
        return ItemWikiInfo;
    }

    public void setItemWikiInfo(ItemWikiInfoBean ItemWikiInfo) {
        this.ItemWikiInfo = ItemWikiInfo;
    }

    /**
     * Implements Serializable, like BaikeResult, which holds it.
     */
    public static class ItemWikiInfoBean implements Serializable {
        /**
         * ItemName : 双眼皮切开
         * CureTime :
         * MinPrice : 1500
         * MaxPrice : 2000
         * IfInHospital : false
         */

        private String ItemName;
        private String FItemIntroduce;
        private String Theory;
        private String TreatWay;
        private String PainLevel;
        private String ContinueTime;
        /**
         * The sample shows an empty CureTime, so callers may get an empty string as well as null.
         */
        private String CureTime;
        /**
         * Prices are doubles, so the sample's 1500 reads back as 1500.0; nothing checks that
         * MinPrice is at most MaxPrice.
         */
        private double MinPrice;
        private double MaxPrice;
        private String Narcosis;
        /**
         * A primitive boolean, so an entry that was never set reads false, the same as the
         * sample's explicit false.
         */
        private boolean IfInHospital;
        private String Merit;
        private String Defect;
        private String Clearing;
        private String AfterResult;


        public String getClearing() {
            return Clearing;
        }

        /**
         * The parameter clearing differs from the field Clearing only by case, which is why no
         * this is needed; setAfterResult works the same way.
         */
        public void setClearing(String clearing) {
            Clearing = clearing;
        }

        public String getAfterResult() {
            return AfterResult;
        }

        public void setAfterResult(String afterResult) {
            AfterResult = afterResult;
        }


        public String getItemName() {
            return ItemName;
        }

        /**
         * From here on the parameters share the field names exactly, so this is required in each
         * setter.
         */
        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getFItemIntroduce() {
            return FItemIntroduce;
        }

        public void setFItemIntroduce(String FItemIntroduce) {
            this.FItemIntroduce = FItemIntroduce;
        }

        public String getTheory() {
            return Theory;
        }

        public void setTheory(String Theory) {
            this.Theory = Theory;
        }

        public String getTreatWay() {
            return TreatWay;
        }

        public void setTreatWay(String TreatWay) {
            this.TreatWay = TreatWay;
        }

        public String getPainLevel() {
            return PainLevel;
        }

        public void setPainLevel(String PainLevel) {
            this.PainLevel = PainLevel;
        }

        public String getContinueTime() {
            return ContinueTime;
        }

        public void setContinueTime(String ContinueTime) {
            this.ContinueTime = ContinueTime;
        }

        public String getCureTime() {
            return CureTime;
        }

        public void setCureTime(String CureTime) {
            this.CureTime = CureTime;
        }

        /**
         * Returns 0.0 if MinPrice was never set, which cannot be told apart from a real zero
         * price.
         */
        public double getMinPrice() {
            return MinPrice;
        }

        public void setMinPrice(double MinPrice) {
            this.MinPrice = MinPrice;
        }

        public double getMaxPrice() {
            return MaxPrice;
        }

        public void setMaxPrice(double MaxPrice) {
            this.MaxPrice = MaxPrice;
        }

        public String getNarcosis() {
            return Narcosis;
        }

        public void setNarcosis(String Narcosis) {
            this.Narcosis = Narcosis;
        }

        /**
         * The getter is named isIfInHospital, adding is before the field name; code looking for
         * getIfInHospital will not find it.
         */
        public boolean isIfInHospital() {
            return IfInHospital;
        }

        public void setIfInHospital(boolean IfInHospital) {
            this.IfInHospital = IfInHospital;
        }

        public String getMerit() {
            return Merit;
        }

        public void setMerit(String Merit) {
            this.Merit = Merit;
        }

        public String getDefect() {
            return Defect;
        }

        public void setDefect(String Defect) {
            this.Defect = Defect;
        }


    }
}
