/*
 * Binds each order entity in the list to a row, filling in its picture, item name, hospital, price
 * and count. It then turns one button into an action that depends on the order state. The button's
 * text and enabled flag come from that state, and its click handler reads the entry again to open
 * either the payment screen or the evaluation screen. The evaluation result returns to the hosting
 * MyOrder activity under request code 2000.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.MyOrder;
import com.belvoro.hanmm.activity.PayTwoActivity;
import com.belvoro.hanmm.activity.ToEvaluateActivity;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

public class AllOrderListAdapter extends MyCommonAdapter<OrderItemEntity> {
    private Context context;
    public AllOrderListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        context = mContext;
    }

    @Override
    public void setDate(final CommentViewHolder commentViewHolder, final int position) {
        // The picture path is appended to MyUrl.URL, and the noimg resource is shown both while
        // the image loads and when loading fails.
        Glide.with(context)
                .load(MyUrl.URL+list.get(position).getItemPicture())
                .placeholder(R.mipmap.noimg)
                .error(R.mipmap.noimg)
                .into((ImageView) commentViewHolder.FindViewById(R.id.iv_item_header));
        ((TextView) commentViewHolder.FindViewById(R.id.tv_item_title)).setText(list.get(position).getItemsName());
        ((TextView) commentViewHolder.FindViewById(R.id.tv_hospital)).setText(list.get(position).getHospitalName());
        ((TextView) commentViewHolder.FindViewById(R.id.my_appointment_money)).setText("￥" + Utils.priceFormat(list.get(position).getPrice()));
        ((TextView) commentViewHolder.FindViewById(R.id.tv_count_number)).setText(list.get(position).getItemCount() + "");
        TextView tv_state = ((TextView) commentViewHolder.FindViewById(R.id.tv_single_btn));
        // The button is made visible on every bind so that a reused row never keeps it hidden.
        tv_state.setVisibility(View.VISIBLE);
        switch (list.get(position).getOrderState()) {
            case 1:// 1.待付款
                tv_state.setText("立即付款");
                tv_state.setEnabled(true);
                break;
            case 2:// 2.已付款
                tv_state.setText("已付款");
                tv_state.setEnabled(false);
                tv_state.setPressed(false);
                break;
            case 3:// 3.已取消
                tv_state.setText("已取消");
                tv_state.setEnabled(false);
                tv_state.setPressed(false);
                break;
            case 4:// 4.待评价
                tv_state.setText("去评价");
                tv_state.setEnabled(true);
                break;
            // Any state outside 1 to 4 is shown exactly like state 2: disabled and not pressed.
            default:
                tv_state.setText("已付款");
                tv_state.setEnabled(false);
                tv_state.setPressed(false);
                break;
        }
        // The listener looks up list.get(position) when clicked, not when bound, so it acts on
        // whatever entry sits at that index at that moment. Disabled buttons (states 2, 3 and the
        // default) fire no click.
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).getOrderState() == 1) {
                    // Only flag values 1 and 0 are handled; any other value makes the click do
                    // nothing.
                    if (list.get(position).getHospitalItemIsDel() == 1) {
                        ToastUtils.showToast(context, "无相关信息");
                    } else if (list.get(position).getHospitalItemIsDel() == 0) {
                        Intent intent = new Intent(context, PayTwoActivity.class);
                        // The order id is sent as a String, together with whereFrom set to 2.
                        intent.putExtra("OrderIds", "" + list.get(position).getOrderId());
                        intent.putExtra("whereFrom", 2);
                        mContext.startActivity(intent);
                    }
                } else if (list.get(position).getOrderState() == 4) {
                    // The cast below requires this adapter's context to be a MyOrder activity; any
                    // other context throws ClassCastException on click. Here the id is passed as
                    // getOrderId returns it, not converted to a String as in the payment extra.
                    Intent intent = new Intent(context, ToEvaluateActivity.class);
                    intent.putExtra("orderID", list.get(position).getOrderId());
                    ((MyOrder) context).startActivityForResult(intent, 2000);
                }
            }
        });
        // Every row hides the cancel area and the bottom shadow, whatever its state.
        commentViewHolder.FindViewById(R.id.ll_cancel_appointment_btn_layout).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.view_bottom_shadow).setVisibility(View.GONE);
    }
}
