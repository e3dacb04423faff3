/*
 * A plain BaseAdapter listing question types for the customer service center; each row shows only
 * the type name. A row is inflated from item_question_layout once, and its ViewHolder in the view
 * tag is reused when the row is recycled. The backing list starts empty: addAllItem replaces its
 * contents and addItem appends. Neither calls notifyDataSetChanged, so the caller has to trigger
 * the redraw.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.QusTypesEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceCenterListAdapter extends BaseAdapter {

    private Context context ;
    /**
     * The field is never reassigned, only cleared or appended to, so the null checks in getCount
     * and getItem never see null.
     */
    private List<QusTypesEntity> questionTypes = new ArrayList<>();

    public CustomerServiceCenterListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return questionTypes!=null && questionTypes.size()>0?questionTypes.size():0;
    }

    @Override
    public QusTypesEntity getItem(int position) {
        // Returns null instead of throwing when the list is empty; a position past the end of a
        // non-empty list still throws.
        return questionTypes!=null && questionTypes.size()>0?questionTypes.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertview means a fresh row; recycled rows take the holder from their tag
        // instead of searching the view tree again.
        if(convertview == null){
            viewHolder = new ViewHolder();

            convertview =  View.inflate(context,R.layout.item_question_layout,null);
            viewHolder.question = (TextView) convertview.findViewById(R.id.tv_question);

            convertview.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertview.getTag();
        }
        fillView(viewHolder,position);
        return convertview;
    }

    private void fillView(ViewHolder viewHolder, int position) {
        viewHolder.question.setText(questionTypes.get(position).getTypeName());
    }

    public void addAllItem(List<QusTypesEntity> list){
        // A null or empty list is ignored rather than clearing the list, e.g. addAllItem with an
        // empty list after three items keeps all three.
        if(list!=null && list.size()>0){
            questionTypes.clear();
            questionTypes.addAll(list);
        }
    }
    public void addItem(QusTypesEntity data){
        if(data!=null ){
            questionTypes.add(data);
        }
    }
    public List<QusTypesEntity> getQuestionTypes(){
        // Returns the live backing list, so changes made through it show up in the adapter.
        return questionTypes;
    }

    protected class ViewHolder{
        TextView question;
    }
}
