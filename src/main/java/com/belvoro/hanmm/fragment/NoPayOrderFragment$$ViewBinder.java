/*
 * Binds NoPayOrderFragment's pull-to-refresh list and its empty-state layout (rl_no_order) to
 * views found in the given source. On unbind it sets both fields back to null, so the fragment
 * stops holding those views.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class NoPayOrderFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.NoPayOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
    // Both ids are required. If rl_no_order is missing, binding fails with a message naming field
    // 'noOrder'.
    view = finder.findRequiredView(source, R.id.rl_no_order, "field 'noOrder'");
    target.noOrder = finder.castView(view, R.id.rl_no_order, "field 'noOrder'");
  }

  @Override
  public void unbind(T target) {
    target.refreshListView = null;
    target.noOrder = null;
  }
}
