/*
 * Binds pickup service entries into rows that split the entry's display text across two fields and
 * show a status label whose text and colour depend on the state.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetPickUpListEntity;

import java.util.List;

public class HangBanListAdapter extends MyCommonAdapter<GetPickUpListEntity.ServersBean> {
    public HangBanListAdapter(List<GetPickUpListEntity.ServersBean> list, Context mContext, int resid) {
        super(list, mContext, R.layout.item_hangbaninfo);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        TextView textView = (TextView) commentViewHolder.FindViewById(R.id.item_hangban_tv_code);
        TextView hangban_tv = (TextView) commentViewHolder.FindViewById(R.id.item_hangban_tv);
        // Splits on single spaces: "A B" puts A in the main field and B in the code field, "A"
        // alone fills only the main field, and with three or more parts everything after the
        // second is not shown.
        String[] strArray = list.get(position).getShowInfo().split(" ");
        if (strArray.length == 1) {
            hangban_tv.setText(strArray[0]);
        } else {
            hangban_tv.setText(strArray[0]);
            textView.setText(strArray[1]);
        }
        TextView tv_type = (TextView) commentViewHolder.FindViewById(R.id.item_hangban_tv_type);
        // States of 1 or below show the not_sent text in R.color.pink, and states 2 and 3 show
        // their texts in R.color.c_666666. A state above 3 matches no branch, so neither text nor
        // colour is set on this bind.
        if (list.get(position).getState() <= 1) {
            tv_type.setText(mContext.getString(R.string.not_sent));
            tv_type.setTextColor(mContext.getResources().getColor(R.color.pink));
        } else if (list.get(position).getState() == 2) {
            tv_type.setText(mContext.getString(R.string.have_been_sent_out));
            tv_type.setTextColor(mContext.getResources().getColor(R.color.c_666666));
        } else if (list.get(position).getState() == 3) {
            tv_type.setText(mContext.getString(R.string.completed));
            tv_type.setTextColor(mContext.getResources().getColor(R.color.c_666666));
        }
    }
}
