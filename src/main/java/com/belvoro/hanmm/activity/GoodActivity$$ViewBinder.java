/*
 * Binds GoodActivity's views by id: it looks up the title text and the pull-to-refresh list and
 * casts each into the target's matching field, then routes clicks on the go-back button through a
 * debouncing listener to target.onClick. findRequiredView fails when an id is absent, and its
 * description string names the member in that failure. unbind clears both fields but leaves the
 * click listener attached.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class GoodActivity$$ViewBinder<T extends GoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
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
    target.viewTitle = null;
    target.refreshListView = null;
  }
}
