/*
 * Binds each OrderItemEntity to a row showing its picture, item name, hospital, price and count.
 * The row shows a single "去评价" button and hides the cancel-button layout and the bottom shadow.
 * Tapping that button opens ToEvaluateActivity for the row's order with request code 2004.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.MyOrder;
import com.belvoro.hanmm.activity.ToEvaluateActivity;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

public class CancelOrderListAdapter extends MyCommonAdapter<OrderItemEntity> {

    private Context context;

    public CancelOrderListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        context = mContext;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        // The picture path is relative to MyUrl.URL, with noimg shown while loading and when
        // loading fails. The price is formatted by Utils.priceFormat and prefixed with "￥".
        Glide.with(context).load(MyUrl.URL + list.get(position).getItemPicture())
                .placeholder(R.mipmap.noimg).error(R.mipmap.noimg)
                .into((ImageView) commentViewHolder.FindViewById(R.id.iv_item_header));
        ((TextView) commentViewHolder.FindViewById(R.id.tv_item_title)).setText(list.get(position).getItemsName());
        ((TextView) commentViewHolder.FindViewById(R.id.tv_hospital)).setText(list.get(position).getHospitalName());
        ((TextView) commentViewHolder.FindViewById(R.id.my_appointment_money)).setText("￥" + Utils.priceFormat(list.get(position).getPrice()));
        ((TextView) commentViewHolder.FindViewById(R.id.tv_count_number)).setText(list.get(position).getItemCount() + "");
        ((TextView) commentViewHolder.FindViewById(R.id.tv_single_btn)).setText("去评价");
        ((TextView) commentViewHolder.FindViewById(R.id.tv_single_btn)).setVisibility(View.VISIBLE);
        commentViewHolder.FindViewById(R.id.ll_cancel_appointment_btn_layout).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.view_bottom_shadow).setVisibility(View.GONE);
        // context must be a MyOrder activity, or the cast throws ClassCastException on click. The
        // result for 2004 goes to that activity's onActivityResult.
        commentViewHolder.FindViewById(R.id.tv_single_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ToEvaluateActivity.class);
                intent.putExtra("orderID", list.get(position).getOrderId());
                ((MyOrder) context).startActivityForResult(intent, 2004);
            }
        });
    }
}
