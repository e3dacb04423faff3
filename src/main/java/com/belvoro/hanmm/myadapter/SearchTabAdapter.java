/*
 * Binds each TagsEntity in the list to an item_search_tab row that shows its tag name, and sends
 * taps on the whole row to an optional listener along with the row position and that entity.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.TagsEntity;

import java.util.List;

/**
 * Tag search results shown in the popup list; a tap on a row reports that tag to the listener.
 */
public class SearchTabAdapter extends MyCommonAdapter<TagsEntity> {

    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public SearchTabAdapter(Context mContext, List<TagsEntity> list) {
        super(list, mContext, R.layout.item_search_tab);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TagsEntity entity);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        TextView tv = commentViewHolder.FindViewById(R.id.item_search_tab_tv);
        tv.setText(list.get(position).getTagName());
        // A new click listener is set each time a row is bound and captures that bind's position,
        // so a recycled row reports the item it currently shows.
        commentViewHolder.getConverView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, list.get(position));
                }
            }
        });
    }
}
