/*
 * Holds paging counters and one list of GoodItemEntity items; only the list has accessors.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class GoodListEntity{
    /**
     * These four paging fields have no getters or setters, so they can only be read or set by
     * field-level access such as reflection.
     */
    private int pageSize;
    private int pageIndex;
    private int PageCount;
    private int RecordCount;
    private List<GoodItemEntity> MyLikeList ;

    public List<GoodItemEntity> getMyLikeList() {
        return MyLikeList;
    }

    public void setMyLikeList(List<GoodItemEntity> myLikeList) {
        MyLikeList = myLikeList;
    }
}
