/*
 * Wires InquiryMainFragment's views for ButterKnife. bind finds each required view in source by
 * ID, casts it into the matching target field, and gives the two picker labels, the two picker
 * icons and the submit view a debouncing click listener that forwards to target.onClick. unbind
 * sets all eight fields back to null, so bind must run before the fields are used and unbind once
 * the views are gone.
 */
package com.belvoro.hanmm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.GridViewForScrollView;

public class InquiryMainFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.InquiryMainFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this ID, and the quoted text names the
    // field and method in that error, so a layout missing the ID fails at bind time and not at
    // first use.
    view = finder.findRequiredView(source, R.id.inquiry_main_tv_xiangmu, "field 'inquiryMainTvXiangmu' and method 'onClick'");
    target.inquiryMainTvXiangmu = finder.castView(view, R.id.inquiry_main_tv_xiangmu, "field 'inquiryMainTvXiangmu'");
    // The debouncing listener ignores rapid repeated taps before calling doClick; all five
    // clickable views share target.onClick, which tells them apart by view ID.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry_main_iv_xiangmu, "field 'inquiryMainIvXiangmu' and method 'onClick'");
    target.inquiryMainIvXiangmu = finder.castView(view, R.id.inquiry_main_iv_xiangmu, "field 'inquiryMainIvXiangmu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry_main_tv_yiyuan, "field 'inquiryMainTvYiyuan' and method 'onClick'");
    target.inquiryMainTvYiyuan = finder.castView(view, R.id.inquiry_main_tv_yiyuan, "field 'inquiryMainTvYiyuan'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry_main_iv_yiyuan, "field 'inquiryMainIvYiyuan' and method 'onClick'");
    target.inquiryMainIvYiyuan = finder.castView(view, R.id.inquiry_main_iv_yiyuan, "field 'inquiryMainIvYiyuan'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The question field and the image grid get no listener here; the fragment sets the grid's
    // item listener itself in initData.
    view = finder.findRequiredView(source, R.id.inquiry_main_edt_question, "field 'inquiryMainEdtQuestion'");
    target.inquiryMainEdtQuestion = finder.castView(view, R.id.inquiry_main_edt_question, "field 'inquiryMainEdtQuestion'");
    view = finder.findRequiredView(source, R.id.inquiry_main_gv_image, "field 'inquiryMainGvImage'");
    target.inquiryMainGvImage = finder.castView(view, R.id.inquiry_main_gv_image, "field 'inquiryMainGvImage'");
    // Looked up by inquiry_main_tv_submit but stored in inquiryMainBtnSumit; castView checks the
    // view against that field's declared TextView type.
    view = finder.findRequiredView(source, R.id.inquiry_main_tv_submit, "field 'inquiryMainBtnSumit' and method 'onClick'");
    target.inquiryMainBtnSumit = finder.castView(view, R.id.inquiry_main_tv_submit, "field 'inquiryMainBtnSumit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry_main_rv_xiangmu, "field 'inquiryMainRvXiangmu'");
    target.inquiryMainRvXiangmu = finder.castView(view, R.id.inquiry_main_rv_xiangmu, "field 'inquiryMainRvXiangmu'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and still call
   * into target until those views are dropped.
   */
  @Override public void unbind(T target) {
    target.inquiryMainTvXiangmu = null;
    target.inquiryMainIvXiangmu = null;
    target.inquiryMainTvYiyuan = null;
    target.inquiryMainIvYiyuan = null;
    target.inquiryMainEdtQuestion = null;
    target.inquiryMainGvImage = null;
    target.inquiryMainBtnSumit = null;
    target.inquiryMainRvXiangmu = null;
  }
}
