/*
 * Shows one reply per row as the sender's name in a highlight colour, then " : " and the reply
 * text, all in one TextView.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetMomentCommentsEntity;

import java.util.List;

public class ReplyAdapter extends MyCommonAdapter<GetMomentCommentsEntity.CommentsBean.ReplyInfoBean> {
    /**
     * These fields are overwritten on every bind, so they only hold the values of the row bound
     * last.
     */
    private String sendName;
    private String getName;
    private String content;

    /**
     * The resid argument is ignored, and the layout is always item_huifu.
     */
    public ReplyAdapter(List<GetMomentCommentsEntity.CommentsBean.ReplyInfoBean> list, Context mContext, int resid) {
        super(list, mContext, R.layout.item_huifu);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        sendName = list.get(position).getUsername();
        getName = list.get(position).getReceiveUserName();
        content = list.get(position).getCommentContent();
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ffa8b7));
        ForegroundColorSpan span1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ffa8b7));


        TextView tvHuifu = (TextView) commentViewHolder.FindViewById(R.id.item_tv_send_name);
        // SpannableString copies the name so that a colour span can be attached to it.
        SpannableString sendname = new SpannableString(sendName);

        // The span runs from 0 to the name's length, so only the name is coloured and the appended
        // separator and content keep the default colour.
        sendname.setSpan(span, 0, sendName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // setText must come before the two appends, which add to the styled name instead of
        // replacing it.
        tvHuifu.setText(sendname);
        tvHuifu.append(" : ");
        tvHuifu.append(content);
    }
}
