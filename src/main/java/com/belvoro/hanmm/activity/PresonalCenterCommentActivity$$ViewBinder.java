/*
 * Fills the title, pager and two tab fields of PresonalCenterCommentActivity by looking each view
 * up by id in the source and casting it. Both tabs and the back button send their clicks to the
 * same onClick through debouncing listeners, and onClick tells them apart by view id. unbind nulls
 * the four stored fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import com.belvoro.hanmm.R;

public class PresonalCenterCommentActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.PresonalCenterCommentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // This tab view is both stored in a field and given a click listener, so it is looked up only
    // once and used for both.
    view = finder.findRequiredView(source, R.id.tv_tabcard_first, "field 'firstTabCard' and method 'onClick'");
    target.firstTabCard = finder.castView(view, R.id.tv_tabcard_first, "field 'firstTabCard'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tabcard_second, "field 'secondTabCard' and method 'onClick'");
    target.secondTabCard = finder.castView(view, R.id.tv_tabcard_second, "field 'secondTabCard'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back button is not stored in a field; only its listener is attached.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The listeners on both tabs and on the back button stay attached; only the field references are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.viewPager = null;
    target.firstTabCard = null;
    target.secondTabCard = null;
  }
}
