/*
 * Wires a JiPiaoActivity's views once its layout is set. bind looks up the title and hint text
 * views by id and stores them in the activity's fields. It then gives each of the five clickable
 * views a debouncing listener that forwards to the activity's single onClick, which branches on
 * the view id. unbind clears only the two stored fields; the listeners stay attached to the views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class JiPiaoActivity$$ViewBinder<T extends JiPiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source, quoting the description string
    // in its message, so the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.jipiao_tv, "field 'jipiaoTv'");
    target.jipiaoTv = finder.castView(view, R.id.jipiao_tv, "field 'jipiaoTv'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so one quick double tap cannot open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xiecheng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_quna, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuniu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feizhu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the views keep their listeners, which still hold a reference to
    // target.
    target.titlebarTvTitle = null;
    target.jipiaoTv = null;
  }
}
