/*
 * Carries the comments posted on a hospital. Each CommentsBean holds the text, a creation time as
 * a seconds count and a nested UserInfoBean with the author's name and image. All members are
 * plain getters and setters over serializable fields.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetHospitalCommentsEntity implements Serializable {

    private List<CommentsBean> Comments;

    public List<CommentsBean> getComments() {
        return Comments;
    }

    public void setComments(List<CommentsBean> Comments) {
        this.Comments = Comments;
    }

    public static class CommentsBean implements Serializable {

        private String Content;
        /**
         * Seconds timestamp.
         */
        private long CreateDate;
        /**
         * Null whenever it was never set, so reading getUserName through it needs a null check.
         */
        private UserInfoBean UserInfo;

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        /**
         * Seconds, not milliseconds, so multiply by 1000L before building a java.util.Date. For
         * example, 1500000000 becomes 1500000000000L; doing the multiplication in int arithmetic
         * would overflow.
         */
        public long getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(long CreateDate) {
            this.CreateDate = CreateDate;
        }

        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBean UserInfo) {
            this.UserInfo = UserInfo;
        }

        public static class UserInfoBean implements Serializable {

            private String UserName;
            private String UserImg;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getUserImg() {
                return UserImg;
            }

            public void setUserImg(String UserImg) {
                this.UserImg = UserImg;
            }
        }
    }
}
