/*
 * Binds finished-order entries into list rows and sends a tap on the row's action button to the
 * payment screen. Each row shows the item picture, loaded by Glide from MyUrl.URL plus the picture
 * path with noimg as placeholder and on error, along with the item name, hospital name, formatted
 * price and item count. Only the single button is shown; the cancel layout and bottom shadow stay
 * hidden. On a tap, the entry's deletion flag decides between a toast and opening PayTwoActivity
 * for that order.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.PayTwoActivity;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

public class FinishOrderListAdapter extends MyCommonAdapter<OrderItemEntity> {
    /**
     * The Context given to the constructor, kept here for Glide, the toast and starting the
     * payment Intent.
     */
    private Context context;

    public FinishOrderListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        this.context = mContext;
    }

    /**
     * Reads list.get(position) for every view it fills, so position must be a valid index; this
     * method makes no null or empty check.
     */
    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        // 设置项目图片
        Glide.with(context)
                .load(MyUrl.URL + list.get(position).getItemPicture())
                .placeholder(R.mipmap.noimg)
                .error(R.mipmap.noimg)
                .into((ImageView) commentViewHolder.FindViewById(R.id.iv_item_header));
        // 设置标题
        ((TextView) commentViewHolder.FindViewById(R.id.tv_item_title))
                .setText(list.get(position).getItemsName());
        // 设置医院名字
        ((TextView) commentViewHolder.FindViewById(R.id.tv_hospital))
                .setText(list.get(position).getHospitalName());
        // 设置多少钱
        ((TextView) commentViewHolder.FindViewById(R.id.my_appointment_money))
                .setText("\uffe5" + Utils.priceFormat(list.get(position).getPrice()));
        // 设置份数
        ((TextView) commentViewHolder.FindViewById(R.id.tv_count_number))
                .setText(list.get(position).getItemCount() + "");
        // 设置按钮
        ((TextView) commentViewHolder.FindViewById(R.id.tv_single_btn))
                .setText("\u7acb\u5373\u4ed8\u6b3e");
        // 显示该按钮，其他按钮隐藏
        ((TextView) commentViewHolder.FindViewById(R.id.tv_single_btn))
                .setVisibility(View.VISIBLE);
        // The alternative button group is hidden on every bind, so rows in this list only ever
        // offer the single button.
        commentViewHolder.FindViewById(R.id.ll_cancel_appointment_btn_layout)
                .setVisibility(View.GONE);
        // 阴影隐藏
        commentViewHolder.FindViewById(R.id.view_bottom_shadow)
                .setVisibility(View.GONE);

        commentViewHolder.FindViewById(R.id.tv_single_btn)
                .setOnClickListener(new View.OnClickListener() {  // 立即付款
                    @Override
                    public void onClick(View v) {
                        // Only flag values 1 and 0 are handled: 1 shows a toast without
                        // navigating, 0 opens payment, and any other value makes the tap do
                        // nothing. The order id goes out as a String built by concatenation, so an
                        // id of 57 arrives as "57" and not as an int extra.
                        if (list.get(position).getHospitalItemIsDel() == 1) {
                            // 已经删除
                            ToastUtils.showToast(context, "\u65e0\u76f8\u5173\u4fe1\u606f");
                        } else if (list.get(position).getHospitalItemIsDel() == 0) {
                            // 正常，进入付款页面

                            Intent intent = new Intent(context, PayTwoActivity.class);
                            // 订单ID
                            intent.putExtra("OrderIds", list.get(position).getOrderId() + "");
                            // whereFrom ：2 表示从完成的订单跳转的
                            intent.putExtra("whereFrom", 2);
                            context.startActivity(intent);
                        }

                    }
                });


    }


}
