/*
 * Wires MySelfFocusActivity's views once its layout exists. bind looks up three tab labels, the
 * title, the pager and the back button by id, and stores all but the back button in fields. It
 * routes taps on all three tabs and on the back button to the activity's single onClick through
 * debouncing listeners, which drop rapid repeat taps. unbind clears the stored view fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class MySelfFocusActivity$$ViewBinder<T extends MySelfFocusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so a layout lacking any of these views fails
    // here.
    view = finder.findRequiredView(source, R.id.tv_tabcard_first, "field 'myFriends' and method 'onClick'");
    target.myFriends = finder.castView(view, R.id.tv_tabcard_first, "field 'myFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tabcard_second, "field 'doctor' and method 'onClick'");
    target.doctor = finder.castView(view, R.id.tv_tabcard_second, "field 'doctor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The third tab follows the same pattern; all tab taps share one onClick and are told apart by
    // view id there.
    view = finder.findRequiredView(source, R.id.tv_tabcard_third, "field 'hospital' and method 'onClick'");
    target.hospital = finder.castView(view, R.id.tv_tabcard_third, "field 'hospital'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The back button is bound only for its click, so it has no field and unbind skips it.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only view references are cleared; listeners remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.myFriends = null;
    target.doctor = null;
    target.hospital = null;
    target.viewTitle = null;
    target.viewPager = null;
  }
}
