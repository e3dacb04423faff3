/*
 * Wraps one ShareInfoBean holding a title, a content text, a link and an image string for a share.
 * Both classes are Serializable, so the pair can be stored or passed as one value.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

public class ShareResultBean implements Serializable {

    /**
     * Null until set, so getShareInfo().getTitle() throws a NullPointerException on an object
     * whose info was never filled.
     */
    private ShareInfoBean ShareInfo;

    public ShareInfoBean getShareInfo() {
        return ShareInfo;
    }

    public void setShareInfo(ShareInfoBean ShareInfo) {
        this.ShareInfo = ShareInfo;
    }

    public static class ShareInfoBean implements Serializable {

        private String Title;
        private String Content;
        /**
         * The page the share links to.
         */
        private String Url;
        /**
         * Kept apart from Url: the two strings are independent, and neither is checked or joined
         * to a base here.
         */
        private String ImgUrl;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
