/*
 * Holds two result lists, myOrderList of order items and myReservations of appointments, plus
 * paging counts, as plain fields with no logic.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class OrderEntity implements Serializable {
    private List<OrderItemEntity> myOrderList;
    private List<AppointmentEntity> myReservations;

    public List<OrderItemEntity> getMyOrderList() {
        return myOrderList;
    }

    public void setMyOrderList(List<OrderItemEntity> myOrderList) {
        this.myOrderList = myOrderList;
    }

    /**
     * These paging fields have only private getters and setters, so code outside this class can't
     * read or set them through methods; they stay 0 unless filled by direct field access.
     */
    private int pageIndex;
    private int pageSize;
    private int RecordCount;
    private int PageCount;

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

    public List<AppointmentEntity> getMyReservations() {
        return myReservations;
    }

    public void setMyReservations(List<AppointmentEntity> myReservations) {
        this.myReservations = myReservations;
    }
}
