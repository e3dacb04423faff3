/*
 * Fills one diary row per list item. It shows the author's avatar, name and level icon, the hot,
 * top and recommend badges, a follow button, the relative post time, the counts, a like button and
 * up to three thumbnails. Follow and like require the login flag and a cookie for the SetAttention
 * address; otherwise they open the login screen. Success callbacks of GuanZhu and DianZan change
 * the beans in the list and then call notifyDataSetChanged, so the visible state always comes from
 * the list. The flag chooses between linking author views to their profile and reporting follow
 * changes to the host.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.DengjiActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Diary rows of one person (profile screen) or of one doctor's page, in the yishengshuo_item
 * layout. The row click itself is handled by the list's item click listener. With
 * PERSONDETAILSACTIVITY the avatar and name are not linked (the profile is already open) and
 * follow changes are reported through isAttention so the profile header can follow them.
 */
public class PersonDetailsDiaryListAdapter extends MyCommonAdapter<GetBeautifulStorysEntity.DiarysBean> {
    /**
     * Reference time in seconds for relative post times. "" means it has not been set yet.
     */
    private String currentTime = "";
    /**
     * Chooses between linking author views (NORMAL) and reporting follow changes
     * (PERSONDETAILSACTIVITY).
     */
    private ConstantEnum flag = ConstantEnum.NORMAL;
    /**
     * Host callback for follow changes. With PERSONDETAILSACTIVITY it must be set before any
     * follow succeeds, because it is called there without a null check.
     */
    private OnAttentionInterface isAttention;
    /**
     * The three thumbnail slots, filled in order by index.
     */
    private int[] imgRes = new int[]{R.id.yishengshuo_item_iv_img1, R.id.yishengshuo_item_iv_img2, R.id.yishengshuo_item_iv_img3};

    /**
     * resid is ignored; the row layout is always R.layout.yishengshuo_item.
     */
    public PersonDetailsDiaryListAdapter(List<GetBeautifulStorysEntity.DiarysBean> list, Context mContext, int resid, ConstantEnum flag) {
        // The row layout is fixed here whatever resid the caller passes.
        super(list, mContext, R.layout.yishengshuo_item);
        this.flag = flag;
    }

    public void setIsAttention(OnAttentionInterface isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * Whole seconds as a decimal string, because setDate parses it with Long.parseLong.
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        // The author's user info feeds the avatar, name, level icon and follow state of the row.
        final GetBeautifulStorysEntity.DiarysBean.UserInfoBean userInfo = list.get(position).getUserInfo();
        ImageView iv_head = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head);
        // default_head is used while loading and when the avatar fails to load.
        Glide.with(mContext).load(MyUrl.URL + userInfo.getUserImg()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(iv_head);
        TextView tv_nickname = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1);
        tv_nickname.setText(userInfo.getUserName());
        // All rows of one adapter share the flag, so recycled rows never need these listeners
        // removed.
        if (flag == ConstantEnum.NORMAL) {
            View.OnClickListener toPerson = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, PersonDetailsActivity.class);
                    // The user ID travels as a String extra.
                    i.putExtra("UserID", list.get(position).getUserInfo().getUserID() + "");
                    mContext.startActivity(i);
                }
            };
            iv_head.setOnClickListener(toPerson);
            tv_nickname.setOnClickListener(toPerson);
        }
        // The second title is never shown in these rows.
        commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title2).setVisibility(View.GONE);
        // Item names joined with a trailing space, e.g. {"A","B"} gives "A B ".
        String tags = "";
        for (int i = 0; i < list.get(position).getItemName().length; i++) {
            tags += list.get(position).getItemName()[i] + " ";
        }
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dec)).setText(tags);

        //等级图标，依次判断：达人、老师、官方、普通等级
        ImageView iv_level = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dengji);
        // Icon priority is expert, then teacher, then official, then the plain level. For example,
        // if IsDaren is "" and IsTeacher holds a path, the teacher icon is shown. If all three are
        // "", UserLeve is shown.
        String level = userInfo.getUserLeve();
        if (!"".equals(userInfo.getIsDaren())) {
            level = userInfo.getIsDaren();
        } else if (!"".equals(userInfo.getIsTeacher())) {
            level = userInfo.getIsTeacher();
        } else if (!"".equals(userInfo.getIsOfficial())) {
            level = userInfo.getIsOfficial();
        }
        showIcon(iv_level, level);
        // Tapping the level icon opens the levels screen whatever the level is.
        iv_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, DengjiActivity.class));
            }
        });
        // Each badge is an icon path and is hidden when the path is "".
        showIcon((ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_hot), list.get(position).getIsHot());//是否热门
        showIcon((ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_top), list.get(position).getIsTop());//是否置顶
        showIcon((ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_recommend), list.get(position).getIsRecommend());//是否推荐

        //是否已关注此人
        TextView tv_attention = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_guanzhu);
        // The label is reset on every bind so that a recycled row does not keep another author's
        // state.
        tv_attention.setText(userInfo.isAttention() ? "已关注" : "+关注");
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//是否登录
                // Being logged in needs both the saved flag and a cookie for the SetAttention
                // address.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {//已登录
                    // Users cannot follow themselves.
                    if (list.get(position).getUserInfo().getUserID() == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_guanzhu));
                    } else {
                        // The follow request is sent with type 1 and the author's user ID.
                        new GuanZhu(mContext, 1, list.get(position).getUserInfo().getUserID(), new GuanZhu.GuanZhuInterface() {
                            @Override
                            public void guanzhuSuccess() {
                                // The request toggles, so the state before it tells follow from
                                // unfollow. All rows of the same author get the new state.
                                boolean attention = !list.get(position).getUserInfo().isAttention();
                                if (flag == ConstantEnum.PERSONDETAILSACTIVITY) {
                                    // The profile header gets the new state, so it can update
                                    // alongside the list.
                                    isAttention.setOnAttention(attention);
                                }
                                ToastUtils.showToast(mContext, attention ? "关注成功" : "取消关注成功");
                                int userID = list.get(position).getUserInfo().getUserID();
                                // Other diaries by the same author are updated too, so each row
                                // shows the same follow label.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getUserInfo().getUserID() == userID) {
                                        list.get(i).getUserInfo().setAttention(attention);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                } else {//未登录
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        //发表时间
        if ("".equals(currentTime)) {
            currentTime = "" + System.currentTimeMillis() / 1000;
        }
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_time)).setText(MyDateUtils.getStandardDate(Long.parseLong(currentTime), list.get(position).getCreateDate()));
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_info)).setText(list.get(position).getDiaryContent());
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_liulan)).setText(list.get(position).getViewCount() + "");//浏览数
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_pinglun)).setText(list.get(position).getCommentCount() + "");//评论数
        final TextView tv_dianzan = commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dianzan);
        tv_dianzan.setText(list.get(position).getGoodCount() + "");//点赞数
        final ImageView iv_dianzan = commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dianzan);
        // The heart icon is reset on every bind from the bean's like state.
        iv_dianzan.setImageResource(list.get(position).isLike() ? R.mipmap.fabulous_selected : R.mipmap.fabulous);
        commentViewHolder.FindViewById(R.id.yishengshuo_item_ll_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//是否登录
                // Liking uses the same login check, including the SetAttention cookie.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {//已登录
                    // Users cannot like their own diary.
                    if (list.get(position).getUserInfo().getUserID() == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_dianzan));
                    } else {
                        // The like request is sent with type 2 and the diary's ID.
                        new DianZan(mContext, 2, list.get(position).getDiaryID(), new DianZan.DianZanInterface() {
                            @Override
                            public void dianzanSuccess() {
                                // Flips the like state and moves the count by one, then redraws
                                // the list.
                                boolean like = !list.get(position).isLike();
                                list.get(position).setLike(like);
                                // For example, a count of 10 becomes 11 on liking and goes back to
                                // 10 on unliking.
                                list.get(position).setGoodCount(list.get(position).getGoodCount() + (like ? 1 : -1));
                                notifyDataSetChanged();
                                ToastUtils.showToast(mContext, like ? "点赞成功" : "取消赞成功");
                            }
                        });
                    }
                } else {//未登录
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        //图片 最多显示3张, an empty array hides the whole strip
        String[] images = list.get(position).getDiaryImgs();
        // The strip follows the thumbnail array, not the big-picture array.
        commentViewHolder.FindViewById(R.id.yishengshuo_item_imgll).setVisibility(images.length == 0 ? View.GONE : View.VISIBLE);
        // The viewer is given the big pictures, while the row shows the thumbnails.
        final ArrayList<String> imageList = new ArrayList<>(Arrays.asList(list.get(position).getBigPics()));
        // For example, with two thumbnails slots 0 and 1 are shown and slot 2 is hidden. Images
        // past the third are not shown in the row.
        for (int i = 0; i < imgRes.length; i++) {
            ImageView iv = commentViewHolder.FindViewById(imgRes[i]);
            if (i < images.length) {
                iv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(MyUrl.URL + images[i]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv);
            } else {
                iv.setVisibility(View.GONE);
            }
            // Thumbnail i opens the viewer at index i of the big pictures.
            final int index = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageUtils.imageBrower(mContext, index, imageList);
                }
            });
        }
    }

    /**
     * Shows the icon at the given path, or hides it when the path is "".
     */
    private void showIcon(ImageView iv, String path) {
        // Icons load without placeholders, so a failed load leaves the view empty but visible.
        if (!"".equals(path)) {
            iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + path).into(iv);
        } else {
            iv.setVisibility(View.GONE);
        }
    }
}
