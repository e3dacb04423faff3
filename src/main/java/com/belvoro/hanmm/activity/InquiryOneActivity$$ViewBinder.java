/*
 * Wires InquiryOneActivity to its layout. bind looks up eight views by id, casts each to its
 * field's type and stores it on the target. It then gives five clickable views listeners that all
 * forward to the target's single onClick, which dispatches by view id. It must run after the
 * activity has set its content view, since every lookup goes through the finder against the
 * inflated hierarchy. unbind clears the view fields so the activity no longer holds them.
 */
package com.belvoro.hanmm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;

public class InquiryOneActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.InquiryOneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field or method description if the id is
   * missing from the layout. A renamed or removed view therefore shows up here at bind time rather
   * than later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = (AdaptableTextView) finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.inquiry_one_rv_improve, "field 'inquiryOneRvImprove'");
    target.inquiryOneRvImprove = (RecyclerView) finder.castView(view, R.id.inquiry_one_rv_improve, "field 'inquiryOneRvImprove'");
    view = finder.findRequiredView(source, R.id.inquiry_one_rb_yes, "field 'inquiryOneRbYes'");
    target.inquiryOneRbYes = (RadioButton) finder.castView(view, R.id.inquiry_one_rb_yes, "field 'inquiryOneRbYes'");
    view = finder.findRequiredView(source, R.id.inquiry_one_rb_no, "field 'inquiryOneRbNo'");
    target.inquiryOneRbNo = (RadioButton) finder.castView(view, R.id.inquiry_one_rb_no, "field 'inquiryOneRbNo'");
    view = finder.findRequiredView(source, R.id.inquiry_one_rg, "field 'inquiryOneRg'");
    target.inquiryOneRg = (RadioGroup) finder.castView(view, R.id.inquiry_one_rg, "field 'inquiryOneRg'");
    view = finder.findRequiredView(source, R.id.inquiry_one_rv_jingli, "field 'inquiryOneRvJingli'");
    target.inquiryOneRvJingli = (RecyclerView) finder.castView(view, R.id.inquiry_one_rv_jingli, "field 'inquiryOneRvJingli'");
    view = finder.findRequiredView(source, R.id.inquiry_one_ll_improve, "field 'inquiryOneLlImprove'");
    target.inquiryOneLlImprove = (LinearLayout) finder.castView(view, R.id.inquiry_one_ll_improve, "field 'inquiryOneLlImprove'");
    view = finder.findRequiredView(source, R.id.inquiry_one_ll_jingli, "field 'inquiryOneLlJingli'");
    target.inquiryOneLlJingli = (LinearLayout) finder.castView(view, R.id.inquiry_one_ll_jingli, "field 'inquiryOneLlJingli'");
    // The click targets have no fields. Each gets a DebouncingOnClickListener, which ignores a
    // click that arrives before the previous one has been processed, so a rapid double tap on next
    // or back is handled once.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_one_rl_improve, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_one_rl_jingli, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_one_kefu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_one_tv_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the eight view fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.inquiryOneRvImprove = null;
    target.inquiryOneRbYes = null;
    target.inquiryOneRbNo = null;
    target.inquiryOneRg = null;
    target.inquiryOneRvJingli = null;
    target.inquiryOneLlImprove = null;
    target.inquiryOneLlJingli = null;
  }
}
