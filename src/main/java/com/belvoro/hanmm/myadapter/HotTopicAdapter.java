/*
 * Binds hot-topic entries into item_hottpoic rows, each with a banner image sized from the screen
 * width and a topic title; the resid argument is ignored.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.HotTopicEntity;
import com.belvoro.hanmm.myutils.DensityUtil;
import com.belvoro.hanmm.myutils.MyUrl;

import java.util.List;

public class HotTopicAdapter extends MyCommonAdapter<HotTopicEntity> {


    public HotTopicAdapter(List<HotTopicEntity> list, Context mContext, int resid) {
        super(list, mContext, R.layout.item_hottpoic);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        ImageView imageView = commentViewHolder.FindViewById(R.id.item_hot_iv);
        // Height is screen width × 5 / 16 with integer division, e.g. 1080 px wide gives 5400 / 16
        // = 337 px. Multiplying first avoids truncating 5/16 to 0.
        imageView.getLayoutParams().height = DensityUtil.getScreenSize(mContext).x * 5 / 16;//设置高度
        // Binding is skipped when the list is null or empty, so the image keeps only its new
        // height.
        if (list != null && list.size() > 0) {
            Glide.with(mContext)//上下文
                    .load(MyUrl.URL + list.get(position).getImgUrl())//加载图片的链接
                    .placeholder(R.mipmap.noimg)//正在加载中的图片
                    .error(R.mipmap.noimg)//加载出错的时候显示的图片
                    .crossFade()
                    .into((ImageView) commentViewHolder.FindViewById(R.id.item_hot_iv));
            ((TextView) commentViewHolder.FindViewById(R.id.item_hot_title))
                    .setText(list.get(position).getTopicName());
        }
    }
}
