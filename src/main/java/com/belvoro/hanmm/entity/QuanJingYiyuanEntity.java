/*
 * Holds a list of hospital entries, each with an article id, an article title and a picture
 * string; the beans store what their setters are given and do no checks.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class QuanJingYiyuanEntity implements Serializable {

    /**
     * Null until set; getAllViewHospitalList hands back this same list, not a copy.
     */
    private List<AllViewHospitalListBean> AllViewHospitalList;

    public List<AllViewHospitalListBean> getAllViewHospitalList() {
        return AllViewHospitalList;
    }

    public void setAllViewHospitalList(List<AllViewHospitalListBean> AllViewHospitalList) {
        this.AllViewHospitalList = AllViewHospitalList;
    }

    public static class AllViewHospitalListBean implements Serializable {

        /**
         * An int, so an entry that never got one reads as 0.
         */
        private int ArticleId;
        private String ArticleTitle;
        private String HospitalPic;

        public int getArticleId() {
            return ArticleId;
        }

        public void setArticleId(int ArticleId) {
            this.ArticleId = ArticleId;
        }

        public String getArticleTitle() {
            return ArticleTitle;
        }

        public void setArticleTitle(String ArticleTitle) {
            this.ArticleTitle = ArticleTitle;
        }

        public String getHospitalPic() {
            return HospitalPic;
        }

        public void setHospitalPic(String HospitalPic) {
            this.HospitalPic = HospitalPic;
        }
    }
}
