/*
 * Binds each order item to a display-only row: picture, item title, hospital, formatted price and
 * count. The single button is fixed to a "paid" label with the unclicked style and a pale pink
 * text colour, and no click listener is set. The cancel button layout and the bottom shadow are
 * hidden.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

/**
 * 描述：待付款 adapter
 */
public class NoPayOrderListAdapter extends MyCommonAdapter<OrderItemEntity>{

    private Context context;

    /**
     * The raw List parameter is passed to the typed superclass, so the caller must supply
     * OrderItemEntity elements. A wrong element type only fails when setDate reads it.
     */
    public NoPayOrderListAdapter(List list, Context mContext, int layoutID) {
        super(list, mContext, layoutID);
        this.context=mContext;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        // context holds the same object as mContext, so loading images with it is the same as
        // using the superclass field.
        Glide.with(context).load(MyUrl.URL+list.get(position).getItemPicture()).placeholder(R.mipmap
                .noimg).error(R.mipmap.noimg).into((ImageView) commentViewHolder.FindViewById(R.id.iv_item_header));
        ((TextView)commentViewHolder.FindViewById(R.id.tv_item_title)).setText(list.get(position).getItemsName());
        ((TextView)commentViewHolder.FindViewById(R.id.tv_hospital)).setText(list.get(position).getHospitalName());
        ((TextView)commentViewHolder.FindViewById(R.id.my_appointment_money)).setText("￥"+ Utils.priceFormat(list.get(position).getPrice()));
        ((TextView)commentViewHolder.FindViewById(R.id.tv_count_number)).setText(""+list.get(position).getItemCount());
        ((TextView)commentViewHolder.FindViewById(R.id.tv_single_btn)).setText("已付款");
        // Visibility, background and colour are set on every bind, so a recycled row always ends
        // up in this fixed paid style.
        commentViewHolder.FindViewById(R.id.tv_single_btn).setVisibility(View.VISIBLE);
        ((TextView)commentViewHolder.FindViewById(R.id.tv_single_btn)).setBackgroundResource(R.drawable.unclick_btn_style);
        ((TextView)commentViewHolder.FindViewById(R.id.tv_single_btn)).setTextColor(Color.parseColor("#ffa8b7"));
        commentViewHolder.FindViewById(R.id.ll_cancel_appointment_btn_layout).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.view_bottom_shadow).setVisibility(View.GONE);

    }
}
