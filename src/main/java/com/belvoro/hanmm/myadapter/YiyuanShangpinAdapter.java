/*
 * Shows hot products in a RecyclerView, one product image per item. onCreateViewHolder inflates
 * item_yiyuan_shangpin and the holder finds its views once; onBindViewHolder then loads the image
 * of the product at position into that holder.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetHospitalEntity;
import com.belvoro.hanmm.myutils.DensityUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myview.MyImageView;

import java.util.List;

/**
 * 医院商品
 */
public class YiyuanShangpinAdapter extends RecyclerView.Adapter<YiyuanShangpinAdapter.MyViewHolder>{

    private Context context;
    private List<GetHospitalEntity.HotProductBean> list;
    private final int[] screenSize;
    private final int width;

    public YiyuanShangpinAdapter(Context context, List<GetHospitalEntity.HotProductBean> list) {
        this.context = context;
        this.list = list;
        screenSize = DensityUtil.getDeviceInfo(context);
        // width is a quarter of what is left after taking 96 from the first value
        // DensityUtil.getDeviceInfo returns; for example, 1080 gives (1080 - 48 - 48) / 4 = 246,
        // and integer division drops any remainder.
        width = (screenSize[0] - 48 - 48) / 4;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_yiyuan_shangpin, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetHospitalEntity.HotProductBean bean = list.get(position);
        // The image path is appended to MyUrl.URL before Glide loads it into the holder's image
        // view.
        Glide.with(context).load(MyUrl.URL+bean.getProductIMg()).into(holder.ima);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class MyViewHolder extends RecyclerView.ViewHolder {
        private MyImageView ima;
        private LinearLayout linearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.item_beautiful_story_ll);
            ima = (MyImageView) itemView.findViewById(R.id.item_beautiful_story_image);
        }
    }

}
