/*
 * Finds the pull-to-refresh list in the inflated layout and stores it in the fragment's field when
 * bound.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class SerachYishengFragment$$ViewBinder<T extends SerachYishengFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_serach_yisheng_lv, "field 'flSerachYishengLv'");
    target.flSerachYishengLv = finder.castView(view, R.id.fl_serach_yisheng_lv, "field 'flSerachYishengLv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field on unbind leaves the fragment with no reference to a view that has been
    // torn down.
    target.flSerachYishengLv = null;
  }
}
