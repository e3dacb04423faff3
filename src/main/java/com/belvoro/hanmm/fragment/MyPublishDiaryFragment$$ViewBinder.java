/*
 * Attaches the fragment's pull-to-refresh list view by its layout id: bind looks the view up as
 * required, casts it and stores it in the target's field, and unbind sets that field back to null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class MyPublishDiaryFragment$$ViewBinder<T extends MyPublishDiaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
  }

  @Override
  public void unbind(T target) {
    target.refreshListView = null;
  }
}
