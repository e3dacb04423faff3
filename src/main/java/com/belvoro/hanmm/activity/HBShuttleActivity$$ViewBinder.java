/*
 * Connects HBShuttleActivity's view fields to the views of its layout and routes clicks on three
 * views to the activity's single onClick(View) method. bind looks up each id under source through
 * the ButterKnife finder. findRequiredView fails at once if an id is absent, and castView converts
 * the view to the field's declared type. unbind clears only the fields. The click listeners stay
 * attached to their views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class HBShuttleActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.HBShuttleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in a fixed order, and each one overwrites the shared local view, so a listener
   * must be attached right after its own lookup and before the next one. The description strings
   * only name the field or method in the error raised when a view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.activity_svdetails_tv_phone, "field 'activitySvdetailsTvPhone'");
    target.activitySvdetailsTvPhone = finder.castView(view, R.id.activity_svdetails_tv_phone, "field 'activitySvdetailsTvPhone'");
    view = finder.findRequiredView(source, R.id.activity_svdetails_tv_person, "field 'activitySvdetailsTvPerson'");
    target.activitySvdetailsTvPerson = finder.castView(view, R.id.activity_svdetails_tv_person, "field 'activitySvdetailsTvPerson'");
    view = finder.findRequiredView(source, R.id.activity_svdetails_tv_hospital, "field 'activitySvdetailsTvHospital'");
    target.activitySvdetailsTvHospital = finder.castView(view, R.id.activity_svdetails_tv_hospital, "field 'activitySvdetailsTvHospital'");
    view = finder.findRequiredView(source, R.id.activity_svdetails_lv_service_time, "field 'activitySvdetailsLvServiceTime'");
    target.activitySvdetailsLvServiceTime = finder.castView(view, R.id.activity_svdetails_lv_service_time, "field 'activitySvdetailsLvServiceTime'");
    view = finder.findRequiredView(source, R.id.activity_svdetails_tv_service_day, "field 'activitySvdetailsTvServiceDay'");
    target.activitySvdetailsTvServiceDay = finder.castView(view, R.id.activity_svdetails_tv_service_day, "field 'activitySvdetailsTvServiceDay'");
    view = finder.findRequiredView(source, R.id.activity_svdetails_tv_type, "field 'activitySvdetailsTvType'");
    target.activitySvdetailsTvType = finder.castView(view, R.id.activity_svdetails_tv_type, "field 'activitySvdetailsTvType'");
    // This id is both a bound field and a click target, so the same view is cast into yiliao_tv_ok
    // and then given a listener that forwards to onClick.
    view = finder.findRequiredView(source, R.id.yiliao_tv_ok, "field 'yiliao_tv_ok' and method 'onClick'");
    target.yiliao_tv_ok = finder.castView(view, R.id.yiliao_tv_ok, "field 'yiliao_tv_ok'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap triggers onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_svdetails_iv_type, "field 'activity_svdetails_iv_type'");
    target.activity_svdetails_iv_type = finder.castView(view, R.id.activity_svdetails_iv_type, "field 'activity_svdetails_iv_type'");
    // The back button and the type row are only click targets, and no field holds them, so unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_svdetails_ll_type, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the nine view fields so the activity no longer points at its views. The listeners set in
   * bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.activitySvdetailsTvPhone = null;
    target.activitySvdetailsTvPerson = null;
    target.activitySvdetailsTvHospital = null;
    target.activitySvdetailsLvServiceTime = null;
    target.activitySvdetailsTvServiceDay = null;
    target.activitySvdetailsTvType = null;
    target.yiliao_tv_ok = null;
    target.activity_svdetails_iv_type = null;
  }
}
