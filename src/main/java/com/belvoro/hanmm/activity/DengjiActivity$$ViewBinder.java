/*
 * Connects DengjiActivity's annotated fields to its layout: bind looks up each view by resource id
 * in the source, casts it to the field's type and stores it on the target, and gives the title-bar
 * back button a click handler that calls target.onClick; unbind clears the same six fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.ListViewForScrollView;

public class DengjiActivity$$ViewBinder<T extends DengjiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout; the quoted text only names
        // the field in that failure message.
        view = finder.findRequiredView(source, R.id.dengji_scv, "field 'scv'");
        target.scv = finder.castView(view, R.id.dengji_scv, "field 'scv'");
        view = finder.findRequiredView(source, R.id.dengji_lv_diary, "field 'dengjiLvDiary'");
        target.dengjiLvDiary = finder.castView(view, R.id.dengji_lv_diary, "field 'dengjiLvDiary'");
        view = finder.findRequiredView(source, R.id.dengji_lv_once, "field 'dengjiLvOnce'");
        target.dengjiLvOnce = finder.castView(view, R.id.dengji_lv_once, "field 'dengjiLvOnce'");
        view = finder.findRequiredView(source, R.id.dengji_lv_kouchu, "field 'dengjiLvKouchu'");
        target.dengjiLvKouchu = finder.castView(view, R.id.dengji_lv_kouchu, "field 'dengjiLvKouchu'");
        // This one view both fills a field and receives the click handler, so its description
        // names both.
        view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
        target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
        // The debouncing listener ignores further taps until the current one has been handled, so
        // a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the back button
        // view.
        target.scv = null;
        target.dengjiLvDiary = null;
        target.dengjiLvOnce = null;
        target.dengjiLvKouchu = null;
        target.titlebarIbGoback = null;
        target.titlebarTvTitle = null;
    }
}
