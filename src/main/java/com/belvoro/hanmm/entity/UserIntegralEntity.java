/*
 * Carries one page of IntegralInfoBean records along with the current IntegtalNow value and the
 * paging numbers pageIndex, pageSize, RecordCount and PageCount. Every value is stored exactly as
 * set and none is computed here, so this class does not keep PageCount consistent with RecordCount
 * and pageSize. Unlike the serializable entities beside it, neither this class nor its nested bean
 * implements Serializable, so neither can be passed through Bundle.putSerializable.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class UserIntegralEntity {

    private int IntegtalNow;
    private int pageIndex;
    private int pageSize;
    private int RecordCount;
    private List<IntegralInfoBean> IntegralInfo;

    public int getIntegtalNow() {
        return IntegtalNow;
    }

    public void setIntegtalNow(int IntegtalNow) {
        this.IntegtalNow = IntegtalNow;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    /**
     * Declared after the other paging fields but read and written the same way, and it is 0 until
     * set.
     */
    private int PageCount;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public List<IntegralInfoBean> getIntegralInfo() {
        return IntegralInfo;
    }

    public void setIntegralInfo(List<IntegralInfoBean> IntegralInfo) {
        this.IntegralInfo = IntegralInfo;
    }

    public static class IntegralInfoBean {

        private int IntegtalLogID;
        private String IntegtalName;
        /**
         * Integtal is held as a String while IntegtalNow above is an int, so callers must parse it
         * before doing arithmetic with the two.
         */
        private String Integtal;
        private String CreateDate;

        public int getIntegtalLogID() {
            return IntegtalLogID;
        }

        public void setIntegtalLogID(int IntegtalLogID) {
            this.IntegtalLogID = IntegtalLogID;
        }

        public String getIntegtalName() {
            return IntegtalName;
        }

        public void setIntegtalName(String IntegtalName) {
            this.IntegtalName = IntegtalName;
        }

        public String getIntegtal() {
            return Integtal;
        }

        public void setIntegtal(String Integtal) {
            this.Integtal = Integtal;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }
    }
}
