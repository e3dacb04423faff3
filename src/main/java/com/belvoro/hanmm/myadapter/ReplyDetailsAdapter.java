/*
 * Shows one treatment plan per row from an inquiry reply: suggested projects, duration, price,
 * return visits, preparation notes, advantages and an optional answer to the user's own question.
 * Each bind builds fresh child adapters for the three nested ListViewForScrollView lists from that
 * row's data. It colours the price and return-day numbers by finding them in the composed
 * sentence. Every optional view is set to VISIBLE or GONE on both branches, because recycled rows
 * would otherwise keep another plan's visibility.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetInquiryReplyEntity;
import com.belvoro.hanmm.myview.ListViewForScrollView;

import java.util.List;

public class ReplyDetailsAdapter extends MyCommonAdapter<GetInquiryReplyEntity.ListBean> {
    /**
     * These hold only the adapters made for the row bound last, since each bind replaces them.
     */
    private ProjectAdapter projectAdapter;
    private TimeAdapter timeAdapter;
    private MyCommonAdapter prepareAdapter;

    public ReplyDetailsAdapter(List<GetInquiryReplyEntity.ListBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        TextView tvCaseNum = (TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_casenum);
        // The plan label appears only when there are at least two plans, numbered from 1, so
        // position 0 shows plan 1.
        if (list.size() > 1) {
            tvCaseNum.setVisibility(View.VISIBLE);
            tvCaseNum.setText("方案" + (position + 1) + " :");
        } else {
            tvCaseNum.setVisibility(View.GONE);
        }
        // A new adapter is made on every bind instead of reusing one, so the nested list always
        // shows this row's suggestions.
        projectAdapter = new ProjectAdapter(list.get(position).getSuggest(), mContext, R.layout.item_recommend_prj);
        ((ListViewForScrollView) commentViewHolder.FindViewById(R.id.replydetails_lv_project)).setAdapter(projectAdapter);
        ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_iscan)).setText(list.get(position).getCanOnceCure());
        ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_curetime)).setText(list.get(position).getDuration() + "");
        String text = "以上全部项目治疗费用大约为 "+list.get(position).getPrice()+" 元";
        // indexOf finds the first match of the price in the sentence. For price "3000" the prefix
        // of thirteen characters plus a space puts fstart at 14 and fend at 18, so only the number
        // is coloured.
        int fstart = text.indexOf(list.get(position).getPrice());
        int fend = fstart + list.get(position).getPrice().length();
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.pink)), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_cureprice)).setText(style);
        // TimeAdapter gets both the advantage list and the suggestion list of the same plan.
        timeAdapter = new TimeAdapter(list.get(position).getItemAdvantage(), list.get(position).getSuggest(), mContext, R.layout.item_prj_continue);
        ((ListViewForScrollView) commentViewHolder.FindViewById(R.id.replydetails_lv_duration)).setAdapter(timeAdapter);
        ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_observation)).setText(list.get(position).getObserve() + "");
        ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_recovery)).setText(list.get(position).getRecover() + "");
        TextView tvBackDay = (TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_backtime);
        List<Integer> dayList = list.get(position).getInterval();
        // Joins the return days with commas but none after the last, so [7, 30] becomes "7,30" and
        // an empty list gives "".
        StringBuffer sb = new StringBuffer();
        sb.append("");
        for (int i = 0; i < dayList.size(); i++) {
            if (i == dayList.size() - 1) {
                sb.append(dayList.get(i));
            } else {
                sb.append(String.valueOf(dayList.get(i))+",");
            }
        }
        // Only a value of exactly 1 builds the return-visit sentence; any other value shows the
        // no-return text.
        if (list.get(position).getNeedReturn() == 1) {
             String time = "在您治疗结束后的第 "+sb.toString()+" 天，需要返院观察，由医生确认您的恢复是否良好。";
            // As with the price, the span covers the joined day string. For "7,30" it starts at
            // index 10, after nine characters and a space, and ends at 14.
            int fstart1 = time.indexOf(sb.toString());
            int fend1 = fstart1 + sb.toString().length();
             SpannableStringBuilder style1 = new SpannableStringBuilder(time);
            style1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.pink)), fstart1, fend1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvBackDay.setText(style1);
        } else {
            tvBackDay.setText("无需返院观察。");
        }
        // Inside this anonymous adapter, list and position are its own attention strings and row
        // index, which shadow the outer plan's list and position.
        prepareAdapter = new MyCommonAdapter<String>(list.get(position).getAttention(), mContext, R.layout.item_prepare_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                // An empty entry is shown as the placeholder 无 so that the row is not left blank.
                if ("".equals(list.get(position))) {
                    ((TextView) commentViewHolder.FindViewById(R.id.prepare_tv_text)).setText("无");
                } else {
                    ((TextView) commentViewHolder.FindViewById(R.id.prepare_tv_text)).setText(list.get(position));
                }
            }
        };
        ((ListViewForScrollView) commentViewHolder.FindViewById(R.id.replydetails_lv_prepare)).setAdapter(prepareAdapter);
        // The extra attention note is shown only when it is non-empty, and it is hidden explicitly
        // otherwise.
        if (!TextUtils.isEmpty(list.get(position).getOtherAttention())) {
            ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_prepare)).setText(list.get(position).getOtherAttention());
            commentViewHolder.FindViewById(R.id.replydetails_tv_prepare).setVisibility(View.VISIBLE);
        }else {
            commentViewHolder.FindViewById(R.id.replydetails_tv_prepare).setVisibility(View.GONE);
        }
        ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_priceadvantage)).setText("价格优势: " + list.get(position).getAdvantagePrice());
        ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_improveadvantage)).setText("改善程度优势: " + list.get(position).getAdvantageDegree());
        ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_painadvantage)).setText("疼痛感优势: " + list.get(position).getAdvantagePain());
        ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_timeadvantage)).setText("持续时间优势: " + list.get(position).getAdvantageContinue());
        // An empty other-advantage value falls back to the 无 placeholder instead of hiding the
        // line.
        if (TextUtils.isEmpty(list.get(position).getOtherAdvantage())) {
            ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_otheradvantage)).setText("其他优势: 无");
        } else {
            ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_otheradvantage)).setText("其他优势: " + list.get(position).getOtherAdvantage());
        }
        // The section answering the user's own question is hidden as a whole when there is no text
        // for it.
        if (!TextUtils.isEmpty(list.get(position).getUserProblem())) {
            commentViewHolder.FindViewById(R.id.replydetails_ll_otherReply).setVisibility(View.VISIBLE);
            ((TextView) commentViewHolder.FindViewById(R.id.replydetails_tv_otheranswer)).setText(list.get(position).getUserProblem());
        } else {
            commentViewHolder.FindViewById(R.id.replydetails_ll_otherReply).setVisibility(View.GONE);
        }
    }
}
