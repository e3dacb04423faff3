/*
 * Wraps one nested record with an item ID, an activity title, a list of image strings and a URL.
 * Neither class here implements Serializable, so this object cannot go through Java serialization.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class GetCheapHItemsOneEntity {

    /**
     * Null until setCheapPic is called; callers must check it before reading the nested fields.
     */
    private CheapPicBean CheapPic;

    public CheapPicBean getCheapPic() {
        return CheapPic;
    }

    public void setCheapPic(CheapPicBean CheapPic) {
        this.CheapPic = CheapPic;
    }


    public static class CheapPicBean {
        private int CheapItemID;
        private String CheapActivityTitle;
        /**
         * The list reference is stored and returned as given, with no copy, so outside changes to
         * the list show here.
         */
        private List<String> CheapItemImg;
        private String CheapUrl;

        public int getCheapItemID() {
            return CheapItemID;
        }

        public void setCheapItemID(int CheapItemID) {
            this.CheapItemID = CheapItemID;
        }

        public String getCheapActivityTitle() {
            return CheapActivityTitle;
        }

        public void setCheapActivityTitle(String CheapActivityTitle) {
            this.CheapActivityTitle = CheapActivityTitle;
        }

        public List<String> getCheapItemImg() {
            return CheapItemImg;
        }

        public void setCheapItemImg(List<String> CheapItemImg) {
            this.CheapItemImg = CheapItemImg;
        }

        public String getCheapUrl() {
            return CheapUrl;
        }

        public void setCheapUrl(String cheapUrl) {
            CheapUrl = cheapUrl;
        }
    }

}
