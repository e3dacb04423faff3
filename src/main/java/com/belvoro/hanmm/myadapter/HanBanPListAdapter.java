/*
 * Binds pickup staff entries into rows showing name and phone number, plus a marker text when the
 * person already has another order. A check icon marks the one selected row. The selection lives
 * in selectedPosition, which is set from outside through setSelectedPosition. Each bind compares
 * its own position with that value and sets the row's selected state, pressed state and icon
 * visibility to match.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetPickUpStaffListEntity;

import java.util.List;

public class HanBanPListAdapter extends MyCommonAdapter<GetPickUpStaffListEntity.PickUpStaffListData> {
    /**
     * -1 matches no position, so no row is checked until a position is set.
     */
    private int selectedPosition = -1; //选中的位置

    public HanBanPListAdapter(List<GetPickUpStaffListEntity.PickUpStaffListData> list, Context mContext, int resid) {
        super(list, mContext, R.layout.item_hbpersonlist);
    }

    /**
     * Only stores the value; rows show the new selection the next time they are bound, so the
     * caller has to trigger a refresh.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        ((TextView) commentViewHolder.FindViewById(R.id.item_hbpersonlist_tv_name)).setText(list.get(position).getName());
        ((TextView) commentViewHolder.FindViewById(R.id.item_hbpersonlist_tv_code)).setText(list.get(position).getPhoneNum());
        TextView tvText = (TextView) commentViewHolder.FindViewById(R.id.item_hbpersonlist_tv);
        if (list.get(position).isHaveOtherOrder()) {   //别的顾客服务的人
            tvText.setVisibility(View.VISIBLE);
        } else {
            tvText.setVisibility(View.GONE);
        }
        ImageView iv_check = (ImageView) commentViewHolder.FindViewById(R.id.item_hbpersonlist_iv);
        // Both parity branches apply the same rule. The row at selectedPosition is selected and
        // pressed and shows the check icon, and every other row has all three cleared, so a row
        // checked earlier loses its check when another is chosen.
        if (position % 2 == 0) {
            if (selectedPosition == position) {
                commentViewHolder.getConverView().setSelected(true);
                commentViewHolder.getConverView().setPressed(true);
                iv_check.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.getConverView().setSelected(false);
                commentViewHolder.getConverView().setPressed(false);
                iv_check.setVisibility(View.GONE);
            }
        } else {
            if (selectedPosition == position) {
                commentViewHolder.getConverView().setSelected(true);
                commentViewHolder.getConverView().setPressed(true);
                iv_check.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.getConverView().setSelected(false);
                commentViewHolder.getConverView().setPressed(false);
                iv_check.setVisibility(View.GONE);
            }
        }
    }
}
