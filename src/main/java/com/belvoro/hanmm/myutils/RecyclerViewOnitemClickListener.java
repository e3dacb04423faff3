/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks.
 * onInterceptTouchEvent stores the RecyclerView and feeds each event to a GestureDetector. Its
 * tap-up and long-press handlers find the child under the touch point, turn it into an adapter
 * position and call the listener, so the object must be added with addOnItemTouchListener before
 * any gesture can reach it.
 */
package com.belvoro.hanmm.myutils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView的条目点击、长按事件
 */

public class RecyclerViewOnitemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener listener;
    private GestureDetector gestureDetector;
    /**
     * Set on each intercepted event before the detector runs, so the gesture handlers have a view
     * to look up children in.
     */
    private RecyclerView recyclerView;

    public RecyclerViewOnitemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                int position = getPosition(child);
                // Taps on empty space, or on a child whose adapter position is not known, are
                // dropped.
                if (position != RecyclerView.NO_POSITION) {
                    RecyclerViewOnitemClickListener.this.listener.onItemClick(child, position);
                }
                // Returning true only tells the detector the tap was handled; it does not consume
                // the touch, because onInterceptTouchEvent returns false.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                int position = getPosition(child);
                if (position != RecyclerView.NO_POSITION) {
                    RecyclerViewOnitemClickListener.this.listener.onLongClick(child, position);
                }
            }
        });
    }

    private int getPosition(View child) {
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    /**
     * Every touch goes through the gesture detector; none is consumed, so the children still get
     * their own touches.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        recyclerView = rv;
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
