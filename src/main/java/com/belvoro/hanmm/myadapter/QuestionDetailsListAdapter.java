/*
 * Shows question-and-answer rows where tapping a row's title shows or hides its answer. getView
 * inflates a row only when no recycled view is given, keeps its child views in a ViewHolder stored
 * as the view's tag, and hands it to fillView to bind. Which rows are open lives in
 * expandedPositions, which fillView reads and the click listener updates, so a recycled view takes
 * the open or closed state of its new row rather than its old one. addAllItem and addItem change
 * the data but never call notifyDataSetChanged themselves.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.QuestionDetailsEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuestionDetailsListAdapter extends BaseAdapter {
    private List<QuestionDetailsEntity> listData = new ArrayList<QuestionDetailsEntity>();
    /**
     * Holds row indexes, not items, so it is never cleared when the data is replaced and an index
     * stays open for whatever item later sits there.
     */
    private Set<Integer> expandedPositions = new HashSet<Integer>();
    private Context context;

    public QuestionDetailsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty list both give zero rows.
        return (listData != null && listData.size() > 0) ? listData.size() : 0;
    }

    @Override
    public QuestionDetailsEntity getItem(int position) {
        // An empty list gives null, but an index past the end of a non-empty list still throws
        // from List.get.
        return (listData != null && listData.size() > 0) ? listData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating without a parent means the root layout's own layout params are not applied
            // to the row.
            convertView = View.inflate(context, R.layout.activity_question_details_layout, null);
            viewHolder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_title_layout);
            viewHolder.questionTitle = (TextView) convertView.findViewById(R.id.tv_question_title);
            viewHolder.questionContext = (TextView) convertView.findViewById(R.id.tv_question_context);
            viewHolder.indicator = (ImageView) convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        fillView(viewHolder, position);
        return convertView;
    }

    public void fillView(final ViewHolder viewHolder, final int position) {
        viewHolder.questionContext.setText(listData.get(position).getAnswer());
        viewHolder.questionTitle.setText(listData.get(position).getQuestion());
        // The state must be restored on every bind, because a reused view still shows the
        // visibility of the row it last displayed.
        boolean expanded = expandedPositions.contains(position);
        viewHolder.questionContext.setVisibility(expanded ? View.VISIBLE : View.GONE);
        viewHolder.indicator.setImageResource(expanded ? R.mipmap.uparrow : R.mipmap.shaixuan);
        viewHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the view's current visibility rather than the set, then updates
                // both so that they stay in step.
                if (viewHolder.questionContext.getVisibility() == View.VISIBLE) {
                    viewHolder.questionContext.setVisibility(View.GONE);
                    viewHolder.indicator.setImageResource(R.mipmap.shaixuan);
                    // Boxed removal: position is an int, so Set.remove autoboxes it and removes
                    // the value rather than treating it as an index.
                    expandedPositions.remove(position);
                } else if (viewHolder.questionContext.getVisibility() == View.GONE) {
                    viewHolder.questionContext.setVisibility(View.VISIBLE);
                    viewHolder.indicator.setImageResource(R.mipmap.uparrow);
                    expandedPositions.add(position);
                }
            }

        });
    }

    protected class ViewHolder {

        LinearLayout titleLayout;
        TextView questionTitle;
        TextView questionContext;
        ImageView indicator;
    }

    /**
     * A null or empty argument leaves the old rows in place, so an empty result cannot be used to
     * clear the list.
     */
    public void addAllItem(List<QuestionDetailsEntity> question) {
        if (question != null && question.size() > 0) {
            listData.clear();
            listData.addAll(question);
        }
    }

    public void addItem(QuestionDetailsEntity question) {
        if (question != null)
            listData.add(question);
    }

    /**
     * Returns the backing list itself, so changes made by the caller change what the adapter
     * shows.
     */
    public List<QuestionDetailsEntity> getQuestionTypes() {
        return listData;
    }
}
