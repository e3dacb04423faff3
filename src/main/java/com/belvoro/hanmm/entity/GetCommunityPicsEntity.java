/*
 * Wraps a list of banner pictures. Each PicsBean carries an image, a title and the target chosen
 * by type: either picToUrl or the id string in jumpPageParams. Setters store references as given
 * and getters return them unchanged.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The community banner pictures; keys are camelCase like AppMainPageInfoEntity's carousel.
 */
public class GetCommunityPicsEntity implements Serializable {

    private List<PicsBean> Pics;

    public List<PicsBean> getPics() {
        return Pics;
    }

    public void setPics(List<PicsBean> Pics) {
        this.Pics = Pics;
    }

    public static class PicsBean implements Serializable {

        private String picUrl;
        private String picUrlTitle;
        /**
         * Used only when type is 0. For the other types this field can be left null or ignored.
         */
        private String picToUrl;
        /**
         * 0 opens picToUrl in a web page, 1 to 5 open the page whose id jumpPageParams holds as a
         * string.
         */
        private int type;
        /**
         * For types 1 to 5, the id must be parsed, for example Integer.parseInt("12") gives 12. A
         * null or non-numeric value makes that call throw NumberFormatException.
         */
        private String jumpPageParams;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicUrlTitle() {
            return picUrlTitle;
        }

        public void setPicUrlTitle(String picUrlTitle) {
            this.picUrlTitle = picUrlTitle;
        }

        public String getPicToUrl() {
            return picToUrl;
        }

        public void setPicToUrl(String picToUrl) {
            this.picToUrl = picToUrl;
        }

        /**
         * An int field that was never set returns 0, so a picture without a type falls into the
         * web-page case and needs picToUrl.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getJumpPageParams() {
            return jumpPageParams;
        }

        public void setJumpPageParams(String jumpPageParams) {
            this.jumpPageParams = jumpPageParams;
        }
    }
}
