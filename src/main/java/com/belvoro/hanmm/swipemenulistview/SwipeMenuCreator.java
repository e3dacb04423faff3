package com.belvoro.hanmm.swipemenulistview;

/**
 * Fills the menu of a row; called once for every row view the list creates.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
