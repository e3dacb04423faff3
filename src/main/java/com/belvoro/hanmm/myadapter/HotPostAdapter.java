/*
 * Binds a list of community posts to the rows of an Android list view. getView inflates or reuses
 * a row and caches its child views in a ViewHolder, then fillView writes one post into it: the
 * author's avatar, name and badge, the hot/top/recommend markers, tags, relative time, text, up to
 * three thumbnails, counters, and follow and like controls. Posts enter through addAll and leave
 * through removeAll, and setCurrentTime must supply a numeric string before any row is bound.
 * Follow and like clicks send requests through GuanZhu and DianZan. Their success callbacks change
 * the shared bean list and then redraw through notifyDataSetChanged.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.DengjiActivity;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.entity.GetCommunityPostsEntity;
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

public class HotPostAdapter extends BaseAdapter{
    /**
     * Used to inflate rows, run Glide loads, start activities and show toasts, so it has to be a
     * context that can start activities.
     */
    private Context context;
    /**
     * Reference time that post ages are measured against; fillView passes it to Long.parseLong, so
     * the empty default throws until setCurrentTime supplies digits.
     */
    private String currentTime="";
    /**
     * Single backing list shared with callers: getList and getDataList hand out this same
     * instance, and the click callbacks change its beans in place.
     */
    private List<GetCommunityPostsEntity.PostMomentInfoBean> dataList=new ArrayList<>();
    public HotPostAdapter(Context context){
        this.context=context;
    }
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, which keeps getView from being called at all.
        return dataList!=null&&dataList.size()>0?dataList.size():0;
    }

    @Override
    public GetCommunityPostsEntity.PostMomentInfoBean getItem(int position) {
        // An empty list yields null; any other list indexes directly, so a position outside it
        // throws instead of returning null.
        return dataList!=null&&dataList.size()>0?dataList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever posts are added or removed ahead of a
        // row.
        return position;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertview==null){
            viewHolder=new ViewHolder();
            convertview=LayoutInflater.from(context).inflate(R.layout.yishengshuo_item,null);
            viewHolder.ivHeader= (CircleImageView) convertview.findViewById(R.id.yishengshuo_item_iv_head);
            viewHolder.tvDickName= (TextView) convertview.findViewById(R.id.yishengshuo_item_tv_title1);
            viewHolder.tvItem= (TextView) convertview.findViewById(R.id.yishengshuo_item_tv_dec);
            viewHolder.tvFocuse= (TextView) convertview.findViewById(R.id.yishengshuo_item_tv_guanzhu);
            viewHolder.tvTime= (TextView) convertview.findViewById(R.id.yishengshuo_item_tv_time);
            viewHolder.tvPublishContent= (TextView) convertview.findViewById(R.id.yishengshuo_item_tv_info);
            viewHolder.tvBrowseVolume= (TextView) convertview.findViewById(R.id.yishengshuo_item_tv_liulan);
            viewHolder.tvCommentsVolume= (TextView) convertview.findViewById(R.id.yishengshuo_item_tv_pinglun);
            viewHolder.tvLikeVolume= (TextView) convertview.findViewById(R.id.yishengshuo_item_tv_dianzan);
            viewHolder.pic1= (ImageView) convertview.findViewById(R.id.yishengshuo_item_iv_img1);
            viewHolder.pic2= (ImageView) convertview.findViewById(R.id.yishengshuo_item_iv_img2);
            viewHolder.pic3= (ImageView) convertview.findViewById(R.id.yishengshuo_item_iv_img3);
            viewHolder.ivGood= (ImageView) convertview.findViewById(R.id.yishengshuo_item_iv_dianzan);
            viewHolder.ivLevel= (ImageView) convertview.findViewById(R.id.yishengshuo_item_iv_dengji);
            viewHolder.llGood= (LinearLayout) convertview.findViewById(R.id.yishengshuo_item_ll_dianzan);
            viewHolder.llImgs= (LinearLayout) convertview.findViewById(R.id.yishengshuo_item_imgll);
            viewHolder.iv_hot = (ImageView) convertview.findViewById(R.id.yishengshuo_item_iv_hot);
            viewHolder.iv_top = (ImageView) convertview.findViewById(R.id.yishengshuo_item_iv_top);
            viewHolder.iv_recommend = (ImageView) convertview.findViewById(R.id.yishengshuo_item_iv_recommend);
            // The holder rides on the row's tag, so a recycled convertview gives back its cached
            // child views in the else branch.
            convertview.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertview.getTag();
        }
        // A recycled row still shows the previous post, so fillView must set every view's content
        // and visibility, never only the changed ones.
        fillView(viewHolder,position);
        return convertview;
    }

    private void fillView(final ViewHolder holder, final int position) {
        // Image paths are relative and get MyUrl.URL prefixed; default_head covers both the
        // loading time and a failed load.
        Glide.with(context).load(MyUrl.URL+dataList.get(position).getUserInfo().getUserImg())
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .crossFade().into(holder.ivHeader);
        holder.tvDickName.setText(dataList.get(position).getUserInfo().getUserName());
        // Listeners are replaced on every bind, so the captured position always matches the post
        // now in this row; avatar and name both open the profile with the user id as a string.
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonDetailsActivity.class);
                intent.putExtra("UserID",""+dataList.get(position).getUserInfo().getUserID());
                context.startActivity(intent);
            }
        });
        holder.tvDickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonDetailsActivity.class);
                intent.putExtra("UserID",""+dataList.get(position).getUserInfo().getUserID());
                context.startActivity(intent);
            }
        });
        // Only one badge is shown, picked in the order expert, teacher, official, then level, and
        // the first non-empty value is loaded as an image path; for example an empty expert value
        // and a teacher value of x.png loads MyUrl.URL plus x.png.
        if(!TextUtils.isEmpty(dataList.get(position).getUserInfo().getIsDaren())){
            holder.ivLevel.setVisibility(View.VISIBLE);
            Glide.with(context).load(MyUrl.URL+dataList.get(position).getUserInfo().getIsDaren())
                    .into(holder.ivLevel);
        }else if(!TextUtils.isEmpty(dataList.get(position).getUserInfo().getIsTeacher())){
            holder.ivLevel.setVisibility(View.VISIBLE);
            Glide.with(context).load(MyUrl.URL+dataList.get(position).getUserInfo().getIsTeacher())
                    .into(holder.ivLevel);
        }else if(!TextUtils.isEmpty(dataList.get(position).getUserInfo().getIsOfficial())){
            holder.ivLevel.setVisibility(View.VISIBLE);
            Glide.with(context).load(MyUrl.URL+dataList.get(position).getUserInfo().getIsOfficial())
                    .into(holder.ivLevel);
        }else if(!TextUtils.isEmpty(dataList.get(position).getUserInfo().getUserLevel())){
            holder.ivLevel.setVisibility(View.VISIBLE);
            Glide.with(context).load(MyUrl.URL+dataList.get(position).getUserInfo().getUserLevel())
                    .into(holder.ivLevel);
        }else{
            // Hiding is needed here because a recycled row may still show the last post's badge.
            holder.ivLevel.setVisibility(View.GONE);
        }

        // Whichever badge is shown, a tap opens the same DengjiActivity with no extras.
        holder.ivLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DengjiActivity.class);
                context.startActivity(intent);
            }
        });

        // Each marker value is an image path, and only an empty string hides the marker; the three
        // checks don't depend on each other, so a post can show all three.
        if (!"".equals(dataList.get(position).getIsHot())){
            holder.iv_hot.setVisibility(View.VISIBLE);
            Glide.with(context).load(MyUrl.URL+dataList.get(position).getIsHot()).into(holder.iv_hot);
        }else {
            holder.iv_hot.setVisibility(View.GONE);
        }
        if (!"".equals(dataList.get(position).getIsTop())){
            holder.iv_top.setVisibility(View.VISIBLE);
            Glide.with(context).load(MyUrl.URL+dataList.get(position).getIsTop()).into(holder.iv_top);
        }else {
            holder.iv_top.setVisibility(View.GONE);
        }
        if (!"".equals(dataList.get(position).getIsRecommend())){
            holder.iv_recommend.setVisibility(View.VISIBLE);
            Glide.with(context).load(MyUrl.URL+dataList.get(position).getIsRecommend()).into(holder.iv_recommend);
        }else {
            holder.iv_recommend.setVisibility(View.GONE);
        }

        // Tags are joined with a trailing space after each, so ["a","b"] gives "a b ".
        String itemStr = "";
        for(int i = 0 ; i < dataList.get(position).getTags().length ; i++){
            itemStr += dataList.get(position).getTags()[i]+" ";
        }
        holder.tvItem.setText(itemStr);
        // MyDateUtils turns the reference time and the post's creation date into display text;
        // this parse is the reason currentTime must be numeric.
        String timeStr= MyDateUtils.getStandardDate(Long.parseLong(currentTime),dataList.get(position).getCreateDate());
        holder.tvTime.setText(timeStr);
        holder.tvPublishContent.setText(dataList.get(position).getPostContent());
        // The container and each of the three slots get explicit visibility because the row may be
        // reused; images past the third are never shown, and with none the whole strip is hidden.
        String[] imaLists=dataList.get(position).getPostImgs();
        if (imaLists.length==0){
            holder.llImgs.setVisibility(View.GONE);
        }else if (imaLists.length==1){
            holder.llImgs.setVisibility(View.VISIBLE);
            holder.pic1.setVisibility(View.VISIBLE);
            holder.pic2.setVisibility(View.GONE);
            holder.pic3.setVisibility(View.GONE);
            Glide.with(context).load(MyUrl.URL+imaLists[0]).placeholder(R.mipmap.noimg)
                    .error(R.mipmap.noimg)
                    .into(holder.pic1);
        }else if (imaLists.length==2){
            holder.llImgs.setVisibility(View.VISIBLE);
            holder.pic1.setVisibility(View.VISIBLE);
            holder.pic2.setVisibility(View.VISIBLE);
            holder.pic3.setVisibility(View.GONE);
            Glide.with(context).load(MyUrl.URL+imaLists[0]).placeholder(R.mipmap.noimg)
                    .error(R.mipmap.noimg)
                    .into(holder.pic1);
            Glide.with(context).load(MyUrl.URL+imaLists[1]).placeholder(R.mipmap.noimg)
                    .error(R.mipmap.noimg)
                    .into(holder.pic2);
        }else if (imaLists.length>=3){
            holder.llImgs.setVisibility(View.VISIBLE);
            holder.pic1.setVisibility(View.VISIBLE);
            holder.pic2.setVisibility(View.VISIBLE);
            holder.pic3.setVisibility(View.VISIBLE);
            Glide.with(context).load(MyUrl.URL+imaLists[0]).placeholder(R.mipmap.noimg)
                    .error(R.mipmap.noimg)
                    .into(holder.pic1);
            Glide.with(context).load(MyUrl.URL+imaLists[1]).placeholder(R.mipmap.noimg)
                    .error(R.mipmap.noimg)
                    .into(holder.pic2);
            Glide.with(context).load(MyUrl.URL+imaLists[2]).placeholder(R.mipmap.noimg)
                    .error(R.mipmap.noimg)
                    .into(holder.pic3);
        }

        //图片预览
        final ArrayList<String> imageList1 = new ArrayList<>(Arrays.asList(dataList.get(position).getBigPics()));
        // Taps open the large-image list, not the thumbnails, at index 0, 1 or 2, which assumes
        // the large pictures come in the same order as the thumbnails.
        holder.pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.imageBrower(context, 0, imageList1);
            }
        });
        holder.pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.imageBrower(context, 1, imageList1);

            }
        });
        holder.pic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.imageBrower(context, 2,imageList1);

            }
        });
        // Counters are turned into strings by concatenation, because a bare int passed to setText
        // would be taken as a string resource id.
        holder.tvBrowseVolume.setText(""+dataList.get(position).getViewCount());
        holder.tvCommentsVolume.setText(""+dataList.get(position).getCommentCount());
        // The author and the signed-in user are compared as strings; an unsaved userID reads as 0,
        // so the value is "0".
        final String somebodyId = ""+dataList.get(position).getUserInfo().getUserID();
        final String userId = ""+PublicStaticData.sharedPreferences.getInt("userID",0);

        //关注
        holder.tvFocuse.setVisibility(View.VISIBLE);
        if (dataList.get(position).getUserInfo().isAttention()) {
            holder.tvFocuse.setText("已关注");
        }else {
            holder.tvFocuse.setText("+关注");
        }
        // Following yourself is refused with a toast; otherwise GuanZhu sends the request, with 1
        // as its first argument, and calls back only on success.
        holder.tvFocuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!somebodyId.equals(userId)) {
                    new GuanZhu(context, 1, dataList.get(position).getUserInfo().getUserID(),
                            new GuanZhu.GuanZhuInterface() {
                                @Override
                                public void guanzhuSuccess() {
                                    // The flag still holds the state from before the request, so
                                    // true means this success was an unfollow.
                                    if (dataList.get(position).getUserInfo().isAttention()) {
                                        ToastUtils.showToast(context,"取消关注成功");
                                        // Follow state belongs to a user, not a post, so every
                                        // loaded post by the same author is updated; if rows 0 and
                                        // 3 share an author, following from row 0 relabels both.
                                        for (int i =0;i<dataList.size();i++){
                                            if (dataList.get(i).getUserInfo().getUserID()
                                                    ==dataList.get(position).getUserInfo().getUserID()){
                                                dataList.get(i).getUserInfo().setAttention(false);
                                            }
                                        }
                                        // Redrawing rebinds all visible rows, which picks up the
                                        // changed flags on every affected post.
                                        notifyDataSetChanged();
                                    } else {
                                        ToastUtils.showToast(context,"关注成功");
                                        for (int i =0;i<dataList.size();i++){
                                            if (dataList.get(i).getUserInfo().getUserID()
                                                    ==dataList.get(position).getUserInfo().getUserID()){
                                                dataList.get(i).getUserInfo().setAttention(true);
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                }else{
                    ToastUtils.showToast(context,context.getString(R.string.no_guanzhu));
                }
            }
        });
        // The like count and the filled or outline thumb icon are both reset on every bind from
        // the post's own fields.
        holder.tvLikeVolume.setText(""+dataList.get(position).getGoodCount());
        if (dataList.get(position).isLike()){
            holder.ivGood.setImageResource(R.mipmap.fabulous_selected);
        }else {
            holder.ivGood.setImageResource(R.mipmap.fabulous);
        }
        // The whole like area takes the tap, not just the icon; liking your own post is blocked
        // the same way as following yourself.
        holder.llGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!somebodyId.equals(userId)) {
                    // DianZan sends the request for this post's id, with 3 as its first argument,
                    // and calls back only on success.
                    new DianZan(context, 3, dataList.get(position).getPostMomentID(),
                            new DianZan.DianZanInterface() {

                                @Override
                                public void dianzanSuccess() {

                                    // Unlike following, a like affects only this post. The list is
                                    // redrawn and the count is adjusted locally by one,
                                    // so 5 becomes 6 on a like or 4 on an unlike, instead of
                                    // reloading.
                                    if (dataList.get(position).isLike()) {
                                        dataList.get(position).setLike(false);
                                        dataList.get(position).setGoodCount(dataList.get(position).getGoodCount() - 1);
                                        ToastUtils.showToast(context, "取消赞成功");
                                    } else {
                                        dataList.get(position).setLike(true);
                                        dataList.get(position).setGoodCount(dataList.get(position).getGoodCount() + 1);
                                        ToastUtils.showToast(context, "点赞成功");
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
    /**
     * Null or empty input is ignored; nothing is redrawn here, so the caller must call
     * notifyDataSetChanged after appending.
     */
    public void addAll(List<GetCommunityPostsEntity.PostMomentInfoBean> dataList){
        if(dataList!=null&&dataList.size()>0){
            this.dataList.addAll(dataList);
        }
    }
    /**
     * Empties the list without redrawing; the caller must notify, or the list view keeps a row
     * count that no longer matches.
     */
    public void removeAll(){
        this.dataList.clear();
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after
     * notifyDataSetChanged.
     */
    public List<GetCommunityPostsEntity.PostMomentInfoBean> getList() {
        return dataList;
    }

    /**
     * Returns the very same live list as getList.
     */
    public  List<GetCommunityPostsEntity.PostMomentInfoBean> getDataList() {
        return dataList;
    }

    /**
     * Holds the views found once when a row is inflated; static so it holds no reference to the
     * adapter.
     */
    private static class ViewHolder{
        CircleImageView ivHeader;
        ImageView ivLevel,iv_hot,iv_top,iv_recommend;
        TextView tvDickName,tvItem,tvFocuse,tvTime,tvPublishContent,
                tvBrowseVolume,tvCommentsVolume,tvLikeVolume;
        ImageView pic1,pic2,pic3,ivGood;
        LinearLayout llGood,llImgs;
    }
}
