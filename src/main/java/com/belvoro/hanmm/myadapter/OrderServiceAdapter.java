/*
 * Binds a service order row. It writes the order number, the three service descriptions, and their
 * amounts formatted by Utils.priceFormat with a 元 suffix. It then shows or hides each of the three
 * service sections.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.ServiceInfoEntity;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

/**
 * Rows are read as ServiceInfoEntity from the raw List passed to the constructor, so that list
 * must hold only that type.
 */
public class OrderServiceAdapter extends MyCommonAdapter<ServiceInfoEntity> {

    public OrderServiceAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    /**
     * Text and amounts are written before visibility is decided, so a hidden section still holds
     * its latest values. For example, a pick-up amount of 0 is still formatted with 元 before
     * rl_jieji is hidden.
     */
    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        ((TextView) commentViewHolder.FindViewById(R.id.tv_order_number)).setText(list.get(position).getOrderNo());
        ((TextView) commentViewHolder.FindViewById(R.id.tv_pickupcome_state)).setText(list.get(position).getPickUpCome());
        ((TextView) commentViewHolder.FindViewById(R.id.tv_pickupleave_state)).setText(list.get(position).getPickUpLeave());
        ((TextView) commentViewHolder.FindViewById(R.id.tv_medical_state)).setText(list.get(position).getMedical());
        ((TextView) commentViewHolder.FindViewById(R.id.tv_ground_plane_money)).
                setText(Utils.priceFormat(list.get(position).getPickUpComeMoney()) + "元");
        ((TextView) commentViewHolder.FindViewById(R.id.tv_send_plane_money)).
                setText(Utils.priceFormat(list.get(position).getPickUpLeaveMoney()) + "元");
        ((TextView) commentViewHolder.FindViewById(R.id.tv_medical_assistant_money)).
                setText(Utils.priceFormat(list.get(position).getMedicalMoney()) + "元");
        // A service section is hidden when its amount is 0 or its description is empty. Otherwise
        // it is made visible, since row views are reused.
        if (list.get(position).getPickUpComeMoney() == 0 || TextUtils.isEmpty(list.get(position).getPickUpCome())) {
            // rl_jieji is tied to getPickUpComeMoney and getPickUpCome.
            commentViewHolder.FindViewById(R.id.rl_jieji).setVisibility(View.GONE);
        } else {
            commentViewHolder.FindViewById(R.id.rl_jieji).setVisibility(View.VISIBLE);
        }
        if (list.get(position).getPickUpLeaveMoney() == 0 || TextUtils.isEmpty(list.get(position).getPickUpLeave())) {
            // rl_songji is tied to getPickUpLeaveMoney and getPickUpLeave.
            commentViewHolder.FindViewById(R.id.rl_songji).setVisibility(View.GONE);
        } else {
            commentViewHolder.FindViewById(R.id.rl_songji).setVisibility(View.VISIBLE);
        }
        if (list.get(position).getMedicalMoney() == 0 || TextUtils.isEmpty(list.get(position).getMedical())) {
            // rl_yiliaozhuli is tied to the Medical fields. A nonzero amount with an empty
            // description is still hidden.
            commentViewHolder.FindViewById(R.id.rl_yiliaozhuli).setVisibility(View.GONE);
        } else {
            commentViewHolder.FindViewById(R.id.rl_yiliaozhuli).setVisibility(View.VISIBLE);
        }
    }
}
