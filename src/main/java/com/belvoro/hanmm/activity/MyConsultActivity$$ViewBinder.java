/*
 * Connects the consult screen's views to its fields. bind finds the title text and the
 * pull-to-refresh list by resource id, casts them and stores them on the target. It also gives the
 * back button a debounced listener that calls onViewClicked, and unbind clears only the two
 * fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;

public class MyConsultActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.MyConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the target field or method and is used in the error raised if the
    // view is missing.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.my_consult_lv, "field 'myTripLv'");
    target.myTripLv = finder.castView(view, R.id.my_consult_lv, "field 'myTripLv'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The back button's listener is not removed here; only the two view fields are set back to null.
   */
  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.myTripLv = null;
  }
}
