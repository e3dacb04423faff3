package com.belvoro.hanmm.myview.flowlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoro.hanmm.entity.TagsEntity;
import com.belvoro.hanmm.mycallback.PostTabInterface;

import java.util.List;

/**
 * Tag chips for a FlowLayout. The context must implement PostTabInterface: a tap on a chip of a
 * TYPE_SELECTED adapter reports unSelectTab, a tap on a chip of a TYPE_RECOMMEND adapter reports
 * selectedTab, each with the chip's index in the data list.
 */
public class TabItemAdapter extends BaseAdapter {
    public static final int TYPE_SELECTED = 1;
    public static final int TYPE_RECOMMEND = 2;

    private Context context;
    private List<TagsEntity> datas;
    private int type;

    public TabItemAdapter(Context context, List<TagsEntity> datas, int type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
    }

    /**
     * Keeps the list itself, not a copy; the FlowLayout shows changes after notifyView.
     */
    public void setDatas(List<TagsEntity> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TagsEntity bean = datas.get(position);
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(15 * density);
        int pink = Color.rgb(255, 168, 183);
        if (type == TYPE_SELECTED) {
            // Chosen tags are filled and show a cross, since a tap removes them.
            textView.setText(bean.getTagName() + " ×");
            textView.setTextColor(Color.WHITE);
            background.setColor(pink);
        } else {
            textView.setText(bean.getTagName());
            textView.setTextColor(pink);
            background.setStroke((int) density, pink);
        }
        textView.setBackgroundDrawable(background);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == TYPE_SELECTED) {
                    ((PostTabInterface) context).unSelectTab(position, bean);
                } else {
                    ((PostTabInterface) context).selectedTab(position, bean);
                }
            }
        });
        return textView;
    }
}
