/*
 * Binds one moment (a diary or a post) from the shared list into a feed row: author badge, avatar,
 * name, tags, follow label, relative time, text, up to three thumbnails, counters and like state.
 * Every click listener captures the row position and reads list.get(position) again when tapped,
 * so it acts on whatever bean is at that index at tap time. Follow and like taps first check for a
 * stored login and then hand the request to GuanZhu or DianZan. Their success callbacks change the
 * beans in place and call notifyDataSetChanged so every row is bound again. setCurrentTime must be
 * called with a numeric string before any row is bound, because each bind parses it.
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
import com.belvoro.hanmm.entity.MomentsEntity;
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
 * 日记和帖子泛型适配器
 */
public class RijiAndPostAdapter extends MyCommonAdapter<MomentsEntity.MomentsBean> {

    /**
     * Server reference time kept as a string. Each bind parses it with Long.parseLong and pairs it
     * with the bean's createDate, so a null or non-numeric value makes every bind throw
     * NumberFormatException.
     */
    private String time_current;
    /**
     * Opaque value passed unchanged to the diary detail screen as the "code" extra, next to the
     * row position.
     */
    private int code;

    /**
     * Every row inflates R.layout.yishengshuo_item whatever layout argument is given. The list and
     * context go to MyCommonAdapter, and setDate reads them back through the inherited list and
     * mContext fields.
     */
    public RijiAndPostAdapter(List<MomentsEntity.MomentsBean> list, Context mContext, int resid, int code) {
        super(list, mContext, R.layout.yishengshuo_item);
        this.code = code;
    }

    /**
     * The stored value is read again on each bind, so a new value changes the shown times only
     * after the rows are bound again.
     */
    public void setCurrentTime(String time_current) {
        this.time_current = time_current;
    }

    /**
     * MyCommonAdapter calls this once per row, passing a holder that finds views by id. Each
     * visibility decision below sets both the shown and hidden states, so a view left VISIBLE or
     * GONE by an earlier bind is reset.
     */
    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        final TextView yishengshuo_item_tv_title2 = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title2);
        // The second title view is hidden on every row, whatever the data.
        yishengshuo_item_tv_title2.setVisibility(View.GONE);

        ImageView iv_level = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dengji);
        ImageView iv_hot = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_hot);
        ImageView iv_top = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_top);
        ImageView iv_recommend = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_recommend);
        // Only one badge is drawn, chosen by priority: getIsDaren, then getIsTeacher, then
        // getIsOfficial, then getUserLeve. The first value that is not the empty string is
        // appended to MyUrl.URL and loaded as an image path. Example: with getIsDaren "" and
        // getIsTeacher "b.png", MyUrl.URL + "b.png" is loaded and the official and level values
        // are ignored.
        if (!"".equals(list.get(position).getUserInfo().getIsDaren())) {
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getIsDaren()).into(iv_level);
        } else if (!"".equals(list.get(position).getUserInfo().getIsTeacher())) {
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getIsTeacher()).into(iv_level);
        } else if (!"".equals(list.get(position).getUserInfo().getIsOfficial())) {
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getIsOfficial()).into(iv_level);
        }  else if (!"".equals(list.get(position).getUserInfo().getUserLeve())) {
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getUserLeve()).into(iv_level);
        } else {
            iv_level.setVisibility(View.GONE);
        }

        // The listener is attached even when the badge is GONE. Tapping it opens DengjiActivity
        // with no extras.
        iv_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, DengjiActivity.class);
                mContext.startActivity(intent);
            }
        });

        // The hot, top and recommend fields are image paths, not booleans. An empty string hides
        // the icon; any other value is loaded from MyUrl.URL plus that path.
        if (!"".equals(list.get(position).getIsHot())) {
            iv_hot.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsHot()).into(iv_hot);
        } else {
            iv_hot.setVisibility(View.GONE);
        }
        if (!"".equals(list.get(position).getIsTop())) {
            iv_top.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsTop()).into(iv_top);
        } else {
            iv_top.setVisibility(View.GONE);
        }
        if (!"".equals(list.get(position).getIsRecommend())) {
            iv_recommend.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsRecommend()).into(iv_recommend);
        } else {
            iv_recommend.setVisibility(View.GONE);
        }

        ImageView yishengshuo_item_iv_head = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head);
        // noimg is shown both while the avatar loads and when loading fails.
        Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getUserImg()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg)
                .into(yishengshuo_item_iv_head);//发帖用户头像
        // The avatar and the user name both open PersonDetailsActivity. The author id is sent as a
        // String, built by appending "" to it.
        yishengshuo_item_iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(mContext, PersonDetailsActivity.class);
                i.putExtra("UserID",list.get(position).getUserInfo().getUserID()+"");
                mContext.startActivity(i);
            }
        });
        TextView yishengshuo_item_tv_title1 = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1);
        yishengshuo_item_tv_title1.setText(list.get(position).getUserInfo().getUserName());//用户名称
        yishengshuo_item_tv_title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(mContext, PersonDetailsActivity.class);
                i.putExtra("UserID",list.get(position).getUserInfo().getUserID()+"");
                mContext.startActivity(i);
            }
        });
        // Tags are joined with a space after each one, including the last. Example: ["nose",
        // "eyes"] gives "nose eyes ", and an empty tag list gives "".
        String item_str = "";
        for (int i = 0; i < list.get(position).getTags().size(); i++) {
            item_str = item_str + list.get(position).getTags().get(i) + " ";
        }
        TextView yishengshuo_item_tv_dec = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dec);
        yishengshuo_item_tv_dec.setText(item_str);//发帖用户标签
        final TextView yishengshuo_item_tv_guanzhu = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_guanzhu);
        // The label follows only the local isAttention flag. After a successful follow or
        // unfollow, the callback below flips that flag and binds the list again.
        if (list.get(position).getUserInfo().isAttention()) {
            yishengshuo_item_tv_guanzhu.setText("已关注");//发帖用户关注状态
        } else {
            yishengshuo_item_tv_guanzhu.setText("+关注");//发帖用户关注状态
        }
        yishengshuo_item_tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user counts as logged in only when the isLogin preference is true and
                // cookies exist for MyUrl.SetAttention. Otherwise LoginActivity is opened and no
                // request is made.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    // The stored userID defaults to 0. If no id is stored, an author id of 0 is
                    // treated as the current user and the self-follow toast is shown.
                    if (list.get(position).getUserInfo().getUserID() == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                        //自己不能关注自己
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_guanzhu));
                    } else {
                        // GuanZhu gets the same arguments (type 1 and the author id) whether or
                        // not the author is already followed. The callback then decides locally
                        // which way to flip the flag.
                        new GuanZhu(mContext, 1, list.get(position).getUserInfo().getUserID(), new GuanZhu.GuanZhuInterface() {
                            @Override
                            public void guanzhuSuccess() {
                                // The clicked row's current flag sets the direction, and every row
                                // by the same author is updated, since one author can have several
                                // moments in the list. Example: rows 0 and 3 are both by user 42
                                // with isAttention true. Tapping row 3 sets both to false, shows
                                // the unfollow toast, and the rebind makes both labels read "+关注".
                                if (list.get(position).getUserInfo().isAttention()) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getUserInfo().getUserID() == list.get(position).getUserInfo().getUserID()) {
                                            list.get(i).getUserInfo().setAttention(false);
                                        }
                                    }
                                    ToastUtils.showToast(mContext, "取消关注成功");
                                    notifyDataSetChanged();
                                } else {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getUserInfo().getUserID() == list.get(position).getUserInfo().getUserID()) {
                                            list.get(i).getUserInfo().setAttention(true);
                                        }
                                    }
                                    ToastUtils.showToast(mContext, "关注成功");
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
        TextView yishengshuo_item_tv_time = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_time);
        // Both strings must parse as long. getStandardDate gets the reference time first and the
        // creation time second, and the text it returns is shown as is.
        yishengshuo_item_tv_time.setText(MyDateUtils.getStandardDate(Long.parseLong(time_current), Long.parseLong(list.get(position).getCreateDate())));//发表时间
        TextView yishengshuo_item_tv_info = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_info);
        yishengshuo_item_tv_info.setText(list.get(position).getMomentContent());//发帖内容
        ImageView yishengshuo_item_iv_img1 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img1);
        ImageView yishengshuo_item_iv_img2 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img2);
        ImageView yishengshuo_item_iv_img3 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img3);
        LinearLayout llImgs = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_imgll);
        // At most three thumbnails are shown. With four or more images, only indexes 0 to 2 are
        // loaded; the rest are reachable only through the image browser.
        if (list.get(position).getImgs().size() >= 3) {
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img3.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getImgs().get(0)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg)
                    .into(yishengshuo_item_iv_img1);//发帖图片
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getImgs().get(1)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg)
                    .into(yishengshuo_item_iv_img2);//发帖图片
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getImgs().get(2)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg)
                    .into(yishengshuo_item_iv_img3);//发帖图片

        } else if (list.get(position).getImgs().size() == 2) {
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.VISIBLE);
            // The unused third slot is hidden explicitly, so a bound view that earlier showed
            // three images does not keep a stale picture.
            yishengshuo_item_iv_img3.setVisibility(View.GONE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getImgs().get(0)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg)
                    .into(yishengshuo_item_iv_img1);//发帖图片
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getImgs().get(1)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg)
                    .into(yishengshuo_item_iv_img2);//发帖图片

        } else if (list.get(position).getImgs().size() == 1) {
            llImgs.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img1.setVisibility(View.VISIBLE);
            yishengshuo_item_iv_img2.setVisibility(View.GONE);
            yishengshuo_item_iv_img3.setVisibility(View.GONE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getImgs().get(0)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg)
                    .into(yishengshuo_item_iv_img1);//发帖图片
        } else {
            // With no images only the container is hidden. The three ImageViews keep their
            // previous visibility, but they cannot be seen while their parent is GONE.
            llImgs.setVisibility(View.GONE);
        }
        // Each tap opens the image browser at a fixed index (0, 1 or 2) into getBigPics, not
        // getImgs. The listeners for the second and third views are set even when those views are
        // GONE and cannot be tapped.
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
        TextView yishengshuo_item_tv_liulan = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_liulan);
        // Views, comments and likes are shown as plain numbers by appending "" to them.
        yishengshuo_item_tv_liulan.setText(list.get(position).getViewCount() + "");//发帖帖子点击量
        TextView yishengshuo_item_tv_pinglun = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_pinglun);
        yishengshuo_item_tv_pinglun.setText(list.get(position).getCommentCount() + "");//发帖帖子评论数
        final TextView yishengshuo_item_tv_dianzan = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dianzan);
        yishengshuo_item_tv_dianzan.setText(list.get(position).getGoodCount() + "");//发帖帖子点赞数
        final ImageView yishengshuo_item_iv_dianzan = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dianzan);
        // The icon follows islike, and the count text comes from getGoodCount. After a successful
        // like, both are refreshed together by the rebind.
        if (list.get(position).islike()) {
            yishengshuo_item_iv_dianzan.setImageResource(R.mipmap.fabulous_selected);//发帖帖子是否点赞
        } else {
            yishengshuo_item_iv_dianzan.setImageResource(R.mipmap.fabulous);//发帖帖子是否点赞
        }
        LinearLayout yishengshuo_item_ll_dianzan = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_ll_dianzan);
        yishengshuo_item_ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same login test as the follow button, including the cookie check against
                // MyUrl.SetAttention. Without it, LoginActivity opens.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    // Compares the author with the stored userID, which defaults to 0, so the
                    // self-like toast is shown instead of sending a request.
                    if (list.get(position).getUserInfo().getUserID() == PublicStaticData.sharedPreferences.getInt("userID",0)) {
                        //自己不能给自己点赞
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_dianzan));
                    } else {
                        // DianZan gets the moment type plus one, so type 1 sends 2 and type 2
                        // sends 3, along with the moment id. The model changes only if its success
                        // callback runs.
                        new DianZan(mContext, list.get(position).getMomentType() + 1, list.get(position).getMomentID(), new DianZan.DianZanInterface() {
                            @Override
                            public void dianzanSuccess() {
                                // This toggles only this post. It updates the flag and the count
                                // in the model, then calls notifyDataSetChanged.
                                if (list.get(position).islike()) {
                                    // Example: goodCount 5 with islike true becomes 4 with islike
                                    // false. A second success brings it back to 5 and true.
                                    list.get(position).setIslike(false);
                                    list.get(position).setGoodCount(list.get(position).getGoodCount() - 1);
                                    ToastUtils.showToast(mContext, "取消赞成功");
                                } else {
                                    list.get(position).setIslike(true);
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
        LinearLayout ll1 = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_ll1);
        LinearLayout ll2 = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_ll2);
        // Only type 1 rows open screens: ll1 opens the author's diary list and ll2 opens the diary
        // detail. Type 2 rows mark both areas not clickable, and rows of any other type are left
        // as they are.
        if (list.get(position).getMomentType() == 1) {
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // UserID is put here without converting to a string, unlike the extra sent to
                    // PersonDetailsActivity. The author's badge values and the post's hot, top and
                    // recommend paths go along under the same keys the detail screen uses.
                    Intent intent = new Intent(mContext, BeautifulStoryDiaryActivity.class);
                    intent.putExtra("UserID", list.get(position).getUserInfo().getUserID());//进入日记医生说页面
                    intent.putExtra("UserImg", list.get(position).getUserInfo().getUserImg());//进入日记医生说页面
                    intent.putExtra("UserName", list.get(position).getUserInfo().getUserName());//进入日记医生说页面
                    intent.putExtra("Address", list.get(position).getAddress());//进入日记医生说页面
                    intent.putExtra("isAttention", list.get(position).getUserInfo().isAttention());//进入日记医生说页面
                    intent.putExtra("UserLevel", list.get(position).getUserInfo().getUserLeve());//进入日记医生说页面
                    intent.putExtra("IsDaren", list.get(position).getUserInfo().getIsDaren());//进入日记医生说页面
                    intent.putExtra("IsTeacher", list.get(position).getUserInfo().getIsTeacher());//进入日记医生说页面
                    intent.putExtra("IsOfficial", list.get(position).getUserInfo().getIsOfficial());//进入日记医生说页面

                    intent.putExtra("isHot", list.get(position).getIsHot());//进入日记医生说页面
                    intent.putExtra("isTop", list.get(position).getIsTop());//进入日记医生说页面
                    intent.putExtra("isRecommend", list.get(position).getIsRecommend());//进入日记医生说页面
                    mContext.startActivity(intent);
                }
            });
            ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen gets a copy of the row's values taken at tap time,
                    // including the current counts, like and collect flags. Any change in the list
                    // after the tap is not sent.
                    Intent intent = new Intent(mContext, BeautifulStoryDiaryDetailActivity.class);

                    intent.putExtra("DiaryID", list.get(position).getMomentID());//传值到日记详情界面
                    intent.putExtra("HospitalID", list.get(position).getHospitalID());//传值到日记详情界面中的医院ID
                    intent.putExtra("UserID", list.get(position).getUserInfo().getUserID());//传值到日记详情界面
                    intent.putExtra("UserImg", list.get(position).getUserInfo().getUserImg());//传值到日记详情界面
                    intent.putExtra("UserName", list.get(position).getUserInfo().getUserName());//传值到日记详情界面
                    intent.putExtra("Address", list.get(position).getAddress());//传值到日记详情界面
                    intent.putExtra("isAttention", list.get(position).getUserInfo().isAttention());//传值到日记详情界面
                    intent.putExtra("HospitalName", list.get(position).getHospitalName());//传值到日记详情界面
                    intent.putExtra("Stage", list.get(position).getStage());//传值到日记详情界面
                    intent.putExtra("DiaryContent", list.get(position).getMomentContent());//传值到日记详情界面
                    // Lists are copied into String arrays sized to the list, so an empty image,
                    // large-image or tag list arrives as a zero-length array rather than null.
                    intent.putExtra("DiaryImgs", list.get(position).getImgs().toArray(new String[list.get(position).getImgs().size()]));//传值到日记详情界面
                    intent.putExtra("BigDiaryImgs", list.get(position).getBigPics().toArray(new String[list.get(position).getBigPics().size()]));//传值到日记详情界面
                    intent.putExtra("ViewCount", list.get(position).getViewCount());//传值到日记详情界面
                    intent.putExtra("CommentCount", list.get(position).getCommentCount());//传值到日记详情界面
                    intent.putExtra("GoodCount", list.get(position).getGoodCount());//传值到日记详情界面
                    intent.putExtra("ItemName", list.get(position).getTags().toArray(new String[list.get(position).getTags().size()]));//传值到日记详情界面
                    intent.putExtra("isCollect", list.get(position).isIsCollect());//传值到日记详情界面
                    intent.putExtra("isLike", list.get(position).islike());//传值到日记详情界面
                    intent.putExtra("UserLevel", list.get(position).getUserInfo().getUserLeve());//传值到日记详情界面
                    intent.putExtra("IsDaren", list.get(position).getUserInfo().getIsDaren());//传值到日记详情界面
                    intent.putExtra("IsTeacher", list.get(position).getUserInfo().getIsTeacher());//传值到日记详情界面
                    intent.putExtra("IsOfficial", list.get(position).getUserInfo().getIsOfficial());//传值到日记详情界面

                    intent.putExtra("isHot", list.get(position).getIsHot());//传值到日记详情界面
                    intent.putExtra("isTop", list.get(position).getIsTop());//传值到日记详情界面
                    intent.putExtra("isRecommend", list.get(position).getIsRecommend());//传值到日记详情界面

                    // The row index is the position this row was bound with, captured by the
                    // listener. It travels together with the adapter's code value.
                    intent.putExtra("position", position);//传值到日记详情界面
                    intent.putExtra("code", code);//传值到日记详情界面
                    mContext.startActivity(intent);
                }
            });
        } else if (list.get(position).getMomentType() == 2) {
            // Type 2 rows mark both the header area and the body area as not clickable, so neither
            // opens the diary screens.
            ll1.setClickable(false);
            ll2.setClickable(false);
        }
    }
}
