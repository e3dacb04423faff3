/*
 * Lists option entries as single text rows, each showing the entry's option name in a recycled
 * item view. addAllData replaces the whole list, but only when given a non-null, non-empty list.
 * Passing null or an empty list keeps the current rows. addData appends one entry. Neither method
 * calls notifyDataSetChanged, so refreshing the view is left to the caller.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.AfterOptionEntity;

import java.util.ArrayList;
import java.util.List;

public class AfterOptionsAdapter extends BaseAdapter{

    private Context context;
    private List<AfterOptionEntity> diaryOptions=new ArrayList<>();

    public AfterOptionsAdapter(Context context) {
        this.context=context;

    }

    @Override
    public int getCount() {
        return diaryOptions!=null&&diaryOptions.size()>0?diaryOptions.size():0;
    }

    @Override
    public AfterOptionEntity getItem(int position) {
        return diaryOptions!=null&&diaryOptions.size()>0? diaryOptions.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertview == null) {
            viewHolder = new ViewHolder();
            convertview=View.inflate(context, R.layout.item_after_operation,null);
            viewHolder.optionDay= (TextView) convertview.findViewById(R.id.tv_after_operation_which_day);
            convertview.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertview.getTag();
        }
        fillView(viewHolder,position);
        return convertview;
    }

    protected class ViewHolder {
        TextView optionDay;
    }

    private void fillView(ViewHolder viewHolder,int position){
        // Reads the entry through getItem, which returns null only when the list is empty.
        viewHolder.optionDay.setText(getItem(position).getOptionName());
    }

    public void addAllData(List<AfterOptionEntity> data) {
        if (data!=null&&data.size()>0){
            // Clearing happens only inside the non-empty check, so an empty result cannot wipe the
            // shown options.
            diaryOptions.clear();
            diaryOptions.addAll(data);
        }
    }
    public void addData(AfterOptionEntity data) {
        if (data!=null)
            diaryOptions.add(data);
    }
}
