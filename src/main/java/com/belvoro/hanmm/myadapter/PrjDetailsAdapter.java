/*
 * Binds one order per row. The outer row shows the order's hospital, appointment, order number,
 * order time, item count and phone, and hosts a nested list that binds each item of that order
 * with its image, price, count and a set of state-driven labels. The nested adapter is built
 * afresh on every outer bind from the order's getOrderDetails list. Taps leave the list: an item's
 * cancel label opens ApplyCancleActivity with that item, and the consultation icon opens
 * ShuHouZiXunActivity with the order's ID, hospital name and reply flag. The ordertype given at
 * construction decides whether the icon's visibility is recomputed from the items' states.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.ApplyCancleActivity;
import com.belvoro.hanmm.activity.ShuHouZiXunActivity;
import com.belvoro.hanmm.entity.OrderDetailsEntity;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.RoundRectImageView;

import java.util.List;

public class PrjDetailsAdapter extends MyCommonAdapter<OrderDetailsEntity.OrdersBean> {
    /**
     * Order type fixed at construction; only the values 3 and 4 make setDate count cancelled items
     * to show or hide the consultation icon.
     */
    private int ordertype;

    public PrjDetailsAdapter(List<OrderDetailsEntity.OrdersBean> list, Context mContext, int resid,int ordertype) {
        super(list, mContext, resid);
        this.ordertype=ordertype;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        ListViewForScrollView lv_prj=(ListViewForScrollView)commentViewHolder.FindViewById(R.id.prjdetails_lv_prj);
        // Inside this anonymous subclass, list and position refer to the nested adapter's own
        // detail list and row, not to the outer order list. The subclass inherits its own list
        // field, and its position parameter shadows the outer one.
        lv_prj.setAdapter(new MyCommonAdapter<OrderDetailsEntity.OrdersBean.OrderDetailsBean>(list.get(position).getOrderDetails(), mContext, R.layout.item_orderlv_prjlv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, final int position) {
                // The image URL is MyUrl.URL followed by the item's icon path, and the noimg
                // picture shows while loading and on failure.
                Glide.with(mContext).load(MyUrl.URL+list.get(position).getItemIcon()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into((RoundRectImageView) commentViewHolder.FindViewById(R.id.orderprj_iv_img));
                ((TextView)commentViewHolder.FindViewById(R.id.orderprj_tv_prjname)).setText(list.get(position).getItemName());
                ((TextView)commentViewHolder.FindViewById(R.id.orderprj_tv_hospital)).setText(list.get(position).getHospitalName());
                ((TextView)commentViewHolder.FindViewById(R.id.orderprj_tv_price)).setText("¥ "+ Utils.priceFormat(list.get(position).getPrice()));
                ((TextView)commentViewHolder.FindViewById(R.id.orderprj_tv_num)).setText("×"+list.get(position).getCount());
                TextView tv_dyf=(TextView)commentViewHolder.FindViewById(R.id.orderprj_tv_dyf);
                TextView tv_state=(TextView)commentViewHolder.FindViewById(R.id.orderprj_tv_state);
                TextView tv_cancle=(TextView)commentViewHolder.FindViewById(R.id.orderprj_tv_zixun);
                // The state picks which of the three views show. State 1 shows only tv_dyf; states
                // 2, 3, 4, 10 and 12 add the cancel label; any other state hides the cancel label
                // and shows the state label, whose text is chosen below.
                int  state=list.get(position).getState();
                if (state==1){
                    tv_cancle.setVisibility(View.GONE);
                    tv_state.setVisibility(View.GONE);
                    tv_dyf.setVisibility(View.VISIBLE);
                }else  if (state==2||state==3||state==4||state==10||state==12){
                    tv_cancle.setVisibility(View.VISIBLE);
                    tv_state.setVisibility(View.GONE);
                    tv_dyf.setVisibility(View.VISIBLE);
                }else{
                    tv_cancle.setVisibility(View.GONE);
                    tv_state.setVisibility(View.VISIBLE);
                    // State 7 shows 审核中 and keeps tv_dyf; states 8, 9 and 11 show 已取消, and states
                    // 5 and 6 show 已完成, and both of these groups hide tv_dyf.
                    if (state==7){
                        tv_state.setText("审核中");
                        tv_dyf.setVisibility(View.VISIBLE);
                    }else if (state==8||state==9||state==11){
                        tv_state.setText("已取消");
                        tv_dyf.setVisibility(View.GONE);
                    }else if (state==5||state==6){
                        tv_state.setText("已完成");
                        tv_dyf.setVisibility(View.GONE);
                    }
                }
                // The listener is set on every bind, but only rows whose cancel label is visible
                // can be tapped. The extra "prjitem" carries this nested row's detail object.
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, ApplyCancleActivity.class).putExtra("prjitem",list.get(position)));
                    }
                });
            }
        });

        ImageView iv_zx=(ImageView)commentViewHolder.FindViewById(R.id.prjdetails_iv_shzx);
        // Example: three items in states 8, 9 and 5 give cancleNum 2, which differs from 3, so the
        // icon stays visible; if all three were in 8, 9 or 11 the icon would be hidden. An order
        // with no items gives 0, which equals size 0, so the icon is hidden too.
        if (ordertype==3||ordertype==4){
            // hide the consultation button when every item of the order is cancelled
            int cancleNum=0;
            for (int n=0;n<list.get(position).getOrderDetails().size();n++){

                if (list.get(position).getOrderDetails().get(n).getState()==8||list.get(position).getOrderDetails().get(n).getState()==9||list.get(position).getOrderDetails().get(n).getState()==11){
                    cancleNum++;
                }
            }
            if (cancleNum==list.get(position).getOrderDetails().size()){
                iv_zx.setVisibility(View.GONE);
            }else{
                iv_zx.setVisibility(View.VISIBLE);
            }
        }
        // Extras are keyed orderID, hospitalName and canReply, taken from the outer order at this
        // position; renaming a key here changes what the started activity can look up.
        iv_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ShuHouZiXunActivity.class);
                intent.putExtra("orderID",list.get(position).getOrderID());
                intent.putExtra("hospitalName",list.get(position).getHospitalName());
                intent.putExtra("canReply",list.get(position).getCanReply());
                mContext.startActivity(intent);
            }
        });
        ((TextView)commentViewHolder.FindViewById(R.id.prjdetails_tv_hospitalname)).setText(list.get(position).getHospitalName());
        ((TextView)commentViewHolder.FindViewById(R.id.prjdetails_tv_hospitaladdress)).setText(list.get(position).getHospitalAddress());
        ((TextView)commentViewHolder.FindViewById(R.id.prjdetails_tv_yuetime)).setText(list.get(position).getAppointmentDate());
        ((TextView)commentViewHolder.FindViewById(R.id.prjdetails_tv_ordernum)).setText(list.get(position).getOrderNo());
        ((TextView)commentViewHolder.FindViewById(R.id.prjdetails_tv_ordertime)).setText(MyDateUtils.timeStampToData(list.get(position).getOrderDate(),"yyyy-MM-dd HH:mm"));
        ((TextView)commentViewHolder.FindViewById(R.id.prjdetails_tv_yuenum)).setText(""+list.get(position).getOrderDetails().size());
        ((TextView)commentViewHolder.FindViewById(R.id.prjdetails_tv_phone)).setText(list.get(position).getPhone());
    }
}
