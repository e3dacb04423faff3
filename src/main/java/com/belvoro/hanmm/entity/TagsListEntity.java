/*
 * Wraps one list of TagsEntity, held by reference and null until set.
 */
package com.belvoro.hanmm.entity;

import java.util.List;

public class TagsListEntity {

    private List<TagsEntity> Tags;

    public List<TagsEntity> getTags() {
        return Tags;
    }

    public void setTags(List<TagsEntity> tags) {
        Tags = tags;
    }
}
