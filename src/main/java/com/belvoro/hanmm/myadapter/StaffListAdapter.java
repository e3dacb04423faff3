/*
 * Shows a list of staff, each row with a name, a phone, a selection mark and a nested list of that
 * person's work entries. setDate binds the row's views onto the adapter's own fields and fills
 * them from the item at position. It then gives the nested list a fresh adapter over that item's
 * works.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.StaffListEntity;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myview.NestingListView;

import java.util.List;

public class StaffListAdapter extends MyCommonAdapter<StaffListEntity.StaffsBean> {

    /**
     * These fields belong to the adapter, not to a holder: each setDate call rebinds them to the
     * row being filled, so they point at that row only during the call.
     */
    @Bind(R.id.item_staff_list_tv_name)
    TextView itemStaffListTvName;
    @Bind(R.id.item_staff_list_tv_phone)
    TextView itemStaffListTvPhone;
    @Bind(R.id.item_staff_list_cb_select)
    ImageView itemStaffListCbSelect;
    @Bind(R.id.item_staff_list_lv)
    NestingListView itemStaffListLv;



    public StaffListAdapter(List<StaffListEntity.StaffsBean> list, Context mContext, int resid) {
        super(list, mContext, resid);
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        ButterKnife.bind(this, commentViewHolder.getConverView());
        // A null name or phone clears the text the reused row view already shows.
        if(list.get(position).getStaffName()!=null){
            itemStaffListTvName.setText(list.get(position).getStaffName());
        }else{
            itemStaffListTvName.setText("");
        }
        if(list.get(position).getPhone()!=null){
            itemStaffListTvPhone.setText(list.get(position).getPhone());
        }else{
            itemStaffListTvPhone.setText("");
        }
        if(Integer.valueOf(list.get(position).getSelected())!=null){
            // A selected value of 1 shows the mark; any other value hides it with GONE, which also
            // frees its space in the row.
            if(list.get(position).getSelected()==1){
                itemStaffListCbSelect.setVisibility(View.VISIBLE);
            }else{
                itemStaffListCbSelect.setVisibility(View.GONE);
            }
        }
        final List<StaffListEntity.StaffsBean.WorksBean> worksBeen=list.get(position).getWorks();
        itemStaffListLv.setAdapter(new MyCommonAdapter<StaffListEntity.StaffsBean.WorksBean>(worksBeen, mContext, R.layout.item_item_staff_list) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                TextView itemStaffListTvData = (TextView) commentViewHolder.getConverView().findViewById(R.id.item_staff_list_tv_data);
                TextView itemStaffListTvShuttle = (TextView) commentViewHolder.getConverView().findViewById(R.id.item_staff_list_tv_shuttle);
                if(worksBeen.get(position).getWorkTime()!=null){
                    // The work time is turned into a string, then formatted by
                    // MyDateUtils.timeStampToData with the pattern yyyy-MM-dd HH:mm.
                    itemStaffListTvData.setText(MyDateUtils.timeStampToData(worksBeen.get(position).getWorkTime()+"", "yyyy-MM-dd HH:mm"));
                }
                if(worksBeen.get(position).getWorkType()!=null){
                    itemStaffListTvShuttle.setText(worksBeen.get(position).getWorkType());
                }
            }
        });
        // The nested list is made non-focusable, non-clickable and disabled so it does not take
        // touches or focus that should go to the outer row.
        itemStaffListLv.setFocusable(false);
        itemStaffListLv.setClickable(false);
        itemStaffListLv.setPressed(false);
        itemStaffListLv.setEnabled(false);
    }
}
