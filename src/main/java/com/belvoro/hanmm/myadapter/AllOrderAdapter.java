/*
 * Binds each big order to a row. The row holds a nested list of its sub-orders, the service icon,
 * description and price, and a status label. It also holds bottom action buttons chosen by the
 * order's stateType. The click handlers open order details, payment or the evaluation screen, or
 * show a confirmation dialog whose confirm button calls deleteOrder. deleteOrder posts the order
 * ID to the delete endpoint and, on a successful response, removes that order object from the
 * inherited list and refreshes. The list, context and the setDate hook come from the
 * MyCommonAdapter base class.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.MyOrderDetailsActivity;
import com.belvoro.hanmm.activity.OrderEvaluateActivity;
import com.belvoro.hanmm.activity.PayOrderActivity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OrdersEntity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class AllOrderAdapter extends MyCommonAdapter<OrdersEntity.BigOrdersBean> {
    public AllOrderAdapter(List<OrdersEntity.BigOrdersBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    /**
     * Called per row with its holder and position. Everything is rebuilt on each bind, including a
     * fresh sub-order adapter. position and stateType are final so the click handlers read the
     * values from this bind.
     */
    @Override
    public void setDate(final CommentViewHolder commentViewHolder, final int position) {
        //服务子订单信息
        ListViewForScrollView lvPrj= (ListViewForScrollView) commentViewHolder.FindViewById(R.id.allorder_lv_prj);
        // A new OrderPrjAdapter is built per bind over this order's sub-orders, with 0 and the big
        // order ID as further arguments.
        OrderPrjAdapter prjAdapter=new OrderPrjAdapter(list.get(position).getOrders(),mContext,R.layout.item_orderlv_prjhplv,0,list.get(position).getBigOrderID());
        lvPrj.setAdapter(prjAdapter);

        //订单服务项目信息
        Glide.with(mContext)
                .load(MyUrl.URL+list.get(position).getServer().getIcon())
                .error(R.mipmap.noimg)
                .placeholder(R.mipmap.noimg)
                .into((ImageView) commentViewHolder.FindViewById(R.id.allorder_iv_img));

        ((TextView)commentViewHolder.FindViewById(R.id.allorder_tv_service)).setText(list.get(position).getServer().getIntroduce());
        ((TextView)commentViewHolder.FindViewById(R.id.allorder_tv_price)).setText("¥ "+Utils.priceFormat(list.get(position).getServer().getAmount()));
        final int stateType=list.get(position).getStateType();
        TextView tvState= (TextView) commentViewHolder.FindViewById(R.id.allorder_tv_state);
        // The label names only states 1 and 2. States 3, 4, 10 and any other value all show the
        // closed text, while the button logic below tells them apart.
        if (stateType==1){
            tvState.setText("待支付");
        }else if (stateType==2){
            tvState.setText("已付款");
        }else {
            tvState.setText("服务关闭");
        }
        RelativeLayout rlBottom= (RelativeLayout) commentViewHolder.FindViewById(R.id.allorder_rl_bottom);
        TextView tvDelect= (TextView) commentViewHolder.FindViewById(R.id.allorder_tv_delete);
        TextView tvPay= (TextView) commentViewHolder.FindViewById(R.id.allorder_tv_edit);
        TextView tvPrice= (TextView) commentViewHolder.FindViewById(R.id.allorder_tv_serviceprice);
        // Each listed state sets every bottom view it shows. A stateType outside 1, 2, 3, 4 and 10
        // changes nothing here, so the bar keeps whatever visibility and texts the view already
        // had.
        if (stateType==1){//待支付
            rlBottom.setVisibility(View.VISIBLE);
            tvDelect.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
            tvPay.setText("立即付款");
            tvPrice.setVisibility(View.VISIBLE);
        }else if (stateType==2){//已付款
            // Paid orders hide the whole bottom bar, so the inner views are not touched.
            rlBottom.setVisibility(View.GONE);
        }else if (stateType==3){//待评价
            rlBottom.setVisibility(View.VISIBLE);
            tvDelect.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            tvPay.setText("立即评价");
            tvPrice.setVisibility(View.GONE);
        }else if (stateType==4){//已评价
            rlBottom.setVisibility(View.VISIBLE);
            tvDelect.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            tvPay.setText("查看评价");
            tvPrice.setVisibility(View.GONE);
        }else if (stateType==10){
            rlBottom.setVisibility(View.VISIBLE);
            tvDelect.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
            tvPay.setText("删除");
            tvPrice.setVisibility(View.GONE);
        }
        // Set on every bind, even for states where the price view is hidden.
        tvPrice.setText("服务费: ¥ "+Utils.priceFormat(list.get(position).getServer().getAmount()));
        //点击事件
        //详情
        commentViewHolder.FindViewById(R.id.allorder_ll_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, MyOrderDetailsActivity.class);
                intent.putExtra("isService",true);
                intent.putExtra("ordertype",stateType);
                // The ID becomes a String by concatenation with an empty string; payment and
                // deletion send it the same way.
                intent.putExtra("bigOrderID",""+list.get(position).getBigOrderID());
                mContext.startActivity(intent);
            }
        });
        //删除
        tvDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CustomDialog deleteDialog = new CustomDialog(mContext, R.layout.item_clearcache);
                deleteDialog.show();
                TextView tv = (TextView) deleteDialog.findViewById(R.id.dialog_tv_text);
                TextView tv_cancle = (TextView) deleteDialog.findViewById(R.id.dialog_clear_tv_cancle);
                TextView tv_sure = (TextView) deleteDialog.findViewById(R.id.dialog_clear_tv_affirm);
                tv.setText("确定要删除这个订单吗？");
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                        // Dismiss first, then delete using the position captured at bind time.
                        deleteOrder(position);
                    }
                });
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch follows the stateType captured at bind. 1 pays, 3 and 4 open the
                // evaluation screen with type 0 or 1, and 10 confirms deletion. State 2 has no
                // branch because its bar is hidden.
                if (stateType==1){//支付
                    Intent intent=new Intent(mContext, PayOrderActivity.class);
                    intent.putExtra("bigOrderID",""+list.get(position).getBigOrderID());
                    mContext.startActivity(intent);
                }else if (stateType==3){//待评价
                    Intent intent=new Intent(mContext, OrderEvaluateActivity.class);
                    // The whole order object goes into the Intent, which requires BigOrdersBean to
                    // be Serializable or Parcelable.
                    intent.putExtra("order",list.get(position));
                    intent.putExtra("type",0);
                    mContext.startActivity(intent);
                }else if (stateType==4){//已评价
                    Intent intent=new Intent(mContext, OrderEvaluateActivity.class);
                    intent.putExtra("order",list.get(position));
                    intent.putExtra("type",1);
                    mContext.startActivity(intent);
                }else if (stateType==10){
                    //删除
                    final CustomDialog deleteDialog = new CustomDialog(mContext, R.layout.item_clearcache);
                    deleteDialog.show();
                    TextView tv = (TextView) deleteDialog.findViewById(R.id.dialog_tv_text);
                    TextView tv_cancle = (TextView) deleteDialog.findViewById(R.id.dialog_clear_tv_cancle);
                    TextView tv_sure = (TextView) deleteDialog.findViewById(R.id.dialog_clear_tv_affirm);
                    tv.setText("确定要删除这个订单吗？");
                    tv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
                        }
                    });
                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
                            deleteOrder(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * position is the one captured at bind time. The order at that position is remembered, and
     * that same order is removed when the response arrives.
     */
    private void deleteOrder(final int position) {
        // Removing by object instead of index means the list can shift while the request is in
        // flight and the same order is still the one removed. If it is already gone, remove does
        // nothing.
        final OrdersEntity.BigOrdersBean order=list.get(position);
        OkHttpUtils.post().url(MyUrl.DeleteOrder)
                .addParams("bigOrderID",""+list.get(position).getBigOrderID())
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the list is left unchanged and only a toast and a
                        // log entry are produced.
                        ToastUtils.showToast(mContext, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        try {
                            // Only a true reState removes the order, but the server message is
                            // shown either way.
                            if(response.isReState()){
                                list.remove(order);
                                notifyDataSetChanged();
                            }
                            ToastUtils.showToast(mContext, response.getReMessage());
                        } catch (Exception e) {
                            // Any exception thrown while reading the response, removing the order
                            // or refreshing ends here with a parse-failure toast.
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }
}
