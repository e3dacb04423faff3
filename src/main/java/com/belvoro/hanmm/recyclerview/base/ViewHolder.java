/*
 * Wraps an item view and offers chained setters that look up a child by id on each call. In
 * setText, an id that is not a TextView fails the cast.
 */
package com.belvoro.hanmm.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Item holder for CommonAdapter.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = (TextView) itemView.findViewById(viewId);
        tv.setText(text);
        return this;
    }
}
