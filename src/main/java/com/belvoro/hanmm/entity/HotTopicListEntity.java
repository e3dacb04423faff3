/*
 * Wraps the list of hot topics under one field.
 */
package com.belvoro.hanmm.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotTopicListEntity implements Serializable {
    /**
     * Pins the Gson key to "Topics", so a field-naming policy set on the Gson instance cannot
     * rename it.
     */
    @SerializedName("Topics")
    private List<HotTopicEntity> Topics;

    public List<HotTopicEntity> getTopics() {
        return Topics;
    }

    public void setTopics(List<HotTopicEntity> topics) {
        Topics = topics;
    }
}
