/*
 * Binds each unpaid big order to a row: a nested project list in mode 1, the service provider's
 * icon, introduction, formatted price and service fee line. Two actions are wired. "Pay now" opens
 * PayOrderActivity, and tapping the provider area opens MyOrderDetailsActivity with ordertype 1.
 * Both pass the bigOrderID as a string.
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
import com.belvoro.hanmm.activity.PayOrderActivity;
import com.belvoro.hanmm.entity.OrdersEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.ListViewForScrollView;

import java.util.List;

public class NoPayOrderAdapter extends MyCommonAdapter<OrdersEntity.BigOrdersBean> {
    public NoPayOrderAdapter(List<OrdersEntity.BigOrdersBean> list, Context mContext, int layoutID) {
        super(list, mContext, layoutID);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        //项目
        final ListViewForScrollView lvprj = (ListViewForScrollView) commentViewHolder.FindViewById(R.id.allorder_lv_prj);
        // Mode 1 matches the ordertype 1 sent to the details screen below, just as the evaluate
        // list uses 3 for both.
        OrderPrjAdapter prjAdapter = new OrderPrjAdapter(list.get(position).getOrders(), mContext, R.layout.item_orderlv_prjhplv, 1, list.get(position).getBigOrderID());
        lvprj.setAdapter(prjAdapter);
        //服务商
        Glide.with(mContext).load(MyUrl.URL + list.get(position).getServer().getIcon()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into((ImageView) commentViewHolder.FindViewById(R.id.allorder_iv_img));
        ((TextView) commentViewHolder.FindViewById(R.id.allorder_tv_service)).setText(list.get(position).getServer().getIntroduce());
        ((TextView) commentViewHolder.FindViewById(R.id.allorder_tv_price)).setText("¥ " + Utils.priceFormat(list.get(position).getServer().getAmount()));
        ((TextView) commentViewHolder.FindViewById(R.id.allorder_tv_serviceprice)).setText("服务费: ¥ " + list.get(position).getServer().getAmount());
        //立即付款
        commentViewHolder.FindViewById(R.id.allorder_tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PayOrderActivity.class);
                // Adding the ID to the empty string turns the numeric ID into a string, so the
                // extra is stored as a String, not a number.
                intent.putExtra("bigOrderID", "" + list.get(position).getBigOrderID());
                mContext.startActivity(intent);
            }
        });
        //跳到详情
        commentViewHolder.FindViewById(R.id.allorder_ll_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyOrderDetailsActivity.class);
                //查看服务商页
                intent.putExtra("isService", true);
                // isService true together with ordertype 1 opens the details screen for an unpaid
                // order seen from the provider's side.
                intent.putExtra("ordertype", 1);
                intent.putExtra("bigOrderID", "" + list.get(position).getBigOrderID());
                mContext.startActivity(intent);
            }
        });
    }

}
