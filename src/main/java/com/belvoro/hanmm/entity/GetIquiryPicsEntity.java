/*
 * Serializable list of inquiry picture slots, each an int id plus an image URL string.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The picture slots of the inquiry form.
 */
public class GetIquiryPicsEntity implements Serializable {

    private List<PicsBean> Pics;

    public List<PicsBean> getPics() {
        return Pics;
    }

    public void setPics(List<PicsBean> Pics) {
        this.Pics = Pics;
    }

    public static class PicsBean implements Serializable {

        /**
         * Defaults to 0 when unset. Nothing here keeps slot ids unique or ordered.
         */
        private int picID;
        private String picUrl;

        public int getPicID() {
            return picID;
        }

        public void setPicID(int picID) {
            this.picID = picID;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
