/*
 * setAdapter stores the adapter, and notifyView creates one child per adapter item. onMeasure
 * walks the visible children and starts a new line whenever the next one would exceed the width
 * inside the padding. It sums the line heights and takes the widest line as its content size.
 * onLayout walks the children again and places each after the previous one plus the horizontal
 * spacing, wrapping when it would pass the right padding edge. GONE children take no space in
 * either pass.
 */
package com.belvoro.hanmm.myview.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays out the adapter's views left to right and wraps to a new line when the next one does not
 * fit. The views are built by setAdapter and rebuilt by notifyView; spacings are in pixels.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Null until setAdapter; notifyView reads it.
     */
    private ListAdapter adapter;
    /**
     * Pixel gap between neighbours in a line; verticalSpacing is the gap between lines.
     */
    private int horizontalSpacing;
    private int verticalSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        notifyView();
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }

    /**
     * Rebuilds the views after the adapter's data has changed.
     */
    public void notifyView() {
        // Every call discards all children and asks the adapter for fresh views, passing no
        // convertView, so nothing is reused.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for items inside the padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int usedWidth = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // A wrap happens only when the line already holds an item, so an item wider than
            // maxWidth sits alone on its own line. With maxWidth 300, spacing 10, a line at 200
            // and a child of 120, 200 + 10 + 120 = 330 > 300, so the child starts a new line.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxWidth) {
                height += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Spacing is added only between items, never before the first item of a line.
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last line, which the loop never closes; with no visible children the height
        // stays 0.
        height += lineHeight;
        // resolveSize keeps the content size unless the spec is EXACTLY, or is AT_MOST and
        // smaller.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            // left already includes the spacing after the previous item, so only the child's own
            // width is tested against the right edge.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                // The next line starts below the tallest child of the finished line.
                top += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
            left += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
