/*
 * Holds a feed of doctor posts ("moments") as plain serializable data, with no logic and no
 * checks. Each DocMomentsBean is one post: its text, a creation time kept as a string, three
 * counters, two picture lists and the posting doctor, held in a nested DoctorInfoBean. The nested
 * classes are static, so each one serializes without reference to an enclosing instance. Every
 * setter stores the reference it is given, and every getter returns that same reference. A caller
 * that changes a returned list therefore changes the entity. Fields that are never set stay null,
 * 0 or false.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class DocMomentEntity implements Serializable {

    /**
     * Null until setDocMoments runs. An empty list and a missing list are different states, so
     * callers iterating it need a null check first.
     */
    private List<DocMomentsBean> DocMoments;

    public List<DocMomentsBean> getDocMoments() {
        return DocMoments;
    }

    public void setDocMoments(List<DocMomentsBean> DocMoments) {
        this.DocMoments = DocMoments;
    }

    public static class DocMomentsBean implements Serializable {

        /**
         * Primitive int, so a post whose id was never set reads as 0 and cannot be told apart from
         * a real id of 0.
         */
        private int DoctorMomentID;
        private String DocMomentContent;
        /**
         * Seconds timestamp kept as a string.
         */
        private String CreateDate;
        /**
         * The three counters are plain ints with no bounds enforced here. A missing value reads as
         * 0, and nothing stops negatives.
         */
        private int ViewCount;
        private int CommentCount;
        private int GoodCount;
        /**
         * Pics and bigPics are independent lists. Nothing in this class ties their sizes or their
         * order together, so index i in one need not match index i in the other.
         */
        private List<String> Pics;
        private List<String> bigPics;
        /**
         * This is the nested DocMomentsBean.DoctorInfoBean, not the top-level
         * com.belvoro.hanmm.entity.DoctorInfoBean. The two classes have different fields, so the
         * import decides which one a caller gets.
         */
        private DoctorInfoBean DoctorInfo;

        public int getDoctorMomentID() {
            return DoctorMomentID;
        }

        public void setDoctorMomentID(int DoctorMomentID) {
            this.DoctorMomentID = DoctorMomentID;
        }

        public String getDocMomentContent() {
            return DocMomentContent;
        }

        public void setDocMomentContent(String DocMomentContent) {
            this.DocMomentContent = DocMomentContent;
        }

        /**
         * Long.parseLong on this value throws NumberFormatException when it is null or not
         * numeric. The parsed seconds must be multiplied by 1000L to get Java milliseconds; for
         * example, 1500000000 becomes 1500000000000L.
         */
        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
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

        public List<String> getPics() {
            return Pics;
        }

        public void setPics(List<String> Pics) {
            this.Pics = Pics;
        }

        public List<String> getBigPics() {
            return bigPics;
        }

        public void setBigPics(List<String> bigPics) {
            this.bigPics = bigPics;
        }

        public DoctorInfoBean getDoctorInfo() {
            return DoctorInfo;
        }

        public void setDoctorInfo(DoctorInfoBean DoctorInfo) {
            this.DoctorInfo = DoctorInfo;
        }

        /**
         * Per-post copy of the doctor, combining profile data with the viewer's flags. Its id
         * accessor is getDoctorID, unlike getDoctorId on the top-level class.
         */
        public static class DoctorInfoBean implements Serializable {

            private int DoctorID;
            private String DoctorName;
            private String DocIcon;
            private String Position;
            private String HospitalName;
            /**
             * The three boolean flags default to false when never set, which reads the same as an
             * explicit "no".
             */
            private boolean Attention;
            private boolean IsLike;
            private boolean isCollect;

            public int getDoctorID() {
                return DoctorID;
            }

            public void setDoctorID(int DoctorID) {
                this.DoctorID = DoctorID;
            }

            public String getDoctorName() {
                return DoctorName;
            }

            public void setDoctorName(String DoctorName) {
                this.DoctorName = DoctorName;
            }

            public String getDocIcon() {
                return DocIcon;
            }

            public void setDocIcon(String DocIcon) {
                this.DocIcon = DocIcon;
            }

            public String getPosition() {
                return Position;
            }

            public void setPosition(String Position) {
                this.Position = Position;
            }

            public String getHospitalName() {
                return HospitalName;
            }

            public void setHospitalName(String HospitalName) {
                this.HospitalName = HospitalName;
            }

            public boolean isAttention() {
                return Attention;
            }

            public void setAttention(boolean Attention) {
                this.Attention = Attention;
            }

            /**
             * The accessors for IsLike are named islike and setIslike, so code that looks them up
             * by the field name will not find them.
             */
            public boolean islike() {
                return IsLike;
            }

            public void setIslike(boolean IsLike) {
                this.IsLike = IsLike;
            }

            public boolean isCollect() {
                return isCollect;
            }

            public void setCollect(boolean isCollect) {
                this.isCollect = isCollect;
            }
        }
    }
}
