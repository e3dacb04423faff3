/*
 * Serializable holder for two lists of CardDiaryEntity values plus four paging ints, of which only
 * the lists have accessors.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class CardDiaryListEntity implements Serializable {
    /**
     * The four paging fields have no getter or setter, so no class can read or set them through
     * this one.
     */
    private int pageIndex;
    private int pageSize;
    private int RecordCount;
    private int PageCount;
    private List<CardDiaryEntity> PostMomentList;
    private List<CardDiaryEntity> DiaryMomentList;

    /**
     * Both lists start null, and each getter returns the stored list itself.
     */
    public List<CardDiaryEntity> getPostMomentList() {
        return PostMomentList;
    }

    public void setPostMomentList(List<CardDiaryEntity> postMomentList) {
        PostMomentList = postMomentList;
    }

    public List<CardDiaryEntity> getDiaryMomentList() {
        return DiaryMomentList;
    }

    public void setDiaryMomentList(List<CardDiaryEntity> diaryMomentList) {
        DiaryMomentList = diaryMomentList;
    }
}
