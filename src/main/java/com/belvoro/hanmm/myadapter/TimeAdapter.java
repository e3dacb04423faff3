/*
 * Fills each row of a list with the name and the advantage-day text of one item, looked up by
 * position in the main list.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetInquiryReplyEntity;

import java.util.List;

public class TimeAdapter extends MyCommonAdapter<GetInquiryReplyEntity.ListBean.ItemAdvantageBean> {

    private List<GetInquiryReplyEntity.ListBean.SuggestBean> suggestList;


    /**
     * suggestList is kept beside the main list; only list is indexed by position.
     */
    public TimeAdapter(List<GetInquiryReplyEntity.ListBean.ItemAdvantageBean> list, List<GetInquiryReplyEntity.ListBean.SuggestBean> suggestList, Context mContext,int resid) {
        super(list, mContext,resid);
        this.suggestList = suggestList;

    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        // Views are looked up through the holder on every bind and both texts are set each time,
        // so a reused row never keeps an earlier item's values.
        TextView tvName= (TextView) commentViewHolder.FindViewById(R.id.prj_continue_tv_name);
        tvName.setText(list.get(position).getName());

        TextView tvDay= (TextView) commentViewHolder.FindViewById(R.id.prj_continue_tv_day);
        tvDay.setText(list.get(position).getItemAdvantageDay());

    }

}
