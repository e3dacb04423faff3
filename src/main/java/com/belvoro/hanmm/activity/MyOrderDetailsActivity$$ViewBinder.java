/*
 * Connects the view fields of MyOrderDetailsActivity to views in its layout, and sends clicks on
 * four of those views to the activity's onClick. bind finds each id, casts and stores five views,
 * and wraps click handling in a DebouncingOnClickListener. unbind clears the same five fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class MyOrderDetailsActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.MyOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is put into the error that findRequiredView throws when the id is not
    // in the layout. This view is both stored in a field and given a click listener.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // DebouncingOnClickListener suppresses a click that follows another too closely, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.myorderdetails_tab, "field 'myorderdetailsTab'");
    target.myorderdetailsTab = finder.castView(view, R.id.myorderdetails_tab, "field 'myorderdetailsTab'");
    view = finder.findRequiredView(source, R.id.myorderdetails_vp, "field 'myorderdetailsVp'");
    target.myorderdetailsVp = finder.castView(view, R.id.myorderdetails_vp, "field 'myorderdetailsVp'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // The call and online views are looked up only to attach listeners. They have no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.myorderdetails_tv_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myorderdetails_tv_online, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.myorderdetailsTab = null;
    target.myorderdetailsVp = null;
    target.titlebarTvRightFont = null;
  }
}
