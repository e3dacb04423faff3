/*
 * Binds each DiarysBean in the list to one row of the yishengshuo_item layout. Each row shows the
 * author's head, name and badges, the item names, a relative time, the text, up to three
 * thumbnails, and the view, comment and like counts. Taps lead elsewhere: the head and name open
 * PersonDetailsActivity, the level badge opens DengjiActivity, the upper area opens
 * BeautifulStoryDiaryActivity, and the lower area opens BeautifulStoryDiaryDetailActivity through
 * MyClick. Follow and like taps need the isLogin preference and a cookie for MyUrl.SetAttention,
 * or else LoginActivity opens. Their GuanZhu and DianZan success callbacks change the beans in the
 * shared list and call notifyDataSetChanged, so rows redraw from the changed data. current_time is
 * the single reference point for every row's relative time.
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
import com.belvoro.hanmm.activity.BeautifulStoryDiaryActivity;
import com.belvoro.hanmm.activity.BeautifulStoryDiaryDetailActivity;
import com.belvoro.hanmm.activity.DengjiActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.entity.DiarysBean;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.DianZan;
import com.belvoro.hanmm.myutils.GuanZhu;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;

import java.util.List;

public class RijiAdapter extends MyCommonAdapter<DiarysBean> {
    /**
     * Reference time in seconds since the epoch, kept as a decimal string because each bind parses
     * it with Long.parseLong; the empty string means no time has been set or taken yet.
     */
    private String current_time = "";
    /**
     * Stored only to be forwarded unchanged as the code extra when MyClick opens the detail
     * screen.
     */
    private int code = 0;

    /**
     * Hands the list and context to MyCommonAdapter with the yishengshuo_item row layout and keeps
     * code for MyClick.
     */
    public RijiAdapter(List<DiarysBean> list, Context mContext, int resid,int code) {
        super(list, mContext, R.layout.yishengshuo_item);
        this.code = code;
    }

    /**
     * Call this before rows bind so every row's relative time is measured from the same moment;
     * setting the empty string makes the next bind fall back to the device clock.
     */
    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    /**
     * Runs once per bound row. Every listener set here captures position and calls
     * list.get(position) when tapped, so it sees the bean's state at click time rather than at
     * bind time.
     */
    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        //头像
        ImageView yishengshuo_item_iv_head = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head);
        // The head URL is MyUrl.URL followed by the bean's relative icon path; default_head is
        // shown while loading and again if the load fails.
        Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserIconUrl()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(yishengshuo_item_iv_head);
        yishengshuo_item_iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, PersonDetailsActivity.class);
                // UserID goes as a String here (empty string plus the id), while the upper-area
                // tap sends it as a number under the same key, so each receiving screen must read
                // the type it is given.
                i.putExtra("UserID", "" + list.get(position).getUserId());
                mContext.startActivity(i);
            }
        });
        //标题
        TextView yishengshuo_item_tv_title1 = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1);
        yishengshuo_item_tv_title1.setText(list.get(position).getUserName());
        yishengshuo_item_tv_title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, PersonDetailsActivity.class);
                i.putExtra("UserID", "" + list.get(position).getUserId());
                mContext.startActivity(i);
            }
        });
        TextView yishengshuo_item_tv_title2 = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title2);
        // This second title view has no content in this row and is always hidden.
        yishengshuo_item_tv_title2.setVisibility(View.GONE);
        //等级
        ImageView iv_level = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dengji);
        //最热
        ImageView iv_hot = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_hot);
        //置顶
        ImageView iv_top = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_top);
        //推荐
        ImageView iv_recommend = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_recommend);
        // Only one level badge is shown: the first non-empty value among IsDaren, IsTeacher,
        // IsOfficial and UserLeve, each a path appended to MyUrl.URL. For example, IsDaren "" and
        // IsTeacher "t.png" skip the first branch and load MyUrl.URL + "t.png".
        if(!"".equals(list.get(position).getIsDaren())){
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsDaren()).into(iv_level);
        }else if(!"".equals(list.get(position).getIsTeacher())){
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsTeacher()).into(iv_level);
        }else if(!"".equals(list.get(position).getIsOfficial())){
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsOfficial()).into(iv_level);
        }else if(!"".equals(list.get(position).getUserLeve())){
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserLeve()).into(iv_level);
        }else{
            // Every branch sets visibility explicitly, so if these views are bound again for
            // another bean, no earlier badge stays visible.
            iv_level.setVisibility(View.GONE);
        }
        iv_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DengjiActivity.class);
                mContext.startActivity(intent);
            }
        });
        // The hot, top and recommend marks are independent of each other and of the level badge.
        // Each one shows its own image when its path is non-empty and is hidden otherwise.
        if(!"".equals(list.get(position).getIsHot())){
            iv_hot.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsHot()).into(iv_hot);
        }else{
            iv_hot.setVisibility(View.GONE);
        }
        if(!"".equals(list.get(position).getIsTop())){
            iv_top.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsTop()).into(iv_top);
        }else{
            iv_top.setVisibility(View.GONE);
        }
        if(!"".equals(list.get(position).getIsRecommend())){
            iv_recommend.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsRecommend()).into(iv_recommend);
        }else{
            iv_recommend.setVisibility(View.GONE);
        }
        //描述
        String item_str = "";
        // Joins the item names with a space after each one, so [A, B] gives "A B " and an empty
        // list leaves the description empty.
        for (int i = 0; i < list.get(position).getFItemNames().size(); i++) {
            item_str = item_str + list.get(position).getFItemNames().get(i) + " ";
        }
        TextView yishengshuo_item_tv_dec = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dec);
        yishengshuo_item_tv_dec.setText(item_str);
        //关注
        final TextView yishengshuo_item_tv_guanzhu = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_guanzhu);
        // The label comes only from the bean's isAttentionState, which the follow callback below
        // keeps in step for every row by the same author.
        if (list.get(position).isAttentionState()) {
            yishengshuo_item_tv_guanzhu.setText("已关注");
        } else {
            yishengshuo_item_tv_guanzhu.setText("+关注");
        }
        yishengshuo_item_tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same gate as the like tap: the isLogin flag must be true and a cookie for
                // MyUrl.SetAttention must exist. If either check fails, LoginActivity opens
                // instead of the request.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && (CookieUtil.hasCookies(MyUrl.SetAttention))) {
                    // Following one's own diary is refused: when the author id equals the stored
                    // userID (default 0), only the no_guanzhu message appears and no GuanZhu
                    // request is made.
                    if (list.get(position).getUserId() == (PublicStaticData.sharedPreferences.getInt("userID", 0))) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_guanzhu));
                    } else {
                        new GuanZhu(mContext, 1, list.get(position).getUserId(), new GuanZhu.GuanZhuInterface() {
                            @Override
                            public void guanzhuSuccess() {
                                // The state is read again inside the callback, so one success
                                // flips it. A followed author becomes unfollowed, and an
                                // unfollowed one becomes followed.
                                if (list.get(position).isAttentionState()) {
                                    // Every bean by the same author is updated, not only the
                                    // tapped one, so all of that author's rows agree. For example,
                                    // three rows by user 7 all switch together, and then
                                    // notifyDataSetChanged redraws them.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getUserId() == list.get(position).getUserId()) {
                                            list.get(i).setAttentionState(false);
                                        }
                                    }
                                    notifyDataSetChanged();
                                    ToastUtils.showToast(mContext, "取消关注成功");
                                } else {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getUserId() == list.get(position).getUserId()) {
                                            list.get(i).setAttentionState(true);
                                        }
                                    }
                                    notifyDataSetChanged();
                                    ToastUtils.showToast(mContext, "关注成功");
                                }
                            }
                        });
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });
        // The first bind with no time set stores the device clock in whole seconds, e.g.
        // 12,345,678 ms gives "12345". Later binds reuse that value, so all rows share one
        // reference.
        if ("".equals(current_time)) {
            current_time = (System.currentTimeMillis() / 1000) + "";
        }
        //时间
        TextView yishengshuo_item_tv_time = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_time);
        // Both current_time and CreateDate must be decimal number strings, or Long.parseLong
        // throws NumberFormatException during the bind.
        yishengshuo_item_tv_time.setText(MyDateUtils.getStandardDate(Long.parseLong(current_time), Long.parseLong(list.get(position).getCreateDate())));
        //文字信息
        TextView yishengshuo_item_tv_info = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_info);
        yishengshuo_item_tv_info.setText(list.get(position).getContent());
        //图片
        ImageView yishengshuo_item_iv_img1 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img1);
        ImageView yishengshuo_item_iv_img2 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img2);
        ImageView yishengshuo_item_iv_img3 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img3);
        LinearLayout llImgs = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_imgll);
        // At most three thumbnails are shown. Three or more fill all slots and anything past the
        // third is not shown; two or one hide the unused slots; zero hides the whole strip.
        if (list.get(position).getPicUrls().size() >= 3) {
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img3.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getPicUrls().get(0)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img1);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getPicUrls().get(1)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img2);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getPicUrls().get(2)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img3);
        } else if (list.get(position).getPicUrls().size() == 2) {
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img3.setVisibility(View.GONE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getPicUrls().get(0)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img1);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getPicUrls().get(1)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img2);
        } else if (list.get(position).getPicUrls().size() == 1) {
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.GONE);
            yishengshuo_item_iv_img3.setVisibility(View.GONE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getPicUrls().get(0)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(yishengshuo_item_iv_img1);
        } else {
            llImgs.setVisibility(View.GONE);
        }
        // Each thumbnail tap opens the image browser on getBigPics at that slot's index (0, 1 or
        // 2), so slot n shows entry n of the big-picture list.
        yishengshuo_item_iv_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        //浏览量
        TextView yishengshuo_item_tv_liulan = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_liulan);
        // Appending "" selects the CharSequence overload of setText; passing the bare int would be
        // treated as a string resource id.
        yishengshuo_item_tv_liulan.setText(list.get(position).getViewCount() + "");
        //评论
        TextView yishengshuo_item_tv_pinglun = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_pinglun);
        yishengshuo_item_tv_pinglun.setText(list.get(position).getCommentCount() + "");
        //点赞
        final TextView yishengshuo_item_tv_dianzan = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dianzan);
        yishengshuo_item_tv_dianzan.setText(list.get(position).getLikeCount() + "");
        final ImageView yishengshuo_item_iv_dianzan = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dianzan);
        // The icon reflects islike, which the DianZan callback below flips together with the
        // count.
        if(list.get(position).islike()){
            yishengshuo_item_iv_dianzan.setImageResource(R.mipmap.fabulous_selected);
        }else{
            yishengshuo_item_iv_dianzan.setImageResource(R.mipmap.fabulous);
        }
        LinearLayout yishengshuo_item_ll_dianzan = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_ll_dianzan);
        yishengshuo_item_ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like tap uses the same login and cookie gate as follow and sends users who
                // are not logged in to LoginActivity. Liking one's own diary only shows the
                // no_dianzan message.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && (CookieUtil.hasCookies(MyUrl.SetAttention))) {
                    if (list.get(position).getUserId() == (PublicStaticData.sharedPreferences.getInt("userID", 0))) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_dianzan));
                    } else {
                        // The request is keyed by the diary's MomentID, unlike follow, which is
                        // keyed by the author's user id.
                        new DianZan(mContext, 2, list.get(position).getMomentID(), new DianZan.DianZanInterface() {
                            @Override
                            public void dianzanSuccess() {
                                // The like is updated in the data and the list is redrawn. The
                                // count moves by one locally, e.g. 5 becomes 6, without reloading
                                // from the server.
                                if(list.get(position).islike()){
                                    list.get(position).setIslike(false);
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
                    }
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        //头像区域
        LinearLayout ll1 = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_ll1);
        // The upper area opens the author's diary screen and passes the author fields, the follow
        // state and every badge path as extras, with UserID as a number rather than a String.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BeautifulStoryDiaryActivity.class);
                intent.putExtra("UserID", list.get(position).getUserId());
                intent.putExtra("UserImg", list.get(position).getUserIconUrl());
                intent.putExtra("UserName", list.get(position).getUserName());
                intent.putExtra("Address", list.get(position).getAddress());
                intent.putExtra("isAttention", list.get(position).isAttentionState());
                intent.putExtra("UserLevel", list.get(position).getUserLeve());
                intent.putExtra("IsDaren", list.get(position).getIsDaren());
                intent.putExtra("IsTeacher", list.get(position).getIsTeacher());
                intent.putExtra("IsOfficial", list.get(position).getIsOfficial());
                intent.putExtra("isHot", list.get(position).getIsHot());
                intent.putExtra("isTop", list.get(position).getIsTop());
                intent.putExtra("isRecommend", list.get(position).getIsRecommend());
                mContext.startActivity(intent);
            }
        });
//点击进入详情页面
        LinearLayout ll2 = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_ll2);
        // A MyClick instance rather than an inline listener carries the view-count TextView and
        // the position, so the tap can refresh that view before the detail screen opens.
        ll2.setOnClickListener(new MyClick(yishengshuo_item_tv_liulan, position));
    }

    /**
     * Click handler for the row's lower area. It holds the row's position and its view-count view,
     * and opens the detail screen for that bean.
     */
    private class MyClick implements View.OnClickListener {
        private TextView yishengshuo_item_tv_liulan;
        private int position;

        public MyClick(TextView yishengshuo_item_tv_liulan, int position) {
            this.yishengshuo_item_tv_liulan = yishengshuo_item_tv_liulan;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            list.get(position).setViewCount(list.get(position).getViewCount());
            // The view-count text is rewritten from the bean before leaving, so the row shows the
            // bean's current value when the user returns.
            yishengshuo_item_tv_liulan.setText(list.get(position).getViewCount() + "");

            // Sends the diary and author fields, the picture and item-name lists as String arrays
            // sized exactly to each list, the counts, the like and collect flags, and the badge
            // paths. The row position and the adapter's code are sent too.
            Intent intent = new Intent(mContext, BeautifulStoryDiaryDetailActivity.class);
            intent.putExtra("DiaryID", list.get(position).getMomentID());
            intent.putExtra("HospitalID", list.get(position).getHospitalID());
            intent.putExtra("UserID", list.get(position).getUserId());
            intent.putExtra("UserImg", list.get(position).getUserIconUrl());
            intent.putExtra("UserName", list.get(position).getUserName());
            intent.putExtra("Address", list.get(position).getAddress());
            intent.putExtra("isAttention", list.get(position).isAttentionState());
            intent.putExtra("HospitalName", list.get(position).getHospitalName());
            intent.putExtra("Stage", list.get(position).getStage());
            intent.putExtra("DiaryContent", list.get(position).getContent());
            intent.putExtra("DiaryImgs", list.get(position).getPicUrls().toArray(new String[list.get(position).getPicUrls().size()]));
            intent.putExtra("BigDiaryImgs", list.get(position).getBigPics().toArray(new String[list.get(position).getBigPics().size()]));
            intent.putExtra("ViewCount", list.get(position).getViewCount());
            intent.putExtra("CommentCount", list.get(position).getCommentCount());
            intent.putExtra("GoodCount", list.get(position).getLikeCount());
            intent.putExtra("ItemName", list.get(position).getFItemNames().toArray(new String[list.get(position).getFItemNames().size()]));
            intent.putExtra("isCollect",list.get(position).isCollect());
            intent.putExtra("isLike",list.get(position).islike());
            intent.putExtra("UserLevel",list.get(position).getUserLeve());
            intent.putExtra("IsDaren",list.get(position).getIsDaren());
            intent.putExtra("IsTeacher",list.get(position).getIsTeacher());
            intent.putExtra("IsOfficial",list.get(position).getIsOfficial());
            intent.putExtra("isHot",list.get(position).getIsHot());
            intent.putExtra("isTop",list.get(position).getIsTop());
            intent.putExtra("isRecommend",list.get(position).getIsRecommend());
            intent.putExtra("position",position);
            intent.putExtra("code",code);
            mContext.startActivity(intent);
        }
    }
}
