/*
 * Finds each view the activity needs in the given source by resource id, casts it to the type of
 * its field and stores it on the target. For three of the views it also attaches a click listener
 * that forwards the click to the target's onClick. bind has to run after the layout has been set,
 * or the ids will not resolve. unbind clears every field that bind set, so the activity no longer
 * holds the views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.CircleImageView;
import com.belvoro.hanmm.myview.ListViewForScrollView;

/**
 * The binder is generic over T, which extends the activity, so the same code can fill the fields
 * of that activity or of a subclass.
 */
public class BeautifulStoryDiaryActivity$$ViewBinder<T extends BeautifulStoryDiaryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. It only carries the found view from
        // findRequiredView to castView and, for clickable views, on to setOnClickListener.
        View view;
        // If the id is missing, findRequiredView fails and its message uses the description
        // string. A layout without this view therefore stops binding here instead of leaving a
        // null field. The description names both the field and onClick because both depend on this
        // view.
        view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
        target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap on the back button reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same target.onClick, and that method tells
                // them apart by view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        // The share button gets the same debounced forwarding to onClick as the back button.
        view = finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare' and method 'onClick'");
        target.titlebarIbRightShare = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
        target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
        view = finder.findRequiredView(source, R.id.rl_view_title, "field 'rlViewTitle'");
        target.rlViewTitle = finder.castView(view, R.id.rl_view_title, "field 'rlViewTitle'");
        view = finder.findRequiredView(source, R.id.beautiful_story_diary_head, "field 'beautifulStoryDiaryHead'");
        target.beautifulStoryDiaryHead = finder.castView(view, R.id.beautiful_story_diary_head, "field 'beautifulStoryDiaryHead'");
        view = finder.findRequiredView(source, R.id.beautiful_story_diary_tv_name, "field 'beautifulStoryDiaryTvName'");
        target.beautifulStoryDiaryTvName = finder.castView(view, R.id.beautiful_story_diary_tv_name, "field 'beautifulStoryDiaryTvName'");
        view = finder.findRequiredView(source, R.id.beautiful_story_diary_tv_diqu, "field 'beautifulStoryDiaryTvDiqu'");
        target.beautifulStoryDiaryTvDiqu = finder.castView(view, R.id.beautiful_story_diary_tv_diqu, "field 'beautifulStoryDiaryTvDiqu'");
        // The follow label is the third clickable view and forwards to onClick like the others.
        view = finder.findRequiredView(source, R.id.beautiful_story_diary_tv_guanzhu, "field 'beautifulStoryDiaryTvGuanzhu' and method 'onClick'");
        target.beautifulStoryDiaryTvGuanzhu = finder.castView(view, R.id.beautiful_story_diary_tv_guanzhu, "field 'beautifulStoryDiaryTvGuanzhu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.beautiful_story_diary_tv_xiangmu, "field 'beautifulStoryDiaryTvXiangmu'");
        target.beautifulStoryDiaryTvXiangmu = finder.castView(view, R.id.beautiful_story_diary_tv_xiangmu, "field 'beautifulStoryDiaryTvXiangmu'");
        view = finder.findRequiredView(source, R.id.beautiful_story_diary_lv_shuhou, "field 'beautifulStoryDiaryLvShuhou'");
        target.beautifulStoryDiaryLvShuhou = finder.castView(view, R.id.beautiful_story_diary_lv_shuhou, "field 'beautifulStoryDiaryLvShuhou'");
        // The pull-to-refresh scroll view is stored in scrollViewAll, a field name that does not
        // match its id, so a search by id will not find the field name.
        view = finder.findRequiredView(source, R.id.activity_beautiful_dairy_scrollview, "field 'scrollViewAll'");
        target.scrollViewAll = finder.castView(view, R.id.activity_beautiful_dairy_scrollview, "field 'scrollViewAll'");
        view = finder.findRequiredView(source, R.id.beautiful_story_diary_iv_dengji, "field 'beautifulStoryDiaryIvDengji'");
        target.beautifulStoryDiaryIvDengji = finder.castView(view, R.id.beautiful_story_diary_iv_dengji, "field 'beautifulStoryDiaryIvDengji'");
        view = finder.findRequiredView(source, R.id.beautiful_story_diary_iv_hot, "field 'beautifulStoryDiaryIvHot'");
        target.beautifulStoryDiaryIvHot = finder.castView(view, R.id.beautiful_story_diary_iv_hot, "field 'beautifulStoryDiaryIvHot'");
        view = finder.findRequiredView(source, R.id.beautiful_story_diary_iv_top, "field 'beautifulStoryDiaryIvTop'");
        target.beautifulStoryDiaryIvTop = finder.castView(view, R.id.beautiful_story_diary_iv_top, "field 'beautifulStoryDiaryIvTop'");
        view = finder.findRequiredView(source, R.id.beautiful_story_diary_iv_recommend, "field 'beautifulStoryDiaryIvRecommend'");
        target.beautifulStoryDiaryIvRecommend = finder.castView(view, R.id.beautiful_story_diary_iv_recommend, "field 'beautifulStoryDiaryIvRecommend'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls the same sixteen fields that bind sets, and the click listeners stay on the
        // views. Any field added to bind needs a matching line here.
        target.titlebarIbGoback = null;
        target.titlebarTvTitle = null;
        target.titlebarIbRightShare = null;
        target.titlebarTvRightFont = null;
        target.rlViewTitle = null;
        target.beautifulStoryDiaryHead = null;
        target.beautifulStoryDiaryTvName = null;
        target.beautifulStoryDiaryTvDiqu = null;
        target.beautifulStoryDiaryTvGuanzhu = null;
        target.beautifulStoryDiaryTvXiangmu = null;
        target.beautifulStoryDiaryLvShuhou = null;
        target.scrollViewAll = null;
        target.beautifulStoryDiaryIvDengji = null;
        target.beautifulStoryDiaryIvHot = null;
        target.beautifulStoryDiaryIvTop = null;
        target.beautifulStoryDiaryIvRecommend = null;
    }
}
