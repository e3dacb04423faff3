/*
 * Fills each grid cell with one inquiry picture. It shows the bitmap already held in the matching
 * InquiryBean when there is one; otherwise it loads the server picture for that position with
 * Glide.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetIquiryPicsEntity;
import com.belvoro.hanmm.entity.InquiryBean;
import com.belvoro.hanmm.myutils.MyUrl;

import java.util.List;

/**
 * Grid of inquiry pictures. inquiryBeans and picsBeanList are read at the same position, so they must keep
 * the same length and order.
 */
public class InquiryMainAdapter extends MyCommonAdapter<GetIquiryPicsEntity.PicsBean> {

    private List<InquiryBean> inquiryBeans;
    private List<GetIquiryPicsEntity.PicsBean> picsBeanList;

    public InquiryMainAdapter(List<GetIquiryPicsEntity.PicsBean> picsBeanList, List<InquiryBean> inquiryBeans, Context mContext, int resid) {
        super(picsBeanList, mContext, resid);
        this.inquiryBeans = inquiryBeans;
        // Same list handed to the superclass; it is kept here to read picture URLs by position.
        this.picsBeanList = picsBeanList;
    }

    /**
     * The annotation marks the method for lint only; it adds no runtime check.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        ImageView iv = (ImageView) commentViewHolder.FindViewById(R.id.item_inquiry_gv_image);

        // A bitmap held in memory takes priority, so that picture is shown without a network load.
        if (inquiryBeans.get(position).getBitmap() != null) {
            iv.setImageBitmap(inquiryBeans.get(position).getBitmap());
        } else {
            // The relative URL gets MyUrl.URL prefixed; noimg shows while loading and on failure.
            Glide.with(mContext).load(MyUrl.URL + picsBeanList.get(position).getPicUrl()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(iv);
        }
    }
}
