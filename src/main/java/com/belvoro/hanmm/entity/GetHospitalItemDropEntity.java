/*
 * Serializable list of id and name pairs for items, exposed through getHItems and setHItems.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The items offered in the inquiry drop-down.
 */
public class GetHospitalItemDropEntity implements Serializable {

    private List<HItemsBean> HItems;

    public List<HItemsBean> getHItems() {
        return HItems;
    }

    public void setHItems(List<HItemsBean> HItems) {
        this.HItems = HItems;
    }

    public static class HItemsBean implements Serializable {

        /**
         * Unset ids read as 0. Nothing here prevents duplicate ids or names.
         */
        private int ItemID;
        private String ItemName;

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
    }
}
