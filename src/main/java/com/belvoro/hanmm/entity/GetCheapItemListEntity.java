/*
 * Holds a list of records, each with an ID, an activity title, a list of image strings and a URL.
 * Both classes are Serializable; the setters come before the getters here, but each simply stores
 * or returns its field.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetCheapItemListEntity implements Serializable {
    /**
     * The nested type has the same simple name as this field, CheapItemList; in the type argument
     * the name refers to the nested class, since fields and types live in separate namespaces.
     */
    private List<CheapItemList> CheapItemList;

    public void setCheapItemList(List<CheapItemList> CheapItemList) {
        this.CheapItemList = CheapItemList;
    }

    public List<CheapItemList> getCheapItemList() {
        return CheapItemList;
    }

    public static class CheapItemList implements Serializable {
        private String CheapActivityTitle;
        private int CheapItemID;
        /**
         * Stored and returned by reference, and null until set.
         */
        private List<String> CheapItemImg;
        private String CheapUrl;

        public String getCheapActivityTitle() {
            return CheapActivityTitle;
        }

        public void setCheapActivityTitle(String cheapActivityTitle) {
            CheapActivityTitle = cheapActivityTitle;
        }

        public void setCheapItemID(int CheapItemID) {
            this.CheapItemID = CheapItemID;
        }

        public int getCheapItemID() {
            return CheapItemID;
        }

        public void setCheapItemImg(List<String> CheapItemImg) {
            this.CheapItemImg = CheapItemImg;
        }

        public List<String> getCheapItemImg() {
            return CheapItemImg;
        }

        public String getCheapUrl() {
            return CheapUrl;
        }

        public void setCheapUrl(String cheapUrl) {
            CheapUrl = cheapUrl;
        }
    }

}
