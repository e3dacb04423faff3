/*
 * Connects the doctor-advice screen's views to its fields. bind finds the title text, the
 * pull-to-refresh list under id my_trip_lv and the empty-state layout, casts them and stores them
 * on the target. It also gives the back button a debounced listener calling onViewClicked, and
 * unbind clears the three fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;

public class MyDoctorTipActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.MyDoctorTipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the target field or method and is used in the error raised if the
    // view is missing.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.my_trip_lv, "field 'myDoctorTipLv'");
    target.myDoctorTipLv = finder.castView(view, R.id.my_trip_lv, "field 'myDoctorTipLv'");
    view = finder.findRequiredView(source, R.id.mytrip_rl_no, "field 'mytripRlNo'");
    target.mytripRlNo = finder.castView(view, R.id.mytrip_rl_no, "field 'mytripRlNo'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The back button's listener stays attached; only the three fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.myDoctorTipLv = null;
    target.mytripRlNo = null;
  }
}
