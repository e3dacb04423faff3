/*
 * Connects the fragment's pull-to-refresh list field to its layout view: bind looks up the
 * required view by its id and casts it, and unbind sets the field back to null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class SerachXiangmuFragment$$ViewBinder<T extends SerachXiangmuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fl_serach_xiangmu_lv, "field 'flSerachXiangmuLv'");
    target.flSerachXiangmuLv = (PullToRefreshListView) finder.castView(view, R.id.fl_serach_xiangmu_lv, "field 'flSerachXiangmuLv'");
  }

  @Override public void unbind(T target) {
    // Drops the fragment's reference to the list so the view is no longer held through this field.
    target.flSerachXiangmuLv = null;
  }
}
