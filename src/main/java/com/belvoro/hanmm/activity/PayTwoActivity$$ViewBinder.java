/*
 * Connects a PayTwoActivity to its layout. bind stores three required views in the target's fields
 * and gives four clickable views debouncing listeners that call target.onClick. unbind clears the
 * three fields. Every id must exist in the layout set before bind runs, or the lookup fails.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class PayTwoActivity$$ViewBinder<T extends PayTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is missing, the quoted description names the field or method in the failure
    // message. castView then checks that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.pay2_iv_zhifubao, "field 'pay2IvZhifubao'");
    target.pay2IvZhifubao = finder.castView(view, R.id.pay2_iv_zhifubao, "field 'pay2IvZhifubao'");
    view = finder.findRequiredView(source, R.id.pay2_iv_weixin, "field 'pay2IvWeixin'");
    target.pay2IvWeixin = finder.castView(view, R.id.pay2_iv_weixin, "field 'pay2IvWeixin'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // A second click that arrives while the first is still being handled is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay2_rl_zhifubao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay2_rl_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay2_tv_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the listeners stay attached to their views.
    target.titlebarTvTitle = null;
    target.pay2IvZhifubao = null;
    target.pay2IvWeixin = null;
  }
}
