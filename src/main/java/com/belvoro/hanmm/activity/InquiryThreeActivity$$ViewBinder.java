/*
 * Connects an InquiryThreeActivity to its views. bind looks up five views by id, casts each into
 * the matching target field, and gives the back, previous, next and kefu views debounced click
 * listeners that all forward to target.onClick. unbind clears only the five view fields. bind
 * needs the target's layout to be in place first, because every lookup is required.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class InquiryThreeActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.InquiryThreeActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field in the error ButterKnife raises when the id is
    // missing from source. A layout without this id therefore fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.inquiry_three_et_medicine, "field 'inquiryThreeEtMedicine'");
    target.inquiryThreeEtMedicine = finder.castView(view, R.id.inquiry_three_et_medicine, "field 'inquiryThreeEtMedicine'");
    view = finder.findRequiredView(source, R.id.inquiry_three_et_allergy, "field 'inquiryThreeEtAllergy'");
    target.inquiryThreeEtAllergy = finder.castView(view, R.id.inquiry_three_et_allergy, "field 'inquiryThreeEtAllergy'");
    view = finder.findRequiredView(source, R.id.inquiry_three_et_add, "field 'inquiryThreeEtAdd'");
    target.inquiryThreeEtAdd = finder.castView(view, R.id.inquiry_three_et_add, "field 'inquiryThreeEtAdd'");
    view = finder.findRequiredView(source, R.id.inquiry_three_tv_one, "field 'inquiryThreeTvOne'");
    target.inquiryThreeTvOne = finder.castView(view, R.id.inquiry_three_tv_one, "field 'inquiryThreeTvOne'");
    // The back view gets a listener but is not stored on the target, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them after the current click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry_three_tv_previous, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry_three_tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry_three_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here. The listeners set in bind stay on their views and still
    // refer to target.
    target.titlebarTvTitle = null;
    target.inquiryThreeEtMedicine = null;
    target.inquiryThreeEtAllergy = null;
    target.inquiryThreeEtAdd = null;
    target.inquiryThreeTvOne = null;
  }
}
