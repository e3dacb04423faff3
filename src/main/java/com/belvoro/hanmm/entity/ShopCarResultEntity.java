/*
 * Holds the shopping cart as a list of ShoppingCartInfoBean, one per hospital, each owning a list
 * of ItemsBean. Besides the data fields, both levels carry an isSelect flag that lives on the same
 * objects as the data. Getters return the stored lists themselves, so a screen that edits
 * getItems() edits this object.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The cart, grouped by hospital.
 */
public class ShopCarResultEntity implements Serializable {

    /**
     * Null until set; an empty list and null are different states to a caller.
     */
    private List<ShoppingCartInfoBean> ShoppingCartInfo;

    public List<ShoppingCartInfoBean> getShoppingCartInfo() {
        return ShoppingCartInfo;
    }

    public void setShoppingCartInfo(List<ShoppingCartInfoBean> ShoppingCartInfo) {
        this.ShoppingCartInfo = ShoppingCartInfo;
    }

    public static class ShoppingCartInfoBean implements Serializable {

        private int HospitalId;
        private String HospitalName;
        /**
         * Stored as given. Nothing here recomputes it from the items, so after setItemCount or
         * setSelect it still holds the last value set. For example, items at 10.5 x 2 and 3.0 x 1
         * sum to 24.0, but TotalPrice keeps whatever setTotalPrice stored.
         */
        private double TotalPrice;
        private List<ItemsBean> Items;
        /**
         * Set by the cart screen only; the server does not send it.
         */
        private boolean isSelect;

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

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * The getter and setter name the property "select"; the field shares its name with this
         * method, which Java allows.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public static class ItemsBean implements Serializable {

            private int ShoppingCartID;
            private int ItemId;
            private String ItemName;
            private String ItemPicFileUrl;
            private double Price;
            /**
             * An int with no bound enforced here; setItemCount stores 0 or a negative value as
             * given.
             */
            private int ItemCount;
            /**
             * Set by the cart screen only; the server does not send it.
             */
            private boolean isSelect;

            public int getShoppingCartID() {
                return ShoppingCartID;
            }

            public void setShoppingCartID(int ShoppingCartID) {
                this.ShoppingCartID = ShoppingCartID;
            }

            public int getItemId() {
                return ItemId;
            }

            public void setItemId(int ItemId) {
                this.ItemId = ItemId;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public String getItemPicFileUrl() {
                return ItemPicFileUrl;
            }

            public void setItemPicFileUrl(String ItemPicFileUrl) {
                this.ItemPicFileUrl = ItemPicFileUrl;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getItemCount() {
                return ItemCount;
            }

            public void setItemCount(int ItemCount) {
                this.ItemCount = ItemCount;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
