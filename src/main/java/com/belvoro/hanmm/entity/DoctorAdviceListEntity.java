/*
 * Serializable page of DoctorAdviceItemEntity values with four paging ints. Only the list is
 * reachable from other classes.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class DoctorAdviceListEntity implements Serializable {
    private int pageIndex;
    private int pageSize;
    private int RecordCount;
    private int PageCount;
    /**
     * Starts null, and the getter returns the stored list without copying it.
     */
    private List<DoctorAdviceItemEntity> DoctorAdviceList;

    public List<DoctorAdviceItemEntity> getDoctorAdviceList() {
        return DoctorAdviceList;
    }

    public void setDoctorAdviceList(List<DoctorAdviceItemEntity> doctorAdviceList) {
        DoctorAdviceList = doctorAdviceList;
    }

    /**
     * These paging accessors are private, so only code inside this class can call them; other
     * classes cannot read or set the paging fields through this class.
     */
    private int getPageIndex() {
        return pageIndex;
    }

    private void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    private int getPageSize() {
        return pageSize;
    }

    private void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private int getRecordCount() {
        return RecordCount;
    }

    private void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    private int getPageCount() {
        return PageCount;
    }

    private void setPageCount(int pageCount) {
        PageCount = pageCount;
    }
}
