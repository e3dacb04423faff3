/*
 * Connects DiaryFragment's refreshListView field to the view with id refresh_list_view when bind
 * runs, failing if that view is missing, and sets the field back to null on unbind.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class DiaryFragment$$ViewBinder<T extends DiaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
  }

  @Override public void unbind(T target) {
    target.refreshListView = null;
  }
}
