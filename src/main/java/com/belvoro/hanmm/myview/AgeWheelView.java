package com.belvoro.hanmm.myview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items. The selected item sits in the middle row with offset rows shown
 * above and below it; after a scroll or fling the wheel snaps to the nearest item. setOffset must
 * come before setItems, which sizes the view to 2 * offset + 1 rows.
 */
public class AgeWheelView extends ScrollView {
    private LinearLayout container;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int itemHeight;
    private int selectedIndex;
    private int lastScrollY;

    private final Runnable snapTask = new Runnable() {
        @Override
        public void run() {
            // Waits until a fling has stopped, then centres the nearest item.
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            } else if (itemHeight > 0) {
                smoothScrollTo(0, selectedIndex * itemHeight);
            }
        }
    };

    public AgeWheelView(Context context) {
        this(context, null);
    }

    public AgeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        container.removeAllViews();
        // Blank rows at both ends let the first and the last item reach the middle row.
        for (int i = 0; i < offset; i++) {
            container.addView(createItemView(""));
        }
        for (String item : items) {
            container.addView(createItemView(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createItemView(""));
        }
        TextView first = (TextView) container.getChildAt(0);
        first.measure(0, 0);
        itemHeight = first.getMeasuredHeight();
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = itemHeight * (offset * 2 + 1);
        setLayoutParams(lp);
        refreshItemColors();
    }

    private TextView createItemView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Selects the item at position in the list given to setItems. Before the view is laid out the
     * scroll is posted and takes effect once it is.
     */
    public void setSeletion(final int position) {
        selectedIndex = position;
        refreshItemColors();
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight == 0 || items.isEmpty()) {
            return;
        }
        selectedIndex = Math.max(0, Math.min(items.size() - 1, (t + itemHeight / 2) / itemHeight));
        refreshItemColors();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            removeCallbacks(snapTask);
            postDelayed(snapTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    private void refreshItemColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView textView = (TextView) container.getChildAt(i);
            boolean selected = i == selectedIndex + offset;
            textView.setTextColor(Color.parseColor(selected ? "#333333" : "#BBBBBB"));
        }
    }
}
