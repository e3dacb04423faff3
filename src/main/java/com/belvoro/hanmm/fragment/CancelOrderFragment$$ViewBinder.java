/*
 * Looks up the two required views by id in the bound source, casts them, and stores them in the
 * fragment's annotated fields; unbind clears both.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class CancelOrderFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.CancelOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.rl_no_order, "field 'noOrder'");
    target.noOrder = finder.castView(view, R.id.rl_no_order, "field 'noOrder'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields releases the fragment's references to these views.
    target.refreshListView = null;
    target.noOrder = null;
  }
}
