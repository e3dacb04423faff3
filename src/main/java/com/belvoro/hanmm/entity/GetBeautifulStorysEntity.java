/*
 * Holds a list of diary entries. Each entry has content, counters, image arrays, flags, hospital
 * details and a nested author record. The outer class and both nested classes implement
 * Serializable, so the whole tree can go through Java serialization as long as the lists and
 * arrays placed in it are serializable too. Accessors store and return references without copying.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetBeautifulStorysEntity implements Serializable {

    /**
     * Null until setDiarys is called; an empty list and null are different states here.
     */
    private List<DiarysBean> Diarys;

    public List<DiarysBean> getDiarys() {
        return Diarys;
    }

    public void setDiarys(List<DiarysBean> Diarys) {
        this.Diarys = Diarys;
    }

    /**
     * One diary entry; all counters are ints that default to 0, and nothing here rejects negative
     * values.
     */
    public static class DiarysBean implements Serializable{
        private int DiaryID;
        private String DiaryContent;
        /**
         * A boxed Long, so it may be null; unboxing it into a long without a check throws
         * NullPointerException.
         */
        private Long CreateDate;
        private int CommentCount;
        private int GoodCount;
        private int ViewCount;
        /**
         * DiaryImgs and bigPics are separate arrays with no enforced link between their lengths,
         * so an index valid in one may not be valid in the other.
         */
        private String[] DiaryImgs;
        private UserInfoBean UserInfo;
        /**
         * IsLike and IsCollect are primitive booleans and read false when never set.
         */
        private boolean IsLike;
        private boolean IsCollect;
        private String[] bigPics;
        private String hospitalName;
        private int hospitalID;
        private String stage;
        /**
         * IsHot, IsRecommend and IsTop are Strings rather than booleans, so callers compare their
         * text, and each may be null.
         */
        private String IsHot;//是否热门
        private String IsRecommend;//是否推荐
        private String IsTop;//是否置顶
        private String[] ItemName;//项目tag标签

        /**
         * Returns the stored array itself, so writes to its elements change this diary.
         */
        public String[] getItemName() {
            return ItemName;
        }

        public void setItemName(String[] itemName) {
            ItemName = itemName;
        }

        public String getIsHot() {
            return IsHot;
        }

        public void setIsHot(String isHot) {
            IsHot = isHot;
        }

        public String getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            IsRecommend = isRecommend;
        }

        public String getIsTop() {
            return IsTop;
        }

        public void setIsTop(String isTop) {
            IsTop = isTop;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int viewCount) {
            ViewCount = viewCount;
        }

        public int getDiaryID() {
            return DiaryID;
        }

        public void setDiaryID(int DiaryID) {
            this.DiaryID = DiaryID;
        }

        public String getDiaryContent() {
            return DiaryContent;
        }

        public void setDiaryContent(String DiaryContent) {
            this.DiaryContent = DiaryContent;
        }

        public Long getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(Long createDate) {
            CreateDate = createDate;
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

        /**
         * isIsCollect and isCollect both read IsCollect, and setIsCollect and setCollect both
         * write it, so either pair gives the same result.
         */
        public boolean isIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(boolean isCollect) {
            IsCollect = isCollect;
        }


        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        /**
         * hospitalID is an int and reads 0 when unset.
         */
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


        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBean UserInfo) {
            this.UserInfo = UserInfo;
        }

        public boolean isCollect() {
            return IsCollect;
        }

        public void setCollect(boolean collect) {
            IsCollect = collect;
        }

        /**
         * isLike and setLike are the only accessors for IsLike in this class.
         */
        public boolean isLike() {
            return IsLike;
        }

        public void setLike(boolean like) {
            IsLike = like;
        }

        public String[] getDiaryImgs() {
            return DiaryImgs;
        }

        public void setDiaryImgs(String[] diaryImgs) {
            DiaryImgs = diaryImgs;
        }

        public String[] getBigPics() {
            return bigPics;
        }

        public void setBigPics(String[] bigPics) {
            this.bigPics = bigPics;
        }

        /**
         * Author details nested inside each diary. IsDaren, IsTeacher and IsOfficial are Strings,
         * while Attention is a primitive boolean that defaults to false.
         */
        public static class UserInfoBean implements Serializable{
            private int UserID;
            private String UserName;
            private String UserImg;
            /**
             * The field is spelled UserLeve, and so are its accessors, getUserLeve and
             * setUserLeve; anything referring to it by name must use that spelling.
             */
            private String UserLeve;
            private String IsDaren;
            private String IsTeacher;
            private String IsOfficial;
            private String address;
            private String[] IconsUrl;//用户图标

            private boolean Attention;//判断是否已关注

            public boolean isAttention() {
                return Attention;
            }

            public void setAttention(boolean attention) {
                Attention = attention;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public String getUserLeve() {
                return UserLeve;
            }

            public void setUserLeve(String userLeve) {
                UserLeve = userLeve;
            }

            public String getIsDaren() {
                return IsDaren;
            }

            public void setIsDaren(String isDaren) {
                IsDaren = isDaren;
            }

            public String getIsTeacher() {
                return IsTeacher;
            }

            public void setIsTeacher(String isTeacher) {
                IsTeacher = isTeacher;
            }

            public String getIsOfficial() {
                return IsOfficial;
            }

            public void setIsOfficial(String isOfficial) {
                IsOfficial = isOfficial;
            }
        }
    }
}
