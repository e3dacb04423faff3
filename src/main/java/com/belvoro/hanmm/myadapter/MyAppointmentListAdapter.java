/*
 * Wires the two buttons of a "my appointments" row without binding any row data. The cancel button
 * opens the refund application and the form button opens the reservation form.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.RefundApplicationActivity;
import com.belvoro.hanmm.activity.ReservationFormNewActivity;

import java.util.List;

/**
 * 类的用途：我的预约页面的list适配器
 */

public class MyAppointmentListAdapter extends MyCommonAdapter {

    private Context context;

    /**
     * The raw list and type give setDate untyped items, and it never reads them.
     */
    public MyAppointmentListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        context = mContext;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        View rlCancelAppointment = commentViewHolder.FindViewById(R.id.my_appointment_rl_cancel_appointment);
        rlCancelAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the tab adapters, no order id, order detail id or summary is put in the
                // intent.
                Intent intent = new Intent(context, RefundApplicationActivity.class);
                context.startActivity(intent);
            }
        });
        View rlAppointmentForm = commentViewHolder.FindViewById(R.id.my_appointment_rl_appointment_form);
        rlAppointmentForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReservationFormNewActivity.class);
                // Opened with no extras, so the form screen gets neither an order id nor the entry
                // flags.
                context.startActivity(intent);
            }
        });
    }
}
