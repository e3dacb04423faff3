/*
 * Describes one post shown under a hot topic: its content, image lists, counters, tags, author and
 * flags, each reachable through a getter and setter pair with no logic of its own. It is
 * Serializable, and because UserInfo is a non-transient field, serializing an article also
 * serializes the UserInfoModel it references.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class HotTopicArticle implements Serializable {

    private int PostMomentID;
    private String PostContent;

    /**
     * PostImgs and bigPics are two separate lists, and no code here keeps them the same length or
     * in the same order.
     */
    private List<String> PostImgs;
    private List<String> bigPics;//大图
    private String CreateDate;
    /**
     * The three counters are plain ints that this class never increments. Callers set them to
     * whatever totals they hold.
     */
    private int CommentCount;
    private int GoodCount;
    private int ViewCount;
    private UserInfoModel UserInfo;
    private List<String> Tags;
    /**
     * These booleans use the accessors isCollect/setCollect and isLike/setLike, so under JavaBeans
     * naming they read as properties named collect and like.
     */
    private boolean IsCollect;
    private boolean IsLike;
    /**
     * Unlike IsCollect and IsLike, these three flags are Strings, so their meaning depends on the
     * text a caller stores.
     */
    private String IsHot;
    private String IsRecommend;
    private String IsTop;
    /**
     * A single tag String kept alongside the Tags list and independent of it.
     */
    private String tag;
    private int postMommentType;

    public int getPostMommentType() {
        return postMommentType;
    }

    public void setPostMommentType(int postMommentType) {
        this.postMommentType = postMommentType;
    }

    public int getPostMomentID() {
        return PostMomentID;
    }

    public void setPostMomentID(int postMomentID) {
        PostMomentID = postMomentID;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPostContent() {
        return PostContent;
    }

    public void setPostContent(String postContent) {
        PostContent = postContent;
    }

    public List<String> getPostImgs() {
        return PostImgs;
    }

    public void setPostImgs(List<String> postImgs) {
        PostImgs = postImgs;
    }

    public List<String> getBigPics() {
        return bigPics;
    }

    public void setBigPics(List<String> bigPics) {
        this.bigPics = bigPics;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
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

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    public void setCollect(boolean collect) {
        IsCollect = collect;
    }

    public boolean isLike() {
        return IsLike;
    }

    public void setLike(boolean like) {
        IsLike = like;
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

    public UserInfoModel getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        UserInfo = userInfo;
    }

}
