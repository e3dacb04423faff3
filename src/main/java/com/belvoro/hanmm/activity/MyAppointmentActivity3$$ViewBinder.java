/*
 * Connects MyAppointmentActivity3's view fields and back-button handler to views in its layout.
 * bind looks up each required view by ID and casts it into the matching target field. It also
 * wires the back button, through a debouncing click listener, to onViewClicked. unbind clears the
 * three view fields again.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;

public class MyAppointmentActivity3$$ViewBinder<T extends com.belvoro.hanmm.activity.MyAppointmentActivity3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.my_appointment3_lv, "field 'myAppointment3Lv'");
    target.myAppointment3Lv = finder.castView(view, R.id.my_appointment3_lv, "field 'myAppointment3Lv'");
    view = finder.findRequiredView(source, R.id.myappointment3_rl_no, "field 'myappointment3RlNo'");
    target.myappointment3RlNo = finder.castView(view, R.id.myappointment3_rl_no, "field 'myappointment3RlNo'");
    // The back button is looked up only to attach the listener and is kept in no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.myAppointment3Lv = null;
    target.myappointment3RlNo = null;
  }
}
