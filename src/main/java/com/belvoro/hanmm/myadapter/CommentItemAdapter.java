/*
 * Binds a personal-center comment into a row showing who replied to whom, the reply date, content
 * and title. flag, set only by the four-argument constructor, decides the direction. Received rows
 * put the sender's name in the pink from field and 我 in the to field; sent rows do the reverse.
 * The date is relative to currentTime when setCurrentTime has given one, otherwise the item's
 * timestamp is formatted as yyyy-MM-dd.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.PresonalCenterCommentActivity;
import com.belvoro.hanmm.entity.PersonalCenterCommentBean;
import com.belvoro.hanmm.myutils.MyDateUtils;

import java.util.List;

/**
 * 评论的适配器
 */

public class CommentItemAdapter extends MyCommonAdapter<PersonalCenterCommentBean> {
    /**
     * Assigned only by the four-argument constructor; the switch reads colors through it.
     */
    private Context context;

    private String currentTime = "";

    /**
     * Matched against PresonalCenterCommentActivity.MYSELF_RECEIVED and MYSELF_SEND; a value
     * matching neither leaves the from/to views as a recycled row last had them.
     */
    private int flag;//1是别人对我回复，2是我对别人回复

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public CommentItemAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    public CommentItemAdapter(List  list, Context mContext, int resid,int flag){
        // Delegates to the three-argument constructor first, so the base adapter has its list,
        // context and layout before context and flag are stored.
        this(list,mContext,resid);
        this.context = mContext;
        this.flag = flag;
    }


    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        if(list!=null&&list.size()>0){

            switch(flag){
                case PresonalCenterCommentActivity.MYSELF_RECEIVED:
                    ((TextView)commentViewHolder.FindViewById(R.id.comment_tv_from)).setTextColor(context.getResources().getColor(R.color.c_ffa8b7));
                    ((TextView)commentViewHolder.FindViewById(R.id.comment_tv_to)).setTextColor(context.getResources().getColor(R.color.c_333333));
                    ((TextView)commentViewHolder.FindViewById(R.id.comment_tv_to)).setText("我");
                    ((TextView)commentViewHolder.FindViewById(R.id.comment_tv_from)).setText(list.get(position).getSenduserName());
                    break;
                case PresonalCenterCommentActivity.MYSELF_SEND:
                    ((TextView)commentViewHolder.FindViewById(R.id.comment_tv_from)).setTextColor(context.getResources().getColor(R.color.c_333333));
                    ((TextView)commentViewHolder.FindViewById(R.id.comment_tv_to)).setTextColor(context.getResources().getColor(R.color.c_ffa8b7));
                    ((TextView)commentViewHolder.FindViewById(R.id.comment_tv_to)).setText(list.get(position).getReceiveUserName());
                    ((TextView)commentViewHolder.FindViewById(R.id.comment_tv_from)).setText("我");
                    break;
            }

            String timeStr ;
            // An empty currentTime gives an absolute date such as yyyy-MM-dd. Otherwise
            // currentTime and the item's time string are both parsed as longs, so both must be
            // numeric.
            if(TextUtils.isEmpty(currentTime)){
                 timeStr = MyDateUtils.timeStampToData(list.get(position).getTime(),"yyyy-MM-dd");
            }else{
                 timeStr = MyDateUtils.getStandardDate(Long.parseLong(currentTime), Long.parseLong(list.get(position).getTime()));
            }
            ((TextView)commentViewHolder.FindViewById(R.id.comment_tv_repley_date)).setText(timeStr);
            ((TextView)commentViewHolder.FindViewById(R.id.comment_tv_repley_content)).setText(list.get(position).getCommentContent());
            ((TextView)commentViewHolder.FindViewById(R.id.comment_tv_repley_type)).setText(list.get(position).getCommentTitle());
        }
    }
}
