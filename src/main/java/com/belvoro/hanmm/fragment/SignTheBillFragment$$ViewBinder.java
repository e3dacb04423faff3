/*
 * Wires the fragment's pull-to-refresh list and its empty-state layout from the inflated view by
 * id, failing if either is absent, and releases both references on unbind.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class SignTheBillFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.SignTheBillFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.rl_no_order, "field 'rlOrderNull'");
    target.rlOrderNull = finder.castView(view, R.id.rl_no_order, "field 'rlOrderNull'");
  }

  /**
   * Nulling these fields lets the fragment's network callbacks notice a released view through
   * their null checks instead of touching stale widgets.
   */
  @Override public void unbind(T target) {
    target.refreshListView = null;
    target.rlOrderNull = null;
  }
}
