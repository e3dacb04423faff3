/*
 * Binds each big order in this list to a row: a nested project list, the service provider's icon,
 * introduction and price, a status label, and three actions. The actions are evaluate, which opens
 * OrderEvaluateActivity with the whole entry; delete, which asks for confirmation first; and
 * details, which opens MyOrderDetailsActivity with ordertype 3. A confirmed delete posts the
 * bigOrderID to MyUrl.DeleteOrder, and only a successful reply removes the entry and refreshes the
 * list.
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
import com.belvoro.hanmm.activity.OrderEvaluateActivity;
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

public class NoExaluateAdapter extends MyCommonAdapter<OrdersEntity.BigOrdersBean> {
    public NoExaluateAdapter(List<OrdersEntity.BigOrdersBean> list, Context mContext, int layoutID) {
        super(list, mContext, layoutID);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        //项目
        final ListViewForScrollView lvprj = (ListViewForScrollView) commentViewHolder.FindViewById(R.id.allorder_lv_prj);
        // A new OrderPrjAdapter is built on each bind. It gets mode 3, the same value this adapter
        // sends as ordertype when opening the details screen.
        OrderPrjAdapter prjAdapter = new OrderPrjAdapter(list.get(position).getOrders(), mContext, R.layout.item_orderlv_prjhplv, 3, list.get(position).getBigOrderID());
        lvprj.setAdapter(prjAdapter);
        //服务商
        Glide.with(mContext).load(MyUrl.URL + list.get(position).getServer().getIcon()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into((ImageView) commentViewHolder.FindViewById(R.id.allorder_iv_img));
        ((TextView) commentViewHolder.FindViewById(R.id.allorder_tv_service)).setText(list.get(position).getServer().getIntroduce());
        ((TextView) commentViewHolder.FindViewById(R.id.allorder_tv_price)).setText("¥ " + Utils.priceFormat(list.get(position).getServer().getAmount()));
        // Both visibilities are set on every bind, so a recycled row never keeps a state left from
        // an earlier binding.
        commentViewHolder.FindViewById(R.id.allorder_tv_serviceprice).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.allorder_tv_delete).setVisibility(View.VISIBLE);
        int stateType = list.get(position).getStateType();
        TextView tvState = (TextView) commentViewHolder.FindViewById(R.id.allorder_tv_state);
        // Only stateType 1 (awaiting payment) and 2 (paid) have their own label. Any other value,
        // such as 0 or 3, shows "service closed".
        if (stateType == 1) {
            tvState.setText("待支付");
        } else if (stateType == 2) {
            tvState.setText("已付款");
        } else {
            tvState.setText("服务关闭");
        }
        ((TextView) commentViewHolder.FindViewById(R.id.allorder_tv_edit)).setText("立即评价");
        commentViewHolder.FindViewById(R.id.allorder_tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OrderEvaluateActivity.class);
                // The whole entry goes in as an extra, so putExtra needs BigOrdersBean to be
                // Serializable or Parcelable.
                intent.putExtra("order", list.get(position));
                intent.putExtra("type", 0);
                mContext.startActivity(intent);
            }
        });
        commentViewHolder.FindViewById(R.id.allorder_tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is created on each tap. Cancel only closes it, and confirm closes
                // it before starting the request.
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
                        // This uses the position captured at bind time. deleteOrder turns it into
                        // the entry object right away.
                        deleteOrder(position);
                    }
                });
            }
        });
        //跳到详情
        commentViewHolder.FindViewById(R.id.allorder_ll_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyOrderDetailsActivity.class);
                //查看服务商页
                intent.putExtra("isService", true);
                intent.putExtra("ordertype", 3);
                intent.putExtra("bigOrderID", "" + list.get(position).getBigOrderID());
                mContext.startActivity(intent);
            }
        });
    }

    /***
     * 删除订单
     *
     * @param position
     */
    private void deleteOrder(final int position) {
        // The entry is captured before the request starts. Removing by object rather than by index
        // still finds the right order if the list has shifted by the time the reply arrives.
        final OrdersEntity.BigOrdersBean item = list.get(position);
        OkHttpUtils.post().url(MyUrl.DeleteOrder).addParams("bigOrderID", "" + list.get(position).getBigOrderID()).build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Network or transport failures show a toast and are logged, and the list
                        // stays as it was.
                        ToastUtils.showToast(mContext, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int i) {
                        try {
                            // The entry is removed only when reState is true. The server's message
                            // is shown either way.
                            if (response.isReState()) {
                                list.remove(item);
                                notifyDataSetChanged();
                            }
                            ToastUtils.showToast(mContext, response.getReMessage());
                        } catch (Exception e) {
                            // Any exception thrown while reading the reply, such as a null field,
                            // leads to a generic "data parse failed" toast.
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }
}
