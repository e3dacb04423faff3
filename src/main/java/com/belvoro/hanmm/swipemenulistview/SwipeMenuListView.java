/*
 * setAdapter wraps the caller's adapter in MenuAdapter, whose getView puts each row view into a
 * MenuLayout: a FrameLayout with a strip of TextView buttons at one end and the row view on top.
 * onInterceptTouchEvent records the down point and the row under it in touchLayout, and closes any
 * other open row. Once a move is horizontal and passes the touch slop, onTouchEvent shifts the row
 * view's translationX through swipe, and on release settle animates it fully open or shut.
 * openLayout holds the one row left open and is cleared when that row closes, when another row is
 * touched, or when getView hands its view out again.
 */
package com.belvoro.hanmm.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * ListView whose rows reveal menu buttons on a horizontal swipe. Each row gets its own SwipeMenu
 * from the creator; a swipe past half the menu width leaves it open, and a tap on a button calls
 * the OnMenuItemClickListener with the row position and the button index. The list is measured
 * at the full height of its rows, as it sits inside another list's row.
 */
public class SwipeMenuListView extends ListView {
    /**
     * Values for setSwipeDirection: DIRECTION_LEFT swipes left to show the menu at the right end.
     */
    public static final int DIRECTION_LEFT = 1;
    /**
     * The values act as a sign: the open offset is -direction * menu width, so DIRECTION_RIGHT
     * opens to a positive offset with the menu at the left end.
     */
    public static final int DIRECTION_RIGHT = -1;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int direction = DIRECTION_LEFT;
    private int touchSlop;
    /**
     * downX and downY hold the down point of the current gesture in list coordinates; every later
     * move is measured from them.
     */
    private float downX;
    private float downY;
    /**
     * True from the move that starts a swipe until the up or cancel that ends it.
     */
    private boolean swiping;
    /**
     * Null when the down landed on no row or on a view that is not a MenuLayout, such as a header.
     */
    private MenuLayout touchLayout;
    private MenuLayout openLayout;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Rows already built keep their menu at the end chosen when they were made, because MenuLayout
     * reads direction for its gravity only in its constructor; swipe and settle read it on every
     * call.
     */
    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter stays null so the list is cleared; any other adapter is wrapped, so the
        // rows the list shows come from MenuAdapter.getView.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is the largest that fits in a MeasureSpec, and AT_MOST makes ListView sum the
        // heights of all its rows instead of showing only what fits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            // pointToPosition gives -1 off the rows, so the child index is out of range and
            // getChildAt gives null. Example: first visible 5, touch on position 7, child 2.
            View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchLayout = row instanceof MenuLayout ? (MenuLayout) row : null;
            // Touching the open row keeps it open so the swipe can carry on from its open offset.
            if (openLayout != null && openLayout != touchLayout) {
                openLayout.smoothClose();
                openLayout = null;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isSwipeStart(ev)) {
            // Takes the swipe from a menu button that got the down event.
            swiping = true;
            return true;
        }
        // Vertical moves and taps fall through to the list's own handling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // When no child took the down event, moves come here without passing the
                // intercept, so the swipe start is found here too.
                if (!swiping && isSwipeStart(ev)) {
                    swiping = true;
                    // Ends the list's own press and scroll handling for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // Stops ancestors, such as an outer list, from taking over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Example with DIRECTION_LEFT and a 240 px menu: on the open row start is
                    // -240, and a 100 px drag to the right gives -140.
                    float start = touchLayout == openLayout ? -direction * touchLayout.getMenuWidth() : 0;
                    touchLayout.swipe(start + ev.getX() - downX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // settle returns true when the row ends open; a row that closes stops being
                    // the open row.
                    if (touchLayout.settle()) {
                        openLayout = touchLayout;
                    } else if (openLayout == touchLayout) {
                        openLayout = null;
                    }
                    // The up is consumed so the list never reads the swipe as a row click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isSwipeStart(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // Example with slop 16: dx 30, dy 20 starts a swipe; dx 30, dy 40 leaves the list to
        // scroll. Rows whose menu has width 0 never swipe.
        return touchLayout != null && touchLayout.getMenuWidth() > 0 && Math.abs(dx) > touchSlop
                && Math.abs(dx) > Math.abs(ev.getY() - downY);
    }

    /**
     * A row: the menu buttons at one end, covered by the adapter's view, which slides aside.
     */
    private class MenuLayout extends FrameLayout {
        private View contentView;
        private LinearLayout menuView;
        /**
         * Set by getView at each bind, so a reused row's buttons report the item it shows now.
         */
        private int position;

        MenuLayout(Context context, View contentView, final SwipeMenu menu) {
            super(context);
            menuView = new LinearLayout(getContext());
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                button.setBackgroundDrawable(item.getBackground());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener, or when it returns false, the row closes and is no
                        // longer the open row.
                        if (onMenuItemClickListener == null
                                || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            smoothClose();
                            openLayout = null;
                        }
                    }
                });
                // Each button is as wide as the item's width in pixels and as tall as the row.
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            menuView.setVisibility(INVISIBLE);
            // The menu sits at the end the content slides away from: the right end for
            // DIRECTION_LEFT.
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    direction == DIRECTION_LEFT ? Gravity.RIGHT : Gravity.LEFT));
            // Added after the menu so the content draws on top of it.
            setContentView(contentView);
        }

        void setContentView(View view) {
            if (contentView != view) {
                removeView(contentView);
                contentView = view;
                addView(view);
            }
        }

        /**
         * Sums the buttons' layout widths, so it is known before layout; two 120 px buttons give
         * 240.
         */
        int getMenuWidth() {
            int width = 0;
            for (int i = 0; i < menuView.getChildCount(); i++) {
                width += menuView.getChildAt(i).getLayoutParams().width;
            }
            return width;
        }

        /**
         * Moves the content by offset pixels, limited to the menu side and the menu width.
         */
        void swipe(float offset) {
            // Example, 240 px menu: DIRECTION_LEFT clamps -300 to -240 and 50 to 0;
            // DIRECTION_RIGHT clamps 300 to 240 and -50 to 0.
            float limited = direction == DIRECTION_LEFT ? Math.max(-getMenuWidth(), Math.min(0, offset))
                    : Math.min(getMenuWidth(), Math.max(0, offset));
            // Stops a running open or close animation so it does not pull the content away from
            // the finger.
            contentView.animate().cancel();
            contentView.setTranslationX(limited);
            menuView.setVisibility(limited == 0 ? INVISIBLE : VISIBLE);
        }

        /**
         * Opens or closes fully, whichever is nearer, and returns whether it opens.
         */
        boolean settle() {
            // Integer half of the width: for 240 px, an offset of -121 opens and -120 closes.
            boolean open = Math.abs(contentView.getTranslationX()) > getMenuWidth() / 2;
            if (open) {
                contentView.animate().translationX(-direction * getMenuWidth()).setDuration(200).start();
            } else {
                smoothClose();
            }
            return open;
        }

        void smoothClose() {
            // The menu is hidden only when the slide back ends, so it stays visible while the
            // content moves over it.
            contentView.animate().translationX(0).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    menuView.setVisibility(INVISIBLE);
                }
            }).start();
        }

        /**
         * No animation, so a rebound row shows closed at once.
         */
        void closeNow() {
            contentView.animate().cancel();
            contentView.setTranslationX(0);
            menuView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Wraps every row of the caller's adapter in a MenuLayout; data changes are passed through.
     */
    private class MenuAdapter extends BaseAdapter {
        private ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // View types pass through so the list reuses MenuLayouts per type, and each wrapped
            // content view stays of the type the caller's getView gets back.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuLayout layout;
            // A reused row keeps its buttons, so the creator is not called again; its old content
            // view goes back to the caller's adapter as convertView.
            if (convertView instanceof MenuLayout) {
                layout = (MenuLayout) convertView;
                layout.setContentView(adapter.getView(position, layout.contentView, parent));
                layout.closeNow();
            } else {
                // Only new rows get a menu from the creator; without one the menu is empty and the
                // row never swipes.
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                layout = new MenuLayout(getContext(), adapter.getView(position, null, parent), menu);
            }
            // A reused row shows another item now and closeNow has shut it, so it can no longer be
            // the open row.
            if (layout == openLayout) {
                openLayout = null;
            }
            layout.position = position;
            return layout;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the caller's adapter, so its notifyDataSetChanged reaches the list
            // directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }

    /**
     * Called from a button's click with the row's current adapter position and the button's index
     * in the SwipeMenu.
     */
    public interface OnMenuItemClickListener {
        /**
         * Returning false closes the menu after the click.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
