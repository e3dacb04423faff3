/*
 * Binds each refund record into one row of the cancelled-order list. It uses the list, context and
 * view holder from MyCommonAdapter, whose FindViewById finds the row's child views. Every row
 * shows the refund number, an icon that Glide loads from MyUrl.URL plus the record's icon path,
 * and the cost formatted by Utils.priceFormat. dataType then decides whether the row reads as an
 * item order or as a cancelled service.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.CanCleOrderBean;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

public class CancleOrderAdapter extends MyCommonAdapter<CanCleOrderBean.RefundsBean> {
    public CancleOrderAdapter(List<CanCleOrderBean.RefundsBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        ((TextView) commentViewHolder.FindViewById(R.id.cancle_tv_ordercode)).setText("退单号: " + list.get(position).getRefundNo());
        // Glide shows noimg both while loading and when the load fails, so a reused row does not
        // keep showing the previous record's picture during the load.
        Glide.with(mContext).load(MyUrl.URL + list.get(position).getIcon())
                .error(R.mipmap.noimg)
                .placeholder(R.mipmap.noimg)
                .into((ImageView) commentViewHolder.FindViewById(R.id.cancle_iv_img));
        TextView tvtitle = (TextView) commentViewHolder.FindViewById(R.id.cancle_tv_title);
        TextView tvContent = (TextView) commentViewHolder.FindViewById(R.id.cancle_tv_content);
        TextView tvPrice = (TextView) commentViewHolder.FindViewById(R.id.cancle_tv_price);
        TextView tvNum = (TextView) commentViewHolder.FindViewById(R.id.cancle_tv_num);
        // dataType 0 is an item order with name, hospital, price and count; every other value is
        // shown as a cancelled service.
        int dataType = list.get(position).getDataType();
        if (dataType == 0) {
            tvtitle.setText(list.get(position).getItemName());
            tvContent.setText(list.get(position).getHospitalName());
            tvPrice.setText("¥ " + Utils.priceFormat(list.get(position).getCost()));
            tvNum.setText("×" + list.get(position).getCount());
            tvNum.setVisibility(View.VISIBLE);

        } else {
            // type starts empty, so a dataType outside 1 to 7 still builds the sentence, just with
            // no service name, e.g. 9 gives 您已取消了的服务.
            String type = "";
            // Service rows always get the fixed title 服务项目 instead of an item name.
            tvtitle.setText("服务项目");
            switch (dataType) {
                case 1:
                    type = "接机";
                    break;
                case 2:
                    type = "送机";
                    break;
                case 3:
                    type = "医疗助理";
                    break;
                case 4:
                    type = "机票";
                    break;
                case 5:
                    type = "签证";
                    break;
                case 6:
                    type = "预约酒店";
                    break;
                case 7:
                    type = "预约金";
                    break;
            }
            tvContent.setText("您已取消了" + type + "的服务");
            // The price is set in both branches because a recycled row would otherwise keep the
            // other branch's price.
            tvPrice.setText("¥ " + Utils.priceFormat(list.get(position).getCost()));
            // This branch hides tvNum; the dataType 0 branch sets its text and shows it again.
            tvNum.setVisibility(View.GONE);
        }
    }
}
