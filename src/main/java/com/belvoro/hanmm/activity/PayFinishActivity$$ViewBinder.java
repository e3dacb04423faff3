/*
 * Connects PayFinishActivity to its layout when ButterKnife.bind runs. It looks up the back
 * button, the title and the two action texts by id and stores them on the target's fields. The
 * three clickable views are routed to the target's onClick, which switches on the view id. unbind
 * clears all four fields afterwards.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class PayFinishActivity$$ViewBinder<T extends PayFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the id is absent from the layout; the quoted text only names the field in that
    // error message.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The debounced listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.activity_payfinish_back, "field 'activityPayfinishBack' and method 'onClick'");
    target.activityPayfinishBack = finder.castView(view, R.id.activity_payfinish_back, "field 'activityPayfinishBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_payfinish_write, "field 'activityPayfinishWrite' and method 'onClick'");
    target.activityPayfinishWrite = finder.castView(view, R.id.activity_payfinish_write, "field 'activityPayfinishWrite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped; the listeners stay on the views.
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.activityPayfinishBack = null;
    target.activityPayfinishWrite = null;
  }
}
