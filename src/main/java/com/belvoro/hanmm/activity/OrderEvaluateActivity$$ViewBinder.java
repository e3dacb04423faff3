/*
 * Connects OrderEvaluateActivity to its layout when ButterKnife.bind is called. bind looks up each
 * view by id in the source, casts it to the type of the matching field and stores it on the
 * target. It also attaches click handlers that forward to the target's single onClick, which then
 * tells the views apart by id. unbind clears the same fields again when the activity is destroyed.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.ListViewForScrollView;

public class OrderEvaluateActivity$$ViewBinder<T extends OrderEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so every id used here
    // must exist in activity_orderevaluate; the quoted text only names the field in that error
    // message.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_lv_hospital, "field 'evaluateLvHospital'");
    target.evaluateLvHospital = finder.castView(view, R.id.evaluate_lv_hospital, "field 'evaluateLvHospital'");
    view = finder.findRequiredView(source, R.id.evaluate_lv_service, "field 'evaluateLvService'");
    target.evaluateLvService = finder.castView(view, R.id.evaluate_lv_service, "field 'evaluateLvService'");
    view = finder.findRequiredView(source, R.id.evaluate_et_liuyan, "field 'evaluateEtLiuyan'");
    target.evaluateEtLiuyan = finder.castView(view, R.id.evaluate_et_liuyan, "field 'evaluateEtLiuyan'");
    view = finder.findRequiredView(source, R.id.evaluate_ll_server, "field 'evaluateLlServer'");
    target.evaluateLlServer = finder.castView(view, R.id.evaluate_ll_server, "field 'evaluateLlServer'");
    // The back button is looked up only for its click handler, so it has no field and nothing to
    // clear in unbind.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listeners set in bind stay on the views.
    target.titlebarTvTitle = null;
    target.titlebarTvRightFont = null;
    target.evaluateLvHospital = null;
    target.evaluateLvService = null;
    target.evaluateEtLiuyan = null;
    target.evaluateLlServer = null;
  }
}
