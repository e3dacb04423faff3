/*
 * A category tree for picking items: a list of top-level StairItemListBean, each holding
 * SecondItemListBean children, each of which holds ThreeItemListBean leaves. Only the second and
 * third levels carry numeric ids, so a choice is identified by SecondItemId or ThreeItemId, while
 * the top level is known by its name alone. Every node is Serializable, so the whole tree can be
 * passed between screens.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Three levels of item categories: stair, second and three.
 */
public class CategrayResult implements Serializable {

    /**
     * Null rather than empty when unset, so check for null before iterating.
     */
    private List<StairItemListBean> StairItemList;

    public List<StairItemListBean> getStairItemList() {
        return StairItemList;
    }

    public void setStairItemList(List<StairItemListBean> StairItemList) {
        this.StairItemList = StairItemList;
    }

    /**
     * Top level: a name and its list of second-level entries, with no id.
     */
    public static class StairItemListBean implements Serializable {

        private String StairItemName;
        private List<SecondItemListBean> SecondItemList;

        public String getStairItemName() {
            return StairItemName;
        }

        public void setStairItemName(String StairItemName) {
            this.StairItemName = StairItemName;
        }

        public List<SecondItemListBean> getSecondItemList() {
            return SecondItemList;
        }

        public void setSecondItemList(List<SecondItemListBean> SecondItemList) {
            this.SecondItemList = SecondItemList;
        }

        /**
         * Middle level, identified by SecondItemId; its ThreeItemList may be null or empty.
         */
        public static class SecondItemListBean implements Serializable {

            private int SecondItemId;
            private String SecondItemName;
            private List<ThreeItemListBean> ThreeItemList;

            public int getSecondItemId() {
                return SecondItemId;
            }

            public void setSecondItemId(int SecondItemId) {
                this.SecondItemId = SecondItemId;
            }

            public String getSecondItemName() {
                return SecondItemName;
            }

            public void setSecondItemName(String SecondItemName) {
                this.SecondItemName = SecondItemName;
            }

            public List<ThreeItemListBean> getThreeItemList() {
                return ThreeItemList;
            }

            public void setThreeItemList(List<ThreeItemListBean> ThreeItemList) {
                this.ThreeItemList = ThreeItemList;
            }

            /**
             * Leaf level: an id and a name, with no list of children below it.
             */
            public static class ThreeItemListBean implements Serializable {

                private int ThreeItemId;
                private String ThreeItemName;

                public int getThreeItemId() {
                    return ThreeItemId;
                }

                public void setThreeItemId(int ThreeItemId) {
                    this.ThreeItemId = ThreeItemId;
                }

                public String getThreeItemName() {
                    return ThreeItemName;
                }

                public void setThreeItemName(String ThreeItemName) {
                    this.ThreeItemName = ThreeItemName;
                }
            }
        }
    }
}
