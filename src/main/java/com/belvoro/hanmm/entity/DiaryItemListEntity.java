/*
 * Serializable wrapper around one list of DiaryItemEntity values. The list is null until setBooks
 * is called, and getBooks returns that same list.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class DiaryItemListEntity implements Serializable {
    private List<DiaryItemEntity> books;

    public List<DiaryItemEntity> getBooks() {
        return books;
    }

    public void setBooks(List<DiaryItemEntity> books) {
        this.books = books;
    }
}
