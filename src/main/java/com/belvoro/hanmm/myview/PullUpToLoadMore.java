/*
 * Keeps two full-height pages stacked vertically and shows one of them by scrolling this view:
 * page i spans i·height to (i+1)·height, and scrollY picks the visible page. onInterceptTouchEvent
 * and onTouchEvent share downY, lastY and dragging. Both call checkDrag, which starts a drag only
 * past the touch slop, in the page-turning direction, and where nothing under the finger can
 * scroll that way. While dragging, each move scrolls this view directly, clamped to 0..height. On
 * release, currentPage is chosen by distance and the Scroller animates there, stepped by
 * computeScroll on each frame.
 */
package com.belvoro.hanmm.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two-page container, each page as tall as this view: the first child above, the second below.
 * Pulling up at the bottom of the first page slides to the second; pulling down on the second
 * page where nothing under the finger can scroll further up slides back to the first.
 */
public class PullUpToLoadMore extends ViewGroup {
    /**
     * Animates the settle onto currentPage after a release; checkDrag aborts it so a new drag
     * takes over from wherever the page is.
     */
    private Scroller scroller;
    /**
     * Minimum travel in pixels from downY before checkDrag will start a drag, so taps and small
     * moves stay with the children.
     */
    private int touchSlop;
    /**
     * Where the gesture went down; checkDrag uses it for both the slop test and the pull
     * direction.
     */
    private float downY;
    /**
     * Y of the previous handled event, so each move scrolls by the delta since the last one, not
     * since the down.
     */
    private float lastY;
    private boolean dragging;
    /**
     * 0 or 1. onLayout scrolls to currentPage times the height, so the chosen page stays in place
     * across relayouts.
     */
    private int currentPage;

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is forced to exactly this view's height, whatever it asks for; the width
        // spec is passed through unchanged.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthMeasureSpec, childHeightSpec);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // With height 800, child 0 occupies 0..800 and child 1 occupies 800..1600.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Re-aligns to the current page whenever the height changes, for example after a rotation.
        scrollTo(0, currentPage * height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                break;
        }
        // Returning true takes the rest of the gesture from the child: it gets ACTION_CANCEL, and
        // later events go to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down arrives here only when no child consumed it; returning true keeps the
                // following events coming to this view.
                downY = ev.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the down was not consumed by a child, onInterceptTouchEvent is no longer
                // consulted, so the drag test has to run here instead.
                if (!dragging) {
                    checkDrag(ev);
                }
                if (dragging) {
                    // An upward finger move (negative delta) raises scrollY. With scrollY 0, lastY
                    // 500 and a new Y of 470, y = 0 − (−30) = 30.
                    int y = getScrollY() - (int) (ev.getY() - lastY);
                    // The clamp keeps the offset between the top of page 0 and the top of page 1.
                    scrollTo(0, Math.max(0, Math.min(getHeight(), y)));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A pull of more than a sixth of the page turns it.
                    if (currentPage == 0 && getScrollY() > getHeight() / 6) {
                        currentPage = 1;
                    } else if (currentPage == 1 && getScrollY() < getHeight() * 5 / 6) {
                        currentPage = 0;
                    }
                    // Animates over 400 ms from the release offset to the chosen page. Released at
                    // scrollY 120 on height 600 from page 0, the page becomes 1 and the scroll
                    // runs 600 − 120 = 480.
                    scroller.startScroll(0, getScrollY(), 0, currentPage * getHeight() - getScrollY(), 400);
                    // The redraw calls computeScroll, which starts stepping the animation.
                    invalidate();
                }
                return true;
        }
        // Only actions other than down, move, up and cancel reach this line, such as a second
        // pointer going down.
        return super.onTouchEvent(ev);
    }

    private void checkDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // With a single child there is no page to switch to; moves within the slop are left to the
        // children.
        if (getChildCount() < 2 || Math.abs(dy) <= touchSlop) {
            return;
        }
        View page = getChildAt(currentPage);
        // Converts the point into page coordinates: adding the scroll gives content coordinates,
        // and subtracting the page's origin (top 0 or height) gives the offset within the page. On
        // page 1 with height 800, scrollY 800 and Y 300 give y = 300.
        float x = ev.getX() + getScrollX() - page.getLeft();
        float y = ev.getY() + getScrollY() - page.getTop();
        // Page 0 needs an upward pull (dy < 0) where nothing can scroll further down; page 1 needs
        // a downward pull where nothing can scroll further up.
        if ((currentPage == 0 && dy < 0 && !canScrollAt(page, x, y, 1))
                || (currentPage == 1 && dy > 0 && !canScrollAt(page, x, y, -1))) {
            dragging = true;
            lastY = ev.getY();
            // Stops any settle animation so the finger drives the scroll from the current offset.
            scroller.abortAnimation();
        }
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
            // Walks from the last child to the first, so views drawn on top are checked first; the
            // first scrollable view under the point wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // The point in the child's coordinates, counting the group's own scroll, the same
                // way the page was located above.
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                // Invisible and gone children, and children that do not contain the point, cannot
                // block the page turn.
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()
                        && canScrollAt(child, childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void computeScroll() {
        // Stays true while the animation runs; postInvalidate asks for the next frame until the
        // Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }
}
