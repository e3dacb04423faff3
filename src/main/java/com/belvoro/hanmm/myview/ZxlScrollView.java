package com.belvoro.hanmm.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll offset and can hand its touches to an inner view. While a
 * view is set with setView, vertical drags go to that view's content; only a downward drag at a
 * point where nothing in the view can scroll further up scrolls this view again.
 */
public class ZxlScrollView extends ScrollView {
    private OnScrollLisenter onScrollLisenter;
    private View view;
    private float downY;
    private int touchSlop;

    public ZxlScrollView(Context context) {
        this(context, null);
    }

    public ZxlScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollLisenter(OnScrollLisenter onScrollLisenter) {
        this.onScrollLisenter = onScrollLisenter;
    }

    /**
     * null gives the touches back to this scroll view.
     */
    public void setView(View view) {
        this.view = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollLisenter != null) {
            onScrollLisenter.sendDistanceY(t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (view == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // Lets ScrollView record the down position for a later drag.
            super.onInterceptTouchEvent(ev);
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            if (!canScrollAt(view, ev.getRawX() - location[0], ev.getRawY() - location[1], -1)) {
                return super.onInterceptTouchEvent(ev);
            }
        }
        return false;
    }

    /**
     * Whether view or a descendant under the point (x, y), in view's coordinates, can still scroll
     * in direction (negative is up).
     */
    private boolean canScrollAt(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()
                        && canScrollAt(child, childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnScrollLisenter {
        void sendDistanceY(int y);
    }
}
