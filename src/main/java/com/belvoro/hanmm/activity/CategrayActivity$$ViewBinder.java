/*
 * Binds the category screen's views once its layout is set. bind looks up the two list views, the
 * back button and the title text by resource id, casts each and stores it in the target's fields.
 * Back-button clicks are routed through a debouncing listener to the target's onClick. unbind
 * clears the same four fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

// Generated code from Butter Knife. Do not modify!
public class CategrayActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.CategrayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if the id is missing from source, bind fails instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.categray_lv_fenlei1, "field 'categrayLvFenlei1'");
    target.categrayLvFenlei1 = (ListView) finder.castView(view, R.id.categray_lv_fenlei1, "field 'categrayLvFenlei1'");
    view = finder.findRequiredView(source, R.id.categray_lv_fenlei2, "field 'categrayLvFenlei2'");
    target.categrayLvFenlei2 = (ListView) finder.castView(view, R.id.categray_lv_fenlei2, "field 'categrayLvFenlei2'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = (ImageButton) finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The listener goes on the same view that was just cast into titlebarIbGoback, so the field
    // and the click handler refer to one button.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = (TextView) finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.categrayLvFenlei1 = null;
    target.categrayLvFenlei2 = null;
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
  }
}
