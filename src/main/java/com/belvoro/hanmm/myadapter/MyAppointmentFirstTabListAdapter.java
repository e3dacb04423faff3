/*
 * Binds each AppointmentEntity to a row of the first "my appointments" tab: picture, item name,
 * hospital, total price and item count. The row has two buttons. The cancel button copies the
 * row's fields into an OrderItemEntity and opens the refund application with that summary and the
 * order detail id. The form button opens the reservation form with the order id and both entry
 * flags set to 1.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.RefundApplicationActivity;
import com.belvoro.hanmm.activity.ReservationFormNewActivity;
import com.belvoro.hanmm.entity.AppointmentEntity;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

/**
 * 类的用途：我的预约第一个标签，待填写表单 页面的list适配器
 */

public class MyAppointmentFirstTabListAdapter extends MyCommonAdapter<AppointmentEntity> {

    /**
     * Same object as the superclass's mContext, kept under its own name for the listeners.
     */
    private Context context;

    public MyAppointmentFirstTabListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        context = mContext;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        ImageView header = (ImageView) commentViewHolder.FindViewById(R.id.iv_item_header);
        // The picture path is relative and gets MyUrl.URL prefixed; noimg covers loading and
        // failure.
        Glide.with(context).load(MyUrl.URL + list.get(position).getItemPicture()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(header);
        TextView title = (TextView) commentViewHolder.FindViewById(R.id.tv_item_title);
        title.setText(list.get(position).getItemName());
        TextView hospitalName = (TextView) commentViewHolder.FindViewById(R.id.tv_hospital);
        hospitalName.setText(list.get(position).getHospitalName());
        //实付  价格
        TextView money = (TextView) commentViewHolder.FindViewById(R.id.my_appointment_money);
        // The row shows the total price, formatted by Utils.priceFormat after a "￥" sign.
        money.setText("￥" + Utils.priceFormat(list.get(position).getTotalPrice()));
        //数量
        TextView numberCount = (TextView) commentViewHolder.FindViewById(R.id.tv_count_number);
        // Concatenating with "" turns the count into a String, so setText never treats a number as
        // a resource id.
        numberCount.setText("" + list.get(position).getItemsCount());
        // This tab always hides the bottom shadow view.
        commentViewHolder.FindViewById(R.id.view_bottom_shadow).setVisibility(View.GONE);

        View rlCancelAppointment = commentViewHolder.FindViewById(R.id.my_appointment_rl_cancel_appointment);
        rlCancelAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund screen gets the order summary as a Serializable under "orderDetails",
                // built from the row's fields at the moment of the tap.
                OrderItemEntity orderDetails = new OrderItemEntity();
                orderDetails.setItemPicture(list.get(position).getItemPicture());
                orderDetails.setCreateDate(list.get(position).getCreateDate());
                orderDetails.setItemsName(list.get(position).getItemName());
                orderDetails.setHospitalName(list.get(position).getHospitalName());
                // Passes the unit price, while the row itself shows the total price.
                orderDetails.setPrice(list.get(position).getPrice());
                orderDetails.setItemCount(list.get(position).getItemsCount());
                Intent intent = new Intent(context, RefundApplicationActivity.class);
                // The order detail id travels as a separate extra beside the summary object.
                intent.putExtra("orderdetailid", list.get(position).getOrderDetailID());
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderDetails", orderDetails);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        View rlAppointmentForm = commentViewHolder.FindViewById(R.id.my_appointment_rl_appointment_form);
        rlAppointmentForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReservationFormNewActivity.class);
                intent.putExtra("orderid", list.get(position).getOrderID());
                //第一个页面入口的
                intent.putExtra("isFillForm", 1);
                // The second tab adapter sends 2 for both flags, so the form screen can tell which
                // tab opened it.
                intent.putExtra("whereFrom", 1);
                context.startActivity(intent);
            }
        });

    }
}
