/*
 * Binds one diary entry to each list row: the author's avatar, name and badge, the entry's marker
 * images, item names, relative time, up to three thumbnails, text and counts. MyCommonAdapter
 * calls setDate with the row's holder and position, and every click listener reads
 * list.get(position) again when it fires. The fixed-label button posts to MyUrl.DeleteMyMoment
 * and, on a true reState, removes that entry from list and redraws. The like control goes through
 * DianZan and then flips the entry's like flag and count locally. setCurrentTime must receive a
 * numeric string before rows are bound, because setDate parses it as a long.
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
import com.belvoro.hanmm.activity.DengjiActivity;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.mycallback.OnAttentionInterface;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.DianZan;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class MyPublishDiaryListAdapter extends MyCommonAdapter<GetBeautifulStorysEntity.DiarysBean> {
    private Context context;
    private OnAttentionInterface isAttention;
    private MyProgressDialog loadingDialog;
    private int[] imgRes = new int[]{R.id.yishengshuo_item_iv_img1,R.id.yishengshuo_item_iv_img2,R.id.yishengshuo_item_iv_img3};
    /**
     * Server time as a decimal string of a long, used as the reference for every row's relative
     * time. The empty default cannot be parsed by Long.parseLong, so setCurrentTime has to run
     * before the first row is bound.
     */
    private String currentTime="";
    /**
     * NORMAL is the default and is kept by the three-argument constructor; it makes the name and
     * avatar open PersonDetailsActivity. With any other value passed in, setDate attaches no
     * listener to those two views.
     */
    private ConstantEnum flag = ConstantEnum.NORMAL;
    public MyPublishDiaryListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        this.context = mContext;
        // One dialog per adapter. It is shown when a delete request starts and dismissed in both
        // the error and the response callbacks.
        loadingDialog = new MyProgressDialog(mContext);

    }

    public MyPublishDiaryListAdapter(List list, Context mContext, int resid, ConstantEnum flag) {
        super(list, mContext, resid);
        this.context = mContext;
        this.flag = flag;
        loadingDialog = new MyProgressDialog(mContext);
    }

    public void setIsAttention(OnAttentionInterface isAttention){
            this.isAttention=isAttention;
    }

    /**
     * Sets the reference time passed to MyDateUtils.getStandardDate for each row; the value has to
     * be parseable by Long.parseLong.
     */
    public void setCurrentTime(String currentTime){
            this.currentTime=currentTime;
    }

    @Override
    public void setDate(final CommentViewHolder commentViewHolder, final int position) {
            // Both views start hidden on every bind so a reused row carries nothing over; the
            // level badge is shown again below when the author has any badge path.
            commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title2).setVisibility(View.GONE);
            commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dengji).setVisibility(View.GONE);
            // With a null or empty list no data is bound, but the person-details and row-body
            // listeners further down are still attached.
            if(list!=null && list.size()>0){
                    // The avatar path is appended to MyUrl.URL, and the default head image covers
                    // both loading and failure.
                    Glide.with(context).load(MyUrl.URL + list.get(position).getUserInfo().getUserImg())
                        .placeholder(R.mipmap.default_head)
                        .error(R.mipmap.default_head)
                        .into((ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head));
                ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1))
                        .setText(list.get(position).getUserInfo().getUserName());
                ImageView iv_level = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dengji);
                ImageView iv_hot = (ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_hot);
                ImageView iv_top = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_top);
                ImageView iv_recommend = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_recommend);

                // Only one badge goes into iv_level, chosen in priority order: IsDaren, then
                // IsTeacher, then IsOfficial, then UserLeve. The first value that is not the empty
                // string is loaded as a path under MyUrl.URL. For example, with IsDaren empty and
                // both IsTeacher and UserLeve set, the teacher badge is shown.
                if(!"".equals(list.get(position).getUserInfo().getIsDaren())){
                        iv_level.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getIsDaren())
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg)
                                .into(iv_level);
                }else if(!"".equals(list.get(position).getUserInfo().getIsTeacher())){
                        iv_level.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getIsTeacher())
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg)
                                .into(iv_level);
                }else if(!"".equals(list.get(position).getUserInfo().getIsOfficial())){
                        iv_level.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getIsOfficial())
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg)
                                .into(iv_level);
                }else if(!"".equals(list.get(position).getUserInfo().getUserLeve())){
                        iv_level.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getUserLeve())
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg)
                                .into(iv_level);

                }else{
                        iv_level.setVisibility(View.GONE);
                }

                // The badge opens DengjiActivity whichever badge was chosen. The listener is set
                // even when the badge is hidden.
                iv_level.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                Intent intent = new Intent(mContext, DengjiActivity.class);
                                mContext.startActivity(intent);
                        }
                });

                // The hot, top and recommend markers are independent of each other. Each is shown
                // and loaded from its own path when non-empty and hidden otherwise, so a row can
                // show any mix of the three.
                if(!"".equals(list.get(position).getIsHot())){
                        iv_hot.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsHot())
                                        .placeholder(R.mipmap.noimg)
                                        .error(R.mipmap.noimg).into(iv_hot);
                }else{
                        iv_hot.setVisibility(View.GONE);
                }
                if(!"".equals(list.get(position).getIsTop())){
                        iv_top.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsTop())
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg).into(iv_top);
                }else{
                        iv_top.setVisibility(View.GONE);
                }
                if(!"".equals(list.get(position).getIsRecommend())){
                        iv_recommend.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(MyUrl.URL+list.get(position).getIsRecommend())
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg)
                                .into(iv_recommend);
                }else{
                        iv_recommend.setVisibility(View.GONE);
                }


                // Joins all item names with no separator. For example, {"A","B"} becomes "AB", and
                // an empty array leaves the text empty.
                String item_str = "";
                for(int i = 0; i < list.get(position).getItemName().length; i++){
                        item_str+= list.get(position).getItemName()[i];
                }
                TextView yishengshuo_item_tv_dec = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dec);
                yishengshuo_item_tv_dec.setText(item_str);
                // Both ids are kept as strings so the like listener can compare them. The current
                // user's id defaults to 0 when no userID is stored in the shared preferences.
                final String somebodyId = "" + list.get(position).getUserInfo().getUserID();
                final String userId = "" + PublicStaticData.sharedPreferences.getInt("userID", 0);
                final TextView tvFocuse = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_guanzhu);
                // In this adapter the follow slot always becomes a fixed-label button that sends
                // the removal request below.
                tvFocuse.setText("删除");

                tvFocuse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // The entry is captured at click time, so the success path removes
                                // this object rather than whatever sits at position once the list
                                // has changed.
                                final GetBeautifulStorysEntity.DiarysBean item = list.get(position);
                                loadingDialog.show();
                                OkHttpUtils
                                        .post()
                                        .url(MyUrl.DeleteMyMoment)
                                        .addParams("sourceid", list.get(position).getDiaryID()+"")
                                        .addParams("type", "1")
                                        .build()
                                        .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                        ToastUtils.showToast(mContext, "网络连接失败");
                                                        // On a network failure the list stays unchanged and
                                                        // only a toast is shown.
                                                        loadingDialog.dismiss();
                                                }
                                                @Override
                                                public void onResponse(NetBean.TongyongBean response, int id) {
                                                        try {
                                                                // Only a true reState removes the entry and redraws
                                                                // the list. Otherwise the server's reMessage is
                                                                // shown and the list stays as it is. Any exception
                                                                // while handling the response shows a parse-failure
                                                                // toast, and the dialog is dismissed after either
                                                                // path.
                                                                if (response.isReState()) {
                                                                        ToastUtils.showToast(mContext, "删除成功！");
                                                                        list.remove(item);
                                                                        notifyDataSetChanged();
                                                                } else {
                                                                        ToastUtils.showToast(mContext, response.getReMessage());
                                                                }
                                                        } catch (Exception e) {
                                                                ToastUtils.showToast(mContext, "数据解析失败");
                                                        }
                                                        loadingDialog.dismiss();
                                                }
                                        });
                        }
                });
                TextView yishengshuo_item_tv_time = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_time);
                // Formats the entry's create date relative to currentTime. Long.parseLong throws
                // NumberFormatException if currentTime is not a number.
                String timeStr = MyDateUtils.getStandardDate(Long.parseLong(currentTime),list.get(position).getCreateDate());
                yishengshuo_item_tv_time.setText(timeStr);
                //显示图片
                String[] images = list.get(position).getDiaryImgs();
                ImageView iv_1 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img1);
                ImageView iv_2 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img2);
                ImageView iv_3 = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_img3);
                LinearLayout llImgs = (LinearLayout)commentViewHolder.FindViewById(R.id.yishengshuo_item_imgll);
                // Up to three thumbnail slots are filled from the start of getDiaryImgs, and
                // unused slots are hidden. For example, two images show iv_1 and iv_2 and hide
                // iv_3; five images show only the first three; zero images hide the whole strip.
                if (images.length==0){
                        llImgs.setVisibility(View.GONE);
                }else if (images.length==1){
                        llImgs.setVisibility(View.VISIBLE);
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.GONE);
                        iv_3.setVisibility(View.GONE);
                        Glide.with(mContext).load(MyUrl.URL+images[0])
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg)
                                .into(iv_1);
                }else if (images.length==2){
                        llImgs.setVisibility(View.VISIBLE);
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.VISIBLE);
                        iv_3.setVisibility(View.GONE);
                        Glide.with(mContext).load(MyUrl.URL+images[0])
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg)
                                .into(iv_1);
                        Glide.with(mContext).load(MyUrl.URL+images[1])
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg)
                                .into(iv_2);
                }else if(images.length>=3){
                        llImgs.setVisibility(View.VISIBLE);
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.VISIBLE);
                        iv_3.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(MyUrl.URL+images[0])
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg)
                                .into(iv_1);
                        Glide.with(mContext).load(MyUrl.URL+images[1])
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg)
                                .into(iv_2);
                        Glide.with(mContext).load(MyUrl.URL+images[2])
                                .placeholder(R.mipmap.noimg)
                                .error(R.mipmap.noimg)
                                .into(iv_3);
                }


                // A click opens the full-size list from getBigPics, not the thumbnail paths,
                // starting at the tapped slot's index (0, 1 or 2). Index i in both arrays
                // therefore has to refer to the same picture.
                final String[] imagesBig = list.get(position).getBigPics();
                final ArrayList<String> imageList = new ArrayList<>(Arrays.asList(imagesBig));
                iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                ImageUtils.imageBrower(mContext,0,imageList);
                        }
                });
                iv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                ImageUtils.imageBrower(mContext,1,imageList);
                        }
                });
                iv_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                ImageUtils.imageBrower(mContext,2,imageList);
                        }
                });

                ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_info))
                    .setText(list.get(position).getDiaryContent());
                ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_liulan))
                        .setText("" + list.get(position).getViewCount());
                ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_pinglun))
                        .setText("" + list.get(position).getCommentCount());
                ((TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dianzan))
                        .setText("" + list.get(position).getGoodCount());

                // Rebinds the count set just above, then picks the filled or empty like icon from
                // the entry's isLike flag.
                final TextView tv_dianzan = (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dianzan);
                tv_dianzan.setText("" + list.get(position).getGoodCount());
                final ImageView iv_dianzan = (ImageView) commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dianzan);
                LinearLayout ll_dianzan = (LinearLayout) commentViewHolder.FindViewById(R.id.yishengshuo_item_ll_dianzan);
                if (list.get(position).isLike()) {
                        iv_dianzan.setImageResource(R.mipmap.fabulous_selected);
                } else {
                        iv_dianzan.setImageResource(R.mipmap.fabulous);
                }
                ll_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // A like request is only sent when the author is not the current
                                // user. On the user's own entry the R.string.no_dianzan message is
                                // shown instead.
                                if(!somebodyId.equals(userId)){
                                        // DianZan is given 2 and the diary id. Its success
                                        // callback mirrors the change locally: it flips isLike and
                                        // moves goodCount by one in the matching direction. For
                                        // example, liked with 5 becomes unliked with 4.
                                        new DianZan(context, 2, list.get(position).getDiaryID(), new DianZan.DianZanInterface() {
                                                @Override
                                                public void dianzanSuccess()
                                                {
                                                        if (list.get(position).isLike()) {
                                                                list.get(position).setLike(false);
                                                                list.get(position).setGoodCount(list.get(position).getGoodCount() - 1);
                                                                ToastUtils.showToast(context,"取消赞成功");
                                                        } else {
                                                                list.get(position).setLike(true);
                                                                list.get(position).setGoodCount(list.get(position).getGoodCount() + 1);
                                                                ToastUtils.showToast(context, "点赞成功");
                                                        }
                                                        // Rebinding all rows is what makes the new icon and
                                                        // count appear, since this callback changes only the
                                                        // data.
                                                        notifyDataSetChanged();
                                                }
                                        });
                                }else{
                                        ToastUtils.showToast(context, context.getString(R.string.no_dianzan));
                                }
                        }
                });
            }

            // Only in NORMAL mode do the name and avatar open PersonDetailsActivity, with the
            // author's id passed as a string extra.
            if(flag == ConstantEnum.NORMAL){
                    commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1).setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                    Intent intent = new Intent(context,PersonDetailsActivity.class);
                                    intent.putExtra("UserID",list.get(position).getUserInfo().getUserID()+"");
                                    context.startActivity(intent);
                            }
                    });
                    commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head).setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                    Intent intent = new Intent(context,PersonDetailsActivity.class);
                                    intent.putExtra("UserID",list.get(position).getUserInfo().getUserID()+"");
                                    context.startActivity(intent);
                            }
                    });
            }

            // Tapping the row body opens BeautifulStoryDiaryActivity. The extras carry the
            // author's profile fields and the entry's hot, top and recommend paths. Here UserID is
            // put without the string conversion used for PersonDetailsActivity.
            commentViewHolder.FindViewById(R.id.yishengshuo_item_ll1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            Intent intent = new Intent(context, BeautifulStoryDiaryActivity.class);
                            intent.putExtra("UserID",list.get(position).getUserInfo().getUserID());
                            intent.putExtra("UserImg",list.get(position).getUserInfo().getUserImg());
                            intent.putExtra("UserName",list.get(position).getUserInfo().getUserName());
                            intent.putExtra("Address",list.get(position).getUserInfo().getAddress());
                            intent.putExtra("isAttention",list.get(position).getUserInfo().isAttention());

                            intent.putExtra("UserLevel",list.get(position).getUserInfo().getUserLeve());

                            intent.putExtra("IsDaren",list.get(position).getUserInfo().getIsDaren());
                            intent.putExtra("IsTeacher",list.get(position).getUserInfo().getIsTeacher());
                            intent.putExtra("IsOfficial",list.get(position).getUserInfo().getIsOfficial());
                            intent.putExtra("isHot",list.get(position).getIsHot());
                            intent.putExtra("isTop",list.get(position).getIsTop());
                            intent.putExtra("isRecommend",list.get(position).getIsRecommend());
                            context.startActivity(intent);
                    }
            });
    }

}
