/*
 * Binds each AppointmentEntity to a row of the second "my appointments" tab, whose orders have not
 * yet had their interview. The row shows picture, item name, hospital, total price and item count.
 * The cancel button copies the row's fields into an OrderItemEntity and opens the refund
 * application with the order detail id. The form button is relabelled "修改" and opens the
 * reservation form with the order id and both entry flags set to 2. Apart from that label and
 * those flag values, the binding matches the first tab adapter.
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
 * 类的用途：我的预约第二个标签未面谈 页面的list适配器
 */

public class MyAppointmentSecondTabListAdapter extends MyCommonAdapter<AppointmentEntity> {

    /**
     * Same object as the superclass's mContext, kept for the click listeners.
     */
    private Context context;

    public MyAppointmentSecondTabListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        context = mContext;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        ImageView header = (ImageView) commentViewHolder.FindViewById(R.id.iv_item_header);
        // The relative picture path gets MyUrl.URL prefixed; noimg covers loading and failure.
        Glide.with(context).load(MyUrl.URL + list.get(position).getItemPicture()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(header);
        TextView title = (TextView) commentViewHolder.FindViewById(R.id.tv_item_title);
        title.setText(list.get(position).getItemName());
        TextView hospitalName = (TextView) commentViewHolder.FindViewById(R.id.tv_hospital);
        hospitalName.setText(list.get(position).getHospitalName());
        //实付  价格
        TextView money = (TextView) commentViewHolder.FindViewById(R.id.my_appointment_money);
        // Shows the total price after "￥", formatted by Utils.priceFormat.
        money.setText("￥" + Utils.priceFormat(list.get(position).getTotalPrice()));
        //数量
        TextView numberCount = (TextView) commentViewHolder.FindViewById(R.id.tv_count_number);
        // String concatenation keeps setText from reading the count as a resource id.
        numberCount.setText("" + list.get(position).getItemsCount());
        commentViewHolder.FindViewById(R.id.view_bottom_shadow).setVisibility(View.GONE);

        TextView tvAppointmentForm = (TextView) commentViewHolder.FindViewById(R.id.my_appointment_tv_appointment_form);
        // Only this tab sets the form button's text; the first tab leaves the layout's own label.
        tvAppointmentForm.setText("修改");

        View rlCancelAppointment = commentViewHolder.FindViewById(R.id.my_appointment_rl_cancel_appointment);
        rlCancelAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary is built from the row's fields when tapped and sent as a
                // Serializable under "orderDetails".
                OrderItemEntity orderDetails = new OrderItemEntity();
                orderDetails.setItemPicture(list.get(position).getItemPicture());
                orderDetails.setCreateDate(list.get(position).getCreateDate());
                orderDetails.setItemsName(list.get(position).getItemName());
                orderDetails.setHospitalName(list.get(position).getHospitalName());
                // The unit price is passed here, not the total shown in the row.
                orderDetails.setPrice(list.get(position).getPrice());
                orderDetails.setItemCount(list.get(position).getItemsCount());
                Intent intent = new Intent(context, RefundApplicationActivity.class);
                // The order detail id is sent alongside the summary object.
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
                //第二个页面入口的
                intent.putExtra("isFillForm", 2);
                // Both flags are 2 here where the first tab sends 1, so the form screen can tell
                // the two entry points apart.
                intent.putExtra("whereFrom", 2);
                context.startActivity(intent);
            }
        });

    }
}
