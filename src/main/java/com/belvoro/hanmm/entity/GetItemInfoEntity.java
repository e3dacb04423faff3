/*
 * Groups two nested beans: ItemInfoBean with item, price and option fields, and HospitalInfoBean
 * with hospital fields. Each is reached through one getter and setter pair on the outer class.
 * Both start null and are independent, so setting one leaves the other null. All three classes
 * implement Serializable, so the object graph can be serialized whole. The beans only hold values;
 * nothing here computes prices or checks that fields agree with each other.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetItemInfoEntity implements Serializable {
    private ItemInfoBean ItemInfo;

    public ItemInfoBean getItemInfo() {
        return ItemInfo;
    }

    public void setItemInfo(ItemInfoBean ItemInfo) {
        this.ItemInfo = ItemInfo;
    }

    /**
     * Declared after the ItemInfo accessors but still an ordinary field; where it sits has no
     * effect.
     */
    private HospitalInfoBean HospitalInfo;

    public HospitalInfoBean getHospitalInfo() {
        return HospitalInfo;
    }

    public void setHospitalInfo(HospitalInfoBean HospitalInfo) {
        this.HospitalInfo = HospitalInfo;
    }

    public static class HospitalInfoBean implements Serializable {
        /**
         * Only a getter exists for HospitalId, so callers cannot change it through this class. It
         * stays 0 unless written by field-level access such as reflection.
         */
        private int HospitalId;
        private String HospitalName;
        /**
         * A String here, not a boolean, the same as in the doctor beans.
         */
        private String IsAttestation;
        private String HAddress;
        private String HospitalContent;
        private String HPhone;
        private String Img;

        public String getIsAttestation() {
            return IsAttestation;
        }

        public void setIsAttestation(String isAttestation) {
            IsAttestation = isAttestation;
        }

        public int getHospitalId() {
            return HospitalId;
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
    }

    public static class ItemInfoBean implements Serializable {

        /**
         * The accessors isFalshElectricRetreat and setFalshElectricRetreat use the same spelling
         * as this field; keep them in step if either is renamed.
         */
        private boolean FalshElectricRetreat;
        private boolean Insurance;
        /**
         * Primitive, so false until set.
         */
        private boolean Isfocus;
        private String ItemName;
        /**
         * The prices are doubles, so sums and comparisons carry binary rounding. newPrice,
         * oldPrice and lowPrice are each set on their own, and nothing here orders or relates
         * them.
         */
        private double newPrice;
        private double oldPrice;
        private String KoreaArea;
        /**
         * CaseCount is a String in this bean but an int in the doctor beans. Turning it into a
         * number with Integer.parseInt throws NumberFormatException on non-numeric or null text.
         */
        private String CaseCount;
        private String HIntroduce;
        private String NeedToknow;
        private String Advance;
        private String FreightCollect;
        /**
         * The getter returns the stored list itself, so a caller's edits change this bean.
         */
        private List<String> ItemImg;
        private double lowPrice;
        /**
         * A plain int rather than a boolean, so an unset value reads as 0.
         */
        private int IsCheapItem;
        private int ShoppingCount;
        private boolean WriteDiaryGiveMoney;

        public double getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(double lowPrice) {
            this.lowPrice = lowPrice;
        }

        public int getIsCheapItem() {
            return IsCheapItem;
        }

        public void setIsCheapItem(int isCheapItem) {
            IsCheapItem = isCheapItem;
        }

        public int getShoppingCount() {
            return ShoppingCount;
        }

        public void setShoppingCount(int shoppingCount) {
            ShoppingCount = shoppingCount;
        }

        public boolean isWriteDiaryGiveMoney() {
            return WriteDiaryGiveMoney;
        }

        public void setWriteDiaryGiveMoney(boolean writeDiaryGiveMoney) {
            WriteDiaryGiveMoney = writeDiaryGiveMoney;
        }

        public boolean isFalshElectricRetreat() {
            return FalshElectricRetreat;
        }

        public void setFalshElectricRetreat(boolean falshElectricRetreat) {
            FalshElectricRetreat = falshElectricRetreat;
        }

        public boolean isInsurance() {
            return Insurance;
        }

        public void setInsurance(boolean insurance) {
            Insurance = insurance;
        }

        /**
         * One of two getters for Isfocus; this one and isIsfocus below both read the same field.
         * By JavaBeans naming this one exposes a read-only property focus, while isIsfocus and
         * setIsfocus form a property isfocus.
         */
        public boolean isfocus() {
            return Isfocus;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public double getNewPrice() {
            return newPrice;
        }

        public void setNewPrice(double newPrice) {
            this.newPrice = newPrice;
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

        public String getCaseCount() {
            return CaseCount;
        }

        public void setCaseCount(String CaseCount) {
            this.CaseCount = CaseCount;
        }

        public String getHIntroduce() {
            return HIntroduce;
        }

        public void setHIntroduce(String HIntroduce) {
            this.HIntroduce = HIntroduce;
        }

        public String getNeedToknow() {
            return NeedToknow;
        }

        public void setNeedToknow(String NeedToknow) {
            this.NeedToknow = NeedToknow;
        }

        public String getAdvance() {
            return Advance;
        }

        public void setAdvance(String Advance) {
            this.Advance = Advance;
        }

        public String getFreightCollect() {
            return FreightCollect;
        }

        public void setFreightCollect(String FreightCollect) {
            this.FreightCollect = FreightCollect;
        }

        public boolean isIsfocus() {
            return Isfocus;
        }

        public void setIsfocus(boolean Isfocus) {
            this.Isfocus = Isfocus;
        }

        public List<String> getItemImg() {
            return ItemImg;
        }

        public void setItemImg(List<String> ItemImg) {
            this.ItemImg = ItemImg;
        }
    }
}
