/*
 * Binds each comment of a moment into a row with avatar, name, text, relative time, a
 * reply-or-like control and a nested list of replies. Tapping the avatar or the name opens
 * PersonDetailsActivity with the commenter's UserID passed as a string extra. Clicks on the
 * reply/like control go through the adapter's own onClick to the host's Callback. setCurrent_time
 * supplies the reference time for each row's relative date.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.entity.GetMomentCommentsEntity;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myview.CircleImageView;
import com.belvoro.hanmm.myview.ListViewForScrollView;

import java.util.List;

/**
 * 美丽时刻的评论适配器
 */

public class CommentAdapter extends MyCommonAdapter<GetMomentCommentsEntity.CommentsBean> implements View.OnClickListener {
    //是对于本人来说,回复,对于别人,赞
    private Callback mCallback;

    /**
     * Reloaded on every bind: drawable1 is the unliked thumb and drawable2 the liked one, each
     * bounded to its minimum size because setCompoundDrawables draws nothing without bounds.
     */
    private Drawable drawable1, drawable2;

    /**
     * Compared with the logged-in userID from PublicStaticData's shared preferences to choose
     * between reply mode and like mode.
     */
    private int userID;

    /**
     * Empty by default; setDate parses it with Long.parseLong, which throws NumberFormatException
     * unless setCurrent_time has stored digits first.
     */
    private String current_time = "";

    private int pingluntype;//评论类型①好友圈评论，②病例评论，③别人的评论

    public CommentAdapter(List<GetMomentCommentsEntity.CommentsBean> list, Context mContext, int resid, int userID, Callback callback, int pingluntype) {
        // Rows always use item_beatuiful_pinglun, whatever resid is passed in.
        super(list, mContext, R.layout.item_beatuiful_pinglun);
        this.mCallback = callback;
        this.userID = userID;
        this.pingluntype = pingluntype;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    @Override
    public void onClick(View v) {
        // Every reply/like tap reaches the host here; the view's tag holds the row position set in
        // setDate, so the host can tell which comment was tapped.
        mCallback.click(v);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        CircleImageView iv_head = (CircleImageView) commentViewHolder.FindViewById(R.id.item_beautiful_pinglun_head);
        Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserImg())
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(iv_head);
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, PersonDetailsActivity.class);
                // The id is turned into a string by concatenation, so the receiving activity reads
                // a String extra.
                i.putExtra("UserID", "" + list.get(position).getUserID());
                mContext.startActivity(i);
            }
        });
        TextView tv_name = (TextView) commentViewHolder.FindViewById(R.id.item_beautiful_pinglun_tv_name);
        tv_name.setText(list.get(position).getUsername());
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, PersonDetailsActivity.class);
                i.putExtra("UserID", "" + list.get(position).getUserID());
                mContext.startActivity(i);
            }
        });
        TextView tv_content = (TextView) commentViewHolder.FindViewById(R.id.item_beautiful_pinglun_tv_neirong);
        tv_content.setText(list.get(position).getCommentContent());
        TextView tv_time = (TextView) commentViewHolder.FindViewById(R.id.item_beautiful_pinglun_tv_time);
        // The comment's createDate is rendered relative to the parsed current_time rather than as
        // an absolute date.
        tv_time.setText(MyDateUtils.getStandardDate(Long.parseLong(current_time), list.get(position).getCreateDate()));
        TextView tv_likeorReply = (TextView) commentViewHolder.FindViewById(R.id.item_beautiful_pinglun_tv_likeorreply);
        drawable1 = mContext.getResources().getDrawable(R.mipmap.fabulous_large);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable2 = mContext.getResources().getDrawable(R.mipmap.fabulous_large_selected);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

        tv_likeorReply.setOnClickListener(this);
        tv_likeorReply.setTag(position);
        // If no userID is stored the default 0 is used, so an adapter built with userID 0 also
        // takes the reply branch.
        if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
            //本人
            tv_likeorReply.setText("回复");
            tv_likeorReply.setTextColor(mContext.getResources().getColor(R.color.c_ffa8b7));
            tv_likeorReply.setCompoundDrawables(null, null, null, null);
        } else {
            //非本人
            tv_likeorReply.setText("" + list.get(position).getGoodCount());
            // Other users' comments show the like count, pink text with the filled thumb when
            // isIsLike is true, otherwise grey text with the outline thumb.
            if (list.get(position).isIsLike()) {
                tv_likeorReply.setTextColor(mContext.getResources().getColor(R.color.c_ffa8b7));
                tv_likeorReply.setCompoundDrawables(drawable2, null, null, null);
            } else {
                tv_likeorReply.setTextColor(mContext.getResources().getColor(R.color.c_666666));
                tv_likeorReply.setCompoundDrawables(drawable1, null, null, null);
            }
        }
        ListViewForScrollView lv_huifu = (ListViewForScrollView) commentViewHolder.FindViewById(R.id.item_iv_huifu);
        //评论类型①好友圈评论，②病例评论，③别人的评论
        if (pingluntype == 3) {
            lv_huifu.setVisibility(View.GONE);
        } else {
            lv_huifu.setAdapter(new ReplyAdapter(list.get(position).getReplyInfo(), mContext, R.layout.item_huifu));
            if (list.get(position).getReplyInfo().size() == 0) {
                lv_huifu.setVisibility(View.GONE);
            } else {
                lv_huifu.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Implemented by the host to receive reply/like taps.
     */
    public interface Callback {
        public void click(View v);
    }

}
