/*
 * Wraps one list of PersonalCenterCommentBean entries. The list is null until set, and the getter
 * returns it as stored.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetMyCommentEntity implements Serializable{
    private List<PersonalCenterCommentBean> Comments;

    public List<PersonalCenterCommentBean> getComments() {
        return Comments;
    }

    public void setComments(List<PersonalCenterCommentBean> comments) {
        Comments = comments;
    }
}
