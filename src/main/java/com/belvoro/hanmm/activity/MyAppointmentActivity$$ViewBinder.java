/*
 * Binds MyAppointmentActivity's title, pager and three tab labels from its layout, and sends
 * clicks on the three tabs and the back button to target.onClick. Each view is found by id, cast
 * to its field's type and assigned, and the text passed with each lookup names the field or method
 * it serves. unbind nulls the five fields; the back button is listened to but not stored.
 */
package com.belvoro.hanmm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class MyAppointmentActivity$$ViewBinder<T extends MyAppointmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // Each tab label is stored and clickable, and onClick uses the view id to pick the page, so
    // the three listeners share one method.
    view = finder.findRequiredView(source, R.id.tv_tabcard_first, "field 'tabcardFirst' and method 'onClick'");
    target.tabcardFirst = finder.castView(view, R.id.tv_tabcard_first, "field 'tabcardFirst'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tabcard_second, "field 'tabcardSecond' and method 'onClick'");
    target.tabcardSecond = finder.castView(view, R.id.tv_tabcard_second, "field 'tabcardSecond'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tabcard_third, "field 'tabcardThird' and method 'onClick'");
    target.tabcardThird = finder.castView(view, R.id.tv_tabcard_third, "field 'tabcardThird'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the listeners stay attached to their views.
    target.viewTitle = null;
    target.viewPager = null;
    target.tabcardFirst = null;
    target.tabcardSecond = null;
    target.tabcardThird = null;
  }
}
