/*
 * Connects a reservation form screen's fields to the views of its inflated layout and removes
 * those links afterwards. bind walks a fixed list of resource ids. For each id it uses the finder
 * to find the view in source, casts it to the field's declared type and stores it on the target.
 * For twelve of the views it also installs a click listener that calls the target's single onClick
 * method. unbind later sets every stored field back to null, so bind must run before any field is
 * read, and unbind only after the screen stops using them.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

/**
 * The type parameter lets one binder serve ReservationFormNewActivity and any subclass, because
 * each assignment goes through T and so reaches the fields those types inherit.
 */
public class ReservationFormNewActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.ReservationFormNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The steps run top to bottom with no recovery. If any lookup or cast throws, the fields
   * assigned before it stay set and the rest stay as they were. The finder decides how source is
   * searched, so the same steps work whether source is an activity or a view. The quoted text
   * passed with each id only labels the binding in the error the finder raises.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to whatever view it holds at
    // that moment, which is why every setOnClickListener call comes directly after its own lookup.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source. For
    // example, a layout without scrollView stops binding here, before any field is set.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    // castView converts the found view to the declared type of scrollView. A view of an
    // incompatible class fails here with the same field label, not later at the point where the
    // field is used.
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.titlebar_tv_right_font, "field 'tvSubmit'");
    // The debouncing listener drops a click that follows too closely after one it has already
    // handled, so a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All twelve listeners call the same onClick and pass the tapped view, so that method has
        // to tell the sources apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    // rlFlowBtn is stored without a listener, so taps on it do not reach onClick through this
    // binder.
    view = finder.findRequiredView(source, R.id.reservationform_rl_service_choose_btn_fixed, "field 'rlFlowBtn'");
    target.rlFlowBtn = finder.castView(view, R.id.reservationform_rl_service_choose_btn_fixed, "field 'rlFlowBtn'");
    view = finder.findRequiredView(source, R.id.et_ordernumber, "field 'etOrderNumber'");
    target.etOrderNumber = finder.castView(view, R.id.et_ordernumber, "field 'etOrderNumber'");
    view = finder.findRequiredView(source, R.id.et_hospitalname, "field 'etHospital'");
    target.etHospital = finder.castView(view, R.id.et_hospitalname, "field 'etHospital'");
    view = finder.findRequiredView(source, R.id.et_itemnames, "field 'etProject'");
    target.etProject = finder.castView(view, R.id.et_itemnames, "field 'etProject'");
    view = finder.findRequiredView(source, R.id.et_totalcost, "field 'etTotalCost'");
    target.etTotalCost = finder.castView(view, R.id.et_totalcost, "field 'etTotalCost'");
    view = finder.findRequiredView(source, R.id.et_paycost, "field 'etHadPay'");
    target.etHadPay = finder.castView(view, R.id.et_paycost, "field 'etHadPay'");
    view = finder.findRequiredView(source, R.id.et_passport, "field 'etHuZhaoNo'");
    target.etHuZhaoNo = finder.castView(view, R.id.et_passport, "field 'etHuZhaoNo'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_username, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone, "field 'etPhoneNum'");
    // The date field is a clickable text view rather than an input. Its value has to come from
    // whatever onClick opens, not from typing.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvAppointment' and method 'onClick'");
    target.tvAppointment = finder.castView(view, R.id.tv_date, "field 'tvAppointment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group and both of its buttons are bound separately, so the activity can read the checked
    // button through the group or set either button directly.
    view = finder.findRequiredView(source, R.id.rg_jieji_title, "field 'radioGroupSex'");
    target.radioGroupSex = finder.castView(view, R.id.rg_jieji_title, "field 'radioGroupSex'");
    view = finder.findRequiredView(source, R.id.rb_male, "field 'radioButtonMale'");
    target.radioButtonMale = finder.castView(view, R.id.rb_male, "field 'radioButtonMale'");
    view = finder.findRequiredView(source, R.id.rb_female, "field 'radioButtonFemale'");
    target.radioButtonFemale = finder.castView(view, R.id.rb_female, "field 'radioButtonFemale'");
    // Like the appointment date, the birthday is set through a click handled by onClick.
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three blocks that follow repeat one pattern: a container, a view group holding edit and
    // cancel controls, clickable edit and cancel views, then the block's own inputs. Adding a
    // block means adding each of those lookups in order and a matching null in unbind.
    view = finder.findRequiredView(source, R.id.et_history_of_allergy, "field 'etHistoryOfAllergy'");
    target.etHistoryOfAllergy = finder.castView(view, R.id.et_history_of_allergy, "field 'etHistoryOfAllergy'");
    // These containers are plain layout groups, so showing or hiding a whole block is left to the
    // activity.
    view = finder.findRequiredView(source, R.id.reservationform_ll_jieji_block, "field 'llJieJiBlock'");
    target.llJieJiBlock = finder.castView(view, R.id.reservationform_ll_jieji_block, "field 'llJieJiBlock'");
    view = finder.findRequiredView(source, R.id.reservationform_ll_jieji_edit_btn_viewgroup, "field 'llJieJiEditBtnViewGroup'");
    target.llJieJiEditBtnViewGroup = finder.castView(view, R.id.reservationform_ll_jieji_edit_btn_viewgroup, "field 'llJieJiEditBtnViewGroup'");
    // Edit and cancel in a block both call onClick. The block they belong to can be told only from
    // the view passed in, so their ids must stay distinct across the three blocks.
    view = finder.findRequiredView(source, R.id.reservationform_tv_jieji_edit, "field 'tvJieJiEdit' and method 'onClick'");
    target.tvJieJiEdit = finder.castView(view, R.id.reservationform_tv_jieji_edit, "field 'tvJieJiEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reservationform_tv_jieji_cancel, "field 'tvJieJiCancel' and method 'onClick'");
    target.tvJieJiCancel = finder.castView(view, R.id.reservationform_tv_jieji_cancel, "field 'tvJieJiCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The block's inputs are bound without listeners, and tvJieJiTime gets none either, so this
    // binder sends no click on the time view to onClick.
    view = finder.findRequiredView(source, R.id.et_receive_flightnumber_price, "field 'etJieJiPrice'");
    target.etJieJiPrice = finder.castView(view, R.id.et_receive_flightnumber_price, "field 'etJieJiPrice'");
    view = finder.findRequiredView(source, R.id.et_receive_flightnumber, "field 'etJieJiNo'");
    target.etJieJiNo = finder.castView(view, R.id.et_receive_flightnumber, "field 'etJieJiNo'");
    view = finder.findRequiredView(source, R.id.tv_receive_plane_time, "field 'tvJieJiTime'");
    target.tvJieJiTime = finder.castView(view, R.id.tv_receive_plane_time, "field 'tvJieJiTime'");
    view = finder.findRequiredView(source, R.id.receive_et_hotel, "field 'etJieJiHotel'");
    target.etJieJiHotel = finder.castView(view, R.id.receive_et_hotel, "field 'etJieJiHotel'");
    // Same layout as the block above, with its own ids. A mix-up between the two sets would write
    // one block's values into the other's fields.
    view = finder.findRequiredView(source, R.id.reservationform_ll_songji_block, "field 'llSongJiBlock'");
    target.llSongJiBlock = finder.castView(view, R.id.reservationform_ll_songji_block, "field 'llSongJiBlock'");
    view = finder.findRequiredView(source, R.id.reservationform_ll_songji_edit_btn_viewgroup, "field 'llSongJiEditBtnViewGroup'");
    target.llSongJiEditBtnViewGroup = finder.castView(view, R.id.reservationform_ll_songji_edit_btn_viewgroup, "field 'llSongJiEditBtnViewGroup'");
    view = finder.findRequiredView(source, R.id.reservationform_tv_songji_edit, "field 'tvSongJiEdit' and method 'onClick'");
    target.tvSongJiEdit = finder.castView(view, R.id.reservationform_tv_songji_edit, "field 'tvSongJiEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reservationform_tv_songji_cancel, "field 'tvSongJiCancel' and method 'onClick'");
    target.tvSongJiCancel = finder.castView(view, R.id.reservationform_tv_songji_cancel, "field 'tvSongJiCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_send_flightnumber_price, "field 'etSongJiPrice'");
    target.etSongJiPrice = finder.castView(view, R.id.et_send_flightnumber_price, "field 'etSongJiPrice'");
    view = finder.findRequiredView(source, R.id.et_send_flightnumber, "field 'etSongJiNo'");
    target.etSongJiNo = finder.castView(view, R.id.et_send_flightnumber, "field 'etSongJiNo'");
    view = finder.findRequiredView(source, R.id.tv_send_plane_time, "field 'tvSongJiTime'");
    target.tvSongJiTime = finder.castView(view, R.id.tv_send_plane_time, "field 'tvSongJiTime'");
    view = finder.findRequiredView(source, R.id.send_et_hotel, "field 'etSongJiHotel'");
    target.etSongJiHotel = finder.castView(view, R.id.send_et_hotel, "field 'etSongJiHotel'");
    // The third block differs from the other two: its price and days are text views, while only
    // the hotel is an editable input.
    view = finder.findRequiredView(source, R.id.reservationform_ll_medicalassistant_block, "field 'llMedicalAssistantBlock'");
    target.llMedicalAssistantBlock = finder.castView(view, R.id.reservationform_ll_medicalassistant_block, "field 'llMedicalAssistantBlock'");
    view = finder.findRequiredView(source, R.id.reservationform_ll_medicalassistant_edit_btn_viewgroup, "field 'llMedicalAssistantEditBtnViewGroup'");
    target.llMedicalAssistantEditBtnViewGroup = finder.castView(view, R.id.reservationform_ll_medicalassistant_edit_btn_viewgroup, "field 'llMedicalAssistantEditBtnViewGroup'");
    view = finder.findRequiredView(source, R.id.reservationform_tv_medicalassistant_edit, "field 'tvMedicalAssistantEdit' and method 'onClick'");
    target.tvMedicalAssistantEdit = finder.castView(view, R.id.reservationform_tv_medicalassistant_edit, "field 'tvMedicalAssistantEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reservationform_tv_medicalassistant_cancel, "field 'tvMedicalAssistantCancel' and method 'onClick'");
    target.tvMedicalAssistantCancel = finder.castView(view, R.id.reservationform_tv_medicalassistant_cancel, "field 'tvMedicalAssistantCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached to the price or the days view, so any change to them must come from
    // the activity's own code.
    view = finder.findRequiredView(source, R.id.reservationform_tv_medicalassistant_price, "field 'tvMedicalAssistantPrice'");
    target.tvMedicalAssistantPrice = finder.castView(view, R.id.reservationform_tv_medicalassistant_price, "field 'tvMedicalAssistantPrice'");
    view = finder.findRequiredView(source, R.id.medicalassistant_tv_service_days, "field 'tvMedicalAssistantDays'");
    target.tvMedicalAssistantDays = finder.castView(view, R.id.medicalassistant_tv_service_days, "field 'tvMedicalAssistantDays'");
    view = finder.findRequiredView(source, R.id.medicalassistant_et_hotel, "field 'etMedicalAssistantHotel'");
    target.etMedicalAssistantHotel = finder.castView(view, R.id.medicalassistant_et_hotel, "field 'etMedicalAssistantHotel'");
    // A view the finder cannot locate stops binding here just as it does for the typed fields.
    view = finder.findRequiredView(source, R.id.reservationform_view_top_moving, "field 'viewAboveMove' and method 'onClick'");
    // There is no castView call here because the field is a plain View, and findRequiredView
    // already returns that type.
    target.viewAboveMove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three moving checkboxes and the three fixed ones that follow are bound to separate
    // fields. Keeping their checked states consistent is left to the activity.
    view = finder.findRequiredView(source, R.id.reservationform_checkbox_moving_jieji, "field 'checkBoxMoveJieji'");
    target.checkBoxMoveJieji = finder.castView(view, R.id.reservationform_checkbox_moving_jieji, "field 'checkBoxMoveJieji'");
    view = finder.findRequiredView(source, R.id.reservationform_checkbox_moving_songji, "field 'checkBoxMoveSongji'");
    target.checkBoxMoveSongji = finder.castView(view, R.id.reservationform_checkbox_moving_songji, "field 'checkBoxMoveSongji'");
    view = finder.findRequiredView(source, R.id.reservationform_checkbox_moving_service, "field 'checkBoxMoveService'");
    target.checkBoxMoveService = finder.castView(view, R.id.reservationform_checkbox_moving_service, "field 'checkBoxMoveService'");
    // Bound and given a listener in the same way as viewAboveMove.
    view = finder.findRequiredView(source, R.id.reservationform_view_top_fixed, "field 'viewAboveFixed' and method 'onClick'");
    target.viewAboveFixed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fixed checkboxes are bound without listeners, so state changes on them do not pass
    // through onClick.
    view = finder.findRequiredView(source, R.id.reservationform_checkbox_fixed_jieji, "field 'checkBoxFixedJieji'");
    target.checkBoxFixedJieji = finder.castView(view, R.id.reservationform_checkbox_fixed_jieji, "field 'checkBoxFixedJieji'");
    view = finder.findRequiredView(source, R.id.reservationform_checkbox_fixed_songji, "field 'checkBoxFixedSongji'");
    target.checkBoxFixedSongji = finder.castView(view, R.id.reservationform_checkbox_fixed_songji, "field 'checkBoxFixedSongji'");
    view = finder.findRequiredView(source, R.id.reservationform_checkbox_fixed_service, "field 'checkBoxFixedService'");
    target.checkBoxFixedService = finder.castView(view, R.id.reservationform_checkbox_fixed_service, "field 'checkBoxFixedService'");
    // Both the row container and its text view are kept, so the activity can hide the whole row or
    // change only its text.
    view = finder.findRequiredView(source, R.id.reservation_form_ll_hospital_recommended_time, "field 'llHospitalRecommendedTime'");
    target.llHospitalRecommendedTime = finder.castView(view, R.id.reservation_form_ll_hospital_recommended_time, "field 'llHospitalRecommendedTime'");
    view = finder.findRequiredView(source, R.id.reservation_form_tv_hospital_recommended_time, "field 'tvHospitalRecommendedTime'");
    target.tvHospitalRecommendedTime = finder.castView(view, R.id.reservation_form_tv_hospital_recommended_time, "field 'tvHospitalRecommendedTime'");
    // This is the last field lookup. The back button after it gets a listener but no field.
    view = finder.findRequiredView(source, R.id.reservation_form_tv_matters_needing_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.reservation_form_tv_matters_needing_attention, "field 'tvAttention'");
    // The label names only the method, because no field receives this view. It is still looked up
    // as required, so a layout without the back button fails here.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // Because nothing keeps a reference to the back button, unbind has nothing to clear for it.
    // Its listener stays on the view object itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are reset. The listeners installed by bind stay attached to their views and
   * still point at target, so the views must not outlive the target if it is meant to be released.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the order bind set them. Any field added to bind needs a matching
    // line here, or it will keep its view after unbind.
    target.scrollView = null;
    target.viewTitle = null;
    target.tvSubmit = null;
    target.rlFlowBtn = null;
    target.etOrderNumber = null;
    target.etHospital = null;
    target.etProject = null;
    target.etTotalCost = null;
    target.etHadPay = null;
    target.etHuZhaoNo = null;
    target.etUserName = null;
    target.etPhoneNum = null;
    target.tvAppointment = null;
    target.radioGroupSex = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.tvBirthday = null;
    target.etHistoryOfAllergy = null;
    target.llJieJiBlock = null;
    target.llJieJiEditBtnViewGroup = null;
    target.tvJieJiEdit = null;
    target.tvJieJiCancel = null;
    target.etJieJiPrice = null;
    target.etJieJiNo = null;
    target.tvJieJiTime = null;
    target.etJieJiHotel = null;
    target.llSongJiBlock = null;
    target.llSongJiEditBtnViewGroup = null;
    target.tvSongJiEdit = null;
    target.tvSongJiCancel = null;
    target.etSongJiPrice = null;
    target.etSongJiNo = null;
    target.tvSongJiTime = null;
    target.etSongJiHotel = null;
    target.llMedicalAssistantBlock = null;
    target.llMedicalAssistantEditBtnViewGroup = null;
    target.tvMedicalAssistantEdit = null;
    target.tvMedicalAssistantCancel = null;
    target.tvMedicalAssistantPrice = null;
    target.tvMedicalAssistantDays = null;
    target.etMedicalAssistantHotel = null;
    // The two plain View fields are cleared here with the typed ones, even though bind stored them
    // without a cast.
    target.viewAboveMove = null;
    target.checkBoxMoveJieji = null;
    target.checkBoxMoveSongji = null;
    target.checkBoxMoveService = null;
    target.viewAboveFixed = null;
    target.checkBoxFixedJieji = null;
    target.checkBoxFixedSongji = null;
    target.checkBoxFixedService = null;
    target.llHospitalRecommendedTime = null;
    target.tvHospitalRecommendedTime = null;
    // After this line the target holds no view from this binder. Reading a field without a new
    // bind call gives null.
    target.tvAttention = null;
  }
}
