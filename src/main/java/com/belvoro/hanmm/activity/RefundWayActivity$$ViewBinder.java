/*
 * Connects RefundWayActivity to its inflated layout. bind looks up five required views by id and
 * casts each into the matching activity field. It then attaches four click listeners that all
 * forward to the activity's single onClick, which switches on the view id. unbind clears only
 * those five fields, so it has to run after bind.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class RefundWayActivity$$ViewBinder<T extends RefundWayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, so a renamed layout id shows up at bind time rather than as a later null
    // dereference.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.iv_checkbtn_zhifubao, "field 'checkBtnZhi'");
    target.checkBtnZhi = finder.castView(view, R.id.iv_checkbtn_zhifubao, "field 'checkBtnZhi'");
    view = finder.findRequiredView(source, R.id.iv_checkbtn_weixin, "field 'checkBtnWei'");
    target.checkBtnWei = finder.castView(view, R.id.iv_checkbtn_weixin, "field 'checkBtnWei'");
    view = finder.findRequiredView(source, R.id.tixian_et_name, "field 'etAccountsName'");
    target.etAccountsName = finder.castView(view, R.id.tixian_et_name, "field 'etAccountsName'");
    view = finder.findRequiredView(source, R.id.tixian_et_accounts, "field 'etAccounts'");
    target.etAccounts = finder.castView(view, R.id.tixian_et_accounts, "field 'etAccounts'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the view's
    // next posted message, so a fast double tap on back or submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_tv_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_ll_zhifubao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_ll_weixin, "method 'onClick'");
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
    // Only the bound fields are nulled here; the click listeners set in bind still reference the
    // target.
    target.viewTitle = null;
    target.checkBtnZhi = null;
    target.checkBtnWei = null;
    target.etAccountsName = null;
    target.etAccounts = null;
  }
}
