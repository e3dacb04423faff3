/*
 * Binds InquiryActivity's title-bar views and its fragment container by resource id, and sends
 * go-back clicks to the activity's onClick. unbind nulls all six fields again, so the activity no
 * longer holds the views after unbinding.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class InquiryActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.InquiryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only the go-back button gets a click listener; the other title-bar views are bound as fields
    // without handlers.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_setting, "field 'titlebarIbRightSetting'");
    target.titlebarIbRightSetting = finder.castView(view, R.id.titlebar_ib_right_setting, "field 'titlebarIbRightSetting'");
    // The view with id titlebar_ib_right_share is stored in the field titlebarIbRightShoppingCar,
    // matching the @Bind on that field.
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShoppingCar'");
    target.titlebarIbRightShoppingCar = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShoppingCar'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    // inquiry_fl_main is the container into which InquiryActivity adds InquiryFirstFragment under
    // the tag "inInquiryFirst".
    view = finder.findRequiredView(source, R.id.inquiry_fl_main, "field 'inquiryFlMain'");
    target.inquiryFlMain = finder.castView(view, R.id.inquiry_fl_main, "field 'inquiryFlMain'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, and the two lists must stay in step when views are
    // added or removed.
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.titlebarIbRightSetting = null;
    target.titlebarIbRightShoppingCar = null;
    target.titlebarTvRightFont = null;
    target.inquiryFlMain = null;
  }
}
