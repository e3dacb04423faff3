/*
 * Wires the views of BindingPhoneActivity's layout into that activity's fields for ButterKnife.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on target. Three of the views also get a listener that forwards clicks to
 * target.onClick. unbind clears the same seven fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent; the quoted text
    // names the field and method only for that error message.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onClick once. The clicked view itself is passed on, and onClick picks its
    // branch by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.register_et_phone, "field 'registerEtPhone'");
    target.registerEtPhone = finder.castView(view, R.id.register_et_phone, "field 'registerEtPhone'");
    view = finder.findRequiredView(source, R.id.register_et_yanzhengma, "field 'registerEtYanzhengma'");
    target.registerEtYanzhengma = finder.castView(view, R.id.register_et_yanzhengma, "field 'registerEtYanzhengma'");
    view = finder.findRequiredView(source, R.id.register_tv_getYzm, "field 'registerTvGetYzm' and method 'onClick'");
    target.registerTvGetYzm = finder.castView(view, R.id.register_tv_getYzm, "field 'registerTvGetYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_et_pwd, "field 'registerEtPwd'");
    target.registerEtPwd = finder.castView(view, R.id.register_et_pwd, "field 'registerEtPwd'");
    view = finder.findRequiredView(source, R.id.register_tv_register, "field 'registerTvRegister' and method 'onClick'");
    target.registerTvRegister = finder.castView(view, R.id.register_tv_register, "field 'registerTvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops the activity's references to the bound views, in the same order as bind assigns them.
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.registerEtPhone = null;
    target.registerEtYanzhengma = null;
    target.registerTvGetYzm = null;
    target.registerEtPwd = null;
    target.registerTvRegister = null;
  }
}
