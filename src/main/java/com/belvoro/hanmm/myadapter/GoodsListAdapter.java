/*
 * Binds favourited goods into rows and lets the user remove an entry through a ShouCang request.
 * Each bind hides the count field, the cancel layout and the bottom shadow, and shows the single
 * action button. With data present, it fills in the goods image, name, hospital and formatted
 * price. A tap on the button sends the request for that goods id. Only the success callback
 * removes the entry from the list and refreshes the rows.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.ShopGetGoodssEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.ShouCang;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

public class GoodsListAdapter extends MyCommonAdapter<ShopGetGoodssEntity.GoodssBean> {
    public GoodsListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    /**
     * The visibility changes run on every bind ahead of the empty-list guard, so the row layout is
     * set even when there is no data.
     */
    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {

        // 其他按钮隐藏
        commentViewHolder.FindViewById(R.id.ll_cancel_appointment_btn_layout)
                .setVisibility(View.GONE);
        // 阴影隐藏
        commentViewHolder.FindViewById(R.id.view_bottom_shadow)
                .setVisibility(View.GONE);
        // 预约文字隐藏，后面的份数隐藏
        commentViewHolder.FindViewById(R.id.my_appointment_count)
                .setVisibility(View.GONE);
        // 设置按钮
        ((TextView) commentViewHolder.FindViewById(R.id.tv_single_btn))
                .setVisibility(View.VISIBLE);

        if (list != null && list.size() > 0) {
            // 设置商品图片
            Glide.with(mContext)
                    .load(MyUrl.URL + list.get(position).getImgUrl())
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .into((ImageView) commentViewHolder.FindViewById(R.id.iv_item_header));
            // 设置标题
            ((TextView) commentViewHolder.FindViewById(R.id.tv_item_title))
                    .setText(list.get(position).getGoodsName());
            // 设置医院名字
            ((TextView) commentViewHolder.FindViewById(R.id.tv_hospital))
                    .setText(list.get(position).getHospitalName());
            // 设置多少钱
            ((TextView) commentViewHolder.FindViewById(R.id.my_appointment_money))
                    .setText("\uffe5" + Utils.priceFormat(list.get(position).getPrice()));
            // 设置按钮
            ((TextView) commentViewHolder.FindViewById(R.id.tv_single_btn))
                    .setText("\u53d6\u6d88\u6536\u85cf");

            commentViewHolder.FindViewById(R.id.tv_single_btn)
                    .setOnClickListener(new View.OnClickListener() {  //取消收藏
                        @Override
                        public void onClick(View v) {

                            // Holding the clicked object means the success callback removes this
                            // entry by equality, not by its index; list.remove(Object) drops the
                            // first element equal to it.
                            final Object item = list.get(position);
                            // Passes the constant 1 and the goods id. The list is left unchanged
                            // unless shoucangSuccess is called.
                            new ShouCang(mContext,
                                    1,
                                    list.get(position).getGoodsID(),//产品
                                    new ShouCang.ShouCangInterface() {
                                        @Override
                                        public void shoucangSuccess() {
                                            ToastUtils.showToast(mContext, "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                                            list.remove(item);
                                            // Rebinds every row, so the removed entry disappears
                                            // and the remaining rows pick up their new positions.
                                            notifyDataSetChanged();
                                        }
                                    });
                        }
                    });
        }

    }
}
