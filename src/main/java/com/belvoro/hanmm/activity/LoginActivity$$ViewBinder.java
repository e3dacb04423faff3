/*
 * Wires the login screen's views into a LoginActivity. bind looks up each required view by
 * resource id and casts it into the matching target field. For six of the nine views it also
 * attaches a debouncing click listener that forwards to target.onClick. unbind nulls all nine
 * fields again. bind must run after the layout has been set, because findRequiredView fails on any
 * id the source does not contain.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error reported when the id is missing. It names
    // both the field and the click method tied to that view.
    view = finder.findRequiredView(source, R.id.login_ibtn_goback, "field 'loginIbtnGoback' and method 'onClick'");
    target.loginIbtnGoback = finder.castView(view, R.id.login_ibtn_goback, "field 'loginIbtnGoback'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handed back
    // to the main thread, so a double tap within one frame reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister' and method 'onClick'");
    target.loginTvRegister = finder.castView(view, R.id.login_tv_register, "field 'loginTvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head image and both input fields are bound without listeners; they only fill fields.
    view = finder.findRequiredView(source, R.id.login_iv_head, "field 'loginIvHead'");
    target.loginIvHead = finder.castView(view, R.id.login_iv_head, "field 'loginIvHead'");
    view = finder.findRequiredView(source, R.id.login_et_username, "field 'loginEtUsername'");
    target.loginEtUsername = finder.castView(view, R.id.login_et_username, "field 'loginEtUsername'");
    view = finder.findRequiredView(source, R.id.login_et_pwd, "field 'loginEtPwd'");
    target.loginEtPwd = finder.castView(view, R.id.login_et_pwd, "field 'loginEtPwd'");
    view = finder.findRequiredView(source, R.id.login_tv_forget_pwd, "field 'loginTvForgetPwd' and method 'onClick'");
    target.loginTvForgetPwd = finder.castView(view, R.id.login_tv_forget_pwd, "field 'loginTvForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_login, "field 'loginTvLogin' and method 'onClick'");
    target.loginTvLogin = finder.castView(view, R.id.login_tv_login, "field 'loginTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_iv_qq, "field 'loginIvQq' and method 'onClick'");
    target.loginIvQq = finder.castView(view, R.id.login_iv_qq, "field 'loginIvQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_iv_weixin, "field 'loginIvWeixin' and method 'onClick'");
    target.loginIvWeixin = finder.castView(view, R.id.login_iv_weixin, "field 'loginIvWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginIbtnGoback = null;
    target.loginTvRegister = null;
    target.loginIvHead = null;
    target.loginEtUsername = null;
    target.loginEtPwd = null;
    target.loginTvForgetPwd = null;
    target.loginTvLogin = null;
    target.loginIvQq = null;
    target.loginIvWeixin = null;
  }
}
