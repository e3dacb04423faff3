/*
 * Binds the hospital-selection screen's views to fields of InquiryHospitalActivity and attaches
 * its click handling. bind looks up each required view by id in source, casts it to the field's
 * type and stores it on the target. The back button and the right-hand title text also get a
 * listener that forwards to target.onClick. unbind nulls the same five fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;

public class InquiryHospitalActivity$$ViewBinder<T extends InquiryHospitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description instead of returning null, so a layout
    // lacking any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = (ImageButton) finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The debouncing listener ignores further clicks until the current one is dispatched, then
    // hands the view to onClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = (AdaptableTextView) finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.inquiry_hospital_lv, "field 'inquiryHospitalLv'");
    target.inquiryHospitalLv = (PullToRefreshListView) finder.castView(view, R.id.inquiry_hospital_lv, "field 'inquiryHospitalLv'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = (TextView) finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry_hospital_tv_num, "field 'inquiryHospitalTvNum'");
    target.inquiryHospitalTvNum = (TextView) finder.castView(view, R.id.inquiry_hospital_tv_num, "field 'inquiryHospitalTvNum'");
  }

  @Override public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.inquiryHospitalLv = null;
    target.titlebarTvRightFont = null;
    target.inquiryHospitalTvNum = null;
  }
}
