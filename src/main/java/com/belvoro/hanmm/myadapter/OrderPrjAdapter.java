/*
 * Binds one hospital order inside a nested order list. Each bind creates a fresh inner adapter
 * over that order's detail lines. Each detail line shows the shared hospital name, its item image
 * and name, its price, its count and a state label. Tapping any detail line opens
 * MyOrderDetailsActivity for the big order given to the constructor, with the constructor's order
 * type.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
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

public class OrderPrjAdapter extends MyCommonAdapter<OrdersEntity.BigOrdersBean.OrdersBean> {
    /**
     * Both values come from the owning row and are the same for every order this adapter shows.
     * They are only passed on to the details screen.
     */
    private int bigOrderID;
    private int ordertype;

    public OrderPrjAdapter(List<OrdersEntity.BigOrdersBean.OrdersBean> list, Context mContext, int resid, int ordertype, int bigOrderID) {
        super(list, mContext, resid);
        this.ordertype = ordertype;
        this.bigOrderID = bigOrderID;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        ListViewForScrollView lvprj = (ListViewForScrollView) commentViewHolder.FindViewById(R.id.allorder_lv_prjhp);
        // The hospital name is read once and captured as final, so the inner adapter can show the
        // same hospital on every detail line.
        final String hospital = list.get(position).getOrder().getHospitalName();
        // Inside this anonymous adapter, list and position refer to its own detail lines and row,
        // not to the outer order list.
        lvprj.setAdapter(new MyCommonAdapter<OrdersEntity.BigOrdersBean.OrdersBean.OrderDetailsBean>(list.get(position).getOrderDetails(), mContext, R.layout.item_orderlv_prjlv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                Glide.with(mContext).load(MyUrl.URL + list.get(position).getItemIcon())
                        .error(R.mipmap.noimg)
                        .placeholder(R.mipmap.noimg)
                        .into((ImageView) commentViewHolder.FindViewById(R.id.orderprj_iv_img));
                ((TextView) commentViewHolder.FindViewById(R.id.orderprj_tv_prjname)).setText(list.get(position).getItemName());
                ((TextView) commentViewHolder.FindViewById(R.id.orderprj_tv_hospital)).setText(hospital);
                ((TextView) commentViewHolder.FindViewById(R.id.orderprj_tv_price)).setText("¥ " + Utils.priceFormat(list.get(position).getPrice()));
                ((TextView) commentViewHolder.FindViewById(R.id.orderprj_tv_num)).setText("×" + list.get(position).getCount());

                // State 8, 9 or 11 shows 已取消 (cancelled), and state 5 or 6 shows 已完成 (completed);
                // both hide orderprj_tv_dyf. Any other value hides the state label and shows
                // orderprj_tv_dyf. Every branch sets both views, so no earlier visibility carries
                // over.
                int orderstate = list.get(position).getOrderState();
                TextView tvDyf = (TextView) commentViewHolder.FindViewById(R.id.orderprj_tv_dyf);
                TextView tvState = (TextView) commentViewHolder.FindViewById(R.id.orderprj_tv_state);
                if (orderstate == 8 || orderstate == 9 || orderstate == 11) {
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText("已取消");
                    tvDyf.setVisibility(View.GONE);
                } else if (orderstate == 5 || orderstate == 6) {
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText("已完成");
                    tvDyf.setVisibility(View.GONE);
                } else {
                    tvState.setVisibility(View.GONE);
                    tvDyf.setVisibility(View.VISIBLE);
                }
            }
        });
        lvprj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every line in this list opens the same big order, flagged as not a service, with
                // the ID sent as a String.
                Intent intent = new Intent(mContext, MyOrderDetailsActivity.class);
                intent.putExtra("isService", false);
                intent.putExtra("ordertype", ordertype);
                intent.putExtra("bigOrderID", bigOrderID + "");
                mContext.startActivity(intent);
            }
        });
    }
}
