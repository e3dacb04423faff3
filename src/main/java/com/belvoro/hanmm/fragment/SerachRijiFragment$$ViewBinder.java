/*
 * Binds the fragment's pull-to-refresh list to its layout view by id in bind, and clears that
 * reference in unbind so the fragment stops holding the view.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class SerachRijiFragment$$ViewBinder<T extends SerachRijiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.fl_serach_riji_lv, "field 'flSerachRijiLv'");
    target.flSerachRijiLv = finder.castView(view, R.id.fl_serach_riji_lv, "field 'flSerachRijiLv'");
  }

  @Override public void unbind(T target) {
    target.flSerachRijiLv = null;
  }
}
