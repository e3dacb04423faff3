/*
 * Holds a list of community posts. Each post has text, image and tag arrays, counters, like and
 * collect flags, a creation time, display flags and a reference to a UserInfoBean author record.
 * UserInfoBean is declared beside the post class rather than inside it. All three classes
 * implement Serializable, and accessors store and return references as given.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetCommunityPostsEntity implements Serializable {

    /**
     * Null until set, so code reading the posts needs to check it.
     */
    private List<PostMomentInfoBean> PostMomentInfo;

    public List<PostMomentInfoBean> getPostMomentInfo() {
        return PostMomentInfo;
    }

    public void setPostMomentInfo(List<PostMomentInfoBean> postMomentInfo) {
        PostMomentInfo = postMomentInfo;
    }

    /**
     * One post; the int counters default to 0, and nothing here rejects negative values.
     */
    public static class PostMomentInfoBean implements Serializable {
        private int PostMomentID;
        private String PostContent;//动态内容
        /**
         * PostImgs and bigPics are separate arrays with no enforced link between their lengths.
         */
        private String[] PostImgs;//动态图片
        private int CommentCount;//评论数
        private int GoodCount;//点赞数
        private int ViewCount;//浏览人数
        /**
         * The Tags getter returns the stored array itself, so changing its elements changes the
         * post.
         */
        private String[] Tags;//标签
        /**
         * Primitive booleans, so both read false when never set.
         */
        private boolean IsCollect;//是否收藏
        private boolean IsLike;//是否点赞
        private String[] bigPics;
        /**
         * A boxed Long that may be null; unboxing it without a check throws NullPointerException.
         */
        private Long CreateDate;//创建时间
        private UserInfoBean UserInfo;//用户信息
        /**
         * These three flags are Strings, not booleans, and read null when unset.
         */
        private String IsHot;//是否热门
        private String IsRecommend;//是否推荐
        private String IsTop;//是否置顶

        /**
         * PostContentUrl is a separate String from PostContent; setting one does not fill the
         * other.
         */
        private String PostContentUrl;//动态内容连接
        /**
         * IsOfficial is an int on the post but a String on UserInfoBean, so the two cannot be
         * compared directly.
         */
        private int IsOfficial;//账号是否是官方账号
        /**
         * An int flag that reads 0 until set.
         */
        private int IfShowIcon; //是否显示图标

        public int getIfShowIcon() {
            return IfShowIcon;
        }

        public void setIfShowIcon(int ifShowIcon) {
            IfShowIcon = ifShowIcon;
        }

        public int getPostMomentID() {
            return PostMomentID;
        }

        public void setPostMomentID(int postMomentID) {
            PostMomentID = postMomentID;
        }

        public String getPostContent() {
            return PostContent;
        }

        public void setPostContent(String postContent) {
            PostContent = postContent;
        }

        public String[] getPostImgs() {
            return PostImgs;
        }

        public void setPostImgs(String[] postImgs) {
            PostImgs = postImgs;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int commentCount) {
            CommentCount = commentCount;
        }

        public int getGoodCount() {
            return GoodCount;
        }

        public void setGoodCount(int goodCount) {
            GoodCount = goodCount;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int viewCount) {
            ViewCount = viewCount;
        }

        public String[] getTags() {
            return Tags;
        }

        public void setTags(String[] tags) {
            Tags = tags;
        }

        /**
         * getCollect and isCollect both return IsCollect, and getLike and isLike both return
         * IsLike; setCollect and setLike are their only setters.
         */
        public boolean getCollect() {
            return IsCollect;
        }

        public void setCollect(boolean collect) {
            IsCollect = collect;
        }

        public boolean getLike() {
            return IsLike;
        }

        public void setLike(boolean like) {
            IsLike = like;
        }

        public String[] getBigPics() {
            return bigPics;
        }

        public void setBigPics(String[] bigPics) {
            this.bigPics = bigPics;
        }

        public Long getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(Long createDate) {
            CreateDate = createDate;
        }


        public boolean isCollect() {
            return IsCollect;
        }


        public boolean isLike() {
            return IsLike;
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

        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            UserInfo = userInfo;
        }

        public String getPostContentUrl() {
            return PostContentUrl;
        }

        public void setPostContentUrl(String postContentUrl) {
            PostContentUrl = postContentUrl;
        }

        public int getIsOfficial() {
            return IsOfficial;
        }

        public void setIsOfficial(int isOfficial) {
            IsOfficial = isOfficial;
        }

    }

    /**
     * An author record; each post holds its own reference, so two posts point to one instance if
     * the same object is set on both. Attention is a primitive boolean, false until set.
     */
    public static class UserInfoBean implements Serializable {
        private int UserID;
        private String UserName;
        private String UserImg;
        /**
         * UserLevel and UserLeve are two separate String fields with separate accessors; writing
         * one leaves the other unchanged.
         */
        private String UserLevel;
        private String IsDaren;
        private String IsTeacher;
        private String IsOfficial;
        private String UserLeve;
        private boolean Attention;//判断是否已关注

        public boolean isAttention() {
            return Attention;
        }

        public void setAttention(boolean attention) {
            Attention = attention;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserImg() {
            return UserImg;
        }

        public void setUserImg(String userImg) {
            UserImg = userImg;
        }

        public String getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(String userLevel) {
            UserLevel = userLevel;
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

        public String getUserLeve() {
            return UserLeve;
        }

        public void setUserLeve(String userLeve) {
            UserLeve = userLeve;
        }
    }
}
