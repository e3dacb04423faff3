/*
 * Connects the refresh_list_view view from the inflated layout to the fragment's refreshListView
 * field, and clears that field again on unbind.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class TieziFragment$$ViewBinder<T extends TieziFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    // castView checks that the found view is a PullToRefreshListView before it is assigned.
    target.refreshListView = (PullToRefreshListView) finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
  }

  @Override
  public void unbind(T target) {
    target.refreshListView = null;
  }
}
