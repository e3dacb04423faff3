/*
 * Holds the doctor's reply plans for an inquiry as a list of ListBean entries. Each entry bundles
 * suggested items with price ranges, item advantages, durations, a return-visit flag with its day
 * list, and free-text notes. SuggestBean and ItemAdvantageBean are the two leaf types. Everything
 * is plain serializable getters and setters, and unset fields stay null or 0.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The treatment plans a doctor replied to an inquiry with.
 */
public class GetInquiryReplyEntity implements Serializable {

    /**
     * The field is named List, yet List<ListBean> still resolves to java.util.List. This works
     * because Java keeps type names and variable names in separate namespaces.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean implements Serializable {

        /**
         * Suggest and ItemAdvantage are separate lists. Nothing here pairs their entries by index.
         */
        private List<SuggestBean> Suggest;
        private List<ItemAdvantageBean> ItemAdvantage;
        /**
         * A String rather than a boolean, so whatever text the reply carries is held as given.
         */
        private String CanOnceCure;
        /**
         * Duration, Observe and Recover are ints with no unit or range fixed in this class. Unset
         * values read as 0.
         */
        private int Duration;
        /**
         * Shown as text; the adapter colours it by searching the sentence for it.
         */
        private String Price;
        private int Observe;
        private int Recover;
        /**
         * 1 means a return visit is needed, on the days listed in Interval.
         */
        private int NeedReturn;
        /**
         * Only meaningful when NeedReturn is 1. Unboxing a null element of this list into an int
         * throws NullPointerException.
         */
        private List<Integer> Interval;
        private List<String> Attention;
        private String OtherAttention;
        /**
         * The Advantage* fields and OtherAdvantage are free text stored independently of the
         * ItemAdvantage list.
         */
        private String AdvantagePrice;
        private String AdvantageDegree;
        private String AdvantagePain;
        private String AdvantageContinue;
        private String OtherAdvantage;
        private String UserProblem;

        public List<SuggestBean> getSuggest() {
            return Suggest;
        }

        public void setSuggest(List<SuggestBean> Suggest) {
            this.Suggest = Suggest;
        }

        public List<ItemAdvantageBean> getItemAdvantage() {
            return ItemAdvantage;
        }

        public void setItemAdvantage(List<ItemAdvantageBean> ItemAdvantage) {
            this.ItemAdvantage = ItemAdvantage;
        }

        public String getCanOnceCure() {
            return CanOnceCure;
        }

        public void setCanOnceCure(String CanOnceCure) {
            this.CanOnceCure = CanOnceCure;
        }

        public int getDuration() {
            return Duration;
        }

        public void setDuration(int Duration) {
            this.Duration = Duration;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public int getObserve() {
            return Observe;
        }

        public void setObserve(int Observe) {
            this.Observe = Observe;
        }

        public int getRecover() {
            return Recover;
        }

        public void setRecover(int Recover) {
            this.Recover = Recover;
        }

        /**
         * An unset value reads as 0, which counts as "no return visit". Only 1 selects the
         * Interval path.
         */
        public int getNeedReturn() {
            return NeedReturn;
        }

        public void setNeedReturn(int NeedReturn) {
            this.NeedReturn = NeedReturn;
        }

        public List<Integer> getInterval() {
            return Interval;
        }

        public void setInterval(List<Integer> Interval) {
            this.Interval = Interval;
        }

        public List<String> getAttention() {
            return Attention;
        }

        public void setAttention(List<String> Attention) {
            this.Attention = Attention;
        }

        public String getOtherAttention() {
            return OtherAttention;
        }

        public void setOtherAttention(String OtherAttention) {
            this.OtherAttention = OtherAttention;
        }

        public String getAdvantagePrice() {
            return AdvantagePrice;
        }

        public void setAdvantagePrice(String AdvantagePrice) {
            this.AdvantagePrice = AdvantagePrice;
        }

        public String getAdvantageDegree() {
            return AdvantageDegree;
        }

        public void setAdvantageDegree(String AdvantageDegree) {
            this.AdvantageDegree = AdvantageDegree;
        }

        public String getAdvantagePain() {
            return AdvantagePain;
        }

        public void setAdvantagePain(String AdvantagePain) {
            this.AdvantagePain = AdvantagePain;
        }

        public String getAdvantageContinue() {
            return AdvantageContinue;
        }

        public void setAdvantageContinue(String AdvantageContinue) {
            this.AdvantageContinue = AdvantageContinue;
        }

        public String getOtherAdvantage() {
            return OtherAdvantage;
        }

        public void setOtherAdvantage(String OtherAdvantage) {
            this.OtherAdvantage = OtherAdvantage;
        }

        public String getUserProblem() {
            return UserProblem;
        }

        public void setUserProblem(String UserProblem) {
            this.UserProblem = UserProblem;
        }

        /**
         * One suggested item of a plan.
         */
        public static class SuggestBean implements Serializable {

            /**
             * 0 marks an item the doctor typed in, which has no item page.
             */
            private int ItemID;
            /**
             * Time is an int with no unit fixed here.
             */
            private String ItemName;
            private int Time;
            /**
             * 0 means only MaxPrice is shown.
             */
            private int MinPrice;
            /**
             * With MinPrice 0 and MaxPrice 800, only 800 is shown. With MinPrice 500 and MaxPrice
             * 800, the nonzero minimum selects the two-price case. Both are ints, so fractions
             * cannot be held.
             */
            private int MaxPrice;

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

            public int getTime() {
                return Time;
            }

            public void setTime(int Time) {
                this.Time = Time;
            }

            public int getMinPrice() {
                return MinPrice;
            }

            public void setMinPrice(int MinPrice) {
                this.MinPrice = MinPrice;
            }

            public int getMaxPrice() {
                return MaxPrice;
            }

            public void setMaxPrice(int MaxPrice) {
                this.MaxPrice = MaxPrice;
            }
        }

        /**
         * Pairs a name with a day value that is kept as a String, not a number.
         */
        public static class ItemAdvantageBean implements Serializable {

            private String Name;
            private String ItemAdvantageDay;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getItemAdvantageDay() {
                return ItemAdvantageDay;
            }

            public void setItemAdvantageDay(String ItemAdvantageDay) {
                this.ItemAdvantageDay = ItemAdvantageDay;
            }
        }
    }
}
