/*
 * Aggregates one hospital's detail page: a single HospitalBean, a three-level item tree, a doctor
 * list and a hot-product list. The tree runs from StairItemListBean through SecondItemListBean to
 * ThreeItemListBean, and only the deepest level carries ids that can be acted on together with a
 * price range. Every class is a serializable bean whose setters store references as given. Each of
 * the four top-level fields stays null until set, so each must be checked on its own before use.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetHospitalEntity implements Serializable {

    /**
     * A single object rather than a list, and null when absent. Every HospitalBean getter call
     * needs this checked first.
     */
    private HospitalBean Hospital;
    /**
     * Root of the tree. The top level has only a name and no id, so selection happens at the
     * second or third level.
     */
    private List<StairItemListBean> StairItemList;
    private List<DoctorsBean> Doctors;
    private List<HotProductBean> HotProduct;

    public HospitalBean getHospital() {
        return Hospital;
    }

    public void setHospital(HospitalBean Hospital) {
        this.Hospital = Hospital;
    }

    public List<StairItemListBean> getStairItemList() {
        return StairItemList;
    }

    public void setStairItemList(List<StairItemListBean> StairItemList) {
        this.StairItemList = StairItemList;
    }

    public List<DoctorsBean> getDoctors() {
        return Doctors;
    }

    public void setDoctors(List<DoctorsBean> Doctors) {
        this.Doctors = Doctors;
    }

    public List<HotProductBean> getHotProduct() {
        return HotProduct;
    }

    public void setHotProduct(List<HotProductBean> HotProduct) {
        this.HotProduct = HotProduct;
    }

    public static class HospitalBean implements Serializable {

        private String HospitalName;
        /**
         * Path of the level badge; empty when the hospital has none.
         */
        private String HospitalLevel;
        /**
         * Exposed through isIsFocus and setIsFocus. The field defaults to false, so an unset value
         * reads as "not followed".
         */
        private boolean IsFocus;
        /**
         * These base counts are plain ints with no derived logic here. Any total shown from them
         * is computed elsewhere.
         */
        private int CaseBaseCount;
        private int ReservationBaseCount;
        private String Phone;
        private String Email;
        private String Address;
        private String HospitalIntroduce;
        /**
         * bigPics and HPics are separate lists with no enforced size or order relation between
         * them.
         */
        private List<String> bigPics;
        private List<String> HPics;

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        /**
         * The existing rule says the value is empty when there is no badge, but a String left
         * unset is null. A check that covers "no badge" must therefore test both null and isEmpty.
         */
        public String getHospitalLevel() {
            return HospitalLevel;
        }

        public void setHospitalLevel(String HospitalLevel) {
            this.HospitalLevel = HospitalLevel;
        }

        public boolean isIsFocus() {
            return IsFocus;
        }

        public void setIsFocus(boolean IsFocus) {
            this.IsFocus = IsFocus;
        }

        public int getCaseBaseCount() {
            return CaseBaseCount;
        }

        public void setCaseBaseCount(int CaseBaseCount) {
            this.CaseBaseCount = CaseBaseCount;
        }

        public int getReservationBaseCount() {
            return ReservationBaseCount;
        }

        public void setReservationBaseCount(int ReservationBaseCount) {
            this.ReservationBaseCount = ReservationBaseCount;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getHospitalIntroduce() {
            return HospitalIntroduce;
        }

        public void setHospitalIntroduce(String HospitalIntroduce) {
            this.HospitalIntroduce = HospitalIntroduce;
        }

        public List<String> getBigPics() {
            return bigPics;
        }

        public void setBigPics(List<String> bigPics) {
            this.bigPics = bigPics;
        }

        public List<String> getHPics() {
            return HPics;
        }

        public void setHPics(List<String> HPics) {
            this.HPics = HPics;
        }
    }

    /**
     * First level of the item tree. Its SecondItemList may be null, which ends that branch.
     */
    public static class StairItemListBean implements Serializable {

        private String StairItemName;
        private List<SecondItemListBean> SecondItemList;

        public String getStairItemName() {
            return StairItemName;
        }

        public void setStairItemName(String StairItemName) {
            this.StairItemName = StairItemName;
        }

        public List<SecondItemListBean> getSecondItemList() {
            return SecondItemList;
        }

        public void setSecondItemList(List<SecondItemListBean> SecondItemList) {
            this.SecondItemList = SecondItemList;
        }

        /**
         * Second level, carrying an id and a nested list of third-level items.
         */
        public static class SecondItemListBean implements Serializable {

            private int SecondItemId;
            private String SecondItemName;
            private List<ThreeItemListBean> ThreeItemList;

            public int getSecondItemId() {
                return SecondItemId;
            }

            public void setSecondItemId(int SecondItemId) {
                this.SecondItemId = SecondItemId;
            }

            public String getSecondItemName() {
                return SecondItemName;
            }

            public void setSecondItemName(String SecondItemName) {
                this.SecondItemName = SecondItemName;
            }

            public List<ThreeItemListBean> getThreeItemList() {
                return ThreeItemList;
            }

            public void setThreeItemList(List<ThreeItemListBean> ThreeItemList) {
                this.ThreeItemList = ThreeItemList;
            }

            /**
             * Leaf of the item tree. It is the only level with prices.
             */
            public static class ThreeItemListBean implements Serializable {

                private int ThreeItemId;
                private String ThreeItemName;
                /**
                 * Nothing here enforces PriceMin <= PriceMax. Both are doubles, so formatting them
                 * for display needs an explicit pattern to avoid output such as 1500.0.
                 */
                private double PriceMin;
                private double PriceMax;

                public int getThreeItemId() {
                    return ThreeItemId;
                }

                public void setThreeItemId(int ThreeItemId) {
                    this.ThreeItemId = ThreeItemId;
                }

                public String getThreeItemName() {
                    return ThreeItemName;
                }

                public void setThreeItemName(String ThreeItemName) {
                    this.ThreeItemName = ThreeItemName;
                }

                public double getPriceMin() {
                    return PriceMin;
                }

                public void setPriceMin(double PriceMin) {
                    this.PriceMin = PriceMin;
                }

                public double getPriceMax() {
                    return PriceMax;
                }

                public void setPriceMax(double PriceMax) {
                    this.PriceMax = PriceMax;
                }
            }
        }
    }

    /**
     * Lighter doctor record than the top-level DoctorInfoBean. The name accessor here is
     * getDocName, not getDoctorName.
     */
    public static class DoctorsBean implements Serializable {

        private int DoctorID;
        private String DocName;
        private String DocIcon;

        public int getDoctorID() {
            return DoctorID;
        }

        public void setDoctorID(int DoctorID) {
            this.DoctorID = DoctorID;
        }

        public String getDocName() {
            return DocName;
        }

        public void setDocName(String DocName) {
            this.DocName = DocName;
        }

        public String getDocIcon() {
            return DocIcon;
        }

        public void setDocIcon(String DocIcon) {
            this.DocIcon = DocIcon;
        }
    }

    /**
     * Carries only an image path, read through getProductIMg.
     */
    public static class HotProductBean implements Serializable {

        private String ProductIMg;

        public String getProductIMg() {
            return ProductIMg;
        }

        public void setProductIMg(String ProductIMg) {
            this.ProductIMg = ProductIMg;
        }
    }
}
