/*
 * Binds the three views of RefundReasonActivity by id: bind looks each one up in the source,
 * throws if one is missing, and casts it into the matching field. unbind clears those same fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class RefundReasonActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.RefundReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.reason_lv, "field 'reasonLv'");
    target.reasonLv = finder.castView(view, R.id.reason_lv, "field 'reasonLv'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so a newly bound field needs a line in both methods.
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.reasonLv = null;
  }
}
