/*
 * Binds the one list view of MyAppointmentThirdFragment. bind looks up the required view with id
 * refresh_list_view in the source and casts it into the fragment's refreshListView field, and
 * unbind sets that field back to null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class MyAppointmentThirdFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.MyAppointmentThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
  }

  @Override public void unbind(T target) {
    target.refreshListView = null;
  }
}
