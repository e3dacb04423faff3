/*
 * Fills the screen's view fields from its inflated layout and sends clicks on four of those views
 * to the screen's one click handler. bind looks up each id through the Finder, casts it to the
 * field's type and stores it on the target. For the back button, birthday, sex and confirm views
 * it also attaches a listener that forwards to target.onViewClicked. unbind clears the same
 * thirteen fields, so bind must run after the layout is set and unbind once the views are no
 * longer needed.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;

/**
 * The type parameter is bounded by the activity, so this binder can fill the same fields on the
 * activity or any subclass of it.
 */
public class FreeAppointmentActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.FreeAppointmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after its
    // own lookup, before the next lookup reassigns the variable.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    // The description names both the field and the method, and is used to build the error message
    // when this required id is missing from the layout.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onViewClicked'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap on back cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, which tells them apart by switching on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.free_appointment_et_phoneNum, "field 'freeAppointmentEtPhoneNum'");
    target.freeAppointmentEtPhoneNum = finder.castView(view, R.id.free_appointment_et_phoneNum, "field 'freeAppointmentEtPhoneNum'");
    view = finder.findRequiredView(source, R.id.free_appointment_et_name, "field 'freeAppointmentEtName'");
    target.freeAppointmentEtName = finder.castView(view, R.id.free_appointment_et_name, "field 'freeAppointmentEtName'");
    view = finder.findRequiredView(source, R.id.free_appointment_et_birthday, "field 'freeAppointmentEtBirthday' and method 'onViewClicked'");
    target.freeAppointmentEtBirthday = finder.castView(view, R.id.free_appointment_et_birthday, "field 'freeAppointmentEtBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.free_appointment_et_sex, "field 'freeAppointmentEtSex' and method 'onViewClicked'");
    target.freeAppointmentEtSex = finder.castView(view, R.id.free_appointment_et_sex, "field 'freeAppointmentEtSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.free_appointment_et_passportNum, "field 'freeAppointmentEtPassportNum'");
    target.freeAppointmentEtPassportNum = finder.castView(view, R.id.free_appointment_et_passportNum, "field 'freeAppointmentEtPassportNum'");
    view = finder.findRequiredView(source, R.id.free_appointment_tv_sure, "field 'freeAppointmentTvSure' and method 'onViewClicked'");
    target.freeAppointmentTvSure = finder.castView(view, R.id.free_appointment_tv_sure, "field 'freeAppointmentTvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two radio buttons get no click listener here; the activity sets a change listener on
    // their group in initData and reacts there.
    view = finder.findRequiredView(source, R.id.free_appointment_rb_man, "field 'freeAppointmentRbMan'");
    target.freeAppointmentRbMan = finder.castView(view, R.id.free_appointment_rb_man, "field 'freeAppointmentRbMan'");
    view = finder.findRequiredView(source, R.id.free_appointment_rb_woman, "field 'freeAppointmentRbWoman'");
    target.freeAppointmentRbWoman = finder.castView(view, R.id.free_appointment_rb_woman, "field 'freeAppointmentRbWoman'");
    view = finder.findRequiredView(source, R.id.free_appointment_rg_sex, "field 'freeAppointmentRgSex'");
    target.freeAppointmentRgSex = finder.castView(view, R.id.free_appointment_rg_sex, "field 'freeAppointmentRgSex'");
    view = finder.findRequiredView(source, R.id.free_appointment_ll_sex, "field 'freeAppointmentLlSex'");
    target.freeAppointmentLlSex = finder.castView(view, R.id.free_appointment_ll_sex, "field 'freeAppointmentLlSex'");
    view = finder.findRequiredView(source, R.id.free_appointment_et_email, "field 'freeAppointmentEtEmail'");
    target.freeAppointmentEtEmail = finder.castView(view, R.id.free_appointment_et_email, "field 'freeAppointmentEtEmail'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.titlebarIbGoback = null;
    target.freeAppointmentEtPhoneNum = null;
    target.freeAppointmentEtName = null;
    target.freeAppointmentEtBirthday = null;
    target.freeAppointmentEtSex = null;
    target.freeAppointmentEtPassportNum = null;
    target.freeAppointmentTvSure = null;
    target.freeAppointmentRbMan = null;
    target.freeAppointmentRbWoman = null;
    target.freeAppointmentRgSex = null;
    target.freeAppointmentLlSex = null;
    target.freeAppointmentEtEmail = null;
  }
}
