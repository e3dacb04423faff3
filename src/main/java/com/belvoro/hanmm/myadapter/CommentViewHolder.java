package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one row view of a MyCommonAdapter and caches the child views found in it. The holder is
 * stored as the row's tag, so a recycled row brings its holder back.
 */
public class CommentViewHolder {

    private SparseArray<View> views = new SparseArray<>();
    private View converView;

    private CommentViewHolder(Context context, ViewGroup parent, int resid) {
        converView = LayoutInflater.from(context).inflate(resid, parent, false);
        converView.setTag(this);
    }

    /**
     * Returns the holder of a recycled row, or inflates a new row when convertView is null.
     */
    public static CommentViewHolder get(Context context, View convertView, ViewGroup parent, int resid) {
        if (convertView == null) {
            return new CommentViewHolder(context, parent, resid);
        }
        return (CommentViewHolder) convertView.getTag();
    }

    /**
     * Finds a child view of the row once and returns the cached view on later calls.
     */
    public <T extends View> T FindViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = converView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public View getConverView() {
        return converView;
    }
}
