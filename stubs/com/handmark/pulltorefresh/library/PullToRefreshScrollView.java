// Stands in for the com.handmark.pulltorefresh.library pull-to-refresh library, which no package
// registry reachable from this build serves. Only the members the app calls are provided.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Pull to refresh around a ScrollView. The child declared inside this view in a layout is added
 * to the ScrollView, and the ScrollView's scroll offset is reported to an OnScrollViewListener.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
    private OnScrollViewListener onScrollViewListener;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (onScrollViewListener != null) {
                    onScrollViewListener.onScroll(t);
                }
            }
        };
        // The layout's id stays with the outer view only.
        scrollView.setId(View.NO_ID);
        return scrollView;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        getRefreshableView().addView(child, index, params);
    }

    public void setOnScrollChangeListener(OnScrollViewListener onScrollViewListener) {
        this.onScrollViewListener = onScrollViewListener;
    }

    public interface OnScrollViewListener {
        /**
         * y is the ScrollView's new scroll offset in pixels.
         */
        void onScroll(int y);
    }
}
