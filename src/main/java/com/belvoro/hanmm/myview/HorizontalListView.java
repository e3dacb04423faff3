/*
 * Lays out every view the adapter gives in one horizontal LinearLayout inside the scroll view.
 * setAdapter registers the observer, and each onChanged or onInvalidated from the adapter runs
 * fillViews again, which drops all children and asks the adapter for new views. Each child gets
 * its own click handler, which reads the stored listener at tap time.
 */
package com.belvoro.hanmm.myview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontally scrolling row of adapter views, for short lists such as category tabs. All rows
 * are built at once and rebuilt on every notifyDataSetChanged; nothing is recycled.
 */
public class HorizontalListView extends HorizontalScrollView {
    private LinearLayout container;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Both callbacks rebuild the row, so an emptied or invalidated adapter just yields as many
     * children as getCount then reports.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow wider than the screen so the scroll view can move
        // it.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter keeps its later changes from triggering rebuilds.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillViews();
    }

    /**
     * This view is not an AdapterView, so the listener gets null as its parent argument.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void fillViews() {
        container.removeAllViews();
        // convertView is always null here, so the adapter creates a new view for every position on
        // every rebuild.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(i, null, container);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read when the tap happens, so setting it after setAdapter
                    // still works.
                    if (onItemClickListener != null) {
                        // The item id comes from the adapter held at tap time.
                        onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
                    }
                }
            });
            container.addView(child);
        }
    }
}
