/*
 * Binds one paid big order. The row nests an OrderPrjAdapter over the big order's orders. It shows
 * the server's icon, introduction and amount with a fixed 已付款 (paid) state. Tapping the service
 * block opens MyOrderDetailsActivity for this big order as a service.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.MyOrderDetailsActivity;
import com.belvoro.hanmm.entity.OrdersEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.ListViewForScrollView;

import java.util.List;

public class PayOrderAdapter extends MyCommonAdapter<OrdersEntity.BigOrdersBean> {


    public PayOrderAdapter(List<OrdersEntity.BigOrdersBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    /**
     * position is final so the click listener can look up the big order ID when the block is
     * tapped.
     */
    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        ListViewForScrollView lvprj = (ListViewForScrollView) commentViewHolder.FindViewById(R.id.allorder_lv_prj);

        // Order type 2 and this row's big order ID are passed down, so the nested lines open the
        // same order with the same type as the service block.
        OrderPrjAdapter prjAdapter = new OrderPrjAdapter(list.get(position).getOrders(), mContext, R.layout.item_orderlv_prjhplv, 2, list.get(position).getBigOrderID());
        lvprj.setAdapter(prjAdapter);

        Glide.with(mContext).load(MyUrl.URL + list.get(position).getServer().getIcon())
                .error(R.mipmap.noimg)
                .placeholder(R.mipmap.noimg)
                .into((ImageView) commentViewHolder.FindViewById(R.id.allorder_iv_img));
        ((TextView) commentViewHolder.FindViewById(R.id.allorder_tv_service)).setText(list.get(position).getServer().getIntroduce());
        ((TextView) commentViewHolder.FindViewById(R.id.allorder_tv_price)).setText("¥ " + Utils.priceFormat(list.get(position).getServer().getAmount()));
        // The bottom action area is always hidden in this list.
        commentViewHolder.FindViewById(R.id.allorder_rl_bottom).setVisibility(View.GONE);
        ((TextView) commentViewHolder.FindViewById(R.id.allorder_tv_state)).setText("已付款");
        commentViewHolder.FindViewById(R.id.allorder_ll_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyOrderDetailsActivity.class);
                // The service block opens the same screen as the nested lines, but flagged as a
                // service.
                intent.putExtra("isService", true);
                intent.putExtra("ordertype", 2);
                intent.putExtra("bigOrderID", list.get(position).getBigOrderID() + "");
                mContext.startActivity(intent);
            }
        });
    }
}
