/*
 * Binds each doctor post from the shared list into a yishengshuo_item row: avatar, doctor details,
 * follow label, relative time, text, up to three thumbnails, counters and like state. Tapping the
 * avatar or name opens YiShengDetailActivity with the doctor's ID. The follow label and the like
 * row each send a request through GuanZhu or DianZan when logged in, and otherwise open
 * LoginActivity. On success, the callbacks change the list entries in place and call
 * notifyDataSetChanged, so the rows are redrawn from the updated data. The follow callback casts
 * mContext to OnAttentionInterface, so the hosting Context must implement it or a
 * ClassCastException is thrown.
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
import com.belvoro.hanmm.entity.DocMomentEntity;
import com.belvoro.hanmm.mycallback.OnAttentionInterface;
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
 * 医生说帖子的adapter
 */

public class HotPostYishengshuoAdapter extends MyCommonAdapter<DocMomentEntity.DocMomentsBean> {
    /**
     * Reference "now" for relative times, as a decimal string that is later parsed with
     * Long.parseLong. Empty means unset. The first bind then fills it from the device clock, and
     * that value stays fixed for all later binds until setCurrentTime replaces it.
     */
    private String current_time = "";
    /**
     * 数据以及视图资源的初始化
     *
     * @param list   数据
     * @param mContext  上下文
     * @param resid   视图资源(未使用，固定为R.layout.yishengshuo_item)
     */
    public HotPostYishengshuoAdapter(List<DocMomentEntity.DocMomentsBean> list, Context mContext, int resid) {
        super(list, mContext, R.layout.yishengshuo_item);
    }
    /**
     * Supplies the reference time used by every row's time label; it takes effect on the next
     * bind. Passing "" makes the next bind fall back to the device clock.
     */
    public void setCurrentTime(String current_time1) {

         this.current_time=current_time1;
    }


    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        // The avatar URL is MyUrl.URL followed by the relative icon path from the entry, with
        // noimg shown both while loading and on failure.
        ImageView yishengshuo_item_iv_head = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head);
        Glide.with(mContext)//上下文
                .load(MyUrl.URL+list.get(position).getDoctorInfo().getDocIcon())//加载图片的链接
                .placeholder(R.mipmap.noimg)//正在加载中的图片
                .error(R.mipmap.noimg)//加载出错的时候显示的图片
                .into(yishengshuo_item_iv_head);
        // The listener reads list.get(position) when tapped, not when bound, so it sees whatever
        // entry sits at that index at click time.
        yishengshuo_item_iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, YiShengDetailActivity.class);
                i.putExtra("doctorID",list.get(position).getDoctorInfo().getDoctorID());
                mContext.startActivity(i);
            }
        });
        TextView yishengshuo_item_tv_title1 = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1);
        yishengshuo_item_tv_title1.setText(list.get(position).getDoctorInfo().getDoctorName());
        yishengshuo_item_tv_title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, YiShengDetailActivity.class);
                i.putExtra("doctorID",list.get(position).getDoctorInfo().getDoctorID());
                mContext.startActivity(i);
            }
        });
        TextView yishengshuo_item_tv_title2 = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title2);
        // Made visible on every bind, whatever the layout's default visibility is, before the
        // doctor's position text is set.
        yishengshuo_item_tv_title2.setVisibility(View.VISIBLE);
        yishengshuo_item_tv_title2.setText(list.get(position).getDoctorInfo().getPosition());
        TextView yishengshuo_item_tv_dec = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dec);
        yishengshuo_item_tv_dec.setText(list.get(position).getDoctorInfo().getHospitalName());
        yishengshuo_item_tv_dec.setTextColor(mContext.getResources().getColor(R.color.c_999999));
        TextView yishengshuo_item_tv_guanzhu = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_guanzhu);
        // The label text comes only from the doctor's isAttention flag; the click handler below
        // relies on the same flag.
        if(list.get(position).getDoctorInfo().isAttention()){
            yishengshuo_item_tv_guanzhu.setText("已关注");
        }else{
            yishengshuo_item_tv_guanzhu.setText("+关注");
        }
        yishengshuo_item_tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the stored isLogin flag and cookies for the SetAttention URL are required;
                // if either is missing the user is sent to LoginActivity and no request is made.
                if(PublicStaticData.sharedPreferences.getBoolean("isLogin",false)&& CookieUtil.hasCookies(MyUrl.SetAttention)){
                    // Type 2 with the doctor ID sends the follow toggle. The callback picks the
                    // direction by reading isAttention when the request succeeds, not the value
                    // shown at tap time.
                    new GuanZhu(mContext, 2,
                            list.get(position).getDoctorInfo().getDoctorID(),
                            new GuanZhu.GuanZhuInterface() {
                                @Override
                                public void guanzhuSuccess() {
                                    // Every post in the list by the same doctor (matched by
                                    // getDoctorID) is updated, e.g. a doctor with three posts on
                                    // screen gets all three labels flipped, not just the tapped
                                    // row.
                                    if(list.get(position).getDoctorInfo().isAttention()){
                                        ((OnAttentionInterface)mContext).setOnAttention(false);
                                        for (int i = 0; i < list.size(); i++) {
                                            if(list.get(i).getDoctorInfo().getDoctorID()==list.get(position).getDoctorInfo().getDoctorID()){
                                                list.get(i).getDoctorInfo().setAttention(false);
                                            }
                                        }
                                        // Rebinding all rows is what refreshes every affected
                                        // label, since only the data was changed.
                                        notifyDataSetChanged();
                                        ToastUtils.showToast(mContext,"取消关注成功");
                                    }else{
                                        ((OnAttentionInterface)mContext).setOnAttention(true);
                                        for (int i = 0; i < list.size(); i++) {
                                            if(list.get(i).getDoctorInfo().getDoctorID()==list.get(position).getDoctorInfo().getDoctorID()){
                                                list.get(i).getDoctorInfo().setAttention(true);
                                            }
                                        }
                                        notifyDataSetChanged();
                                        ToastUtils.showToast(mContext,"关注成功");
                                    }
                                }
                            });
                }else{
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        TextView yishengshuo_item_tv_time = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_time);
        // Falls back to device time in whole seconds, e.g. 12345678 ms becomes "12345".
        if ("".equals(current_time)){
            current_time = System.currentTimeMillis()/1000 + "";
        }
        // Passes the reference time and the post's createDate, both parsed as longs. A non-numeric
        // string in either throws NumberFormatException during bind.
        yishengshuo_item_tv_time.setText(MyDateUtils.getStandardDate(Long.parseLong(current_time), Long.parseLong(list.get(position).getCreateDate())));
        TextView yishengshuo_item_tv_info = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_info);
        yishengshuo_item_tv_info.setText(list.get(position).getDocMomentContent());
        ImageView yishengshuo_item_iv_img1 = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img1);
        ImageView yishengshuo_item_iv_img2 = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img2);
        ImageView yishengshuo_item_iv_img3 = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img3);
        LinearLayout llImgs = commentViewHolder.FindViewById(R.id.yishengshuo_item_imgll);

        // Shows at most three thumbnails: 5 pictures show the first three, 2 hide the third slot,
        // 1 hides slots two and three, and 0 hides the whole strip.
        if(list.get(position).getPics().size()>=3){
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img3.setVisibility(View.VISIBLE);

            Glide.with(mContext)//上下文
                    .load(MyUrl.URL+list.get(position).getPics().get(0))//加载图片的链接
                    .placeholder(R.mipmap.noimg)//正在加载中的图片
                    .error(R.mipmap.noimg)//加载出错的时候显示的图片
                    .into(yishengshuo_item_iv_img1);
            Glide.with(mContext)//上下文
                    .load(MyUrl.URL+list.get(position).getPics().get(1))//加载图片的链接
                    .placeholder(R.mipmap.noimg)//正在加载中的图片
                    .error(R.mipmap.noimg)//加载出错的时候显示的图片
                    .into(yishengshuo_item_iv_img2);
            Glide.with(mContext)//上下文
                    .load(MyUrl.URL+list.get(position).getPics().get(2))//加载图片的链接
                    .placeholder(R.mipmap.noimg)//正在加载中的图片
                    .error(R.mipmap.noimg)//加载出错的时候显示的图片
                    .into(yishengshuo_item_iv_img3);
        }else if(list.get(position).getPics().size()==2){
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img3.setVisibility(View.GONE);

            Glide.with(mContext)//上下文
                    .load(MyUrl.URL+list.get(position).getPics().get(0))//加载图片的链接
                    .placeholder(R.mipmap.noimg)//正在加载中的图片
                    .error(R.mipmap.noimg)//加载出错的时候显示的图片
                    .into(yishengshuo_item_iv_img1);
            Glide.with(mContext)//上下文
                    .load(MyUrl.URL+list.get(position).getPics().get(1))//加载图片的链接
                    .placeholder(R.mipmap.noimg)//正在加载中的图片
                    .error(R.mipmap.noimg)//加载出错的时候显示的图片
                    .into(yishengshuo_item_iv_img2);
        }else if(list.get(position).getPics().size()==1){
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.GONE);
            yishengshuo_item_iv_img3.setVisibility(View.GONE);

            Glide.with(mContext)//上下文
                    .load(MyUrl.URL+list.get(position).getPics().get(0))//加载图片的链接
                    .placeholder(R.mipmap.noimg)//正在加载中的图片
                    .error(R.mipmap.noimg)//加载出错的时候显示的图片
                    .into(yishengshuo_item_iv_img1);
        }else {
            // With no pictures only the container is hidden; the three image views keep whatever
            // visibility they had.
            llImgs.setVisibility(View.GONE);
        }


        //设置三张图片的点击事件
        yishengshuo_item_iv_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer opens on getBigPics rather than the thumbnail list from getPics,
                // starting at the same index as the tapped slot (0, 1 or 2).
                ImageUtils.imageBrower(mContext, 0, list.get(position).getBigPics());
            }
        });
        yishengshuo_item_iv_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.imageBrower(mContext, 1, list.get(position).getBigPics());
            }
        });

        yishengshuo_item_iv_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.imageBrower(mContext, 2, list.get(position).getBigPics());
            }
        });

        TextView yishengshuo_item_tv_liulan = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_liulan);
        // Counts are concatenated with "" because TextView.setText(int) would treat a bare int as
        // a string resource ID.
        yishengshuo_item_tv_liulan.setText(list.get(position).getViewCount()+"");
        TextView yishengshuo_item_tv_pinglun = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_pinglun);
        yishengshuo_item_tv_pinglun.setText(list.get(position).getCommentCount()+"");
        final TextView yishengshuo_item_tv_dianzan = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dianzan);
        yishengshuo_item_tv_dianzan.setText(list.get(position).getGoodCount()+"");
        final ImageView yishengshuo_item_iv_dianzan = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dianzan);
        // The like icon follows the islike flag on the doctor info object, the same flag the like
        // callback toggles.
        if(list.get(position).getDoctorInfo().islike()){
            yishengshuo_item_iv_dianzan.setImageResource(R.mipmap.fabulous_selected);
        }else{
            yishengshuo_item_iv_dianzan.setImageResource(R.mipmap.fabulous);
        }
        // The whole row, not just the icon, is the tap target for liking.
        LinearLayout yishengshuo_item_ll_dianzan = commentViewHolder.FindViewById(R.id.yishengshuo_item_ll_dianzan);
        yishengshuo_item_ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PublicStaticData.sharedPreferences.getBoolean("isLogin",false)&& CookieUtil.hasCookies(MyUrl.SetAttention)){
                    // As with follow, success changes the data and calls
                    // notifyDataSetChanged. The count is adjusted locally by one, e.g. 5 liked
                    // becomes 4 on unlike. The decision which way to go again reads the current
                    // islike flag.
                    new DianZan(mContext, 4,
                            list.get(position).getDoctorMomentID(),
                            new DianZan.DianZanInterface() {
                                @Override
                                public void dianzanSuccess() {
                                    if(list.get(position).getDoctorInfo().islike()){
                                        list.get(position).getDoctorInfo().setIslike(false);
                                        // Unlike follow, only the tapped entry is changed, and its
                                        // count moves by exactly one in the chosen direction.
                                        list.get(position).setGoodCount(list.get(position).getGoodCount()-1);
                                        ToastUtils.showToast(mContext,"取消赞成功");
                                    }else{
                                        list.get(position).getDoctorInfo().setIslike(true);
                                        list.get(position).setGoodCount(list.get(position).getGoodCount()+1);
                                        ToastUtils.showToast(mContext,"点赞成功");
                                    }
                                    notifyDataSetChanged();
                                }
                            });
                }else{
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
