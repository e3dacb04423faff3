/*
 * Binds MyselfIntegralActivity's title, pull-to-refresh points list, points total and withdraw
 * button to the views with matching ids in the source. Clicks on both the withdraw button and the
 * back button go to the same onClick, which receives the clicked view and tells the two apart by
 * id. Both listeners are ButterKnife debouncing listeners. unbind nulls the four fields, while the
 * listeners stay attached to their views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class MyselfIntegralActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.MyselfIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.lv_project_integral, "field 'lvProjectIntegral'");
    target.lvProjectIntegral = finder.castView(view, R.id.lv_project_integral, "field 'lvProjectIntegral'");
    view = finder.findRequiredView(source, R.id.tv_my_integral, "field 'tvMyIntegral'");
    target.tvMyIntegral = finder.castView(view, R.id.tv_my_integral, "field 'tvMyIntegral'");
    // One lookup serves both the tixianBtn field and the click listener on the same view.
    view = finder.findRequiredView(source, R.id.tv_withdrawals, "field 'tixianBtn' and method 'onClick'");
    target.tixianBtn = finder.castView(view, R.id.tv_withdrawals, "field 'tixianBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back button has no field, so its view is found only to attach the shared onClick.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The back button has no field to clear here.
   */
  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.lvProjectIntegral = null;
    target.tvMyIntegral = null;
    target.tixianBtn = null;
  }
}
