/*
 * Groups a topic's identifier, image URL and name with the list of HotTopicArticle posts that
 * belong to it.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class HotTopicEntity implements Serializable {

    private int TopicID;
    private String ImgUrl;
    private String TopicName;

    /**
     * Stored and returned by reference. It is null until setArticles is called, and an empty list
     * is kept as it is.
     */
    private List<HotTopicArticle> articles;

    public int getTopicID() {
        return TopicID;
    }

    public void setTopicID(int topicID) {
        TopicID = topicID;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public List<HotTopicArticle> getArticles() {
        return articles;
    }

    public void setArticles(List<HotTopicArticle> articles) {
        this.articles = articles;
    }


}
