package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for list adapters that show one row layout per item. Subclasses only fill the row in
 * setDate; row views are reused through CommentViewHolder.
 */
public abstract class MyCommonAdapter<T> extends BaseAdapter {

    protected List<T> list;
    protected Context mContext;
    /**
     * Row layout inflated for every new row.
     */
    private int resid;

    public MyCommonAdapter(List<T> list, Context mContext, int resid) {
        this.list = list;
        this.mContext = mContext;
        this.resid = resid;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder commentViewHolder = CommentViewHolder.get(mContext, convertView, parent, resid);
        setDate(commentViewHolder, position);
        return commentViewHolder.getConverView();
    }

    /**
     * Fills the row for position. The holder may carry views of an earlier row, so every state
     * that differs between rows must be set again here.
     */
    public abstract void setDate(CommentViewHolder commentViewHolder, int position);
}
