/*
 * Connects InquiryFirstFragment's question text, its two answer buttons, their radio group and a
 * container layout to views found by id. bind looks up and casts each view. unbind sets all five
 * fields to null so the fragment stops holding them after its view is destroyed.
 * InquiryFirstFragment checks inquiryFirstRgOne for null to drop responses that arrive after
 * unbinding.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class InquiryFirstFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.InquiryFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in source; the quoted field name identifies the
    // field in the resulting error.
    view = finder.findRequiredView(source, R.id.inquiry_first_tv_one, "field 'inquiryFirstTvOne'");
    target.inquiryFirstTvOne = finder.castView(view, R.id.inquiry_first_tv_one, "field 'inquiryFirstTvOne'");
    view = finder.findRequiredView(source, R.id.inquiry_first_yes1, "field 'inquiryFirstYes1'");
    target.inquiryFirstYes1 = finder.castView(view, R.id.inquiry_first_yes1, "field 'inquiryFirstYes1'");
    view = finder.findRequiredView(source, R.id.inquiry_first_no1, "field 'inquiryFirstNo1'");
    target.inquiryFirstNo1 = finder.castView(view, R.id.inquiry_first_no1, "field 'inquiryFirstNo1'");
    view = finder.findRequiredView(source, R.id.inquiry_first_rg_one, "field 'inquiryFirstRgOne'");
    target.inquiryFirstRgOne = finder.castView(view, R.id.inquiry_first_rg_one, "field 'inquiryFirstRgOne'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
  }

  /**
   * Must stay in step with bind: each field bound there has to be cleared here.
   */
  @Override public void unbind(T target) {
    target.inquiryFirstTvOne = null;
    target.inquiryFirstYes1 = null;
    target.inquiryFirstNo1 = null;
    target.inquiryFirstRgOne = null;
    target.linearLayout1 = null;
  }
}
