// Stands in for the com.handmark.pulltorefresh.library pull-to-refresh library, which no package
// registry reachable from this build serves. Only the members the app calls are provided.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * Pull to refresh around a GridView, which takes the layout's attributes (numColumns, spacings
 * and so on). Item positions start at 0.
 */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {
    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        // The layout's id stays with the outer view only.
        gridView.setId(View.NO_ID);
        return gridView;
    }
}
