/*
 * Wraps one ArticleDetailsEntity under the field Article; unlike most entities here, it is not
 * Serializable.
 */
package com.belvoro.hanmm.entity;

public class ArticleEntity {


    private ArticleDetailsEntity Article;

    public ArticleDetailsEntity getArticle() {
        return Article;
    }

    public void setArticle(ArticleDetailsEntity article) {
        Article = article;
    }
}
