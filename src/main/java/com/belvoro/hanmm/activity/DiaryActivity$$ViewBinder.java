/*
 * Connects DiaryActivity's layout to its fields and its click handler. bind looks up each view by
 * id in source and casts it into the matching field of target. For the four clickable views it
 * also installs a listener that forwards the tap to target.onClick. unbind later clears the same
 * ten fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class DiaryActivity$$ViewBinder<T extends DiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local view is reused, and each lookup overwrites it, so each setOnClickListener
    // call must come right after its own findRequiredView and before the next lookup.
    View view;
    // The quoted string names the field or method being bound, and it is passed only so that a
    // failed lookup or cast can report which binding broke.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.diary_tv_operation_days, "field 'tvOperationDays' and method 'onClick'");
    target.tvOperationDays = finder.castView(view, R.id.diary_tv_operation_days, "field 'tvOperationDays'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches onClick once; the shared handler then picks its action from p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.diary_iv, "field 'diaryIv'");
    target.diaryIv = finder.castView(view, R.id.diary_iv, "field 'diaryIv'");
    view = finder.findRequiredView(source, R.id.diary_tv_laclinic_montreux, "field 'diaryTvLaclinicMontreux'");
    target.diaryTvLaclinicMontreux = finder.castView(view, R.id.diary_tv_laclinic_montreux, "field 'diaryTvLaclinicMontreux'");
    view = finder.findRequiredView(source, R.id.diary_tv_canthus, "field 'diaryTvCanthus'");
    target.diaryTvCanthus = finder.castView(view, R.id.diary_tv_canthus, "field 'diaryTvCanthus'");
    view = finder.findRequiredView(source, R.id.diary_tv_date, "field 'diaryTvDate'");
    target.diaryTvDate = finder.castView(view, R.id.diary_tv_date, "field 'diaryTvDate'");
    view = finder.findRequiredView(source, R.id.diary_et_put, "field 'diaryEtPut'");
    target.diaryEtPut = finder.castView(view, R.id.diary_et_put, "field 'diaryEtPut'");
    view = finder.findRequiredView(source, R.id.diary_tv_satisfaction, "field 'diaryTvSatisfaction' and method 'onClick'");
    target.diaryTvSatisfaction = finder.castView(view, R.id.diary_tv_satisfaction, "field 'diaryTvSatisfaction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gradview_add_img, "field 'gridViewAddImg'");
    target.gridViewAddImg = finder.castView(view, R.id.gradview_add_img, "field 'gridViewAddImg'");
    // The back button is bound only for its click listener and has no field, which is why unbind
    // has nothing to clear for it.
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
    // Only fields are nulled here, so target stops holding the views; the click listeners set in
    // bind stay attached to the views themselves.
    target.titlebarTvTitle = null;
    target.tvOperationDays = null;
    target.titlebarTvRightFont = null;
    target.diaryIv = null;
    target.diaryTvLaclinicMontreux = null;
    target.diaryTvCanthus = null;
    target.diaryTvDate = null;
    target.diaryEtPut = null;
    target.diaryTvSatisfaction = null;
    target.gridViewAddImg = null;
  }
}
