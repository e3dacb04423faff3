/*
 * Wires AirplaneServiceInfoActivity's title bar, its three labels and its three input views into
 * the activity's fields. Clicks on the right title text, the second input and the back button all
 * go to the activity's single onClick, which switches on view ID. unbind clears the eight view
 * fields but leaves the click listeners attached to the views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class AirplaneServiceInfoActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.AirplaneServiceInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = (TextView) finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.titlebar_tv_right_font, "field 'tvSubmit'");
    // DebouncingOnClickListener drops a click that follows another too quickly, which keeps a
    // double tap on the submit text from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Each findRequiredView fails with the quoted description when the ID is not in the layout.
    view = finder.findRequiredView(source, R.id.airplaneservice_tv_info_1, "field 'tvAirplaneService1'");
    target.tvAirplaneService1 = (TextView) finder.castView(view, R.id.airplaneservice_tv_info_1, "field 'tvAirplaneService1'");
    view = finder.findRequiredView(source, R.id.airplaneservice_tv_info_2, "field 'tvAirplaneService2'");
    target.tvAirplaneService2 = (TextView) finder.castView(view, R.id.airplaneservice_tv_info_2, "field 'tvAirplaneService2'");
    view = finder.findRequiredView(source, R.id.airplaneservice_tv_info_3, "field 'tvAirplaneService3'");
    target.tvAirplaneService3 = (TextView) finder.castView(view, R.id.airplaneservice_tv_info_3, "field 'tvAirplaneService3'");
    view = finder.findRequiredView(source, R.id.airplaneservice_et_info_1, "field 'etAirplaneService1'");
    target.etAirplaneService1 = (EditText) finder.castView(view, R.id.airplaneservice_et_info_1, "field 'etAirplaneService1'");
    // The second input is bound as a TextView and given a click handler because its value comes
    // from the date-time picker that onClick opens, not from typing.
    view = finder.findRequiredView(source, R.id.airplaneservice_et_info_2, "field 'etAirplaneService2' and method 'onClick'");
    target.etAirplaneService2 = (TextView) finder.castView(view, R.id.airplaneservice_et_info_2, "field 'etAirplaneService2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.airplaneservice_et_info_3, "field 'etAirplaneServiec3'");
    target.etAirplaneServiec3 = (EditText) finder.castView(view, R.id.airplaneservice_et_info_3, "field 'etAirplaneServiec3'");
    // The back button has no field; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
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
    target.viewTitle = null;
    target.tvSubmit = null;
    target.tvAirplaneService1 = null;
    target.tvAirplaneService2 = null;
    target.tvAirplaneService3 = null;
    target.etAirplaneService1 = null;
    target.etAirplaneService2 = null;
    target.etAirplaneServiec3 = null;
  }
}
