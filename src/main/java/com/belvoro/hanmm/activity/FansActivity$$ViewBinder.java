/*
 * Connects FansActivity's views: bind finds the title TextView and the pull-to-refresh list by id,
 * casts them into the target's fields, and sets a debounced listener on the back button that calls
 * target.onClick. unbind clears both fields but leaves the button's listener in place.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class FansActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.FansActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    // Each lookup is required, so a layout without this id fails here and the message names the
    // field.
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.refreshListView = null;
  }
}
