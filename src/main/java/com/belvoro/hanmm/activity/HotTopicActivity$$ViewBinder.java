/*
 * Binds HotTopicActivity's title text, pull-to-refresh list and go-back button by resource id, and
 * routes go-back clicks to the activity's onClick; unbind clears the same three fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class HotTopicActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.HotTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView fails with the given description when its id is absent, so the
    // activity layout must contain all three views.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.hottopic_lv, "field 'hottopicLv'");
    target.hottopicLv = finder.castView(view, R.id.hottopic_lv, "field 'hottopicLv'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The debounced listener passes the clicked view on, so the activity's onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.hottopicLv = null;
    target.titlebarIbGoback = null;
  }
}
