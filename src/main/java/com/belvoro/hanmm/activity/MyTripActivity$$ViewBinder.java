/*
 * Binds MyTripActivity's title text, pull-to-refresh trip list and empty-state layout to the views
 * with matching ids in the given source. It sends back-button clicks to onViewClicked through
 * ButterKnife's debouncing click listener. unbind nulls the three view fields. The click listener
 * stays on the view.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class MyTripActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.MyTripActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is the text ButterKnife uses to report the view if this id is not in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.my_trip_lv, "field 'myTripLv'");
    target.myTripLv = finder.castView(view, R.id.my_trip_lv, "field 'myTripLv'");
    view = finder.findRequiredView(source, R.id.mytrip_rl_no, "field 'mytripRlNo'");
    target.mytripRlNo = finder.castView(view, R.id.mytrip_rl_no, "field 'mytripRlNo'");
    // The back button gets no field. Its view is looked up only so the listener can be attached.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.myTripLv = null;
    target.mytripRlNo = null;
  }
}
