/*
 * Binds six views of the target's layout to its fields and routes clicks on three of them to the
 * target's onClick. In bind, each view is found by id in the source through the Finder and cast to
 * the field's type before it is stored, and the go-back, get-code and next views each get a
 * DebouncingOnClickListener. unbind clears the same six fields afterwards.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class FindPwdActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is absent, so each of these
    // six ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to target.onClick, which
    // dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.findpwd_et_number, "field 'findpwdEtNumber'");
    target.findpwdEtNumber = finder.castView(view, R.id.findpwd_et_number, "field 'findpwdEtNumber'");
    view = finder.findRequiredView(source, R.id.findpwd_tv_getYanzhengma, "field 'findpwdTvGetYanzhengma' and method 'onClick'");
    target.findpwdTvGetYanzhengma = finder.castView(view, R.id.findpwd_tv_getYanzhengma, "field 'findpwdTvGetYanzhengma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.findpwd_et_yanzhengma, "field 'findpwdEtYanzhengma'");
    target.findpwdEtYanzhengma = finder.castView(view, R.id.findpwd_et_yanzhengma, "field 'findpwdEtYanzhengma'");
    view = finder.findRequiredView(source, R.id.findpwd_tv_next, "field 'findpwdTvNext' and method 'onClick'");
    target.findpwdTvNext = finder.castView(view, R.id.findpwd_tv_next, "field 'findpwdTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled, so listeners stay on the views and any later taps still reach the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.findpwdEtNumber = null;
    target.findpwdTvGetYanzhengma = null;
    target.findpwdEtYanzhengma = null;
    target.findpwdTvNext = null;
  }
}
