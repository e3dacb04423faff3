/*
 * Wires MyPublishActivity's views once its layout exists. bind looks up the title, the two tab
 * labels, the pager and the back button by id, and stores all but the back button in the
 * activity's fields. It routes taps on both tabs and the back button to the activity's single
 * onClick. unbind clears the stored view fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class MyPublishActivity$$ViewBinder<T extends MyPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so a renamed id fails at bind
    // time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.tv_tabcard_first, "field 'tvCard' and method 'onClick'");
    target.tvCard = finder.castView(view, R.id.tv_tabcard_first, "field 'tvCard'");
    // The debouncing listener ignores rapid repeat taps, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tabcard_second, "field 'tvDiary' and method 'onClick'");
    target.tvDiary = finder.castView(view, R.id.tv_tabcard_second, "field 'tvDiary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The back button is looked up only to attach its listener; no field holds it, so unbind has
    // nothing of its own to clear.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.tvCard = null;
    target.tvDiary = null;
    target.viewPager = null;
  }
}
