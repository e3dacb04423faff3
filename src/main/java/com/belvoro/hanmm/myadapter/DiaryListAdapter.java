/*
 * Binds each moment entry to a recycled feed row and sets the row's click handlers. setDate reads
 * every field from list.get(position) and fills the author header, the badges, the subtitle, the
 * time, the text, up to three thumbnails and the counters. Moment type 3 rows show stage and
 * hospital and no badges. Other rows show concatenated tags, and only type 1 rows open diary
 * screens. Like and collect clicks send a request through DianZan or ShouCang, whose success
 * callback changes the shared list and calls notifyDataSetChanged so every row is bound again.
 * currentTime is shared by all rows as the reference time for the relative-time label.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.BeautifulStoryDiaryActivity;
import com.belvoro.hanmm.activity.BeautifulStoryDiaryDetailActivity;
import com.belvoro.hanmm.activity.DengjiActivity;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.activity.YiShengDetailActivity;
import com.belvoro.hanmm.entity.MomentsEntity;
import com.belvoro.hanmm.myutils.DianZan;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ShouCang;
import com.belvoro.hanmm.myutils.ToastUtils;

import java.util.List;

public class DiaryListAdapter extends MyCommonAdapter<MomentsEntity.MomentsBean> {
    /**
     * Reference time in seconds as a decimal string. While it is empty, the first bound row fills
     * it with the device clock, and later rows reuse that value until setCurrentTime replaces it.
     */
    private String currentTime = "";
    private int[] imgRes = new int[]{R.id.yishengshuo_item_iv_img1, R.id.yishengshuo_item_iv_img2, R.id.yishengshuo_item_iv_img3};

    public DiaryListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    /**
     * Must hold a string Long.parseLong can read, because setDate parses it whenever it is
     * non-empty.
     */
    public void setCurrentTime(String time) {
        currentTime = time;
    }

    /**
     * Every listener below reads list.get(position) when it is clicked, not when it is bound, so
     * it acts on whatever item sits at that index at click time.
     */
    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        // An empty or null list binds nothing and leaves the row's views as they were.
        if (list != null && list.size() > 0) {
            // Both IDs become strings so they can be compared with equals. A missing stored userID
            // yields "0", which matches no author whose ID is non-zero.
            final String somebodyId = list.get(position).getUserInfo().getUserID() + "";
            final String userId = PublicStaticData.sharedPreferences.getInt("userID", 0) + "";

            Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getUserImg())
                    .placeholder(R.mipmap.default_head).error(R.mipmap.default_head)
                    .into((ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head));
            // Type 3 authors open the doctor screen with an int extra "doctorID". Everyone else
            // opens the person screen with a string extra "UserID".
            commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).getMomentType() == 3) {
                        Intent intent = new Intent(mContext, YiShengDetailActivity.class);
                        intent.putExtra("doctorID", list.get(position).getUserInfo().getUserID());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PersonDetailsActivity.class);
                        intent.putExtra("UserID", list.get(position).getUserInfo().getUserID() + "");
                        mContext.startActivity(intent);
                    }
                }
            });
            TextView yishengshuo_item_tv_title1 = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1);
            yishengshuo_item_tv_title1.setText(list.get(position).getUserInfo().getUserName());
            // Same routing as the avatar, so a click on the name and a click on the head lead to
            // the same screen.
            commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).getMomentType() == 3) {
                        Intent intent = new Intent(mContext, YiShengDetailActivity.class);
                        intent.putExtra("doctorID", list.get(position).getUserInfo().getUserID());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PersonDetailsActivity.class);
                        intent.putExtra("UserID", list.get(position).getUserInfo().getUserID() + "");
                        mContext.startActivity(intent);
                    }
                }
            });
            final ImageView iv_level = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dengji);
            ImageView iv_hot = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_hot);
            ImageView iv_top = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_top);
            ImageView iv_recommend = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_recommend);

            // Only one badge is shown, taken in priority order from the first non-empty URL among
            // IsDaren, IsTeacher, IsOfficial and UserLeve. For example, a user with both teacher
            // and level URLs shows the teacher badge.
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
                Glide.with(mContext).load(MyUrl.URL + list.get(position).getUserInfo().getUserLeve()).into(iv_level);
            } else {
                iv_level.setVisibility(View.GONE);
            }
            // Set even when the badge is hidden, which is harmless because a GONE view gets no
            // clicks.
            iv_level.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DengjiActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Each of hot, top and recommend is an image URL suffix, and an empty string hides
            // that marker.
            if (!"".equals(list.get(position).getIsHot())) {
                iv_hot.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(MyUrl.URL + list.get(position).getIsHot()).into(iv_hot);
            } else {
                iv_hot.setVisibility(View.GONE);
            }
            if (!"".equals(list.get(position).getIsTop())) {
                iv_top.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(MyUrl.URL + list.get(position).getIsTop()).into(iv_top);
            } else {
                iv_top.setVisibility(View.GONE);
            }
            if (!"".equals(list.get(position).getIsRecommend())) {
                iv_recommend.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(MyUrl.URL + list.get(position).getIsRecommend()).into(iv_recommend);
            } else {
                iv_recommend.setVisibility(View.GONE);
            }

            // Runs after the badge code and overrides it, so type 3 rows never show any of the
            // four markers whatever the data holds.
            if (list.get(position).getMomentType() == 3) {
                iv_recommend.setVisibility(View.GONE);
                iv_top.setVisibility(View.GONE);
                iv_hot.setVisibility(View.GONE);
                iv_level.setVisibility(View.GONE);
                TextView yishengshuo_item_tv_title2 = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title2);
                yishengshuo_item_tv_title2.setVisibility(View.VISIBLE);
                yishengshuo_item_tv_title2.setText(list.get(position).getStage());
                TextView yishengshuo_item_tv_dec = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dec);
                yishengshuo_item_tv_dec.setText(list.get(position).getHospitalName());

                // Before greying the subtitle, its original colours are stored in a tag keyed by
                // its own id, and this happens only once per view. A recycled view later bound to
                // a non-type-3 row can then get its colours back in the else branch.
                if (yishengshuo_item_tv_dec.getTag(R.id.yishengshuo_item_tv_dec) == null) {
                    yishengshuo_item_tv_dec.setTag(R.id.yishengshuo_item_tv_dec, yishengshuo_item_tv_dec.getTextColors());
                }
                yishengshuo_item_tv_dec.setTextColor(mContext.getResources().getColor(R.color.c_999999));
            } else {
                // Hides title2, which a type 3 binding may have left visible on this recycled row.
                commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title2).setVisibility(View.GONE);
                String item_str = "";
                // Tags are joined with no separator, so ["A","B"] shows as "AB". An empty tag list
                // gives an empty subtitle.
                for (int i = 0; i < list.get(position).getTags().size(); i++) {
                    item_str = item_str + list.get(position).getTags().get(i);
                }
                TextView tv_dec = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dec);
                tv_dec.setText(item_str);
                // The colour is restored only when a type 3 binding saved one earlier. A view
                // never used for type 3 keeps its layout colour.
                if (tv_dec.getTag(R.id.yishengshuo_item_tv_dec) != null) {
                    tv_dec.setTextColor((ColorStateList) tv_dec.getTag(R.id.yishengshuo_item_tv_dec));
                }
            }
            if ("".equals(currentTime)) {
                currentTime = (System.currentTimeMillis() / 1000) + "";
            }
            // Both values go through Long.parseLong, so a non-numeric currentTime or createDate
            // throws NumberFormatException while binding.
            String timeStr = MyDateUtils.getStandardDate(Long.parseLong(currentTime), Long.parseLong(list.get(position).getCreateDate()));
            TextView tv_time = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_time);
            tv_time.setText(timeStr);
            TextView tv_info = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_info);
            tv_info.setText(list.get(position).getMomentContent());
            List<String> imaLists = list.get(position).getImgs();
            ImageView iv_1 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img1);
            ImageView iv_2 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img2);
            ImageView iv_3 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img3);
            LinearLayout llImgs = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_imgll);

            // Visibility is set for every view in each case, because recycled rows may carry state
            // from a previous item. Zero images hide the whole strip. One or two show that many
            // slots. Three or more show only the first three URLs.
            if (imaLists.size() == 0) {
                llImgs.setVisibility(View.GONE);
            } else if (imaLists.size() == 1) {
                llImgs.setVisibility(View.VISIBLE);
                iv_1.setVisibility(View.VISIBLE);
                iv_2.setVisibility(View.GONE);
                iv_3.setVisibility(View.GONE);
                Glide.with(mContext).load(MyUrl.URL + imaLists.get(0))
                        .placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_1);
            } else if (imaLists.size() == 2) {
                llImgs.setVisibility(View.VISIBLE);
                iv_1.setVisibility(View.VISIBLE);
                iv_2.setVisibility(View.VISIBLE);
                iv_3.setVisibility(View.GONE);
                Glide.with(mContext).load(MyUrl.URL + imaLists.get(0)).placeholder(R.mipmap.noimg)
                        .error(R.mipmap.noimg).into(iv_1);
                Glide.with(mContext).load(MyUrl.URL + imaLists.get(1)).placeholder(R.mipmap.noimg)
                        .error(R.mipmap.noimg).into(iv_2);
            } else if (imaLists.size() >= 3) {
                llImgs.setVisibility(View.VISIBLE);
                iv_1.setVisibility(View.VISIBLE);
                iv_2.setVisibility(View.VISIBLE);
                iv_3.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(MyUrl.URL + imaLists.get(0)).placeholder(R.mipmap.noimg)
                        .error(R.mipmap.noimg).into(iv_1);
                Glide.with(mContext).load(MyUrl.URL + imaLists.get(1)).placeholder(R.mipmap.noimg)
                        .error(R.mipmap.noimg).into(iv_2);
                Glide.with(mContext).load(MyUrl.URL + imaLists.get(2)).placeholder(R.mipmap.noimg)
                        .error(R.mipmap.noimg).into(iv_3);

            }
            // Clicks open the big-picture list, not the thumbnail list, at index 0, 1 or 2. This
            // assumes getBigPics lines up with getImgs by index.
            final List<String> imageList1 = list.get(position).getBigPics();
            iv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageUtils.imageBrower(mContext, 0, imageList1);
                }
            });
            iv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageUtils.imageBrower(mContext, 1, imageList1);
                }
            });
            iv_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageUtils.imageBrower(mContext, 2, imageList1);
                }
            });

            TextView tv_liulan = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_liulan);
            tv_liulan.setText(list.get(position).getViewCount() + "");
            TextView tv_pinglun = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_pinglun);
            tv_pinglun.setText(list.get(position).getCommentCount() + "");
            final TextView tv_dianzan = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dianzan);
            tv_dianzan.setText(list.get(position).getGoodCount() + "");
            final ImageView iv_dianzan = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dianzan);
            LinearLayout ll_dianzan = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_ll_dianzan);
            // Sets both icons explicitly so a recycled row never keeps the previous item's like
            // state.
            if (list.get(position).islike()) {
                iv_dianzan.setImageResource(R.mipmap.fabulous_selected);
            } else {
                iv_dianzan.setImageResource(R.mipmap.fabulous);
            }
            ll_dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users cannot like their own moments; in that case only a message is shown.
                    // The request type passed is the moment type plus one.
                    if (!somebodyId.equals(userId)) {
                        new DianZan(mContext, list.get(position).getMomentType() + 1,
                                list.get(position).getMomentID(), new DianZan.DianZanInterface() {
                            @Override
                            public void dianzanSuccess() {
                                // On success the local item is toggled and goodCount moves by one
                                // in the matching direction. For example, 5 not liked becomes 6
                                // liked, and 6 liked becomes 5 not liked. The whole list then
                                // rebinds.
                                if (list.get(position).islike()) {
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
                    } else {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.no_dianzan));
                    }
                }
            });

            final TextView tvFocuse = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_guanzhu);
            // Always visible. The label appears only for collected items, and a non-collected item
            // shows empty text but still gets the click listener below.
            tvFocuse.setVisibility(View.VISIBLE);
            if (list.get(position).isIsCollect()) {  //false表示未收藏 true表示已经收藏
                tvFocuse.setText("取消收藏");
            } else {
                tvFocuse.setText("");
            }
            tvFocuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is captured before the request so that the callback removes that
                    // exact object with remove(Object), even if the list shifted while the request
                    // was pending.
                    final MomentsEntity.MomentsBean item = list.get(position);
                    new ShouCang(mContext, list.get(position).getMomentType() + 1,
                            list.get(position).getMomentID(), new ShouCang.ShouCangInterface() {
                        @Override
                        public void shoucangSuccess() {
                            // Any success is treated as un-collecting: the item leaves the list
                            // and the adapter redraws.
                            ToastUtils.showToast(mContext, "取消收藏成功");
                            list.remove(item);
                            notifyDataSetChanged();
                        }
                    });
                }
            });

            // Only type 1 moments get row clicks. ll1 opens the author's diary list with user and
            // badge fields. ll2 opens the diary detail with the full moment plus its position and
            // a code of 2.
            if (list.get(position).getMomentType() == 1) {
                commentViewHolder.FindViewById(R.id.yishengshuo_item_ll1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                        mContext.startActivity(intent);
                    }
                });

                commentViewHolder.FindViewById(R.id.yishengshuo_item_ll2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BeautifulStoryDiaryDetailActivity.class);
                        intent.putExtra("DiaryID", list.get(position).getMomentID());
                        intent.putExtra("HospitalID", list.get(position).getHospitalID());
                        intent.putExtra("HospitalName", list.get(position).getHospitalName());
                        intent.putExtra("Address", list.get(position).getUserInfo().getAddress());
                        intent.putExtra("Stage", list.get(position).getStage());
                        intent.putExtra("isAttention", list.get(position).getUserInfo().isAttention());
                        intent.putExtra("UserID", list.get(position).getUserInfo().getUserID());
                        intent.putExtra("UserImg", list.get(position).getUserInfo().getUserImg());
                        intent.putExtra("UserName", list.get(position).getUserInfo().getUserName());
                        intent.putExtra("DiaryContent", list.get(position).getMomentContent());
                        // Lists are copied into String arrays because Intent extras take String[]
                        // here. Each array is sized to its list.
                        intent.putExtra("DiaryImgs", list.get(position).getImgs().toArray(new String[list.get(position).getImgs().size()]));
                        intent.putExtra("BigDiaryImgs", list.get(position).getBigPics().toArray(new String[list.get(position).getBigPics().size()]));
                        intent.putExtra("ViewCount", list.get(position).getViewCount());
                        intent.putExtra("CommentCount", list.get(position).getCommentCount());
                        intent.putExtra("GoodCount", list.get(position).getGoodCount());
                        intent.putExtra("ItemName", list.get(position).getTags().toArray(new String[list.get(position).getTags().size()]));
                        intent.putExtra("isCollect", list.get(position).isIsCollect());
                        intent.putExtra("isLike", list.get(position).islike());
                        intent.putExtra("UserLevel", list.get(position).getUserInfo().getUserLeve());
                        intent.putExtra("IsDaren", list.get(position).getUserInfo().getIsDaren());
                        intent.putExtra("IsTeacher", list.get(position).getUserInfo().getIsTeacher());
                        intent.putExtra("IsOfficial", list.get(position).getUserInfo().getIsOfficial());
                        intent.putExtra("isHot", list.get(position).getIsHot());
                        intent.putExtra("isTop", list.get(position).getIsTop());
                        intent.putExtra("isRecommend", list.get(position).getIsRecommend());
                        intent.putExtra("position", position);
                        intent.putExtra("code", 2);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // Clears listeners and clickability left by an earlier type 1 binding on this
                // recycled row.
                commentViewHolder.FindViewById(R.id.yishengshuo_item_ll1).setOnClickListener(null);
                commentViewHolder.FindViewById(R.id.yishengshuo_item_ll2).setOnClickListener(null);
                commentViewHolder.FindViewById(R.id.yishengshuo_item_ll1).setClickable(false);
                commentViewHolder.FindViewById(R.id.yishengshuo_item_ll2).setClickable(false);
            }

        }
    }

}
