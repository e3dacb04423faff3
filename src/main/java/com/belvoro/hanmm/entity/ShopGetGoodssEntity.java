/*
 * Holds a list of goods, each with an id, a name, a hospital name, an image string and a price;
 * the beans only store and return what they are given.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class ShopGetGoodssEntity implements Serializable {

    /**
     * Null until set; the getter returns this same list, so callers share it.
     */
    private List<GoodssBean> Goodss;

    public List<GoodssBean> getGoodss() {
        return Goodss;
    }

    public void setGoodss(List<GoodssBean> Goodss) {
        this.Goodss = Goodss;
    }

    public static class GoodssBean implements Serializable {

        private int GoodsID;
        private String GoodsName;
        private String HospitalName;
        private String ImgUrl;
        /**
         * A double, so prices such as 0.1 are not exact; formatting for display, e.g.
         * String.format("%.2f", 19.9), gives "19.90".
         */
        private double Price;

        public int getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(int GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }
    }
}
