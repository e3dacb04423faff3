/*
 * Holds everything the home page loads in one response: an IconListBean of shortcut URLs plus six
 * lists, each of its own bean type. The lists cover latest and hottest news, hospital and item
 * tabs, carousel pictures and hot items. Every bean is a plain getter-setter holder, and every
 * list starts null until set. All nested classes except NewLineInfosBean are static, so they can
 * be built without an outer instance.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页
 */
public class AppMainPageInfoEntity implements Serializable {


    /**
     * 资讯快捷跳转链接
     */
    private IconListBean IconList;
    /**
     * 最新资讯
     */
    private List<NewLineInfosBean> newLineInfos;
    /**
     * 医院医院分类
     */
    private List<HospitalTabsBean> hospitalTabs;
    /**
     * This is the only list field without a doc note; its ItemTabsBean entries carry an ID and a
     * tabName.
     */
    private List<ItemTabsBean> itemTabs;
    /**
     * 首页轮播图
     */
    private List<CarouselPicsBean> carouselPics;
    /**
     * 最热资讯
     */
    private List<TopLineInfosBean> topLineInfos;
    /**
     * 热门项目
     */
    private List<HotFaceItemsBean> hotFaceItems;

    /**
     * getIconList and setIconList reach the capitalized field IconList; the setter's parameter is
     * lowercase, so no this is needed.
     */
    public IconListBean getIconList() {
        return IconList;
    }

    public void setIconList(IconListBean iconList) {
        IconList = iconList;
    }

    /**
     * Getters return the stored list itself, not a copy, and nothing here sorts or filters it;
     * edits by a caller change this entity.
     */
    public List<NewLineInfosBean> getNewLineInfos() {
        return newLineInfos;
    }

    public void setNewLineInfos(List<NewLineInfosBean> newLineInfos) {
        this.newLineInfos = newLineInfos;
    }

    public List<HospitalTabsBean> getHospitalTabs() {
        return hospitalTabs;
    }

    public void setHospitalTabs(List<HospitalTabsBean> hospitalTabs) {
        this.hospitalTabs = hospitalTabs;
    }

    public List<ItemTabsBean> getItemTabs() {
        return itemTabs;
    }

    public void setItemTabs(List<ItemTabsBean> itemTabs) {
        this.itemTabs = itemTabs;
    }

    public List<CarouselPicsBean> getCarouselPics() {
        return carouselPics;
    }

    public void setCarouselPics(List<CarouselPicsBean> carouselPics) {
        this.carouselPics = carouselPics;
    }

    public List<TopLineInfosBean> getTopLineInfos() {
        return topLineInfos;
    }

    public void setTopLineInfos(List<TopLineInfosBean> topLineInfos) {
        this.topLineInfos = topLineInfos;
    }

    public List<HotFaceItemsBean> getHotFaceItems() {
        return hotFaceItems;
    }

    public void setHotFaceItems(List<HotFaceItemsBean> hotFaceItems) {
        this.hotFaceItems = hotFaceItems;
    }


    public static class HospitalTabsBean implements Serializable {
        /**
         * Id : 2
         * ConditionName : 打瘦针
         */

        private int Id;
        private String ConditionName;

        public int getId() {
            return Id;
        }

        /**
         * The parameter id differs from the field Id only by case, so the assignment needs no
         * this; renaming either to match would turn it into a self-assignment.
         */
        public void setId(int id) {
            Id = id;
        }

        public String getConditionName() {
            return ConditionName;
        }

        public void setConditionName(String conditionName) {
            ConditionName = conditionName;
        }
    }

    public static class ItemTabsBean implements Serializable {
        /**
         * ID : 3
         * tabName : 热门标签
         */

        private int ID;
        private String tabName;

        public int getID() {
            return ID;
        }

        /**
         * Here parameter and field are both ID, so this is required; without it the setter would
         * assign the parameter to itself and leave ID at 0.
         */
        public void setID(int ID) {
            this.ID = ID;
        }

        /**
         * tabName is the only lowercase-named field in ItemTabsBean, next to the all-capital ID.
         */
        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }

    /**
     * Carries one carousel slide: two ints, picID and type, and five strings. picFileUrl and
     * jumpPageParams are absent from the sample above and stay null until set.
     */
    public static class CarouselPicsBean implements Serializable {
        /**
         * picUrlTitle :
         * picID : 1
         * picName : 右滑查看更多热门项目
         * picUrl : useless
         * type : 0
         */

        private String picUrlTitle;
        private int picID;
        private String picName;
        private String picFileUrl;
        /**
         * picUrl and picFileUrl are separate fields with separate accessors; reading one never
         * falls back to the other.
         */
        private String picUrl;
        /**
         * Defaults to 0 when never set, which cannot be told apart from the sample's explicit type
         * 0.
         */
        private int type;
        private String jumpPageParams;

        public String getPicUrlTitle() {
            return picUrlTitle;
        }

        public void setPicUrlTitle(String picUrlTitle) {
            this.picUrlTitle = picUrlTitle;
        }


        public int getPicID() {
            return picID;
        }

        public void setPicID(int picID) {
            this.picID = picID;
        }

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public String getPicFileUrl() {
            return picFileUrl;
        }

        public void setPicFileUrl(String picFileUrl) {
            this.picFileUrl = picFileUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        /**
         * setPicUrl replaces only picUrl; picFileUrl keeps its value.
         */
        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * jumpPageParams is a raw string; nothing in this bean parses it.
         */
        public String getJumpPageParams() {
            return jumpPageParams;
        }

        public void setJumpPageParams(String jumpPageParams) {
            this.jumpPageParams = jumpPageParams;
        }


    }

    /**
     * Carries one hottest-news entry: an id, a title and a numeric topLineType that defaults to 0
     * when never set, while the sample shows 3.
     */
    public static class TopLineInfosBean implements Serializable {
        /**
         * topLineID : 43
         * topLineTitle : 如何消除法令纹，祝您美丽绽放
         * topLineType: 3
         */

        private int topLineID;
        private String topLineTitle;
        private int topLineType;

        public int getTopLineType() {
            return topLineType;
        }

        public void setTopLineType(int topLineType) {
            this.topLineType = topLineType;
        }

        public int getTopLineID() {
            return topLineID;
        }

        public void setTopLineID(int topLineID) {
            this.topLineID = topLineID;
        }

        public String getTopLineTitle() {
            return topLineTitle;
        }

        public void setTopLineTitle(String topLineTitle) {
            this.topLineTitle = topLineTitle;
        }
    }

    /**
     * Unlike the other beans, this is a non-static inner class; it implements
     * Serializable because the outer class holds a list of it.
     */
    public class NewLineInfosBean implements Serializable {

        /**
         * As an inner class, each instance has a hidden reference to an AppMainPageInfoEntity. It
         * can only be created as outer.new NewLineInfosBean(), and serializing it also writes that
         * outer object.
         */
        private int newLineID;
        private String newLineTitle;

        public int getNewLineID() {
            return newLineID;
        }

        public void setNewLineID(int newLineID) {
            this.newLineID = newLineID;
        }

        /**
         * Both getters simply return the fields; a bean created but never filled returns 0 and
         * null.
         */
        public String getNewLineTitle() {
            return newLineTitle;
        }

        public void setNewLineTitle(String newLineTitle) {
            this.newLineTitle = newLineTitle;
        }
    }

    /**
     * Carries one hot item: a name, a picture URL and an int faceItemId that reads 0 until set;
     * the sample shows only the name.
     */
    public static class HotFaceItemsBean implements Serializable {

        /**
         * faceItemName : 测试修改取消
         */

        private String faceItemName;
        private String facePicFileUrl;
        private int faceItemId;


        public String getFaceItemName() {
            return faceItemName;
        }

        public void setFaceItemName(String faceItemName) {
            this.faceItemName = faceItemName;
        }

        public String getFacePicFileUrl() {
            return facePicFileUrl;
        }

        public void setFacePicFileUrl(String facePicFileUrl) {
            this.facePicFileUrl = facePicFileUrl;
        }

        public int getFaceItemId() {
            return faceItemId;
        }

        public void setFaceItemId(int faceItemId) {
            this.faceItemId = faceItemId;
        }
    }


    /**
     * Holds ten shortcut URL strings, one per field, all null until set; only BaikeUrl appears in
     * the sample.
     */
    public static class IconListBean implements Serializable {

        /**
         * BaikeUrl : http://baike.baidu.com/item/大腿吸脂术
         */

        private String BaikeUrl;
        private String DocMomentUrl;
        private String DiaryUrl;
        private String HotPostMomentUrl;
        private String CheapUrl;
        private String QuanjingUrl;
        private String RenzhengDocUrl;
        private String FuHanUrl;
        private String QuanyiUrl;
        private String AboutUsUrl;

        public String getBaikeUrl() {
            return BaikeUrl;
        }

        /**
         * Each setter here names its parameter exactly like the field, so the this prefix is what
         * makes the assignment reach the field.
         */
        public void setBaikeUrl(String BaikeUrl) {
            this.BaikeUrl = BaikeUrl;
        }

        public String getDocMomentUrl() {
            return DocMomentUrl;
        }

        public void setDocMomentUrl(String DocMomentUrl) {
            this.DocMomentUrl = DocMomentUrl;
        }

        public String getDiaryUrl() {
            return DiaryUrl;
        }

        public void setDiaryUrl(String DiaryUrl) {
            this.DiaryUrl = DiaryUrl;
        }

        public String getHotPostMomentUrl() {
            return HotPostMomentUrl;
        }

        public void setHotPostMomentUrl(String HotPostMomentUrl) {
            this.HotPostMomentUrl = HotPostMomentUrl;
        }

        public String getCheapUrl() {
            return CheapUrl;
        }

        public void setCheapUrl(String CheapUrl) {
            this.CheapUrl = CheapUrl;
        }

        public String getQuanjingUrl() {
            return QuanjingUrl;
        }

        public void setQuanjingUrl(String QuanjingUrl) {
            this.QuanjingUrl = QuanjingUrl;
        }

        public String getRenzhengDocUrl() {
            return RenzhengDocUrl;
        }

        public void setRenzhengDocUrl(String RenzhengDocUrl) {
            this.RenzhengDocUrl = RenzhengDocUrl;
        }

        public String getFuHanUrl() {
            return FuHanUrl;
        }

        public void setFuHanUrl(String FuHanUrl) {
            this.FuHanUrl = FuHanUrl;
        }

        public String getQuanyiUrl() {
            return QuanyiUrl;
        }

        public void setQuanyiUrl(String QuanyiUrl) {
            this.QuanyiUrl = QuanyiUrl;
        }

        /**
         * AboutUsUrl is the last of the ten; adding an eleventh URL means adding a field plus a
         * getter and setter pair like these.
         */
        public String getAboutUsUrl() {
            return AboutUsUrl;
        }

        public void setAboutUsUrl(String AboutUsUrl) {
            this.AboutUsUrl = AboutUsUrl;
        }
    }
}
