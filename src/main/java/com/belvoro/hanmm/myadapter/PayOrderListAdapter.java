/*
 * Binds one ordered-item row with its picture, name, hospital, price prefixed by ￥, and count. It
 * then hides the single button, the cancel-appointment layout and the bottom shadow, so these rows
 * offer no actions.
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

public class PayOrderListAdapter extends MyCommonAdapter<OrderItemEntity> {
    /**
     * Holds the same Context handed to the base adapter, kept here for the Glide call.
     */
    private Context context;

    public PayOrderListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        this.context = mContext;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        // Item pictures load from MyUrl.URL plus the item's path and show noimg while loading and
        // on failure.
        Glide.with(context)
                .load(MyUrl.URL + list.get(position).getItemPicture())
                .placeholder(R.mipmap.noimg)
                .error(R.mipmap.noimg)
                .into((ImageView) commentViewHolder.FindViewById(R.id.iv_item_header));
        ((TextView) commentViewHolder.FindViewById(R.id.tv_item_title)).setText(list.get(position).getItemsName());
        ((TextView) commentViewHolder.FindViewById(R.id.tv_hospital)).setText(list.get(position).getHospitalName());
        ((TextView) commentViewHolder.FindViewById(R.id.my_appointment_money)).setText("￥" +
                Utils.priceFormat(list.get(position).getPrice()));
        ((TextView) commentViewHolder.FindViewById(R.id.tv_count_number)).setText("" + list.get(position).getItemCount());
        ((TextView) commentViewHolder.FindViewById(R.id.tv_single_btn)).setText("已取消");
        ((TextView) commentViewHolder.FindViewById(R.id.tv_single_btn)).setBackgroundResource(R.drawable.unclick_btn_style);
        ((TextView) commentViewHolder.FindViewById(R.id.tv_single_btn)).
                setTextColor(Color.parseColor("#ffa8b7"));
        ((TextView) commentViewHolder.FindViewById(R.id.tv_single_btn)).setVisibility(View.GONE);
        // tv_single_btn gets the 已取消 (cancelled) text and styling and is then hidden along with
        // these two views, so none of them appears in the row.
        commentViewHolder.FindViewById(R.id.ll_cancel_appointment_btn_layout).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.view_bottom_shadow).setVisibility(View.GONE);
    }
}
