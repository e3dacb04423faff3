/*
 * Fills one row of a diary-choosing list with the entry's hospital name, item name and creation
 * date, the date formatted by MyDateUtils.timeStampToData with the yyyy-MM-dd pattern.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.DiaryItemEntity;
import com.belvoro.hanmm.myutils.MyDateUtils;

import java.util.List;

public class ChooseDiaryListAdapter  extends MyCommonAdapter<DiaryItemEntity> {
    private Context context;
    public ChooseDiaryListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        this.context = mContext ;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        // Binding is skipped when the list is null or empty; with a non-empty list the position is
        // expected to be within range.
        if (list != null && list.size() > 0) {
            ((TextView) commentViewHolder.FindViewById(R.id.item_choose_diary_tv_laclinic_montreux)).setText(list.get(position).getHospitalName());
            ((TextView) commentViewHolder.FindViewById(R.id.item_choose_diary_tv_canthus)).setText(list.get(position).getItemName());
            ((TextView) commentViewHolder.FindViewById(R.id.item_choose_diary_tv_date)).setText(MyDateUtils.timeStampToData(list.get(position).getCreatTime(),"yyyy-MM-dd")  );
        }

    }
}
