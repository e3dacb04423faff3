/*
 * Binds the six views of QuanjingYiyuanDetailsActivity's layout to its package-visible fields by
 * id and clears them again on unbind. Each step looks the id up in source and then casts the view
 * to the field's widget type. The quoted string names the field in ButterKnife's error if the view
 * is missing or has another type.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class QuanjingYiyuanDetailsActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.QuanjingYiyuanDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, so every find is followed by the cast of that same view.
    View view;
    view = (View) finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    target.titlebarIbGoback = (ImageButton) finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    view = (View) finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = (TextView) finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.quanjing_tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.quanjing_tv, "field 'tv'");
    view = (View) finder.findRequiredView(source, R.id.quanjing_details_wv, "field 'wv'");
    target.wv = (WebView) finder.castView(view, R.id.quanjing_details_wv, "field 'wv'");
    view = (View) finder.findRequiredView(source, R.id.quanjing_fl, "field 'fl'");
    target.fl = (FrameLayout) finder.castView(view, R.id.quanjing_fl, "field 'fl'");
    view = (View) finder.findRequiredView(source, R.id.quanjing_ll, "field 'll'");
    target.ll = (LinearLayout) finder.castView(view, R.id.quanjing_ll, "field 'll'");
  }

  /**
   * Only the field references are nulled; listeners the activity set on these views stay, and the
   * WebView is not destroyed here.
   */
  @Override
  public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.tv = null;
    target.wv = null;
    target.fl = null;
    target.ll = null;
  }
}
