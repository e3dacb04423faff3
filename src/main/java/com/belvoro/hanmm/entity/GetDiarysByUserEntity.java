/*
 * Nests diaries in three levels: a list of hospital groups, each holding a list of items, each
 * holding a list of diaries, next to a separate array of item names. Callers walk HospitalInfo,
 * then HItems, then Diarys to reach an entry, checking each level for null. The nested classes are
 * Serializable, but the outer class is not, so it cannot itself go through Java serialization.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetDiarysByUserEntity {
    /**
     * ItemNames is stored on its own; nothing here keeps it in step with the item names inside
     * HospitalInfo.
     */
    private String[] ItemNames;

    public String[] getItemNames() {
        return ItemNames;
    }

    public void setItemNames(String[] itemNames) {
        ItemNames = itemNames;
    }

    /**
     * These accessors appear before the field they use; field order in a class does not change
     * their behaviour.
     */
    public List<HospitalInfoBean> getHospitalInfo() {
        return HospitalInfo;
    }

    public void setHospitalInfo(List<HospitalInfoBean> hospitalInfo) {
        HospitalInfo = hospitalInfo;
    }

    /**
     * The top level of the tree, null until setHospitalInfo is called.
     */
    private List<HospitalInfoBean> HospitalInfo;//所有分组

    /**
     * One item group inside a hospital, holding the diaries for that item.
     */
    public static class HItemsBean implements Serializable {
        private int HItemID;
        private String HItemName;
        private List<DiarysBean> Diarys;

        public int getHItemID() {
            return HItemID;
        }

        public void setHItemID(int HItemID) {
            this.HItemID = HItemID;
        }

        public String getHItemName() {
            return HItemName;
        }

        public void setHItemName(String HItemName) {
            this.HItemName = HItemName;
        }

        public List<DiarysBean> getDiarys() {
            return Diarys;
        }

        public void setDiarys(List<DiarysBean> diarys) {
            Diarys = diarys;
        }

    }

    /**
     * CreateDate here is a String, not a Long as in the story list, so code that needs a number
     * must parse it.
     */
    public static class DiarysBean implements Serializable {
        private int DiaryID;
        private String DiaryContent;
        private String DiaryOption;
        private String[] DiaryImgs;
        private String CreateDate;
        private int CommentCount;
        private int GoodCount;
        private int ViewCount;
        /**
         * Primitive booleans, false until set; getCollect and isCollect both read IsCollect, and
         * getLike and isLike both read IsLike.
         */
        private boolean IsLike;
        private boolean IsCollect;
        /**
         * bigPics and DiaryImgs are separate arrays with no enforced link between their lengths.
         */
        private String[] bigPics;
        /**
         * These flags are Strings, not booleans, and read null when unset.
         */
        private String IsHot;//是否热门
        private String IsRecommend;//是否推荐
        private String IsTop;//是否置顶

        public int getDiaryID() {
            return DiaryID;
        }

        public void setDiaryID(int diaryID) {
            DiaryID = diaryID;
        }

        public String getDiaryContent() {
            return DiaryContent;
        }

        public void setDiaryContent(String diaryContent) {
            DiaryContent = diaryContent;
        }

        public String getDiaryOption() {
            return DiaryOption;
        }

        public void setDiaryOption(String diaryOption) {
            DiaryOption = diaryOption;
        }

        public String[] getDiaryImgs() {
            return DiaryImgs;
        }

        public void setDiaryImgs(String[] diaryImgs) {
            DiaryImgs = diaryImgs;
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
    }

    /**
     * A hospital group; the field and accessor names use the HosPital spelling, so code must call
     * getHosPitalID and getHosPitalName.
     */
    public static class HospitalInfoBean implements Serializable {
        private int HosPitalID;
        private String HosPitalName;
        /**
         * HItems is stored and returned by reference, with no copy.
         */
        private List<HItemsBean> HItems;

        public int getHosPitalID() {
            return HosPitalID;
        }

        public void setHosPitalID(int hosPitalID) {
            HosPitalID = hosPitalID;
        }

        public String getHosPitalName() {
            return HosPitalName;
        }

        public void setHosPitalName(String hosPitalName) {
            HosPitalName = hosPitalName;
        }

        public List<HItemsBean> getHItems() {
            return HItems;
        }

        public void setHItems(List<HItemsBean> HItems) {
            this.HItems = HItems;
        }

    }
}
