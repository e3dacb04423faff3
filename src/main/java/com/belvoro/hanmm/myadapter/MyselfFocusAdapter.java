/*
 * Binds one followed entry to each row, taking the name, location and icon from the hospital,
 * doctor or user info according to the entry's type. When the adapter is built with flag 1, each
 * row also shows a cancel control. That control calls GuanZhu with a type code and the entry's id,
 * and on success removes the entry and redraws. The type field is scratch state shared by all
 * rows: setDate writes it for the current row, and cancelFocuse copies it within the same call.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.MyFocuseItemEntity;
import com.belvoro.hanmm.myutils.GuanZhu;
import com.belvoro.hanmm.myutils.MyUrl;

import java.util.List;

public class MyselfFocusAdapter extends MyCommonAdapter<MyFocuseItemEntity> {


    private Context context;

    /**
     * Only 1 shows the cancel control; the three-argument constructor leaves it at 0.
     */
    private int flag;
    /**
     * Code for the row bound most recently, read by cancelFocuse.
     */
    private int type;

  /**
   * Both constructors set context, which setDate passes to Glide.with and cancelFocuse passes
   * to GuanZhu.
   */
  public MyselfFocusAdapter(List list, Context mContext, int resid,int flag) {
      this(list,mContext,resid);
      this.flag = flag;
  }
    public MyselfFocusAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        this.context = mContext;
    }

    @Override
    public void setDate(final CommentViewHolder commentViewHolder, final int position) {
        commentViewHolder.FindViewById(R.id.view_border_line).setVisibility(View.GONE);
        String nickName = "";
        String province = "";
        String city = "";
        String iconUrl = "";
        int ID = 0;
        // Maps the entry type to the code sent to GuanZhu: type 1 gives 3, type 2 gives 2, and
        // type 3 gives 1. Any other type leaves empty texts and ID 0, and keeps the type value
        // from the previously bound row.
        switch (list.get(position).getType()){
            case 1:
                type = 3;
                ID = list.get(position).getHospitalInfo().getHospitalId();
                nickName = list.get(position).getHospitalInfo().getHospitalName();
                province = list.get(position).getHospitalInfo().getHAddress();
                commentViewHolder.FindViewById(R.id.tv_county).setVisibility(View.GONE);
                iconUrl = list.get(position).getHospitalInfo().getHIcon();
                break;
            case 2:
                type = 2;
                ID = list.get(position).getDoctorInfo().getDoctorId();
                nickName = list.get(position).getDoctorInfo().getDoctorName();
                province = list.get(position).getDoctorInfo().getHospitalName();
                commentViewHolder.FindViewById(R.id.tv_county).setVisibility(View.GONE);//暂不显示
                iconUrl = list.get(position).getDoctorInfo().getDocIcon();
                break;
            case 3:
                type = 1;
                ID = list.get(position).getUserInfo().getUserID();
                nickName = list.get(position).getUserInfo().getUserName();
                province = list.get(position).getUserInfo().getAddressP();
                city = list.get(position).getUserInfo().getAddressC();
                // Only user entries show the county view, which holds the city. The other two
                // types hide it.
                commentViewHolder.FindViewById(R.id.tv_county).setVisibility(View.VISIBLE);
                iconUrl = list.get(position).getUserInfo().getUserIconUrl();
                break;
            default:
                break;
        }

        ((TextView) commentViewHolder.FindViewById(R.id.mefragment_tv_nickname)).setText(nickName);
        ((TextView) commentViewHolder.FindViewById(R.id.tv_city)).setText(province);
        ((TextView) commentViewHolder.FindViewById(R.id.tv_county)).setText(city);
        // The icon path is appended to MyUrl.URL, and the default head image covers loading and
        // failure.
        Glide.with(context).load(MyUrl.URL + iconUrl)
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into((ImageView) commentViewHolder.FindViewById(R.id.mefragment_iv_avatar));

        // With any other flag this method neither shows the cancel view nor sets its listener.
        if(flag==1){
            commentViewHolder.FindViewById(R.id.mefragment_rl_cancel_focus).setVisibility(View.VISIBLE);
            cancelFocuse(commentViewHolder,position,ID);
        }

    }
    /**
     * Sets the cancel button's click listener. When GuanZhu reports success, the entry bound to
     * this row is dropped.
     */
    private void cancelFocuse(final CommentViewHolder commentViewHolder, final int position, final int ID){
        // keep the type of this row, the field is overwritten when other rows are bound
        final int focusType = type;
        commentViewHolder.FindViewById(R.id.mefragment_tv_cancel_focus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final MyFocuseItemEntity item = list.get(position);
                    new GuanZhu(context, focusType,ID, new GuanZhu.GuanZhuInterface() {
                        @Override
                        public void guanzhuSuccess() {

                            // This removes the item taken before the request. notifyDataSetChanged
                            // then rebinds the rows, so the listeners pick up the shifted positions.
                            list.remove(item);
                            notifyDataSetChanged();

                        }
                    });
                }
            });
    }

}
