/*
 * Groups two static nested holders that share no state: ShoppingCarPay, keyed by a single
 * shoppingIds string, and ItemPay, keyed by one itemId and an itemCount. Both carry the same three
 * int settings under the same accessor names, so code that fills one can fill the other the same
 * way.
 */
package com.belvoro.hanmm.entity;

public class PayEntity {

    //购物车
    public static class ShoppingCarPay {
        /**
         * These fields have no access modifier, so code in com.belvoro.hanmm.entity can read and
         * write them directly, bypassing the accessors.
         */
        String shoppingIds;
        int IsPickUpCome, IsPickUpLeave, MedicalAssistantDay;

        public String getShoppingIds() {
            return shoppingIds;
        }

        public void setShoppingIds(String shoppingIds) {
            this.shoppingIds = shoppingIds;
        }

        /**
         * Returns the stored int as is; despite the is prefix there is no conversion to boolean,
         * so callers test the value themselves.
         */
        public int isPickUpCome() {
            return IsPickUpCome;
        }

        public void setPickUpCome(int pickUpCome) {
            IsPickUpCome = pickUpCome;
        }

        public int isPickUpLeave() {
            return IsPickUpLeave;
        }

        public void setPickUpLeave(int pickUpLeave) {
            IsPickUpLeave = pickUpLeave;
        }

        public int getMedicalAssistantDay() {
            return MedicalAssistantDay;
        }

        public void setMedicalAssistantDay(int medicalAssistantDay) {
            MedicalAssistantDay = medicalAssistantDay;
        }
    }

    //项目
    public static class ItemPay {
        /**
         * All five ints default to 0, so an ItemPay built without setItemCount carries a count of
         * 0.
         */
        int itemId, itemCount, IsPickUpCome, IsPickUpLeave, MedicalAssistantDay;

        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public int isPickUpCome() {
            return IsPickUpCome;
        }

        public void setPickUpCome(int pickUpCome) {
            IsPickUpCome = pickUpCome;
        }

        public int isPickUpLeave() {
            return IsPickUpLeave;
        }

        public void setPickUpLeave(int pickUpLeave) {
            IsPickUpLeave = pickUpLeave;
        }

        public int getMedicalAssistantDay() {
            return MedicalAssistantDay;
        }

        public void setMedicalAssistantDay(int medicalAssistantDay) {
            MedicalAssistantDay = medicalAssistantDay;
        }
    }
}
