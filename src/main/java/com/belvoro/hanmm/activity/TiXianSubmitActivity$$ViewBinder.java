/*
 * Attaches the withdrawal-submission screen's views to a TiXianSubmitActivity instance and routes
 * their clicks to it. bind looks up each required view by id from the source and casts it into the
 * target's matching field. It also gives the submit button, the verification-code button and the
 * title-bar back button a debouncing listener that forwards the click to target.onClick. unbind
 * clears the fields set here, so the target drops its view references.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class TiXianSubmitActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.TiXianSubmitActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local view is reused for every lookup, and findRequiredView fails when the id is
    // absent from the layout. The quoted text names the field or method that needed that view, so
    // the failure points at the right member.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.bound_phone_tv_ok, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.bound_phone_tv_ok, "field 'tvSubmit'");
    // Wrapping the forward in DebouncingOnClickListener lets rapid repeat taps be dropped before
    // they reach target.onClick. The same wrapper guards all three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bound_phone_et_number, "field 'boundPhone'");
    target.boundPhone = finder.castView(view, R.id.bound_phone_et_number, "field 'boundPhone'");
    view = finder.findRequiredView(source, R.id.bound_phone_tv_get_verification_code, "field 'getVerificationCode' and method 'onClick'");
    target.getVerificationCode = finder.castView(view, R.id.bound_phone_tv_get_verification_code, "field 'getVerificationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bound_phone_et_verification_code, "field 'inputVerificationCode'");
    target.inputVerificationCode = finder.castView(view, R.id.bound_phone_et_verification_code, "field 'inputVerificationCode'");
    // The back button is looked up only to attach its listener; no field receives it, which is why
    // unbind has no entry for it.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.tvSubmit = null;
    target.boundPhone = null;
    target.getVerificationCode = null;
    target.inputVerificationCode = null;
  }
}
