/*
 * Binds each community post in the list to a yishengshuo_item row: author avatar and name, tags,
 * badge images, follow button, relative post time, text, view, comment and like counts, and up to
 * three thumbnails. The flag chosen at construction decides two things: whether the avatar and
 * name open the author's page (NORMAL), and whether follow changes are reported through the
 * OnAttentionInterface given to setIsAttention (PERSONDETAILSACTIVITY). Follow and like taps check
 * login first, then call GuanZhu or DianZan. Their success callbacks change the beans in the
 * shared list and call notifyDataSetChanged, so rows are bound again from the updated data. The
 * reference time for relative dates is kept in currentTime across bindings.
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
import com.belvoro.hanmm.activity.DengjiActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.entity.GetCommunityPostsEntity;
import com.belvoro.hanmm.mycallback.OnAttentionInterface;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.DianZan;
import com.belvoro.hanmm.myutils.GuanZhu;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows are built from the list and mContext held by MyCommonAdapter, and each position is filled
 * in by setDate.
 */
public class SheQuInfoAdapter extends MyCommonAdapter<GetCommunityPostsEntity.PostMomentInfoBean> {
    /**
     * Reference time in seconds, as a decimal string; empty means not yet set, and then the first
     * setDate call fills it from the device clock.
     */
    private String currentTime = "";
    /**
     * Defaults to NORMAL, so the three-argument constructor gives clickable avatars and names and
     * no attention callbacks.
     */
    private ConstantEnum flag = ConstantEnum.NORMAL;
    /**
     * Called only when flag is PERSONDETAILSACTIVITY, with the follow state that results from a
     * successful toggle.
     */
    private OnAttentionInterface isAttention;

    /**
     * Both constructors pass the fixed yishengshuo_item layout to MyCommonAdapter.
     */
    public SheQuInfoAdapter(List<GetCommunityPostsEntity.PostMomentInfoBean> list, Context mContext, int resid) {
        super(list, mContext, R.layout.yishengshuo_item);
    }

    public SheQuInfoAdapter(List<GetCommunityPostsEntity.PostMomentInfoBean> list, Context mContext, int resid, ConstantEnum flag) {
        super(list, mContext, R.layout.yishengshuo_item);
        this.flag = flag;
    }

    public void setIsAttention(OnAttentionInterface isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * The value must parse as a long, because setDate passes it to Long.parseLong; an empty string
     * makes setDate fall back to the device clock.
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        CircleImageView iv_head = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head);
        // The avatar path is appended to MyUrl.URL; default_head shows while the image loads and
        // when the load fails.
        Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getUserImg()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(iv_head);
        // Outside NORMAL mode this binding attaches no listener to the avatar.
        if (flag == ConstantEnum.NORMAL) {
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, PersonDetailsActivity.class);
                    // The numeric user ID is turned into a String by appending an empty string, so
                    // it travels as a String extra.
                    i.putExtra("UserID", list.get(position).getUserInfo().getUserID() + "");
                    mContext.startActivity(i);
                }
            });
        }

        TextView tv_nickname = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1);
        tv_nickname.setText(list.get(position).getUserInfo().getUserName());
        if (flag == ConstantEnum.NORMAL) {
            tv_nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, PersonDetailsActivity.class);
                    i.putExtra("UserID", list.get(position).getUserInfo().getUserID() + "");
                    mContext.startActivity(i);
                }
            });
        }

        // The second title line is always hidden for community posts.
        commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title2).setVisibility(View.GONE);
        String tag = "";
        String[] tag_array = list.get(position).getTags();
        // Each tag is followed by one space: {"a","b"} gives "a b ", and an empty array leaves the
        // text empty.
        for (int i = 0; i < tag_array.length; i++) {
            tag = tag + tag_array[i] + " ";
        }
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dec)).setText(tag);

        ImageView iv_level = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dengji);
        ImageView iv_hot = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_hot);
        ImageView iv_top = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_top);
        ImageView iv_recommend = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_recommend);

        //等级图标，依次判断：达人、老师、官方、普通等级
        if (!"".equals(list.get(position).getUserInfo().getIsDaren())) {
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getIsDaren()).into(iv_level);
        } else if (!"".equals(list.get(position).getUserInfo().getIsTeacher())) {
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getIsTeacher()).into(iv_level);
        } else if (!"".equals(list.get(position).getUserInfo().getIsOfficial())) {
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getIsOfficial()).into(iv_level);
        } else if (!"".equals(list.get(position).getUserInfo().getUserLeve())) {
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getUserLevel()).into(iv_level);
        } else {
            iv_level.setVisibility(View.GONE);
        }
        // The listener is attached even when the icon is GONE, and it opens DengjiActivity with no
        // extras.
        iv_level.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, DengjiActivity.class);
                                            mContext.startActivity(intent);
                                        }
                                    }
        );

        //是否热门
        if (!"".equals(list.get(position).getIsHot())) {
            iv_hot.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getIsHot()).into(iv_hot);
        } else {
            iv_hot.setVisibility(View.GONE);
        }

        //是否置顶
        if (!"".equals(list.get(position).getIsTop())) {
            iv_top.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getIsTop()).into(iv_top);
        } else {
            iv_top.setVisibility(View.GONE);
        }

        //是否推荐
        if (!"".equals(list.get(position).getIsRecommend())) {
            iv_recommend.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getIsRecommend()).into(iv_recommend);
        } else {
            iv_recommend.setVisibility(View.GONE);
        }

        //是否已关注此人
        final TextView tv_attention = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_guanzhu);
        if (list.get(position).getUserInfo().isAttention()) {//已关注
            tv_attention.setText("已关注");
        } else {//未关注
            tv_attention.setText("+关注");
        }
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//是否登录
                // Logged in here means the isLogin preference is true and cookies exist for
                // MyUrl.SetAttention; otherwise the tap opens LoginActivity.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {//已登录
                    // Following oneself is refused with a toast; when no userID is stored, the
                    // comparison is made against 0.
                    if (list.get(position).getUserInfo().getUserID() == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_guanzhu));
                    } else {
                        // GuanZhu gets the author's user ID. guanzhuSuccess runs only after
                        // success, and the bean's isAttention value at that moment decides whether
                        // the change was a follow or an unfollow.
                        new GuanZhu(mContext, 1, list.get(position).getUserInfo().getUserID(), new GuanZhu.GuanZhuInterface() {
                            @Override
                            public void guanzhuSuccess() {
                                if (list.get(position).getUserInfo().isAttention()) {//已关注
                                    // The host page is told the new state, false here, before the
                                    // list is updated.
                                    if(flag==ConstantEnum.PERSONDETAILSACTIVITY){
                                        isAttention.setOnAttention(false);
                                    }
                                    ToastUtils.showToast(mContext, "取消关注成功");
                                    // Every post by the same author is updated, so all their rows
                                    // change label together. For example, if positions 0 and 3
                                    // both belong to user 42, unfollowing from row 0 sets both to
                                    // false.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getUserInfo().getUserID() == list.get(position).getUserInfo().getUserID()) {
                                            list.get(i).getUserInfo().setAttention(false);
                                        }
                                    }
                                    notifyDataSetChanged();
                                } else {
                                    // The host page gets true here, matching the follow that just
                                    // succeeded.
                                    if(flag==ConstantEnum.PERSONDETAILSACTIVITY){
                                        isAttention.setOnAttention(true);
                                    }
                                    ToastUtils.showToast(mContext, "关注成功");
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getUserInfo().getUserID() == list.get(position).getUserInfo().getUserID()) {
                                            list.get(i).getUserInfo().setAttention(true);
                                        }
                                    }
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                } else {//未登录
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        //发表时间
        if ("".equals(currentTime)) {
            currentTime = "" + System.currentTimeMillis() / 1000;
        }
        // getStandardDate receives the reference seconds and the post's createDate and returns the
        // text shown.
        String timeStr = MyDateUtils.getStandardDate(Long.parseLong(currentTime), list.get(position).getCreateDate());
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_time)).setText(timeStr);
        //动态内容
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_info)).setText(list.get(position).getPostContent() + "");
        //浏览数
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_liulan)).setText(list.get(position).getViewCount() + "");
        //评论数
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_pinglun)).setText(list.get(position).getCommentCount() + "");
        //点赞数
        final TextView tv_dianzan = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dianzan);
        // Counts become text by appending an empty string.
        tv_dianzan.setText(list.get(position).getGoodCount() + "");

        //是否点过赞 点过为true
        final ImageView iv_dianzan = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dianzan);

        final LinearLayout ll_dianzan = commentViewHolder.FindViewById(R.id.yishengshuo_item_ll_dianzan);
        if (list.get(position).isLike()) {//已点过赞
            iv_dianzan.setImageResource(R.mipmap.fabulous_selected);
        } else {//未点过赞
            iv_dianzan.setImageResource(R.mipmap.fabulous);
        }

        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//是否登录
                // Uses the same login check as the follow button, including the cookie check for
                // MyUrl.SetAttention.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {//已登录
                    // Liking one's own post is refused with a toast.
                    if (list.get(position).getUserInfo().getUserID() == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_dianzan));
                    } else {
                        // DianZan gets the post ID, not the author's user ID; only this bean
                        // changes on success, unlike the follow update, which touches every post
                        // by the author.
                        new DianZan(mContext, 3, list.get(position).getPostMomentID(), new DianZan.DianZanInterface() {
                            @Override
                            public void dianzanSuccess() {
                                // The bean is changed and the list refreshed. For example, a liked
                                // post with 5 likes becomes unliked with 4.
                                if (list.get(position).isLike()) {//已点过赞
                                    list.get(position).setLike(false);
                                    list.get(position).setGoodCount(list.get(position).getGoodCount() - 1);
                                    ToastUtils.showToast(mContext, "取消赞成功");
                                } else {//未点过赞
                                    list.get(position).setLike(true);
                                    list.get(position).setGoodCount(list.get(position).getGoodCount() + 1);
                                    ToastUtils.showToast(mContext, "点赞成功");
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                } else {//未登录
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });


        //图片 最多显示3张
        String[] images = list.get(position).getPostImgs();
        LinearLayout ll = commentViewHolder.FindViewById(R.id.yishengshuo_item_imgll);
        ImageView iv_1 = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img1);
        ImageView iv_2 = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img2);
        ImageView iv_3 = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img3);

        // Only the first three entries are shown: a post with five images shows images[0] to
        // images[2], and one with none hides the whole image row.
        if (images.length == 0) {
            ll.setVisibility(View.GONE);
        } else if (images.length == 1) {
            ll.setVisibility(View.VISIBLE);
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.GONE);
            iv_3.setVisibility(View.GONE);
            Glide.with(mContext).load(MyUrl.URL + images[0]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_1);
        } else if (images.length == 2) {
            ll.setVisibility(View.VISIBLE);
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.GONE);
            Glide.with(mContext).load(MyUrl.URL + images[0]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_1);
            Glide.with(mContext).load(MyUrl.URL + images[1]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_2);
        } else if (images.length >= 3) {
            ll.setVisibility(View.VISIBLE);
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + images[0]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_1);
            Glide.with(mContext).load(MyUrl.URL + images[1]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_2);
            Glide.with(mContext).load(MyUrl.URL + images[2]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_3);
        }


        // Taps open the full-size paths from getBigPics, not the thumbnail paths, starting at the
        // tapped slot's index 0, 1 or 2.
        String[] imagesBig = list.get(position).getBigPics();
        // Copied once per binding and captured by all three image listeners below.
        final ArrayList<String> imageList1 = new ArrayList<>(Arrays.asList(imagesBig));


        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageUtils.imageBrower(mContext, 0, imageList1);
            }
        });

        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageUtils.imageBrower(mContext, 1, imageList1);
            }
        });

        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageUtils.imageBrower(mContext, 2, imageList1);
            }
        });

    }
}
