/*
 * Binds doctor advice items to list rows: a picture loaded into a rounded image view from
 * MyUrl.URL plus the item path, then the item name, hospital name and doctor name. It also hides
 * the bottom shadow view, and it gives the single-button area a click listener whose body does
 * nothing.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.DoctorAdviceItemEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myview.RoundRectImageView;

import java.util.List;

public class DoctorAdviceListAdapter extends MyCommonAdapter<DoctorAdviceItemEntity> {
    /**
     * Holds the same Context passed to the superclass, and it is the one Glide uses below.
     */
    private Context context;


    public DoctorAdviceListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        context = mContext;

    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {

        // A null or empty list leaves the row unbound.
        if (list != null && list.size() > 0) {

            // The noimg resource shows while loading and when the load fails.
            Glide.with(context).load(MyUrl.URL + list.get(position).getItemPicture())
                    .error(R.mipmap.noimg).placeholder(R.mipmap.noimg)
                    .into((RoundRectImageView) commentViewHolder.FindViewById(R.id.iv_item_header));

            TextView textView = (TextView) commentViewHolder.FindViewById(R.id.doctor_advice_tv_item_title);
            textView.setText(list.get(position).getItemName());

            TextView tv_where_from_hospital = (TextView) commentViewHolder.FindViewById(R.id.tv_where_from_hospital);
            tv_where_from_hospital.setText(list.get(position).getHospitalName());

            TextView tv_which_doctor = (TextView) commentViewHolder.FindViewById(R.id.tv_which_doctor);
            tv_which_doctor.setText(list.get(position).getDoctorName());

            commentViewHolder.FindViewById(R.id.view_bottom_shadow).setVisibility(View.GONE);

            commentViewHolder.FindViewById(R.id.rl_single_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }


}
