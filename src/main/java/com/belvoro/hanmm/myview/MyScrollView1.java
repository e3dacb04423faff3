/*
 * Passes every scroll change from onScrollChanged to one listener: first onScroll with the new top
 * offset, then exactly one of onScrollToTop, onScrollToBottom or notBottom.
 */
package com.belvoro.hanmm.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position to its ScrollListener, and also whether the top,
 * the bottom or neither edge has been reached.
 */
public class MyScrollView1 extends ScrollView {
    private ScrollListener scrollListener;

    public MyScrollView1(Context context) {
        super(context);
    }

    public MyScrollView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener the view still scrolls; only the reports are skipped.
        if (scrollListener == null) {
            return;
        }
        scrollListener.onScroll(t);
        if (t == 0) {
            scrollListener.onScrollToTop();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
            scrollListener.onScrollToBottom();
        } else {
            scrollListener.notBottom();
        }
    }

    public interface ScrollListener {
        void onScrollToBottom();

        void onScrollToTop();

        void onScroll(int scrollY);

        void notBottom();
    }
}
