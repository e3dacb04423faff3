/*
 * Shows a one-line text list in a RecyclerView and colors the row at the selected index
 * differently from the rest. The list may hold one of three bean kinds, and the class of its first
 * element decides which name getter fills every row. refresh moves the highlight and updata swaps
 * the data, and both redraw all rows.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetHospitalEntity;
import com.belvoro.hanmm.entity.HeadEntity;

import java.util.ArrayList;
import java.util.List;

public class ZhuYeXiangmuAdapter extends RecyclerView.Adapter<ZhuYeXiangmuAdapter.ZhuYeViewHolder> {
    private Context context;
    private List<?> list;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until refresh
     * is called. It is not checked against the list size, so an index past the end highlights no
     * row.
     */
    private int current=0;

    public ZhuYeXiangmuAdapter(Context context, List<?> list) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never read a null
        // list.
        this.list = list != null ? list : new ArrayList<>();
    }

    public void refresh(int pos) {
        current = pos;
        // Only the new index is stored, not the old one, so every row is redrawn to clear the
        // previous highlight.
        notifyDataSetChanged();
    }

    public void updata(List<?> listData) {
        this.list = listData != null ? listData : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ZhuYeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv, parent, false);
        return new ZhuYeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ZhuYeViewHolder holder, int position) {
        if (current == position){
            holder.textView.setTextColor(context.getResources().getColor(R.color.c_ffa8b7));
        }else{
            holder.textView.setTextColor(context.getResources().getColor(R.color.c_333333));

        }
        // Every element must share the first element's type, because each one is cast to that
        // type. For example, a list of ItemTypeBean fills each row from getTypeName. An empty list
        // sets no text.
        if(list.size()>0) {
            if (list.get(0) instanceof GetHospitalEntity.StairItemListBean) {
                GetHospitalEntity.StairItemListBean itemBean = (GetHospitalEntity.StairItemListBean) list.get(position);
                holder.textView.setText(itemBean.getStairItemName());
            }
            if (list.get(0) instanceof GetHospitalEntity.StairItemListBean.SecondItemListBean) {
                GetHospitalEntity.StairItemListBean.SecondItemListBean itemBean = (GetHospitalEntity.StairItemListBean.SecondItemListBean) list.get(position);
                holder.textView.setText(itemBean.getSecondItemName());
            }
            if (list.get(0) instanceof HeadEntity.ItemTypeBean) {
                HeadEntity.ItemTypeBean itemBean = (HeadEntity.ItemTypeBean) list.get(position);
                holder.textView.setText(itemBean.getTypeName());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ZhuYeViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ZhuYeViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_tv_tv);
        }
    }
}
