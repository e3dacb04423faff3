/*
 * Wraps a single list of QuestionDetailsEntity in the field Quss; the list is null until setQuss
 * stores the caller's reference.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class QuestionDetailsListEntity {

    private List<QuestionDetailsEntity> Quss;

    public List<QuestionDetailsEntity> getQuss() {
        return Quss;
    }

    public void setQuss(List<QuestionDetailsEntity> quss) {
        Quss = quss;
    }

}
