// Stands in for the com.handmark.pulltorefresh.library pull-to-refresh library, which no package
// registry reachable from this build serves. Only the members the app calls are provided.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical layout around a refreshable view, with a loading layout just above it and one just
 * below it, both outside the visible area. A vertical drag on the refreshable view at the top of
 * its content (pull down) or at its bottom (pull up) moves the matching loading layout into view;
 * released past the loading layout's height it starts a refresh and calls the listener, which
 * ends it with onRefreshComplete. The mode says which directions are allowed; it is BOTH unless
 * setMode changes it, because layouts give no mode.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * The finger moves this many pixels per pixel the content moves.
     */
    private static final float FRICTION = 2.0f;

    private T refreshableView;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    private int loadingHeight;
    private Mode mode = Mode.BOTH;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;
    private boolean beingDragged;
    /**
     * Direction of the current drag or refresh: true for pull down.
     */
    private boolean pullFromStart;
    private float initialX;
    private float initialY;
    private int touchSlop;
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context, "下拉刷新", "松开即可刷新");
        footerLayout = new LoadingLayout(context, "上拉加载更多", "松开即可加载");
        refreshableView = createRefreshableView(context, attrs);
        // The layout's visibility is this outer view's; the wrapped view, built from the same
        // attributes, stays visible inside it.
        refreshableView.setVisibility(VISIBLE);
        // super.addView, because subclasses may route addView into the refreshable view.
        super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
        // Negative padding puts the loading layouts just outside the visible area.
        setPadding(0, -loadingHeight, 0, -loadingHeight);
    }

    /**
     * Builds the wrapped view; called from the constructor, before subclass fields are set.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts a refresh as if pulled: from the end when the mode is PULL_FROM_END, otherwise from
     * the start. The listener is called at once.
     */
    public final void setRefreshing() {
        if (!refreshing) {
            pullFromStart = mode != Mode.PULL_FROM_END;
            startRefreshing();
        }
    }

    /**
     * Ends a running refresh and hides the loading layout; does nothing when none is running.
     */
    public final void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            headerLayout.reset();
            footerLayout.reset();
            smoothScrollTo(0);
        }
    }

    /**
     * Sets the texts of both loading layouts.
     */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                headerLayout.setLastUpdatedLabel(label);
                footerLayout.setLastUpdatedLabel(label);
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                headerLayout.setPullLabel(pullLabel);
                footerLayout.setPullLabel(pullLabel);
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                headerLayout.setReleaseLabel(releaseLabel);
                footerLayout.setReleaseLabel(releaseLabel);
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = ev.getX();
                initialY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = ev.getX();
                initialY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    checkDragStart(ev);
                }
                if (beingDragged) {
                    int offset = Math.round((initialY - ev.getY()) / FRICTION);
                    offset = pullFromStart ? Math.min(offset, 0) : Math.max(offset, 0);
                    scrollTo(0, offset);
                    (pullFromStart ? headerLayout : footerLayout).setPulledFar(Math.abs(offset) >= loadingHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (Math.abs(getScrollY()) >= loadingHeight) {
                        startRefreshing();
                    } else {
                        smoothScrollTo(0);
                    }
                }
                return true;
        }
        return false;
    }

    private void checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - initialY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - initialX)) {
            return;
        }
        if (dy > 0 && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH) && isReadyForPullStart()) {
            beingDragged = true;
            pullFromStart = true;
        } else if (dy < 0 && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH) && isReadyForPullEnd()) {
            beingDragged = true;
            pullFromStart = false;
        }
    }

    private void startRefreshing() {
        refreshing = true;
        (pullFromStart ? headerLayout : footerLayout).refreshing();
        smoothScrollTo(pullFromStart ? -loadingHeight : loadingHeight);
        if (onRefreshListener != null) {
            if (pullFromStart) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void smoothScrollTo(int y) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
        scrollAnimator.setDuration(200);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Label and optional second line shown in the header or footer.
     */
    private static class LoadingLayout extends LinearLayout implements ILoadingLayout {
        private TextView labelView;
        private TextView subLabelView;
        private CharSequence pullLabel;
        private CharSequence releaseLabel;

        LoadingLayout(Context context, CharSequence pullLabel, CharSequence releaseLabel) {
            super(context);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            labelView = new TextView(context);
            labelView.setText(pullLabel);
            addView(labelView);
            subLabelView = new TextView(context);
            subLabelView.setVisibility(GONE);
            addView(subLabelView);
        }

        void setPulledFar(boolean far) {
            labelView.setText(far ? releaseLabel : pullLabel);
        }

        void refreshing() {
            labelView.setText("正在加载...");
        }

        void reset() {
            labelView.setText(pullLabel);
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            subLabelView.setText(label);
            subLabelView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            this.pullLabel = pullLabel;
            labelView.setText(pullLabel);
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            this.releaseLabel = releaseLabel;
        }
    }
}
