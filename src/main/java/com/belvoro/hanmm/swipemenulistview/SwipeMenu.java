package com.belvoro.hanmm.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons revealed behind one row of a SwipeMenuListView, in the order they were added.
 */
public class SwipeMenu {
    private List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
