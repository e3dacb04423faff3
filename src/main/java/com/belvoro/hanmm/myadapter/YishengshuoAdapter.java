/*
 * Shows a feed of doctors' posts, each row with the author's photo, name, position and hospital, a
 * follow button, a relative time, the text, up to three pictures and view, comment and like
 * counts. setDate fills a row from the item at position and sets click handlers that open the
 * doctor page, the image browser or the login screen. Following and liking go through GuanZhu and
 * DianZan, whose success callbacks change the beans in list and call notifyDataSetChanged, so the
 * next bind draws the new state. setCurrentTime must be called before any row is bound.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.YiShengDetailActivity;
import com.belvoro.hanmm.entity.DMomentsBean;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.DianZan;
import com.belvoro.hanmm.myutils.GuanZhu;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;

import java.util.List;

/**
 * 医生说
 */
public class YishengshuoAdapter extends MyCommonAdapter<DMomentsBean> {

    /**
     * Reference time, as the decimal string of a long, that each post's creation date is shown
     * against; if it is null or not numeric, Long.parseLong throws when a row is bound.
     */
    private String time_current;

    public YishengshuoAdapter(List<DMomentsBean> list, Context mContext, int resid) {
        // Whatever resid the caller passes, the row layout is always yishengshuo_item.
        super(list, mContext, R.layout.yishengshuo_item);
    }

    public void setCurrentTime(String time_current) {
        this.time_current = time_current;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        ImageView yishengshuo_item_iv_head = (ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head);
        // The photo path is appended to MyUrl.URL; Glide shows the noimg image while loading and
        // when the load fails.
        Glide.with(mContext).load(MyUrl.URL+list.get(position).getDocIconUrl()).
                placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_head);
        // Each listener captures the position of this bind, and because rows are reused, every
        // bind replaces the listeners, so a click acts on the item now shown.
        yishengshuo_item_iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, YiShengDetailActivity.class);
                i.putExtra("doctorID",list.get(position).getDoctorID());
                mContext.startActivity(i);
            }
        });
        TextView yishengshuo_item_tv_title1 = (TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1);
        yishengshuo_item_tv_title1.setText(list.get(position).getDoctorName());
        yishengshuo_item_tv_title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, YiShengDetailActivity.class);
                i.putExtra("doctorID",list.get(position).getDoctorID());
                mContext.startActivity(i);
            }
        });
        TextView yishengshuo_item_tv_title2 = (TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title2);
        // The title is made visible on every bind, whatever state the reused row view was left in.
        yishengshuo_item_tv_title2.setVisibility(View.VISIBLE);
        yishengshuo_item_tv_title2.setText(list.get(position).getPosition());

        TextView yishengshuo_item_tv_dec = (TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dec);
        yishengshuo_item_tv_dec.setText(list.get(position).getBHospitalName());
        yishengshuo_item_tv_dec.setTextColor(mContext.getResources().getColor(R.color.c_999999));
        TextView yishengshuo_item_tv_guanzhu = (TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_guanzhu);
        // The follow label is chosen from the bean's attention state on each bind, so once the
        // callback flips that state, the redraw swaps the label.
        if (!list.get(position).isAttentionState()){
            yishengshuo_item_tv_guanzhu.setText("+关注");
        }else {
            yishengshuo_item_tv_guanzhu.setText("已关注");
        }
        yishengshuo_item_tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click counts as logged in only when the stored isLogin flag is true and
                // cookies exist for the attention URL; otherwise it opens LoginActivity and sends
                // no request.
                boolean isLogin = PublicStaticData.sharedPreferences.getBoolean("isLogin", false);
                if (isLogin&&CookieUtil.hasCookies(MyUrl.Attention)) {//已登录
                    new GuanZhu(mContext, 2, list.get(position).getDoctorID(), new GuanZhu.GuanZhuInterface() {
                        @Override
                        public void guanzhuSuccess() {
                            // The state is read before it is changed, so it tells which way to
                            // flip: true means the follow was just removed, false means it was
                            // just added.
                            if (list.get(position).isAttentionState()){
                                // Every row whose doctor ID equals the clicked row's gets the new
                                // state, so all posts by one doctor show the same label; for
                                // example, posts by the same doctor at rows 0 and 5 both flip when
                                // either is clicked.
                                for (int i=0;i<list.size();i++){
                                    if (list.get(i).getDoctorID()==(list.get(position).getDoctorID())){
                                        list.get(i).setAttentionState(false);
                                    }
                                }
                                notifyDataSetChanged();
                                ToastUtils.showToast(mContext,"取消关注成功");
                            }else {
                                for (int i=0;i<list.size();i++){
                                    if (list.get(i).getDoctorID()==(list.get(position).getDoctorID())){
                                        list.get(i).setAttentionState(true);
                                    }
                                }
                                notifyDataSetChanged();
                                ToastUtils.showToast(mContext,"关注成功");
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        TextView yishengshuo_item_tv_time = (TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_time);
        // getStandardDate receives the reference time and the post's creation date, both parsed
        // from decimal strings, and returns the text shown as the post time.
        yishengshuo_item_tv_time.setText(MyDateUtils.getStandardDate(Long.parseLong(time_current), Long.parseLong(list.get(position).getCreateDate())));

        TextView yishengshuo_item_tv_info = (TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_info);
        yishengshuo_item_tv_info.setText(list.get(position).getContent());
        ImageView yishengshuo_item_iv_img1 = (ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img1);
        ImageView yishengshuo_item_iv_img2 = (ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img2);
        ImageView yishengshuo_item_iv_img3 = (ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img3);
        LinearLayout llImgs = (LinearLayout)commentViewHolder.FindViewById(R.id.yishengshuo_item_imgll);
        // Pictures beyond the third are not shown. Each branch sets the visibility of all three
        // image views, because a reused row may still show pictures from a post that had more of
        // them; with no pictures the whole strip is hidden instead.
        if (list.get(position).getPicUrl().size()>=3){
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img3.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getPicUrl().get(0)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img1);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getPicUrl().get(1)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img2);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getPicUrl().get(2)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img3);
        }else if (list.get(position).getPicUrl().size()==2){
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img3.setVisibility(View.GONE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getPicUrl().get(0)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img1);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getPicUrl().get(1)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img2);
        }else if (list.get(position).getPicUrl().size()==1){
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.GONE);
            yishengshuo_item_iv_img3.setVisibility(View.GONE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getPicUrl().get(0)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img1);
        }else {
            llImgs.setVisibility(View.GONE);
        }
        // The three handlers open the image browser at index 0, 1 or 2 of the bean's large-picture
        // list, matching the small picture that was clicked.
        yishengshuo_item_iv_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageUtils.imageBrower(mContext, 0, list.get(position).getBigPics());
            }
        });
        yishengshuo_item_iv_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageUtils.imageBrower(mContext, 1, list.get(position).getBigPics());
            }
        });
        yishengshuo_item_iv_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageUtils.imageBrower(mContext, 2, list.get(position).getBigPics());
            }
        });
        TextView yishengshuo_item_tv_liulan = (TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_liulan);
        // Appending an empty string turns each count into text before it is passed to setText.
        yishengshuo_item_tv_liulan.setText(list.get(position).getViewCount()+"");
        TextView yishengshuo_item_tv_pinglun = (TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_pinglun);
        yishengshuo_item_tv_pinglun.setText(list.get(position).getCommentCount()+"");
        final TextView yishengshuo_item_tv_dianzan = (TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dianzan);
        yishengshuo_item_tv_dianzan.setText(list.get(position).getLikeCount()+"");
        final ImageView yishengshuo_item_iv_dianzan = (ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dianzan);
        // The like icon follows islike on each bind: the selected image when true, the plain one
        // when false.
        if (list.get(position).islike()){
            yishengshuo_item_iv_dianzan.setImageResource(R.mipmap.fabulous_selected);
        }else {
            yishengshuo_item_iv_dianzan.setImageResource(R.mipmap.fabulous);
        }
        LinearLayout yishengshuo_item_ll_dianzan = (LinearLayout)commentViewHolder.FindViewById(R.id.yishengshuo_item_ll_dianzan);
        yishengshuo_item_ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLogin = PublicStaticData.sharedPreferences.getBoolean("isLogin", false);
                // This uses the same login test as the follow button; on success the DianZan
                // callback flips islike, moves the like count by one and then redraws.
                if (isLogin&&CookieUtil.hasCookies(MyUrl.Attention)) {//已登录
                    new DianZan(mContext, 4, list.get(position).getMomentID(), new DianZan.DianZanInterface() {
                        @Override
                        public void dianzanSuccess() {
                            if (list.get(position).islike()){
                                // Changes the bean and redraws the list, so the bind shows the
                                // new state.
                                list.get(position).setIslike(false);
                                // For example, a liked post with a count of 12 drops to 11, and
                                // the icon goes back to the plain image on the next bind.
                                list.get(position).setLikeCount(list.get(position).getLikeCount()-1);
                                ToastUtils.showToast(mContext,"取消赞成功");
                            }else {
                                list.get(position).setIslike(true);
                                list.get(position).setLikeCount(list.get(position).getLikeCount()+1);
                                ToastUtils.showToast(mContext,"点赞成功");
                            }
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
