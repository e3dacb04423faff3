/*
 * Wraps the list of followed entries under Attentions; the four paging counters have no accessors
 * in this class and start at 0.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class MyFocuseListEntity implements Serializable {

    private int pageSize;
    private int pageIndex;
    private int PageCount;
    private int RecordCount;
    private List<MyFocuseItemEntity> Attentions;


    public List<MyFocuseItemEntity> getAttentions() {
        return Attentions;
    }

    public void setAttentions(List<MyFocuseItemEntity> Attentions) {
        this.Attentions = Attentions;
    }


}
