/*
 * Binds a list of favourited items using a row layout that also has appointment controls. Each
 * bind hides the cancel-appointment area, shadow and count, and turns the single button into an
 * unfavourite button. Tapping it sends a ShouCang request with mode 1 and the item's ID. On the
 * success callback, the item is dropped from the adapter's list and the list is redrawn.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetItemsListEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.ShouCang;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

/**
 * 项目列表适配器
 */
public class ProjectListAdapter extends MyCommonAdapter<GetItemsListEntity.ItemsBean> {

    /**
     * Takes a raw List, but its elements are read as GetItemsListEntity.ItemsBean, so any other
     * element type fails with a ClassCastException when a row is bound.
     */
    public ProjectListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        // These four visibility changes run on every bind, so a row always shows only the single
        // button, whatever the layout's defaults are.
        commentViewHolder.FindViewById(R.id.ll_cancel_appointment_btn_layout).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.view_bottom_shadow).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.my_appointment_count).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.tv_single_btn).setVisibility(View.VISIBLE);
        ((TextView)commentViewHolder.FindViewById(R.id.tv_single_btn)).setText("取消收藏");
        // With a null or empty list, only the fixed visibility changes above run.
        if (list!=null&&list.size()>0) {
            Glide.with(mContext).load(MyUrl.URL+list.get(position).getItemImg()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into((ImageView)commentViewHolder.FindViewById(R.id.iv_item_header));
            ((TextView)commentViewHolder.FindViewById(R.id.tv_item_title)).setText(list.get(position).getItemName());
            ((TextView)commentViewHolder.FindViewById(R.id.tv_hospital)).setText(list.get(position).getHospitalName());
            ((TextView)commentViewHolder.FindViewById(R.id.my_appointment_money)).setText("￥"+ Utils.priceFormat(list.get(position).getPrice()));
            commentViewHolder.FindViewById(R.id.tv_single_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is captured at tap time, so the success callback removes that
                    // object and not whatever sits at this position when the response arrives.
                    final GetItemsListEntity.ItemsBean item = list.get(position);
                    // Only shoucangSuccess is implemented here, so nothing in this adapter reacts
                    // to a request that does not succeed.
                    new ShouCang(mContext, 1, list.get(position).getItemID(), new ShouCang.ShouCangInterface() {
                        @Override
                        public void shoucangSuccess() {
                            ToastUtils.showToast(mContext, "取消收藏成功");
                            // The item taken before the request is removed. notifyDataSetChanged
                            // rebinds every row, so the remaining rows get fresh positions.
                            list.remove(item);
                            notifyDataSetChanged();
                        }
                    });

                }
            });
        }

    }
}
