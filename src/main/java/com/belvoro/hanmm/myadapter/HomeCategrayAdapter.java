/*
 * Binds home category entries into rows made of an image and a title.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.HomeCategrayBean;

import java.util.List;

public class HomeCategrayAdapter extends MyCommonAdapter<HomeCategrayBean> {
    public HomeCategrayAdapter(List<HomeCategrayBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        ImageView iv = (ImageView) commentViewHolder.FindViewById(R.id.home_categray_item_iv);
        // getImgUrl() is used here as a drawable resource id passed to setImageResource, not as a
        // web address, so it must hold a valid resource reference.
        iv.setImageResource(list.get(position).getImgUrl());
        ((TextView) commentViewHolder.FindViewById(R.id.home_categray_item_tv)).setText(list.get(position).getTitle());
    }
}
