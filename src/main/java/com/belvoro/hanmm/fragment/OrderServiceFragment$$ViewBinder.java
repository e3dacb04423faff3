/*
 * Connects OrderServiceFragment to its inflated layout: bind finds each required view by id in the
 * source, casts it to the field's type and stores it in the fragment, and unbind sets both fields
 * back to null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class OrderServiceFragment$$ViewBinder<T extends OrderServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
    // The rl_no_order view is stored in the field orderNull here, not in noOrder.
    view = finder.findRequiredView(source, R.id.rl_no_order, "field 'orderNull'");
    target.orderNull = finder.castView(view, R.id.rl_no_order, "field 'orderNull'");
  }

  @Override
  public void unbind(T target) {
    target.refreshListView = null;
    target.orderNull = null;
  }
}
