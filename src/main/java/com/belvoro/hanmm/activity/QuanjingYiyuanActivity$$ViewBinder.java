/*
 * Binds QuanjingYiyuanActivity's back button, title text and pull-to-refresh list to its fields by
 * id through ButterKnife, failing with the quoted field description if the layout lacks any of the
 * three. unbind sets the same three fields back to null. No click listeners are attached here, so
 * the activity sets them itself.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class QuanjingYiyuanActivity$$ViewBinder<T extends QuanjingYiyuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.quanjingyiyuan_lv, "field 'quanjingyiyuanLv'");
    target.quanjingyiyuanLv = finder.castView(view, R.id.quanjingyiyuan_lv, "field 'quanjingyiyuanLv'");
  }

  @Override
  public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.quanjingyiyuanLv = null;
  }
}
