/*
 * Binds the hospital-choosing screen's three view fields and sends clicks on five of its views to
 * the activity's single onClick handler, which tells them apart by view id. Each view is looked up
 * by resource id in the given source, and the quoted description names the field or method in the
 * error raised when that id is missing. bind must run before the activity touches these fields.
 * unbind clears only the three fields and leaves the click listeners on their views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.ListViewForScrollView;

/**
 * T is bounded to ChooseHospitalActivity so the binder can write the activity's package-visible
 * fields and call its onClick directly.
 */
public class ChooseHospitalActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.ChooseHospitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.choose_hospital_lv_hospital, "field 'chooseHospitalLvHospital'");
    target.chooseHospitalLvHospital = finder.castView(view, R.id.choose_hospital_lv_hospital, "field 'chooseHospitalLvHospital'");
    view = finder.findRequiredView(source, R.id.choose_hospital_lv_recommend, "field 'chooseHospitalLvRecommend'");
    target.chooseHospitalLvRecommend = finder.castView(view, R.id.choose_hospital_lv_recommend, "field 'chooseHospitalLvRecommend'");
    // The back button and the four buttons that follow each get their own listener, but every
    // listener forwards the clicked view to the same target.onClick.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // A DebouncingOnClickListener ignores a click that arrives right after one it has just
    // handled, so one quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_hospital_ll_hospital, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_hospital_tv_previous, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_hospital_tv_commit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_hospital_kefu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    // Only the bound fields are nulled here, which lets the views and the activity be collected
    // after the screen goes away.
    target.titlebarTvTitle = null;
    target.chooseHospitalLvHospital = null;
    target.chooseHospitalLvRecommend = null;
  }
}
