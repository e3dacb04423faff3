/*
 * Connects each widget field of ReservationFormActivity to the view with the matching layout id,
 * and routes clicks from six of those views to the activity's single onClick. bind looks each id
 * up through the Finder on the given source, casts the view to the field's type and stores it on
 * the target. Where a click handler is wanted, it also attaches a DebouncingOnClickListener.
 * unbind clears the same fields afterwards. bind has to run after the layout is set, because
 * findRequiredView fails on any id it cannot find; the string passed with each lookup names the
 * field or method for that failure message.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

/**
 * The bound T lets the binder write the activity's protected fields directly, which works only
 * because it sits in the same package as the activity.
 */
public class ReservationFormActivity$$ViewBinder<T extends ReservationFormActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the activity's field order and reuse the one local view, so each listener must
   * be attached right after its own lookup, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    // The description names both the field and onClick because this view is stored and also wired
    // for clicks, so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.titlebar_tv_right_font, "field 'tvSubmit'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // from any debounced view is still pending in the same main-thread frame. This keeps a fast
    // double tap from reaching onClick twice within one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on so onClick can branch on its id; every wired view below
        // goes through this same path.
        target.onClick(view);
      }
    });
    // tvTip is only stored here; the activity shows or hides it depending on whereFrom.
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.rg_jieji_title, "field 'isPickUp'");
    target.isPickUp = finder.castView(view, R.id.rg_jieji_title, "field 'isPickUp'");
    view = finder.findRequiredView(source, R.id.rg_songji_title, "field 'isSendMachine'");
    target.isSendMachine = finder.castView(view, R.id.rg_songji_title, "field 'isSendMachine'");
    view = finder.findRequiredView(source, R.id.reservation_form_ll_hospital_recommended_time, "field 'llHospitalRecommendedTime'");
    target.llHospitalRecommendedTime = finder.castView(view, R.id.reservation_form_ll_hospital_recommended_time, "field 'llHospitalRecommendedTime'");
    view = finder.findRequiredView(source, R.id.et_ordernumber, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.et_ordernumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.et_passport, "field 'passPort'");
    target.passPort = finder.castView(view, R.id.et_passport, "field 'passPort'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'userName'");
    target.userName = finder.castView(view, R.id.et_username, "field 'userName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.et_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.et_history_of_allergy, "field 'etHistoryOfAllergy'");
    target.etHistoryOfAllergy = finder.castView(view, R.id.et_history_of_allergy, "field 'etHistoryOfAllergy'");
    view = finder.findRequiredView(source, R.id.et_itemnames, "field 'itemNames'");
    target.itemNames = finder.castView(view, R.id.et_itemnames, "field 'itemNames'");
    view = finder.findRequiredView(source, R.id.et_hospitalname, "field 'hospitalName'");
    target.hospitalName = finder.castView(view, R.id.et_hospitalname, "field 'hospitalName'");
    // tvDate is both stored and clickable; its clicks open the date picker in the activity unless
    // whereFrom is 3.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_totalcost, "field 'totalCost'");
    target.totalCost = finder.castView(view, R.id.et_totalcost, "field 'totalCost'");
    view = finder.findRequiredView(source, R.id.et_paycost, "field 'payCost'");
    target.payCost = finder.castView(view, R.id.et_paycost, "field 'payCost'");
    view = finder.findRequiredView(source, R.id.et_hotel, "field 'hotel'");
    target.hotel = finder.castView(view, R.id.et_hotel, "field 'hotel'");
    view = finder.findRequiredView(source, R.id.tv_psmoney, "field 'psMoney'");
    target.psMoney = finder.castView(view, R.id.tv_psmoney, "field 'psMoney'");
    view = finder.findRequiredView(source, R.id.tv_sendMachine, "field 'sendMachine'");
    target.sendMachine = finder.castView(view, R.id.tv_sendMachine, "field 'sendMachine'");
    // The four airport radio buttons are bound one by one so the activity can check, hide or
    // disable them separately from their groups.
    view = finder.findRequiredView(source, R.id.rb_meet_airport_yes, "field 'pickUpYes'");
    target.pickUpYes = finder.castView(view, R.id.rb_meet_airport_yes, "field 'pickUpYes'");
    view = finder.findRequiredView(source, R.id.rb_meet_airport_no, "field 'pickUpNo'");
    target.pickUpNo = finder.castView(view, R.id.rb_meet_airport_no, "field 'pickUpNo'");
    view = finder.findRequiredView(source, R.id.rb_see_you_off_airport_yes, "field 'sendMachineYes'");
    target.sendMachineYes = finder.castView(view, R.id.rb_see_you_off_airport_yes, "field 'sendMachineYes'");
    view = finder.findRequiredView(source, R.id.rb_see_you_off_airport_no, "field 'sendMachineNo'");
    target.sendMachineNo = finder.castView(view, R.id.rb_see_you_off_airport_no, "field 'sendMachineNo'");
    view = finder.findRequiredView(source, R.id.reservation_form_tv_hospital_recommended_time, "field 'tvHospitalRecommendedTime'");
    target.tvHospitalRecommendedTime = finder.castView(view, R.id.reservation_form_tv_hospital_recommended_time, "field 'tvHospitalRecommendedTime'");
    view = finder.findRequiredView(source, R.id.reservation_form_tv_matters_needing_attention, "field 'tvMattersNeedingAttention'");
    target.tvMattersNeedingAttention = finder.castView(view, R.id.reservation_form_tv_matters_needing_attention, "field 'tvMattersNeedingAttention'");
    view = finder.findRequiredView(source, R.id.ll_receive_layout, "field 'llReceivePlane'");
    target.llReceivePlane = finder.castView(view, R.id.ll_receive_layout, "field 'llReceivePlane'");
    view = finder.findRequiredView(source, R.id.et_receive_flightnumber, "field 'receiveFlightNumber'");
    target.receiveFlightNumber = finder.castView(view, R.id.et_receive_flightnumber, "field 'receiveFlightNumber'");
    // receivePlaneTime, and sendPlaneTime below, are text views that act as buttons for the
    // date-time picker, so each gets a listener as well as a field.
    view = finder.findRequiredView(source, R.id.tv_receive_plane_time, "field 'receivePlaneTime' and method 'onClick'");
    target.receivePlaneTime = finder.castView(view, R.id.tv_receive_plane_time, "field 'receivePlaneTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_send_layout, "field 'llSendPlane'");
    target.llSendPlane = finder.castView(view, R.id.ll_send_layout, "field 'llSendPlane'");
    view = finder.findRequiredView(source, R.id.et_send_flightnumber, "field 'sendFlightNumber'");
    target.sendFlightNumber = finder.castView(view, R.id.et_send_flightnumber, "field 'sendFlightNumber'");
    view = finder.findRequiredView(source, R.id.tv_send_plane_time, "field 'sendPlaneTime' and method 'onClick'");
    target.sendPlaneTime = finder.castView(view, R.id.tv_send_plane_time, "field 'sendPlaneTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The service-days views are only stored; the activity fills rgServiceDays with buttons at
    // runtime.
    view = finder.findRequiredView(source, R.id.tv_service_days, "field 'serviceDays'");
    target.serviceDays = finder.castView(view, R.id.tv_service_days, "field 'serviceDays'");
    view = finder.findRequiredView(source, R.id.tv_selected_day, "field 'selectedServiceDays'");
    target.selectedServiceDays = finder.castView(view, R.id.tv_selected_day, "field 'selectedServiceDays'");
    view = finder.findRequiredView(source, R.id.ll_service_days, "field 'llServiceDays'");
    target.llServiceDays = finder.castView(view, R.id.ll_service_days, "field 'llServiceDays'");
    view = finder.findRequiredView(source, R.id.rg_service_days, "field 'rgServiceDays'");
    target.rgServiceDays = finder.castView(view, R.id.rg_service_days, "field 'rgServiceDays'");
    // rlMedicalService is a clickable container row; the activity toggles the service-days panel
    // from it.
    view = finder.findRequiredView(source, R.id.rl_medical_assistant_service, "field 'rlMedicalService' and method 'onClick'");
    target.rlMedicalService = finder.castView(view, R.id.rl_medical_assistant_service, "field 'rlMedicalService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back button is looked up only to attach a listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Sets each field filled in bind back to null so the activity no longer holds its views.
   * Listeners already attached stay on the views, and the fields must not be read again until bind
   * runs anew.
   */
  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.tvSubmit = null;
    target.tvTip = null;
    target.isPickUp = null;
    target.isSendMachine = null;
    target.llHospitalRecommendedTime = null;
    target.orderNumber = null;
    target.passPort = null;
    target.userName = null;
    target.phone = null;
    target.etHistoryOfAllergy = null;
    target.itemNames = null;
    target.hospitalName = null;
    target.tvDate = null;
    target.totalCost = null;
    target.payCost = null;
    target.hotel = null;
    target.psMoney = null;
    target.sendMachine = null;
    target.pickUpYes = null;
    target.pickUpNo = null;
    target.sendMachineYes = null;
    target.sendMachineNo = null;
    target.tvHospitalRecommendedTime = null;
    target.tvMattersNeedingAttention = null;
    target.llReceivePlane = null;
    target.receiveFlightNumber = null;
    target.receivePlaneTime = null;
    target.llSendPlane = null;
    target.sendFlightNumber = null;
    target.sendPlaneTime = null;
    target.serviceDays = null;
    target.selectedServiceDays = null;
    target.llServiceDays = null;
    target.rgServiceDays = null;
    target.rlMedicalService = null;
  }
}
