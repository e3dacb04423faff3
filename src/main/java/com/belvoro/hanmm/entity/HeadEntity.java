/*
 * Holds three option lists for the filter menus, regions, sort orders and item types, each option
 * a numeric id paired with the name to show. The three beans share that shape but stay separate
 * types because their keys differ (RegionID/RegionName, SortID/SortName, TypeID/TypeName) and Gson
 * matches keys to field names.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The filter menus of the list pages.
 */
public class HeadEntity implements Serializable {

    /**
     * Each list is null when its own key is missing, independently of the other two.
     */
    private List<RegionBean> Region;
    private List<SortingBean> Sorting;
    private List<ItemTypeBean> ItemType;

    public List<RegionBean> getRegion() {
        return Region;
    }

    public void setRegion(List<RegionBean> Region) {
        this.Region = Region;
    }

    public List<SortingBean> getSorting() {
        return Sorting;
    }

    public void setSorting(List<SortingBean> Sorting) {
        this.Sorting = Sorting;
    }

    public List<ItemTypeBean> getItemType() {
        return ItemType;
    }

    public void setItemType(List<ItemTypeBean> ItemType) {
        this.ItemType = ItemType;
    }

    public static class RegionBean implements Serializable {

        /**
         * A missing RegionID key reads as 0, the same as an option whose id really is 0.
         */
        private int RegionID;
        private String RegionName;

        public int getRegionID() {
            return RegionID;
        }

        public void setRegionID(int RegionID) {
            this.RegionID = RegionID;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }
    }

    public static class SortingBean implements Serializable {

        private int SortID;
        private String SortName;

        public int getSortID() {
            return SortID;
        }

        public void setSortID(int SortID) {
            this.SortID = SortID;
        }

        public String getSortName() {
            return SortName;
        }

        public void setSortName(String SortName) {
            this.SortName = SortName;
        }
    }

    public static class ItemTypeBean implements Serializable {

        /**
         * Same shape as the other option beans: the name is the display text, the id the value of
         * the choice.
         */
        private int TypeID;
        private String TypeName;

        public int getTypeID() {
            return TypeID;
        }

        public void setTypeID(int TypeID) {
            this.TypeID = TypeID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
