/*
 * Groups three serializable lists, Words, Diarys and DMoments, into one object with no logic of
 * its own. Each list is null until its setter runs. The getters return the stored list itself, so
 * every holder of it sees later changes.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class YishengshuoResult implements Serializable {

    private List<WordsBean> Words;
    private List<DiarysBean> Diarys;
    private List<DMomentsBean> DMoments;

    public List<WordsBean> getWords() {
        return Words;
    }

    public void setWords(List<WordsBean> words) {
        Words = words;
    }

    public List<DiarysBean> getDiarys() {
        return Diarys;
    }

    public void setDiarys(List<DiarysBean> diarys) {
        Diarys = diarys;
    }

    public List<DMomentsBean> getDMoments() {
        return DMoments;
    }

    public void setDMoments(List<DMomentsBean> DMoments) {
        this.DMoments = DMoments;
    }
}
