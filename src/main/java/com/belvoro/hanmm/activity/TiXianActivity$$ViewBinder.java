/*
 * Connects TiXianActivity to its inflated layout. bind looks up each view by resource id and
 * stores seven of them in the activity's fields. It also attaches a click listener to five other
 * views, and each of these forwards the click to the activity's single onClick, which branches on
 * the view id. unbind only clears the seven fields, so it must follow bind on the same target, and
 * the click listeners stay attached to their views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not in the
    // source, so a layout without any of these ids stops binding at that point; castView then
    // converts the found View to the field's declared type.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.iv_checkbtn_zhifubao, "field 'checkBtnZhi'");
    target.checkBtnZhi = finder.castView(view, R.id.iv_checkbtn_zhifubao, "field 'checkBtnZhi'");
    view = finder.findRequiredView(source, R.id.iv_checkbtn_weixin, "field 'checkBtnWei'");
    target.checkBtnWei = finder.castView(view, R.id.iv_checkbtn_weixin, "field 'checkBtnWei'");
    view = finder.findRequiredView(source, R.id.iv_checkbtn_yilian, "field 'checkBtnYin'");
    target.checkBtnYin = finder.castView(view, R.id.iv_checkbtn_yilian, "field 'checkBtnYin'");
    view = finder.findRequiredView(source, R.id.tixian_et_input_cash, "field 'etTixian'");
    target.etTixian = finder.castView(view, R.id.tixian_et_input_cash, "field 'etTixian'");
    view = finder.findRequiredView(source, R.id.tixian_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.tixian_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tixian_et_accounts, "field 'etAccounts'");
    target.etAccounts = finder.castView(view, R.id.tixian_et_accounts, "field 'etAccounts'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks on any such listener until a posted
    // re-enable runs on the main thread, so a quick double tap produces a single onClick call; the
    // same pattern repeats for each clickable id below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_tv_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_ll_zhifubao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_ll_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_ll_yilian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the references to the views, and reading any of them after this
    // gives null.
    target.viewTitle = null;
    target.checkBtnZhi = null;
    target.checkBtnWei = null;
    target.checkBtnYin = null;
    target.etTixian = null;
    target.etName = null;
    target.etAccounts = null;
  }
}
