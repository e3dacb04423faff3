/*
 * Wires the inquiry fragment's layout views into its fields and sends their clicks to the
 * fragment's single onClick handler. bind looks up each required view in source by id, casts it
 * into the matching target field, and gives each clickable view a debouncing listener that
 * forwards to target.onClick. unbind clears the same seven fields again.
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

public class InquiryMainFragment1$$ViewBinder<T extends com.belvoro.hanmm.fragment.InquiryMainFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The description string passed to findRequiredView
    // names the field and/or method, so a missing id can be reported against the member that
    // needed it.
    View view;
    view = finder.findRequiredView(source, R.id.inquiry_main_iv_xiangmu, "field 'inquiryMainIvXiangmu' and method 'onClick'");
    target.inquiryMainIvXiangmu = finder.castView(view, R.id.inquiry_main_iv_xiangmu, "field 'inquiryMainIvXiangmu'");
    // Every listener in bind forwards to the same target.onClick, which tells the views apart by
    // switching on their ids. The debouncing base class is what filters repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry_main_tv_yiyuan, "field 'inquiryMainTvYiyuan' and method 'onClick'");
    target.inquiryMainTvYiyuan = finder.castView(view, R.id.inquiry_main_tv_yiyuan, "field 'inquiryMainTvYiyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry_main_iv_yiyuan, "field 'inquiryMainIvYiyuan' and method 'onClick'");
    target.inquiryMainIvYiyuan = finder.castView(view, R.id.inquiry_main_iv_yiyuan, "field 'inquiryMainIvYiyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The question box gets a field but no listener, because its description lists only a field.
    // The image grid just below is handled the same way.
    view = finder.findRequiredView(source, R.id.inquiry_main_edt_question, "field 'inquiryMainEdtQuestion'");
    target.inquiryMainEdtQuestion = finder.castView(view, R.id.inquiry_main_edt_question, "field 'inquiryMainEdtQuestion'");
    view = finder.findRequiredView(source, R.id.inquiry_main_gv_image, "field 'inquiryMainGvImage'");
    target.inquiryMainGvImage = finder.castView(view, R.id.inquiry_main_gv_image, "field 'inquiryMainGvImage'");
    // The view with id inquiry_main_tv_submit is stored in the field inquiryMainBtnSumit, and its
    // clicks also go to onClick.
    view = finder.findRequiredView(source, R.id.inquiry_main_tv_submit, "field 'inquiryMainBtnSumit' and method 'onClick'");
    target.inquiryMainBtnSumit = finder.castView(view, R.id.inquiry_main_tv_submit, "field 'inquiryMainBtnSumit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiry_main_rv_xiangmu, "field 'inquiryMainRvXiangmu'");
    target.inquiryMainRvXiangmu = finder.castView(view, R.id.inquiry_main_rv_xiangmu, "field 'inquiryMainRvXiangmu'");
    // This view is looked up only to attach the click listener. It is never cast into a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.inquiry_main_tv_xiangmu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls exactly the seven fields that bind assigned. The listeners stay attached to the
    // views.
    target.inquiryMainIvXiangmu = null;
    target.inquiryMainTvYiyuan = null;
    target.inquiryMainIvYiyuan = null;
    target.inquiryMainEdtQuestion = null;
    target.inquiryMainGvImage = null;
    target.inquiryMainBtnSumit = null;
    target.inquiryMainRvXiangmu = null;
  }
}
