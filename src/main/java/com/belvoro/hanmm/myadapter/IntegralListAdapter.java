/*
 * Fills each points history row with the action name and the points value of the matching
 * IntegralInfoBean.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.UserIntegralEntity;

import java.util.List;

public class IntegralListAdapter extends MyCommonAdapter<UserIntegralEntity.IntegralInfoBean> {
    /**
     * The raw List parameter goes straight to the superclass, whose list setDate reads as
     * IntegralInfoBean, so every element must be of that type.
     */
    public IntegralListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        TextView tvAction = (TextView) commentViewHolder.FindViewById(R.id.item_my_integral_tv_action);
        TextView tvIntegral = (TextView) commentViewHolder.FindViewById(R.id.item_my_integral_tv_integral);

        tvAction.setText(list.get(position).getIntegtalName());
        tvIntegral.setText(list.get(position).getIntegtal());
    }
}
