/*
 * Binds the views of the medical assistant service screen into the activity's fields and routes
 * their clicks to it. bind looks up each view by id in source through the finder and casts it into
 * the matching target field. It also attaches click listeners to the submit text, the days text
 * and the back button, and all three call target.onClick. unbind later clears the six bound
 * fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class MedicalAssistantServiceInfoActivity$$ViewBinder<T extends MedicalAssistantServiceInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id stops binding with the quoted field
   * description instead of leaving a null field. The local view is reused as scratch between
   * lookups.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.titlebar_tv_right_font, "field 'tvSubmit'");
    // The debouncing listener ignores further clicks until the previous one has been handled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.airplaneservice_tv_info_title_1, "field 'tvAirplaneServiceTitle1'");
    target.tvAirplaneServiceTitle1 = finder.castView(view, R.id.airplaneservice_tv_info_title_1, "field 'tvAirplaneServiceTitle1'");
    view = finder.findRequiredView(source, R.id.airplaneservice_tv_info_title_2, "field 'tvAirplaneServiceTitle2'");
    target.tvAirplaneServiceTitle2 = finder.castView(view, R.id.airplaneservice_tv_info_title_2, "field 'tvAirplaneServiceTitle2'");
    view = finder.findRequiredView(source, R.id.airplaneservice_tv_info_content_1, "field 'tvAirplaneServiceContent1' and method 'onClick'");
    target.tvAirplaneServiceContent1 = finder.castView(view, R.id.airplaneservice_tv_info_content_1, "field 'tvAirplaneServiceContent1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.airplaneservice_et_info_content_2, "field 'etAirplaneServiceContent2'");
    target.etAirplaneServiceContent2 = finder.castView(view, R.id.airplaneservice_et_info_content_2, "field 'etAirplaneServiceContent2'");
    // The back button is wired only to onClick and has no field of its own.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the six bound fields so the activity stops referencing the views. The back button has no
   * field and is not touched here.
   */
  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.tvSubmit = null;
    target.tvAirplaneServiceTitle1 = null;
    target.tvAirplaneServiceTitle2 = null;
    target.tvAirplaneServiceContent1 = null;
    target.etAirplaneServiceContent2 = null;
  }
}
