/*
 * Inflates the same mLayoutId for every holder, whatever the viewType. On each bind it hands the
 * holder, the list entry at that position and the position to convert, where subclasses fill in
 * the views. The list is held by reference, not copied, so getItemCount follows its current size
 * and changes appear after the usual notify calls.
 */
package com.belvoro.hanmm.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvoro.hanmm.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter showing one item layout per entry of datas; subclasses fill the item in
 * convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private int mLayoutId;
    private List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params; false leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so it should set every view state
     * it changes.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);
}
