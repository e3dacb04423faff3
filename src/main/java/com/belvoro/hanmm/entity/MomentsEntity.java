/*
 * Models a list of community moments as three nested layers. MomentsEntity holds the list, each
 * MomentsBean is one post with its content, images, counters, tags, location, hospital and display
 * flags, and each post owns a UserInfoBean describing its author. Every member shown is a stored
 * field with a getter and setter and no logic, so values are exactly what a caller or mapper put
 * there and otherwise default to null, 0 or false. All three classes are Serializable and static
 * nested, so a whole list of posts and authors can be serialized as one object graph with no
 * outer-instance references.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class MomentsEntity implements Serializable {

    /**
     * Null until set. The setter keeps the given list reference rather than copying it.
     */
    private List<MomentsBean> Moments;

    public List<MomentsBean> getMoments() {
        return Moments;
    }

    public void setMoments(List<MomentsBean> Moments) {
        this.Moments = Moments;
    }

    /**
     * One moment in the outer list. Because the class is static, it can be created without a
     * MomentsEntity instance.
     */
    public static class MomentsBean implements Serializable {
        private int MomentID;
        private String MomentContent;
        private String CreateDate;
        private int CommentCount;
        private int GoodCount;
        private int ViewCount;
        /**
         * Read through isIsCollect, the JavaBeans form for a boolean field named IsCollect.
         */
        private boolean IsCollect;
        /**
         * Uses its own nested UserInfoBean type, not the UserInfoModel used by HotTopicArticle, so
         * author data for moments and for hot-topic posts is mapped separately.
         */
        private UserInfoBean UserInfo;
        private int momentType;
        /**
         * Imgs and bigPics are separate lists, and no code here keeps them aligned.
         */
        private List<String> Imgs;
        private List<String> bigPics;//大图
        /**
         * The getter is named islike() instead of isIslike(), so pairing accessors by JavaBeans
         * naming does not match it with setIslike.
         */
        private boolean Islike;
        private List<String> Tags;
        /**
         * This address belongs to the post and is separate from the author's address in
         * UserInfoBean.
         */
        private String address;
        private String stage;
        /**
         * hospitalID and hospitalName are stored independently, and nothing checks that the name
         * matches the ID.
         */
        private int hospitalID;
        private String hospitalName;
        /**
         * These three flags are Strings, while IsCollect and Islike are booleans, so these are
         * compared by their text.
         */
        private String IsHot;
        private String IsRecommend;
        private String IsTop;
        private String momentUrl;
        private int IfShowIcon;
        /**
         * An int here, whereas UserInfoBean's IsOfficial is a String. They are distinct fields at
         * different levels.
         */
        private int IsOfficial;

        public int getIsOfficial() {
            return IsOfficial;
        }

        public void setIsOfficial(int isOfficial) {
            IsOfficial = isOfficial;
        }

        public String getMomentUrl() {
            return momentUrl;
        }

        public void setMomentUrl(String momentUrl) {
            this.momentUrl = momentUrl;
        }

        public String getIsTop() {
            return IsTop;
        }

        public void setIsTop(String isTop) {
            IsTop = isTop;
        }

        public String getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            IsRecommend = isRecommend;
        }

        public String getIsHot() {
            return IsHot;
        }

        public void setIsHot(String isHot) {
            IsHot = isHot;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public int getHospitalID() {
            return hospitalID;
        }

        public void setHospitalID(int hospitalID) {
            this.hospitalID = hospitalID;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<String> getBigPics() {
            return bigPics;
        }

        public void setBigPics(List<String> bigPics) {
            this.bigPics = bigPics;
        }

        public boolean islike() {
            return Islike;
        }

        public void setIslike(boolean islike) {
            Islike = islike;
        }

        public int getMomentType() {
            return momentType;
        }

        public void setMomentType(int momentType) {
            this.momentType = momentType;
        }

        public int getMomentID() {
            return MomentID;
        }

        public void setMomentID(int MomentID) {
            this.MomentID = MomentID;
        }

        public String getMomentContent() {
            return MomentContent;
        }

        public void setMomentContent(String MomentContent) {
            this.MomentContent = MomentContent;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public int getGoodCount() {
            return GoodCount;
        }

        public void setGoodCount(int GoodCount) {
            this.GoodCount = GoodCount;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public boolean isIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(boolean IsCollect) {
            this.IsCollect = IsCollect;
        }

        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBean UserInfo) {
            this.UserInfo = UserInfo;
        }

        public List<String> getImgs() {
            return Imgs;
        }

        public void setImgs(List<String> Imgs) {
            this.Imgs = Imgs;
        }

        public List<String> getTags() {
            return Tags;
        }

        public void setTags(List<String> Tags) {
            this.Tags = Tags;
        }

        /**
         * Author details attached to one moment. Being static nested, it can be built without a
         * MomentsBean instance.
         */
        public static class UserInfoBean implements Serializable {

            private int UserID;
            private String UserName;
            private String UserImg;
            /**
             * A boolean read through isAttention and false until set.
             */
            private boolean Attention;
            /**
             * Kept as a String, so any ordering of levels is left to the caller.
             */
            private String UserLeve;

            /**
             * IsDaren, IsTeacher and IsOfficial are String flags, stored exactly as given.
             */
            private String IsDaren;
            private String IsTeacher;
            private String IsOfficial;
            /**
             * The author's own address, separate from the post-level address in MomentsBean.
             */
            private String address;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getIsOfficial() {
                return IsOfficial;
            }

            public void setIsOfficial(String isOfficial) {
                IsOfficial = isOfficial;
            }

            public String getIsTeacher() {
                return IsTeacher;
            }

            public void setIsTeacher(String isTeacher) {
                IsTeacher = isTeacher;
            }

            public String getIsDaren() {
                return IsDaren;
            }

            public void setIsDaren(String isDaren) {
                IsDaren = isDaren;
            }

            public String getUserLeve() {
                return UserLeve;
            }

            public void setUserLeve(String userLeve) {
                UserLeve = userLeve;
            }

            public boolean isAttention() {
                return Attention;
            }

            public void setAttention(boolean attention) {
                Attention = attention;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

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
