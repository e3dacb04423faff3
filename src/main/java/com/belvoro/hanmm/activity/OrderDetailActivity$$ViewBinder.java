/*
 * Connects an OrderDetailActivity's view fields and click handling to its inflated layout. bind
 * looks up each required view by id in the source, casts it into the matching target field, and on
 * four ids attaches a debouncing click listener that forwards to target.onClick. unbind clears
 * every field that bind assigned, so the fields are only usable between the two calls. The
 * description string passed with each lookup names the field or method being bound, so a failed
 * lookup reports which binding is missing.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.ListViewForScrollView;

/**
 * T is bounded by OrderDetailActivity so the same binder serves subclasses; the fields it writes
 * are protected in the activity and reachable because both classes share a package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order written, and findRequiredView fails when an id is absent, so a
   * missing view stops binding there and leaves every later field unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup; each listener captures target rather than
    // view, so reassigning view does not affect listeners already attached.
    view = finder.findRequiredView(source, R.id.lv_project_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_project_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.jieji_state, "field 'tvJiejiState'");
    target.tvJiejiState = finder.castView(view, R.id.jieji_state, "field 'tvJiejiState'");
    view = finder.findRequiredView(source, R.id.songji_state, "field 'tvSongjiState'");
    target.tvSongjiState = finder.castView(view, R.id.songji_state, "field 'tvSongjiState'");
    view = finder.findRequiredView(source, R.id.yiliaozhuli_state, "field 'tvYiliaozhuliState'");
    target.tvYiliaozhuliState = finder.castView(view, R.id.yiliaozhuli_state, "field 'tvYiliaozhuliState'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // The description names both a field and a method because this view is stored in
    // contactHospital and also made clickable.
    view = finder.findRequiredView(source, R.id.tv_contact_hospital, "field 'contactHospital' and method 'onClick'");
    target.contactHospital = finder.castView(view, R.id.tv_contact_hospital, "field 'contactHospital'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so
    // a quick double tap does not start the chat request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {

        // All four listeners call the same target.onClick, which tells the sources apart by
        // switching on p0's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address_hospital, "field 'tvHospitalAddress'");
    target.tvHospitalAddress = finder.castView(view, R.id.tv_address_hospital, "field 'tvHospitalAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_contact_way, "field 'tvContactWay'");
    target.tvContactWay = finder.castView(view, R.id.tv_contact_way, "field 'tvContactWay'");
    view = finder.findRequiredView(source, R.id.tv_hanmm_custom_service, "field 'tvHanmmCustomService' and method 'onClick'");
    target.tvHanmmCustomService = finder.castView(view, R.id.tv_hanmm_custom_service, "field 'tvHanmmCustomService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {

        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'tvWorkTime'");
    target.tvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'tvWorkTime'");
    view = finder.findRequiredView(source, R.id.order_detail_receive_plane, "field 'tvIsReceivePlane'");
    target.tvIsReceivePlane = finder.castView(view, R.id.order_detail_receive_plane, "field 'tvIsReceivePlane'");
    view = finder.findRequiredView(source, R.id.order_detail_receive_plane_cost, "field 'tvReceivePlaneCost'");
    target.tvReceivePlaneCost = finder.castView(view, R.id.order_detail_receive_plane_cost, "field 'tvReceivePlaneCost'");
    view = finder.findRequiredView(source, R.id.order_detail_send_plane, "field 'tvIsSendPlane'");
    target.tvIsSendPlane = finder.castView(view, R.id.order_detail_send_plane, "field 'tvIsSendPlane'");
    view = finder.findRequiredView(source, R.id.order_detail_send_plane_cost, "field 'tvSendPlaneCost'");
    target.tvSendPlaneCost = finder.castView(view, R.id.order_detail_send_plane_cost, "field 'tvSendPlaneCost'");
    view = finder.findRequiredView(source, R.id.order_detail_service_days, "field 'tvMedicalAssistantService'");
    target.tvMedicalAssistantService = finder.castView(view, R.id.order_detail_service_days, "field 'tvMedicalAssistantService'");
    view = finder.findRequiredView(source, R.id.order_detail_service_days_cost, "field 'tvMedicalAssistantServiceCost'");
    target.tvMedicalAssistantServiceCost = finder.castView(view, R.id.order_detail_service_days_cost, "field 'tvMedicalAssistantServiceCost'");
    // The back button and the refund view are bound only for clicks and stored in no field, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {

        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refund_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {

        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; listeners set during bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.viewTitle = null;
    target.tvJiejiState = null;
    target.tvSongjiState = null;
    target.tvYiliaozhuliState = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.contactHospital = null;
    target.tvHospitalAddress = null;
    target.tvOrderDate = null;
    target.tvOrderId = null;
    target.tvContactWay = null;
    target.tvHanmmCustomService = null;
    target.tvWorkTime = null;
    target.tvIsReceivePlane = null;
    target.tvReceivePlaneCost = null;
    target.tvIsSendPlane = null;
    target.tvSendPlaneCost = null;
    target.tvMedicalAssistantService = null;
    target.tvMedicalAssistantServiceCost = null;
  }
}
