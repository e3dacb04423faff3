/*
 * Binds the search screen's views to fields of the activity and sends clicks on three of them to
 * its single onClick handler. bind looks up each view by id through the ButterKnife finder and
 * casts it to the field's type. It also attaches a debouncing listener to the back button, the
 * search text and the clear text, and each of these listeners forwards to target.onClick. unbind
 * nulls the same seven fields that bind set.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFirstActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.SearchFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so the error raised when a
    // required id is absent from the layout says what needed it.
    view = finder.findRequiredView(source, R.id.title_serach_ibtn_back, "field 'titleSerachIbtnBack' and method 'onClick'");
    target.titleSerachIbtnBack = (ImageButton) finder.castView(view, R.id.title_serach_ibtn_back, "field 'titleSerachIbtnBack'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text gets no listener; the activity reads its text when the search button is
    // clicked.
    view = finder.findRequiredView(source, R.id.title_serach_edt, "field 'titleSerachEdt'");
    target.titleSerachEdt = (EditText) finder.castView(view, R.id.title_serach_edt, "field 'titleSerachEdt'");
    view = finder.findRequiredView(source, R.id.title_serach_tv_serach, "field 'titleSerachTvSerach' and method 'onClick'");
    target.titleSerachTvSerach = (TextView) finder.castView(view, R.id.title_serach_tv_serach, "field 'titleSerachTvSerach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Hot words are shown as tags in this flow layout, which gets its adapter and tag click
    // listener in the activity.
    view = finder.findRequiredView(source, R.id.serach_first_tagflaowlayout, "field 'serachFirstTagflaowlayout'");
    target.serachFirstTagflaowlayout = (TagFlowLayout) finder.castView(view, R.id.serach_first_tagflaowlayout, "field 'serachFirstTagflaowlayout'");
    view = finder.findRequiredView(source, R.id.serach_first_history_rl, "field 'serach_first_history_rl'");
    target.serach_first_history_rl = (RelativeLayout) finder.castView(view, R.id.serach_first_history_rl, "field 'serach_first_history_rl'");
    view = finder.findRequiredView(source, R.id.serach_first_tv_qingchu, "field 'serachFirstTvQingchu' and method 'onClick'");
    target.serachFirstTvQingchu = (TextView) finder.castView(view, R.id.serach_first_tv_qingchu, "field 'serachFirstTvQingchu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serach_first_lv_history, "field 'serachFirstLvHistory'");
    target.serachFirstLvHistory = (ListView) finder.castView(view, R.id.serach_first_lv_history, "field 'serachFirstLvHistory'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.titleSerachIbtnBack = null;
    target.titleSerachEdt = null;
    target.titleSerachTvSerach = null;
    target.serachFirstTagflaowlayout = null;
    target.serach_first_history_rl = null;
    target.serachFirstTvQingchu = null;
    target.serachFirstLvHistory = null;
  }
}
