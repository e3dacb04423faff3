/*
 * Wires the refreshListView field of PersonalCommentFragment to the view with that id in the
 * inflated layout, failing if it is missing. unbind sets the field back to null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class PersonalCommentFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.PersonalCommentFragment> implements ButterKnife.ViewBinder<T> {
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
