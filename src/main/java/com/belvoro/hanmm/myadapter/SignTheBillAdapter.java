/*
 * Binds each appointment to a row showing its item picture, item name, hospital, formatted total
 * price and item count, and leaves a single edit action in the row. The first action area is made
 * INVISIBLE. The second is labelled 修改 and opens ReservationFormNewActivity for that row's order
 * ID.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.ReservationFormNewActivity;
import com.belvoro.hanmm.entity.AppointmentEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

public class SignTheBillAdapter extends MyCommonAdapter<AppointmentEntity> {
    private Context context;
    /**
     * The raw List goes straight to the superclass; context holds the same Context as mContext and
     * is used for Glide and the click handler.
     */
    public SignTheBillAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        this.context=mContext;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        // The picture path is appended to MyUrl.URL; noimg shows while loading and when the load
        // fails.
        Glide.with(context).load(MyUrl.URL + list.get(position).getItemPicture()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into((ImageView) commentViewHolder.FindViewById(R.id.iv_item_header));
        ((TextView) commentViewHolder.FindViewById(R.id.tv_item_title)).setText(list.get(position).getItemName());
        ((TextView) commentViewHolder.FindViewById(R.id.tv_hospital)).setText(list.get(position).getHospitalName());
        ((TextView) commentViewHolder.FindViewById(R.id.my_appointment_money)).setText("￥" + Utils.priceFormat(list.get(position).getTotalPrice()));
        ((TextView) commentViewHolder.FindViewById(R.id.tv_count_number)).setText(list.get(position).getItemsCount() + "");
        commentViewHolder.FindViewById(R.id.view_bottom_shadow).setVisibility(View.GONE);
        ((TextView) commentViewHolder.FindViewById(R.id.my_appointment_tv_appointment_form)).setText("修改");
        // INVISIBLE hides this action but keeps its space in the layout, unlike GONE.
        commentViewHolder.FindViewById(R.id.my_appointment_rl_appointment_form).setVisibility(View.INVISIBLE);
        ((TextView) commentViewHolder.FindViewById(R.id.my_appointment_tv_cancel_appointment)).setText("修改");

        commentViewHolder.FindViewById(R.id.my_appointment_rl_cancel_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReservationFormNewActivity.class);
                // The order ID is read from the bean at the bound position at tap time and sent
                // with the value 22 for both isFillForm and whereFrom.
                intent.putExtra("orderid", list.get(position).getOrderID());
                intent.putExtra("isFillForm",22);
                intent.putExtra("whereFrom",22);
                context.startActivity(intent);
            }
        });
    }
}
