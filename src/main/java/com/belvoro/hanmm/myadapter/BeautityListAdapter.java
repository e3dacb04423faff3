/*
 * Binds one diary entry per list row: author avatar, name, badges, tags, relative time, text,
 * counters and up to three thumbnails, all read from the DiarysBean at that row's position in the
 * shared list. Clicks open other screens and pass the entry's fields as Intent extras. Follow and
 * like clicks first check for a login, then run a GuanZhu or DianZan request. Their success
 * callbacks change the beans in the list and call notifyDataSetChanged, so rows are redrawn from
 * the updated data rather than patched in place. current_time, set through setCurrent_time, is the
 * reference point for every row's displayed time.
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
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.DianZan;
import com.belvoro.hanmm.myutils.GuanZhu;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every row uses the yishengshuo_item layout. The code given to the constructor is stored only to
 * be forwarded to the detail screen.
 */
public class BeautityListAdapter extends MyCommonAdapter<GetBeautifulStorysEntity.DiarysBean> {

    private MyProgressDialog myProgressDialog;//进度条
    /**
     * Decimal string later parsed with Long.parseLong. Empty means not yet known, in which case
     * setDate fills it from the device clock on the first bind and keeps that value for later rows
     * until setCurrent_time replaces it.
     */
    private String current_time = "";//当前网络时间
    /**
     * Stays -1 until the constructor sets it, then goes unchanged into the "code" extra of
     * BeautifulStoryDiaryDetailActivity.
     */
    private int code = -1;

    public BeautityListAdapter(List<GetBeautifulStorysEntity.DiarysBean> list, Context mContext, int resid, int code) {
        super(list, mContext, R.layout.yishengshuo_item);
        this.code = code;
    }

    /**
     * Set this before rows are bound, or call notifyDataSetChanged afterwards, so that displayed
     * times use it. A non-numeric value makes Long.parseLong throw in setDate.
     */
    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    /**
     * Fills one row from list.get(position). Listeners are created on every bind and capture
     * position, so a click reads whatever bean sits at that index when the click happens.
     */
    @Override
    public void setDate(final CommentViewHolder commentViewHolder, final int position) {
        myProgressDialog = new MyProgressDialog(mContext);
        // Tapping the header area opens the author's diary list. The extras carry the author's
        // profile, the entry's hot, top and recommend badge paths, and the row position.
        commentViewHolder.FindViewById(R.id.yishengshuo_item_ll1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BeautifulStoryDiaryActivity.class);
                intent.putExtra("UserID", list.get(position).getUserInfo().getUserID());
                intent.putExtra("UserImg", list.get(position).getUserInfo().getUserImg());
                intent.putExtra("UserName", list.get(position).getUserInfo().getUserName());
                intent.putExtra("Address", list.get(position).getUserInfo().getAddress());
                intent.putExtra("isAttention", list.get(position).getUserInfo().isAttention());
                intent.putExtra("UserLevel", list.get(position).getUserInfo().getUserLeve());
                intent.putExtra("IsDaren", list.get(position).getUserInfo().getIsDaren());
                intent.putExtra("IsTeacher", list.get(position).getUserInfo().getIsTeacher());
                intent.putExtra("IsOfficial", list.get(position).getUserInfo().getIsOfficial());
                intent.putExtra("isHot", list.get(position).getIsHot());
                intent.putExtra("isTop", list.get(position).getIsTop());
                intent.putExtra("isRecommend", list.get(position).getIsRecommend());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
        // Tapping the body opens the entry's detail screen. Every shown field goes along as an
        // extra, together with the row position and this adapter's code.
        commentViewHolder.FindViewById(R.id.yishengshuo_item_ll2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.get(position).setViewCount(list.get(position).getViewCount());
                ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_liulan)).setText(list.get(position).getViewCount() + "");//浏览量
                Intent intent = new Intent(mContext, BeautifulStoryDiaryDetailActivity.class);
                intent.putExtra("DiaryID", list.get(position).getDiaryID());
                intent.putExtra("HospitalID", list.get(position).getHospitalID());
                intent.putExtra("UserID", list.get(position).getUserInfo().getUserID());
                intent.putExtra("UserImg", list.get(position).getUserInfo().getUserImg());
                intent.putExtra("UserName", list.get(position).getUserInfo().getUserName());
                intent.putExtra("Address", list.get(position).getUserInfo().getAddress());
                intent.putExtra("isAttention", list.get(position).getUserInfo().isAttention());
                intent.putExtra("HospitalName", list.get(position).getHospitalName());
                intent.putExtra("Stage", list.get(position).getStage());
                intent.putExtra("DiaryContent", list.get(position).getDiaryContent());
                intent.putExtra("DiaryImgs", list.get(position).getDiaryImgs());
                intent.putExtra("BigDiaryImgs", list.get(position).getBigPics());
                intent.putExtra("ViewCount", list.get(position).getViewCount());
                intent.putExtra("CommentCount", list.get(position).getCommentCount());
                intent.putExtra("GoodCount", list.get(position).getGoodCount());
                intent.putExtra("ItemName", list.get(position).getItemName());
                intent.putExtra("isCollect", list.get(position).isCollect());
                intent.putExtra("isLike", list.get(position).isLike());
                intent.putExtra("UserLevel", list.get(position).getUserInfo().getUserLeve());
                intent.putExtra("IsDaren", list.get(position).getUserInfo().getIsDaren());
                intent.putExtra("IsTeacher", list.get(position).getUserInfo().getIsTeacher());
                intent.putExtra("IsOfficial", list.get(position).getUserInfo().getIsOfficial());
                intent.putExtra("isHot", list.get(position).getIsHot());
                intent.putExtra("isTop", list.get(position).getIsTop());
                intent.putExtra("isRecommend", list.get(position).getIsRecommend());
                intent.putExtra("position", position);
                intent.putExtra("code", code);
                mContext.startActivity(intent);
            }
        });
        ImageView iv_head = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head);
        // The avatar path is relative to MyUrl.URL, and default_head is shown both while loading
        // and when loading fails.
        Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getUserImg()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(iv_head);
        // The avatar and the nickname both open PersonDetailsActivity, and both send the user ID
        // as a String, whereas the other screens get it as an int.
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, PersonDetailsActivity.class);
                i.putExtra("UserID", list.get(position).getUserInfo().getUserID() + "");
                mContext.startActivity(i);
            }
        });
        TextView tv_nickname = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1);
        tv_nickname.setText(list.get(position).getUserInfo().getUserName());//昵称
        tv_nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, PersonDetailsActivity.class);
                i.putExtra("UserID", list.get(position).getUserInfo().getUserID() + "");
                mContext.startActivity(i);
            }
        });
        // Joins the item names with a space after each one, e.g. {"A", "B"} gives "A B ". An empty
        // array leaves the tag line blank.
        String tags = "";
        for (int i = 0; i < list.get(position).getItemName().length; i++) {
            tags += list.get(position).getItemName()[i] + " ";
        }
        TextView tv_dec = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dec);
        tv_dec.setText(tags);//标签
        TextView tv_address = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title2);
        tv_address.setVisibility(View.GONE);//位置
        ImageView iv_level = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dengji);
        ImageView iv_hot = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_hot);
        ImageView iv_top = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_top);
        ImageView iv_recommend = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_recommend);
        // iv_level shows a single badge, picked by priority: the IsDaren image, else IsTeacher,
        // else IsOfficial, else the plain user level. It is hidden only when all four are empty.
        // Each value is an image path appended to MyUrl.URL. Only the empty string counts as
        // absent, so a null value takes the visible branch.
        if (!"".equals(list.get(position).getUserInfo().getIsDaren())) {
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getIsDaren()).into(iv_level);
        } else if (!"".equals(list.get(position).getUserInfo().getIsTeacher())) {
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getIsTeacher()).into(iv_level);
        } else if (!"".equals(list.get(position).getUserInfo().getIsOfficial())) {
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getIsOfficial()).into(iv_level);
        } else {
            if (!"".equals(list.get(position).getUserInfo().getUserLeve())) {
                iv_level.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getUserLeve()).into(iv_level);
            } else {
                iv_level.setVisibility(View.GONE);
            }
        }
        // Whichever badge was drawn, tapping it opens DengjiActivity with no extras.
        iv_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DengjiActivity.class);
                mContext.startActivity(intent);
            }
        });

        // The hot, top and recommend flags are also image paths. Each is shown or hidden on its
        // own: a non-empty value loads its icon, an empty one hides it.
        if (!"".equals(list.get(position).getIsHot())) {//爆款
            iv_hot.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getIsHot()).into(iv_hot);
        } else {
            iv_hot.setVisibility(View.GONE);
        }
        if (!"".equals(list.get(position).getIsTop())) {//置顶
            iv_top.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getIsTop()).into(iv_top);
        } else {
            iv_top.setVisibility(View.GONE);
        }
        if (!"".equals(list.get(position).getIsRecommend())) {//推荐
            iv_recommend.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getIsRecommend()).into(iv_recommend);
        } else {
            iv_recommend.setVisibility(View.GONE);
        }
        // The label reads the bean's isAttention flag, which the follow callback below updates for
        // every row by the same author.
        TextView tv_attention = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_guanzhu);
        if (list.get(position).getUserInfo().isAttention()) {//是否关注（true:已关注 false:未关注）
            tv_attention.setText("已关注");
        } else {
            tv_attention.setText("+关注");
        }
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Following needs both the isLogin preference and stored cookies for the
                // SetAttention URL; without them LoginActivity opens. A user cannot follow
                // themselves: the author ID is compared with the saved userID, which defaults to 0
                // when none is stored.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    if (list.get(position).getUserInfo().getUserID() == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_guanzhu));
                    } else {
                        new GuanZhu(mContext, 1, list.get(position).getUserInfo().getUserID(), new GuanZhu.GuanZhuInterface() {
                            @Override
                            public void guanzhuSuccess() {
                                // Branches on the state before the request: if the author was
                                // already followed, the request was an unfollow. Every row whose
                                // author has the same user ID is updated, not just this one, so
                                // all of that author's diaries show the same label after
                                // notifyDataSetChanged.
                                if (list.get(position).getUserInfo().isAttention()) {
                                    ToastUtils.showToast(mContext, "取消关注成功");
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getUserInfo().getUserID() == list.get(position).getUserInfo().getUserID()) {
                                            list.get(i).getUserInfo().setAttention(false);
                                        }
                                    }
                                    notifyDataSetChanged();
                                } else {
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
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        //传入参数需要时间戳
        if ("".equals(current_time)) {
            // The device clock is used only when no time has been set. The value stays in the
            // field, so later rows and later binds reuse it instead of reading the clock again;
            // e.g. 1234567 ms becomes "1234".
            current_time = System.currentTimeMillis() / 1000 + "";
        }
        // MyDateUtils.getStandardDate builds the shown text from the reference seconds and the
        // entry's CreateDate.
        String time = MyDateUtils.getStandardDate(Long.parseLong(current_time), list.get(position).getCreateDate());
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_time)).setText(time);//时间
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_info)).setText(list.get(position).getDiaryContent());//内容
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_liulan)).setText(list.get(position).getViewCount() + "");//浏览量
        ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_pinglun)).setText(list.get(position).getCommentCount() + "");//评论量
        final TextView tv_dianzan = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dianzan);
        tv_dianzan.setText(list.get(position).getGoodCount() + "");//点赞量
        final ImageView iv_dianzan = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dianzan);
        final LinearLayout ll_dianzan = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_ll_dianzan);
        if (list.get(position).isLike()) {//是否点赞（false:未点赞true:已点赞）
            iv_dianzan.setImageResource(R.mipmap.fabulous_selected);
        } else {
            iv_dianzan.setImageResource(R.mipmap.fabulous);
        }
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same login check as following, with the same preference and the same
                // cookie URL. A user cannot like their own diary.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    if (list.get(position).getUserInfo().getUserID() == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_dianzan));
                    } else {
                        // The like request is keyed on the entry's DiaryID, while the follow
                        // request is keyed on the author's user ID.
                        new DianZan(mContext, 2, list.get(position).getDiaryID(), new DianZan.DianZanInterface() {
                            @Override
                            public void dianzanSuccess() {
                                // Branches on the state before the request, then flips it and
                                // moves GoodCount by one, e.g. 5 becomes 6 on like and 4 on
                                // unlike. The list is then redrawn.
                                if (list.get(position).isLike()) {
                                    list.get(position).setLike(false);
                                    list.get(position).setGoodCount(list.get(position).getGoodCount() - 1);
                                    ToastUtils.showToast(mContext, "取消赞成功");
                                } else {
                                    list.get(position).setLike(true);
                                    list.get(position).setGoodCount(list.get(position).getGoodCount() + 1);
                                    ToastUtils.showToast(mContext, "点赞成功");
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        // Shows one thumbnail per image, up to three. With none, the whole strip is hidden; with 1
        // or 2, the unused slots are hidden; with 3 or more, only the first three are shown.
        // Thumbnails use noimg while loading and when loading fails.
        String[] imaLists = list.get(position).getDiaryImgs();
        ImageView iv_1 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img1);
        ImageView iv_2 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img2);
        ImageView iv_3 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img3);
        LinearLayout llImgs = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_imgll);
        if (imaLists.length == 0) {
            llImgs.setVisibility(View.GONE);
        } else if (imaLists.length == 1) {
            llImgs.setVisibility(View.VISIBLE);
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.GONE);
            iv_3.setVisibility(View.GONE);
            Glide.with(mContext).load(MyUrl.URL + imaLists[0]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_1);
        } else if (imaLists.length == 2) {
            llImgs.setVisibility(View.VISIBLE);
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.GONE);
            Glide.with(mContext).load(MyUrl.URL + imaLists[0]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_1);
            Glide.with(mContext).load(MyUrl.URL + imaLists[1]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_2);
        } else if (imaLists.length >= 3) {
            llImgs.setVisibility(View.VISIBLE);
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + imaLists[0]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_1);
            Glide.with(mContext).load(MyUrl.URL + imaLists[1]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_2);
            Glide.with(mContext).load(MyUrl.URL + imaLists[2]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_3);
        }
        // Full-size images come from BigPics, not DiaryImgs. Thumbnail slot n opens the image
        // browser at index n of this list.
        final ArrayList<String> imageList1 = new ArrayList<>(Arrays.asList(list.get(position).getBigPics()));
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
