/*
 * Binds the fragment's pull-to-refresh list field to the view with id refresh_list_view in the
 * given source, and sets that field back to null on unbind.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class MyselfFocusFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.MyselfFocusFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with a message naming field 'refreshListView', when the layout has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
  }

  @Override
  public void unbind(T target) {
    target.refreshListView = null;
  }
}
