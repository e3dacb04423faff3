/*
 * Binds the current user's published community posts into list rows: avatar and name, one rank
 * badge, hot/top/recommend badges, tags, relative time, up to three images, counts and a like
 * control. Tapping the avatar or name opens the author's profile, the badge opens a rank screen,
 * and an image opens a viewer over the post's large pictures. Delete sends a request and, on
 * success, removes the post from the shared list and refreshes. Like calls DianZan and flips the
 * local like state and count on success. setCurrentTime must receive a numeric timestamp string
 * before rows are bound, because binding parses it.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.DengjiActivity;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.entity.GetCommunityPostsEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.DianZan;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class MyPublishCardListAdapter extends MyCommonAdapter<GetCommunityPostsEntity.PostMomentInfoBean> {
    private   Context context;
    /**
     * One dialog serves all rows. It is shown while a delete request runs and dismissed on both
     * the error path and the response path.
     */
    private MyProgressDialog loadingDialog;
    /**
     * The three image slots of a row. The image loop indexes this array directly, so a row can
     * fill at most three slots.
     */
    private int[] imgRes = {
            R.id.yishengshuo_item_iv_img1, R.id.yishengshuo_item_iv_img2, R.id.yishengshuo_item_iv_img3
    };

    /**
     * Reference time for relative post times. It starts empty, and Long.parseLong throws
     * NumberFormatException on an empty string, so setCurrentTime has to run before any row is
     * bound.
     */
    private String currentTime="";
    public MyPublishCardListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        this.context=mContext;
        loadingDialog = new MyProgressDialog(mContext);
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public void setDate(final CommentViewHolder commentViewHolder, final int position) {
        // Returns before any list.get(position) call when there is no data to bind.
        if(list==null||list.size()<=0){return;}
        /**
         *用户头像
         */
        Glide.with(context).load(MyUrl.URL+list.get(position).getUserInfo().getUserImg()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into((ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head));
        // The avatar and the nickname open the same profile screen, passing the author's user ID
        // as a String extra under UserID.
        commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context, PersonDetailsActivity.class);
                it.putExtra("UserID",""+list.get(position).getUserInfo().getUserID());
                context.startActivity(it);
            }
        });
        /**
         *用户昵称
         */
        ((TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1)).setText(list.get(position).getUserInfo().getUserName());
        commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_title1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context, PersonDetailsActivity.class);
                it.putExtra("UserID",""+list.get(position).getUserInfo().getUserID());
                context.startActivity(it);
            }
        });
        /**
         * 等级(达人名师....)
         */
        ImageView iv_level=(ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dengji);
        ImageView iv_hot=(ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_hot);
        ImageView iv_top=(ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_top);
        ImageView iv_recommend=(ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_recommend);
        // Only one badge is shown, picked by the first non-empty value in this order: getIsDaren,
        // getIsTeacher, getIsOfficial, getUserLevel. Each value is an image path appended to
        // MyUrl.URL. For example, an empty getIsDaren with a path in getIsTeacher loads the
        // teacher path; if all four are empty, the badge is hidden.
        if(!"".equals(list.get(position).getUserInfo().getIsDaren())){
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getIsDaren()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_level);
        }else if(!"".equals(list.get(position).getUserInfo().getIsTeacher())){
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getIsTeacher()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_level);
        }else if(!"".equals(list.get(position).getUserInfo().getIsOfficial())){
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getIsOfficial()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_level);
        }else if(!"".equals(list.get(position).getUserInfo().getUserLevel())){
            iv_level.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getUserInfo().getUserLevel()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_level);
        }else{
            iv_level.setVisibility(View.GONE);
        }
        // The listener is set even when the badge is GONE; a GONE view takes no taps, so it only
        // fires for a visible badge.
        iv_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, DengjiActivity.class);
                mContext.startActivity(it);
            }
        });
        /**
         * 热门?
         */
        if(!"".equals(list.get(position).getIsHot())){
            iv_hot.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsHot()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_hot);
        }else{
            iv_hot.setVisibility(View.GONE);
        }
        /**
         * 置顶?
         */
        if(!"".equals(list.get(position).getIsTop())){
            iv_top.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsTop()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_top);
        }else{
            iv_top.setVisibility(View.GONE);
        }
        /**
         * 是否推荐?
         */
        if(!"".equals(list.get(position).getIsRecommend())){
            iv_recommend.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getIsRecommend()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_recommend);
        }else{
            iv_recommend.setVisibility(View.GONE);
        }
        /**
         *标签
         */
        String item_str="";
        // Tags are joined with no separator, so ["A","B"] shows as AB, and an empty array leaves
        // the text empty.
        for (int i=0;i<list.get(position).getTags().length;i++){
            item_str+=list.get(position).getTags()[i];
        }
        TextView yishengshuo_item_tv_dec=(TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dec);
        yishengshuo_item_tv_dec.setText(item_str);
        /**
         * 发布时间
         */
        TextView yishengshuo_item_tv_time=(TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_time);
        // MyDateUtils.getStandardDate turns the reference time from setCurrentTime and the post's
        // creation date into the displayed time text.
        String timeStr= MyDateUtils.getStandardDate(Long.parseLong(currentTime),list.get(position).getCreateDate());
        yishengshuo_item_tv_time.setText(timeStr);
        /**
         *删除
         */
        final TextView tvFocuse= (TextView) commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_guanzhu);
        // The view with the guanzhu id is relabelled 删除 and serves as this row's delete button.
        tvFocuse.setText("删除");
        tvFocuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post object is captured at tap time, so the later list.remove targets that
                // object even if positions change while the request is in flight.
                final GetCommunityPostsEntity.PostMomentInfoBean item = list.get(position);
                loadingDialog.show();
                // Posts the post ID as sourceid, with type 2, to MyUrl.DeleteMyMoment, and parses
                // the reply into NetBean.TongyongBean.
                OkHttpUtils
                        .post()
                        .url(MyUrl.DeleteMyMoment)
                        .addParams("sourceid",""+list.get(position).getPostMomentID())
                        .addParams("type","2")
                        .build()
                        .execute(new GenericsCallback< NetBean. TongyongBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On a network failure the list stays unchanged and only the
                                // dialog is closed.
                                ToastUtils.showToast(mContext,"网络连接失败");
                                loadingDialog.dismiss();
                            }
                            @Override
                            public void onResponse(NetBean. TongyongBean response, int id) {
                                // Any exception while handling the reply shows a parse-failure
                                // toast. The dialog is dismissed afterwards in every case.
                                try {
                                    if (response.isReState()) {
                                        ToastUtils.showToast(mContext, response.getReMessage());
                                        // This removes the entry taken before the request.
                                        // notifyDataSetChanged then rebinds every row, so the
                                        // remaining rows get their new positions.
                                        list.remove(item);
                                        notifyDataSetChanged();
                                    } else {
                                        // When the server refuses, its message is shown and the
                                        // post stays in the list.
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
        /**
         *全部图片
         */
        if (list.get(position).getPostImgs() != null && list.get(position).getPostImgs().length > 0) {
            int num;
            // With three or more images the count is capped at PublicStaticData.MAXPICNUM; with
            // fewer, the actual length is used. Because imgRes has three slots, that constant has
            // to stay within three.
            if (list.get(position).getPostImgs().length >= 3 ) {
                num = PublicStaticData.MAXPICNUM;
            } else {
                num = list.get(position).getPostImgs().length;
            }
            for (int i = 0; i < num; i++) {
                final int  picPosition=i;
                Glide.with(context).load(MyUrl.URL + list.get(position).getPostImgs()[i]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into((ImageView) commentViewHolder.FindViewById(imgRes[i]));
                // Each pass sets the visibility of all three slots as if image i were the last
                // one, so the final pass decides what stays visible. With two images: i=0 shows
                // slot 0 only, then i=1 shows slots 0 and 1 and hides slot 2.
                switch (i){
                    case 0:
                        commentViewHolder.FindViewById(imgRes[0]).setVisibility(View.VISIBLE);
                        commentViewHolder.FindViewById(imgRes[1]).setVisibility(View.GONE);
                        commentViewHolder.FindViewById(imgRes[2]).setVisibility(View.GONE);
                        break;
                    case 1:
                        commentViewHolder.FindViewById(imgRes[0]).setVisibility(View.VISIBLE);
                        commentViewHolder.FindViewById(imgRes[1]).setVisibility(View.VISIBLE);
                        commentViewHolder.FindViewById(imgRes[2]).setVisibility(View.GONE);
                        break;
                    case 2:
                        commentViewHolder.FindViewById(imgRes[0]).setVisibility(View.VISIBLE);
                        commentViewHolder.FindViewById(imgRes[1]).setVisibility(View.VISIBLE);
                        commentViewHolder.FindViewById(imgRes[2]).setVisibility(View.VISIBLE);
                        break;
                }
                Log.e("imgurl",list.get(position).getPostImgs()[i]);
                // picPosition is a final copy of i, so each slot opens the viewer at its own
                // index. The viewer gets getBigPics, not the thumbnail paths loaded here.
                commentViewHolder.FindViewById(imgRes[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageUtils.imageBrower(context, picPosition, list.get(position).getBigPics());
                    }
                });
            }
        } else {
            // With null or no images, every slot is hidden, which clears any images left from an
            // earlier bind.
            for (int i = 0; i < imgRes.length; i++) {
                commentViewHolder.FindViewById(imgRes[i]).setVisibility(View.GONE);
            }
        }
        ((TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_info)).setText(list.get(position).getPostContent());
        ((TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_liulan)).setText(""+list.get(position).getViewCount());
        ((TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_pinglun)).setText(""+list.get(position).getCommentCount());

        // The author ID and the current user ID are compared as strings. The current ID is read
        // from shared preferences, with 0 when the key is missing.
        final String somebodyId =list.get(position).getUserInfo().getUserID()+"";
        final String userId= PublicStaticData.sharedPreferences.getInt("userID",0)+"";
        final TextView tv_dianzan=(TextView)commentViewHolder.FindViewById(R.id.yishengshuo_item_tv_dianzan);
        tv_dianzan.setText(""+list.get(position).getGoodCount());
        final ImageView iv_dianzan=(ImageView)commentViewHolder.FindViewById(R.id.yishengshuo_item_iv_dianzan);
        final LinearLayout ll_dianzan=(LinearLayout)commentViewHolder.FindViewById(R.id.yishengshuo_item_ll_dianzan);
        // The icon follows the local isLike flag, which the success callback below flips.
        if(list.get(position).isLike()){
            iv_dianzan.setImageResource(R.mipmap.fabulous_selected);
        }else{
            iv_dianzan.setImageResource(R.mipmap.fabulous);
        }
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking one's own post is refused with the no_dianzan message. Otherwise DianZan
                // is called with type code 3 and the post ID.
                if( ! somebodyId.equals(userId) ){
                    new DianZan(context, 3, list.get(position).getPostMomentID(), new DianZan.DianZanInterface() {
                        @Override
                        public void dianzanSuccess() {
                            // Local state changes only after DianZan reports success. A liked post
                            // becomes unliked with its count lowered by one; otherwise it becomes
                            // liked and its count rises by one, so 5 becomes 6.
                            // notifyDataSetChanged then rebinds so the icon and count show the
                            // change.
                            if(list.get(position).isLike()){
                                list.get(position).setLike(false);
                                list.get(position).setGoodCount(list.get(position).getGoodCount()-1);
                                ToastUtils.showToast(mContext,"取消赞成功");
                            }else{
                                list.get(position).setLike(true);
                                list.get(position).setGoodCount(list.get(position).getGoodCount()+1);
                                ToastUtils.showToast(context,"点赞成功");
                            }
                            notifyDataSetChanged();
                        }
                    });
                }else{
                    ToastUtils.showToast(context,context.getString(R.string.no_dianzan));
                }


            }
        });
    }
}
