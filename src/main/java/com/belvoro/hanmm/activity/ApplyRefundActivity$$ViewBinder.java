/*
 * Connects ApplyRefundActivity's view fields and its single onClick handler to the views of its
 * content layout. bind looks up each ID in source through the Finder, casts the view to the
 * field's type and stores it on target. It then attaches a click listener to three more IDs, and
 * each listener forwards to target.onClick. unbind is meant to follow bind; it nulls the six view
 * fields but leaves the click listeners on the views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;

public class ApplyRefundActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that uses the given description string when the ID is
    // absent from source, so every listed view must exist in the layout. castView reports a wrong
    // view type with that same description.
    view = (View) finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = (AdaptableTextView) finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.applyrefund_tv_reason, "field 'applyrefundTvReason'");
    target.applyrefundTvReason = (TextView) finder.castView(view, R.id.applyrefund_tv_reason, "field 'applyrefundTvReason'");
    view = (View) finder.findRequiredView(source, R.id.applyrefund_et_explain, "field 'applyrefundEtExplain'");
    target.applyrefundEtExplain = (EditText) finder.castView(view, R.id.applyrefund_et_explain, "field 'applyrefundEtExplain'");
    view = (View) finder.findRequiredView(source, R.id.applyrefund_ll_reason, "field 'applyrefundLlReason'");
    target.applyrefundLlReason = (LinearLayout) finder.castView(view, R.id.applyrefund_ll_reason, "field 'applyrefundLlReason'");
    view = (View) finder.findRequiredView(source, R.id.applyrefund_tv_price, "field 'applyrefundTvPrice'");
    target.applyrefundTvPrice = (TextView) finder.castView(view, R.id.applyrefund_tv_price, "field 'applyrefundTvPrice'");
    view = (View) finder.findRequiredView(source, R.id.applyrefund_ll_service, "field 'applyrefundLlService'");
    target.applyrefundLlService = (LinearLayout) finder.castView(view, R.id.applyrefund_ll_service, "field 'applyrefundLlService'");
    view = (View) finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // The debouncing listener drops taps that arrive before it re-enables itself, so a burst of
    // quick taps does not reach onClick once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.applyrefund_rl_reason, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.applyrefund_tv_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, so target needs a fresh bind before these fields are
    // used again.
    target.titlebarTvTitle = null;
    target.applyrefundTvReason = null;
    target.applyrefundEtExplain = null;
    target.applyrefundLlReason = null;
    target.applyrefundTvPrice = null;
    target.applyrefundLlService = null;
  }
}
