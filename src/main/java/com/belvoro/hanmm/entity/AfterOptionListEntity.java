/*
 * Serializable wrapper whose only content is the DiaryOptions list of AfterOptionEntity items,
 * kept under its capitalized key name.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class AfterOptionListEntity implements Serializable{

    private List<AfterOptionEntity> DiaryOptions;

    public List<AfterOptionEntity> getDiaryOptions() {
        return DiaryOptions;
    }

    public void setDiaryOptions(List<AfterOptionEntity> diaryOptions) {
        DiaryOptions = diaryOptions;
    }
}
