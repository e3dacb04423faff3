/*
 * Holds the user's free reservations: each reservation names one hospital and lists the items
 * booked there, every item with its own price and count. Because a reservation has a single
 * HospitalID, one reservation never spans hospitals.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class MyAppointmentEntity implements Serializable {

    private List<FreeReservationsBean> FreeReservations;

    public List<FreeReservationsBean> getFreeReservations() {
        return FreeReservations;
    }

    public void setFreeReservations(List<FreeReservationsBean> FreeReservations) {
        this.FreeReservations = FreeReservations;
    }

    public static class FreeReservationsBean implements Serializable {

        /**
         * Identifies the reservation itself, apart from HospitalID, which only says where it is.
         */
        private int FreeReservationID;
        private int HospitalID;
        private String HospitalName;
        /**
         * Null when the key is missing, so check it before iterating.
         */
        private List<ItemsBean> Items;

        public int getFreeReservationID() {
            return FreeReservationID;
        }

        public void setFreeReservationID(int FreeReservationID) {
            this.FreeReservationID = FreeReservationID;
        }

        public int getHospitalID() {
            return HospitalID;
        }

        public void setHospitalID(int HospitalID) {
            this.HospitalID = HospitalID;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public static class ItemsBean implements Serializable {

            private int ItemID;
            private String ItemName;
            private String ItemIcon;
            /**
             * A double, so money sums can pick up binary rounding: three items at 0.1 multiply to
             * 0.30000000000000004, so round or format before showing totals.
             */
            private double Price;
            /**
             * How many of this item are booked; a missing key gives 0.
             */
            private int Count;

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

            public String getItemIcon() {
                return ItemIcon;
            }

            public void setItemIcon(String ItemIcon) {
                this.ItemIcon = ItemIcon;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }
        }
    }
}
