/*
 * Shows a list of day counts as clickable "N天" labels and reports the tapped day count and
 * position to one registered listener. Days accumulate through setDaysList into a single list
 * owned by the adapter.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoro.hanmm.R;

import java.util.ArrayList;
import java.util.List;

public class MedicalAssistantDaysAdapter extends BaseAdapter {
    private Context context;
    /**
     * Created once and never replaced, so the null checks below can never see null.
     */
    private List<Integer> daysList = new ArrayList<>();
    private OnClickItemListener onClickItemListener;

    public MedicalAssistantDaysAdapter(Context context) {
        this.context = context;
    }

    public List<Integer> getDaysList() {
        // Returns the adapter's own list, so changes made through it show up in the rows.
        return daysList;
    }

    public void setDaysList(List<Integer> daysList) {
        // Null or empty input is ignored, and anything else is appended rather than replacing:
        // calling twice with [3, 7] leaves [3, 7, 3, 7].
        if (daysList != null && daysList.size() > 0)
            this.daysList.addAll(daysList);
    }

    @Override
    public int getCount() {
        return daysList != null && daysList.size() > 0 ? daysList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return daysList != null && daysList.size() > 0 ? daysList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // Inflated fresh on every call, and the layout's root must itself be a TextView for the
        // cast below.
        view = View.inflate(context, R.layout.item_medical_assistant_days, null);
        TextView item = (TextView) view;
        // A value of 7 is shown as "7天".
        item.setText(String.valueOf(daysList.get(position)) + "天");
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before any day is tapped, because it is called without a
                // null check.
                onClickItemListener.onClick(daysList.get(position), position);
            }
        });

        return view;
    }

    public interface OnClickItemListener {
        void onClick(int days, int position);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
