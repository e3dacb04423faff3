/*
 * Binds one appointment row: the item picture is loaded by prefixing MyUrl.URL to the stored path,
 * and the row shows the title, hospital, formatted total price and item count. The cancel area
 * opens a refund screen. That screen receives the order detail ID as an extra and a serializable
 * OrderItemEntity, copied field by field from the appointment at the bound position.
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
import com.belvoro.hanmm.entity.AppointmentEntity;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

public class MyAppointmentThirdTabListAdapter extends MyCommonAdapter<AppointmentEntity> {
    /**
     * Holds the constructor's Context, which both Glide and the click listener use to start the
     * refund screen.
     */
    private Context context;
    public MyAppointmentThirdTabListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        this.context = mContext;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        //设置图片
        ImageView iv_header=((ImageView)commentViewHolder.FindViewById(R.id.iv_item_header));
        // Placeholder and error both use noimg, so a missing or failing picture shows that image
        // instead of an empty view.
        Glide.with(context).load(MyUrl.URL+list.get(position).getItemPicture()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_header);
        ((TextView)commentViewHolder.FindViewById(R.id.tv_item_title)).setText(list.get(position).getItemName());
        ((TextView)commentViewHolder.FindViewById(R.id.tv_hospital)).setText(list.get(position).getHospitalName());
        ((TextView)commentViewHolder.FindViewById(R.id.my_appointment_money)).setText("￥"+ Utils.priceFormat(list.get(position).getTotalPrice()));
        ((TextView)commentViewHolder.FindViewById(R.id.tv_count_number)).setText(""+list.get(position).getItemsCount());
        commentViewHolder.FindViewById(R.id.view_bottom_shadow).setVisibility(View.GONE);
        ((TextView)commentViewHolder.FindViewById(R.id.my_appointment_tv_appointment_form)).setText("修改");
        commentViewHolder.FindViewById(R.id.my_appointment_rl_cancel_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity is filled at click time from the list entry at this position. It
                // carries getPrice rather than the getTotalPrice shown in the row, together with
                // the item count.
                OrderItemEntity orderDetails=new OrderItemEntity();
                orderDetails.setItemPicture(list.get(position).getItemPicture());
                orderDetails.setCreateDate(list.get(position).getCreateDate());
                orderDetails.setItemsName(list.get(position).getItemName());
                orderDetails.setHospitalName(list.get(position).getHospitalName());
                orderDetails.setPrice(list.get(position).getPrice());
                orderDetails.setItemCount(list.get(position).getItemsCount());
                Intent it=new Intent(context, RefundApplicationActivity.class);
                it.putExtra("orderdetailid",list.get(position).getOrderDetailID());
                Bundle bundle=new Bundle();
                // The bundle holds the entity under the key orderDetails. putExtras merges it with
                // the orderdetailid extra already on the intent, so the refund screen reads both
                // keys from the same intent.
                bundle.putSerializable("orderDetails",orderDetails);
                it.putExtras(bundle);
                context.startActivity(it);

            }
        });
       // The form button relabelled above is hidden with INVISIBLE, not GONE, so it still takes up
       // its layout space.
       commentViewHolder.FindViewById(R.id.my_appointment_rl_appointment_form).setVisibility(View.INVISIBLE);
    }
}
