/*
 * Connects the refund-application screen's views and click handlers to its activity. bind looks up
 * each view by resource id in the given source, casts it to the type of the matching target field
 * and stores it there. It also attaches debounced click listeners, and each of them forwards to
 * the activity's single onClick(View). unbind later clears the same thirty view fields. bind needs
 * the layout's views to exist in the source, so the activity calls it only after setting its
 * content view.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class RefundApplicationActivity$$ViewBinder<T extends RefundApplicationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.ll_cancel_appointment_btn_layout, "field 'cancelAppointmentBtnLayout'");
    target.cancelAppointmentBtnLayout = finder.castView(view, R.id.ll_cancel_appointment_btn_layout, "field 'cancelAppointmentBtnLayout'");
    // The reason box is both a field and a click target. The same found view is stored on the
    // activity and given a listener, and its clicks reach the activity's onClick, which toggles
    // the reason panel.
    view = finder.findRequiredView(source, R.id.refund_application_tv_input_box, "field 'refundInputBox' and method 'onClick'");
    target.refundInputBox = finder.castView(view, R.id.refund_application_tv_input_box, "field 'refundInputBox'");
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view has
    // run, then calls doClick, which here only passes the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The nine reason buttons are bound one by one. The activity later copies them in this order
    // into an array, so index 0 is rb_reason_first and index 8 is rb_reason_ninth.
    view = finder.findRequiredView(source, R.id.rb_reason_first, "field 'rbReasonFirst'");
    target.rbReasonFirst = finder.castView(view, R.id.rb_reason_first, "field 'rbReasonFirst'");
    view = finder.findRequiredView(source, R.id.rb_reason_second, "field 'rbReasonSecond'");
    target.rbReasonSecond = finder.castView(view, R.id.rb_reason_second, "field 'rbReasonSecond'");
    view = finder.findRequiredView(source, R.id.rb_reason_third, "field 'rbReasonThird'");
    target.rbReasonThird = finder.castView(view, R.id.rb_reason_third, "field 'rbReasonThird'");
    view = finder.findRequiredView(source, R.id.rb_reason_fourth, "field 'rbReasonFourth'");
    target.rbReasonFourth = finder.castView(view, R.id.rb_reason_fourth, "field 'rbReasonFourth'");
    view = finder.findRequiredView(source, R.id.rb_reason_fifth, "field 'rbReasonFifth'");
    target.rbReasonFifth = finder.castView(view, R.id.rb_reason_fifth, "field 'rbReasonFifth'");
    view = finder.findRequiredView(source, R.id.rb_reason_sixth, "field 'rbReasonSixth'");
    target.rbReasonSixth = finder.castView(view, R.id.rb_reason_sixth, "field 'rbReasonSixth'");
    view = finder.findRequiredView(source, R.id.rb_reason_seventh, "field 'rbReasonSeventh'");
    target.rbReasonSeventh = finder.castView(view, R.id.rb_reason_seventh, "field 'rbReasonSeventh'");
    view = finder.findRequiredView(source, R.id.rb_reason_eighth, "field 'rbReasonEighth'");
    target.rbReasonEighth = finder.castView(view, R.id.rb_reason_eighth, "field 'rbReasonEighth'");
    view = finder.findRequiredView(source, R.id.rb_reason_ninth, "field 'rbReasonNinth'");
    target.rbReasonNinth = finder.castView(view, R.id.rb_reason_ninth, "field 'rbReasonNinth'");
    // The radio group and the panel holding it are bound separately: the group's listener records
    // the chosen reason, while the panel's visibility shows or hides the choices.
    view = finder.findRequiredView(source, R.id.refund_application_rg_refund_reason, "field 'rgrefrundReason'");
    target.rgrefrundReason = finder.castView(view, R.id.refund_application_rg_refund_reason, "field 'rgrefrundReason'");
    view = finder.findRequiredView(source, R.id.refund_application_ll_refund_reason, "field 'refundResonLayout'");
    target.refundResonLayout = finder.castView(view, R.id.refund_application_ll_refund_reason, "field 'refundResonLayout'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
    target.etRemarks = finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.iv_item_header, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_item_header, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.my_appointment_money, "field 'tvAppointmentPrice'");
    target.tvAppointmentPrice = finder.castView(view, R.id.my_appointment_money, "field 'tvAppointmentPrice'");
    view = finder.findRequiredView(source, R.id.tv_count_number, "field 'tvItemCount'");
    target.tvItemCount = finder.castView(view, R.id.tv_count_number, "field 'tvItemCount'");
    // The four check boxes select which charges to refund; the activity's listeners on them keep
    // the total shown in refundMoney up to date.
    view = finder.findRequiredView(source, R.id.cb_project, "field 'refundProject'");
    target.refundProject = finder.castView(view, R.id.cb_project, "field 'refundProject'");
    view = finder.findRequiredView(source, R.id.cb_picup, "field 'refundPicup'");
    target.refundPicup = finder.castView(view, R.id.cb_picup, "field 'refundPicup'");
    view = finder.findRequiredView(source, R.id.cb_picupleave, "field 'refundPicupLeave'");
    target.refundPicupLeave = finder.castView(view, R.id.cb_picupleave, "field 'refundPicupLeave'");
    view = finder.findRequiredView(source, R.id.cb_medical_assistant_service, "field 'refundMedicalAssistant'");
    target.refundMedicalAssistant = finder.castView(view, R.id.cb_medical_assistant_service, "field 'refundMedicalAssistant'");
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'refundMoney'");
    target.refundMoney = finder.castView(view, R.id.tv_rmb, "field 'refundMoney'");
    // The activity shows or hides rlJieji, rlSongji and rlYiLiaoZhuLi from the order's states. A
    // row's visibility decides whether ticking the project box also ticks that row's fee box.
    view = finder.findRequiredView(source, R.id.rl_project, "field 'rlProject'");
    target.rlProject = finder.castView(view, R.id.rl_project, "field 'rlProject'");
    view = finder.findRequiredView(source, R.id.rl_jieji, "field 'rlJieji'");
    target.rlJieji = finder.castView(view, R.id.rl_jieji, "field 'rlJieji'");
    view = finder.findRequiredView(source, R.id.rl_songji, "field 'rlSongji'");
    target.rlSongji = finder.castView(view, R.id.rl_songji, "field 'rlSongji'");
    view = finder.findRequiredView(source, R.id.rl_yiliaozhuli, "field 'rlYiLiaoZhuLi'");
    target.rlYiLiaoZhuLi = finder.castView(view, R.id.rl_yiliaozhuli, "field 'rlYiLiaoZhuLi'");
    // The back and submit buttons have no field: they are looked up only to attach listeners, so
    // unbind clears nothing for them.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_apply, "method 'onClick'");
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
    target.cancelAppointmentBtnLayout = null;
    target.refundInputBox = null;
    target.rbReasonFirst = null;
    target.rbReasonSecond = null;
    target.rbReasonThird = null;
    target.rbReasonFourth = null;
    target.rbReasonFifth = null;
    target.rbReasonSixth = null;
    target.rbReasonSeventh = null;
    target.rbReasonEighth = null;
    target.rbReasonNinth = null;
    target.rgrefrundReason = null;
    target.refundResonLayout = null;
    target.etRemarks = null;
    target.tvOrderDate = null;
    target.ivHead = null;
    target.tvItemTitle = null;
    target.tvHospitalName = null;
    target.tvAppointmentPrice = null;
    target.tvItemCount = null;
    target.refundProject = null;
    target.refundPicup = null;
    target.refundPicupLeave = null;
    target.refundMedicalAssistant = null;
    target.refundMoney = null;
    target.rlProject = null;
    target.rlJieji = null;
    target.rlSongji = null;
    target.rlYiLiaoZhuLi = null;
  }
}
