/*
 * Connects the fragment's pull-to-refresh grid field to its layout view: bind looks up the
 * required view by its id and casts it, and unbind sets the field back to null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.belvoro.hanmm.R;

public class SerachShangpinFragment$$ViewBinder<T extends SerachShangpinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fl_serach_shangpin_gv, "field 'flSerachShangpinGv'");
    target.flSerachShangpinGv = (PullToRefreshGridView) finder.castView(view, R.id.fl_serach_shangpin_gv, "field 'flSerachShangpinGv'");
  }

  @Override public void unbind(T target) {
    // Drops the fragment's reference to the grid so the view is no longer held through this field.
    target.flSerachShangpinGv = null;
  }
}
