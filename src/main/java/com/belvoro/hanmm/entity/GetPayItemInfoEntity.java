/*
 * Holds a payment summary on three levels. The top level has totals and point amounts and a list
 * of ItemInfoBean groups. Each group carries a hospital id and name, pick-up and assistant
 * options, and a list of SoppingItemInfoBean lines with price, count and a per-line sum. Every
 * level is a plain holder whose getters return what the setters stored. So totals such as PriceSum
 * or itemPriceSum are whatever was set and are never recomputed from the lines. All three classes
 * implement Serializable, so the nested lists serialize whole as long as the list implementations
 * do.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetPayItemInfoEntity implements Serializable{

    /**
     * BeautyIntegral and ChangeIntegral are ints while Cash and PriceSum are doubles, so mixing
     * them in arithmetic widens the ints to double.
     */
    private int BeautyIntegral;
    private double Cash;
    private int ChangeIntegral;
    /**
     * Declared before PriceSum, though its accessors sit at the end of the class; it is null until
     * set.
     */
    private List<ItemInfoBean> ItemInfo;
    private double PriceSum;
    /**
     * A plain int stored on its own; nothing here applies it to PriceSum or to any line.
     */
    private int itemPricePercent;
    public int getBeautyIntegral() {
        return BeautyIntegral;
    }

    public void setBeautyIntegral(int BeautyIntegral) {
        this.BeautyIntegral = BeautyIntegral;
    }

    public double getCash() {
        return Cash;
    }

    public void setCash(double Cash) {
        this.Cash = Cash;
    }

    public int getChangeIntegral() {
        return ChangeIntegral;
    }


    public void setChangeIntegral(int ChangeIntegral) {
        this.ChangeIntegral = ChangeIntegral;
    }

    public double getPriceSum() {
        return PriceSum;
    }

    public void setPriceSum(double PriceSum) {
        this.PriceSum = PriceSum;
    }

    public int getItemPricePercent() {
        return itemPricePercent;
    }

    public void setItemPricePercent(int itemPricePercent) {
        this.itemPricePercent = itemPricePercent;
    }

    public List<ItemInfoBean> getItemInfo() {
        return ItemInfo;
    }

    public void setItemInfo(List<ItemInfoBean> ItemInfo) {
        this.ItemInfo = ItemInfo;
    }

    public static class ItemInfoBean implements Serializable {
        /**
         * The accessors isPickUpCome and setPickUpCome drop the Is prefix, so the bean property is
         * pickUpCome while the field is IsPickUpCome. The same holds for IsPickUpLeave.
         */
        private boolean IsPickUpCome;
        private boolean IsPickUpLeave;
        private int MedicalAssistantDay;
        private int HospitalId;
        private String HospitalName;
        /**
         * The two pick-up amounts are doubles, while MedicalAssistantMoney is an int and so cannot
         * hold a fractional amount.
         */
        private double PickUpComeMoney;
        private double PickUpLeaveMoney;
        private int MedicalAssistantMoney;
        /**
         * Each group owns its own list of lines, which is null until set.
         */
        private List<SoppingItemInfoBean> SoppingItemInfo;
        /**
         * A list of boxed Integer, so elements may be null, and unboxing a null element throws
         * NullPointerException. MedicalAssistantDay is a separate int and is not tied to this
         * list's size.
         */
        private List<Integer> MedicalAssistant;

        public boolean isPickUpCome() {
            return IsPickUpCome;
        }

        public void setPickUpCome(boolean pickUpCome) {
            IsPickUpCome = pickUpCome;
        }

        public boolean isPickUpLeave() {
            return IsPickUpLeave;
        }

        public void setPickUpLeave(boolean pickUpLeave) {
            IsPickUpLeave = pickUpLeave;
        }

        public int getMedicalAssistantDay() {
            return MedicalAssistantDay;
        }

        public void setMedicalAssistantDay(int medicalAssistantDay) {
            MedicalAssistantDay = medicalAssistantDay;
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

        public double getPickUpComeMoney() {
            return PickUpComeMoney;
        }

        public void setPickUpComeMoney(double PickUpComeMoney) {
            this.PickUpComeMoney = PickUpComeMoney;
        }

        public double getPickUpLeaveMoney() {
            return PickUpLeaveMoney;
        }

        public void setPickUpLeaveMoney(double PickUpLeaveMoney) {
            this.PickUpLeaveMoney = PickUpLeaveMoney;
        }

        public int getMedicalAssistantMoney() {
            return MedicalAssistantMoney;
        }

        public void setMedicalAssistantMoney(int MedicalAssistantMoney) {
            this.MedicalAssistantMoney = MedicalAssistantMoney;
        }

        public List<SoppingItemInfoBean> getSoppingItemInfo() {
            return SoppingItemInfo;
        }

        public void setSoppingItemInfo(List<SoppingItemInfoBean> SoppingItemInfo) {
            this.SoppingItemInfo = SoppingItemInfo;
        }

        public List<Integer> getMedicalAssistant() {
            return MedicalAssistant;
        }

        public void setMedicalAssistant(List<Integer> MedicalAssistant) {
            this.MedicalAssistant = MedicalAssistant;
        }

        /**
         * Nested two levels deep but static, so an instance needs neither outer object.
         */
        public static class SoppingItemInfoBean implements Serializable {
            private int ItemId;
            private int ShoppingID;
            private String ItemPicture;
            private String ItemsName;
            private double Price;
            /**
             * Advance and FreightCollect are doubles here, while the ItemInfoBean in
             * GetItemInfoEntity stores them as Strings.
             */
            private double Advance;
            private double FreightCollect;
            /**
             * ItemCount, Price and itemPriceSum are stored separately, and nothing checks that
             * itemPriceSum equals Price times ItemCount. For example, Price 100.0 with ItemCount 2
             * leaves itemPriceSum at whatever was set, 0.0 by default, not 200.0.
             */
            private int ItemCount;
            private double itemPriceSum;

            public int getItemId() {
                return ItemId;
            }

            public void setItemId(int itemId) {
                ItemId = itemId;
            }

            public int getShoppingID() {
                return ShoppingID;
            }

            public void setShoppingID(int ShoppingID) {
                this.ShoppingID = ShoppingID;
            }

            public String getItemPicture() {
                return ItemPicture;
            }

            public void setItemPicture(String ItemPicture) {
                this.ItemPicture = ItemPicture;
            }

            public String getItemsName() {
                return ItemsName;
            }

            public void setItemsName(String ItemsName) {
                this.ItemsName = ItemsName;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public double getAdvance() {
                return Advance;
            }

            public void setAdvance(double advance) {
                Advance = advance;
            }

            public double getFreightCollect() {
                return FreightCollect;
            }

            public void setFreightCollect(double freightCollect) {
                FreightCollect = freightCollect;
            }

            public int getItemCount() {
                return ItemCount;
            }

            public void setItemCount(int itemCount) {
                ItemCount = itemCount;
            }

            public double getItemPriceSum() {
                return itemPriceSum;
            }

            public void setItemPriceSum(double itemPriceSum) {
                this.itemPriceSum = itemPriceSum;
            }
        }
    }
}
