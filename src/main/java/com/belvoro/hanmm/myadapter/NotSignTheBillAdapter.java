/*
 * Binds each appointment whose form is not yet signed to a row: picture, item name, hospital,
 * formatted total price and item count, with the bottom shadow hidden. The cancel area hands the
 * entry and its orderDetailID to a CancelOrderInterface set by the owner. The form area opens
 * ReservationFormNewActivity with the order ID, isFillForm 1 and whereFrom 1.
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

public class NotSignTheBillAdapter extends MyCommonAdapter<AppointmentEntity>{
    private Context context;
    /**
     * Set through setCancelOrderInterface. It is called with no null check, so it must be set
     * before any cancel tap, or that tap throws a NullPointerException.
     */
    public CancelOrderInterface cancelOrderInterface;
    public NotSignTheBillAdapter(List list, Context mContext, int layoutID) {
        super(list, mContext, layoutID);
        this.context = mContext;
    }

    @Override
    public void setDate(final CommentViewHolder commentViewHolder, final int position) {
        Glide.with(context).load(MyUrl.URL+list.get(position).getItemPicture()).placeholder(R.mipmap
                .noimg).error(R.mipmap.noimg).into((ImageView) commentViewHolder.FindViewById(R.id.iv_item_header));
        ((TextView)commentViewHolder.FindViewById(R.id.tv_item_title)).setText(list.get(position).getItemName());
        ((TextView)commentViewHolder.FindViewById(R.id.tv_hospital)).setText(list.get(position).getHospitalName());
        ((TextView)commentViewHolder.FindViewById(R.id.my_appointment_money)).setText("￥"+Utils.priceFormat(list.get(position).getTotalPrice()));
        ((TextView)commentViewHolder.FindViewById(R.id.tv_count_number)).setText(""+list.get(position).getItemsCount());


        commentViewHolder.FindViewById(R.id.view_bottom_shadow).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.my_appointment_rl_cancel_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not cancel anything itself. The listener gets both the entry
                // and its orderDetailID and is expected to do the work and refresh the list.
                cancelOrderInterface.cancelOrder(list.get(position),list.get(position).getOrderDetailID());
            }
        });

        commentViewHolder.FindViewById(R.id.my_appointment_rl_appointment_form).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,ReservationFormNewActivity.class);
                // The order ID is sent as-is rather than as a string, unlike the bigOrderID extras
                // used by the order adapters.
                intent.putExtra("orderid",list.get(position).getOrderID());
                intent.putExtra("isFillForm",1);
                intent.putExtra("whereFrom",1);
                context.startActivity(intent);
            }
        });
    }
    /**
     * Implemented by the owner to handle cancellation. It receives the full entry and its
     * orderDetailID.
     */
    public interface CancelOrderInterface{
        void cancelOrder(AppointmentEntity appointmentEntity, int orderDetailID);
    }
    public void setCancelOrderInterface(CancelOrderInterface cancelOrderInterface){
        this.cancelOrderInterface=cancelOrderInterface;
    }
}
