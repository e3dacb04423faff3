/*
 * Looks up the required pull-to-refresh list view by id, casts it into the fragment's field during
 * bind, and sets that field back to null on unbind.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class YiShengRijiFragment$$ViewBinder<T extends YiShengRijiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
  }

  @Override public void unbind(T target) {
    target.refreshListView = null;
  }
}
