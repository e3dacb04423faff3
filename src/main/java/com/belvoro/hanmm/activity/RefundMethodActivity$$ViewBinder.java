/*
 * Wires a RefundMethodActivity's widgets and click handling to the views found under the given
 * source. bind looks up five views by id and casts each into the matching field on the target. It
 * gives four more views a debouncing click listener that forwards every click to the target's
 * single onClick, which tells them apart by view id. unbind clears only the five field references
 * and leaves the click listeners set in bind in place.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class RefundMethodActivity$$ViewBinder<T extends RefundMethodActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description in its message when the id is absent, so
    // every id used here must exist in the layout the activity inflates before binding.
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
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // dispatched, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_tv_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_ll_zhifubao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_ll_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.checkBtnZhi = null;
    target.checkBtnWei = null;
    target.etAccountsName = null;
    target.etAccounts = null;
  }
}
