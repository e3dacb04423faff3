// Stands in for the com.handmark.pulltorefresh.library pull-to-refresh library, which no package
// registry reachable from this build serves. Only the members the app calls are provided.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Pull to refresh around a ListView. The ListView takes the layout's attributes (divider,
 * selector and so on). As in the original library, an empty, unclickable header row comes first,
 * so the positions given to item click listeners start at 1.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {
    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        listView.addHeaderView(new View(context), null, false);
        listView.setHeaderDividersEnabled(false);
        return listView;
    }
}
