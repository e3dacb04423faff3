/*
 * Connects InquiryTwoActivity to the views in its inflated layout. bind fills 27 view fields on
 * the target and sends clicks from five views to the target's onClick. unbind later clears those
 * same 27 fields. bind has to run after the layout is set and before any code reads the fields.
 * Each field name, id and type here must match the matching @Bind or @OnClick entry in the
 * activity.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

/**
 * Writes straight into the activity's package-private fields, so those fields must stay
 * non-private. Their declared types must also fit the views the layout really holds under each id.
 */
public class InquiryTwoActivity$$ViewBinder<T extends InquiryTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each pair of lines first finds the view by id,
    // then casts it to the field's declared type. The quoted string names the field in
    // ButterKnife's error if the id is missing from the layout or the view has a different type.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    // The radio groups and their buttons are bound separately. The activity listens for changes on
    // the groups but calls setChecked on the buttons when it restores saved answers.
    view = finder.findRequiredView(source, R.id.inquiry_two_rg_way, "field 'inquiryTwoRgWay'");
    target.inquiryTwoRgWay = finder.castView(view, R.id.inquiry_two_rg_way, "field 'inquiryTwoRgWay'");
    view = finder.findRequiredView(source, R.id.inquiry_two_rb_weizhewng, "field 'inquiryTwoRbWeizhewng'");
    target.inquiryTwoRbWeizhewng = finder.castView(view, R.id.inquiry_two_rb_weizhewng, "field 'inquiryTwoRbWeizhewng'");
    view = finder.findRequiredView(source, R.id.inquiry_two_rb_operation, "field 'inquiryTwoRbOperation'");
    target.inquiryTwoRbOperation = finder.castView(view, R.id.inquiry_two_rb_operation, "field 'inquiryTwoRbOperation'");
    view = finder.findRequiredView(source, R.id.inquiry_two_rb_allok, "field 'inquiryTwoRbAllok'");
    target.inquiryTwoRbAllok = finder.castView(view, R.id.inquiry_two_rb_allok, "field 'inquiryTwoRbAllok'");
    view = finder.findRequiredView(source, R.id.inquiry_two_rg_price, "field 'inquiryTwoRgPrice'");
    target.inquiryTwoRgPrice = finder.castView(view, R.id.inquiry_two_rg_price, "field 'inquiryTwoRgPrice'");
    view = finder.findRequiredView(source, R.id.inquiry_two_rb_cheap, "field 'inquiryTwoRbCheap'");
    target.inquiryTwoRbCheap = finder.castView(view, R.id.inquiry_two_rb_cheap, "field 'inquiryTwoRbCheap'");
    view = finder.findRequiredView(source, R.id.inquiry_two_rb_moderate, "field 'inquiryTwoRbModerate'");
    target.inquiryTwoRbModerate = finder.castView(view, R.id.inquiry_two_rb_moderate, "field 'inquiryTwoRbModerate'");
    view = finder.findRequiredView(source, R.id.inquiry_two_rb_quality, "field 'inquiryTwoRbQuality'");
    target.inquiryTwoRbQuality = finder.castView(view, R.id.inquiry_two_rb_quality, "field 'inquiryTwoRbQuality'");
    // Check boxes one to twelve are bound by numbered ids. The activity pairs box n with entry n-1
    // of its fixed illness list, so renumbering ids here without changing that list would record
    // the wrong illness.
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox1, "field 'inquiryTwoChbox1'");
    target.inquiryTwoChbox1 = finder.castView(view, R.id.inquiry_two_chbox1, "field 'inquiryTwoChbox1'");
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox2, "field 'inquiryTwoChbox2'");
    target.inquiryTwoChbox2 = finder.castView(view, R.id.inquiry_two_chbox2, "field 'inquiryTwoChbox2'");
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox3, "field 'inquiryTwoChbox3'");
    target.inquiryTwoChbox3 = finder.castView(view, R.id.inquiry_two_chbox3, "field 'inquiryTwoChbox3'");
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox4, "field 'inquiryTwoChbox4'");
    target.inquiryTwoChbox4 = finder.castView(view, R.id.inquiry_two_chbox4, "field 'inquiryTwoChbox4'");
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox5, "field 'inquiryTwoChbox5'");
    target.inquiryTwoChbox5 = finder.castView(view, R.id.inquiry_two_chbox5, "field 'inquiryTwoChbox5'");
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox6, "field 'inquiryTwoChbox6'");
    target.inquiryTwoChbox6 = finder.castView(view, R.id.inquiry_two_chbox6, "field 'inquiryTwoChbox6'");
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox7, "field 'inquiryTwoChbox7'");
    target.inquiryTwoChbox7 = finder.castView(view, R.id.inquiry_two_chbox7, "field 'inquiryTwoChbox7'");
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox8, "field 'inquiryTwoChbox8'");
    target.inquiryTwoChbox8 = finder.castView(view, R.id.inquiry_two_chbox8, "field 'inquiryTwoChbox8'");
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox9, "field 'inquiryTwoChbox9'");
    target.inquiryTwoChbox9 = finder.castView(view, R.id.inquiry_two_chbox9, "field 'inquiryTwoChbox9'");
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox10, "field 'inquiryTwoChbox10'");
    target.inquiryTwoChbox10 = finder.castView(view, R.id.inquiry_two_chbox10, "field 'inquiryTwoChbox10'");
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox11, "field 'inquiryTwoChbox11'");
    target.inquiryTwoChbox11 = finder.castView(view, R.id.inquiry_two_chbox11, "field 'inquiryTwoChbox11'");
    view = finder.findRequiredView(source, R.id.inquiry_two_chbox12, "field 'inquiryTwoChbox12'");
    target.inquiryTwoChbox12 = finder.castView(view, R.id.inquiry_two_chbox12, "field 'inquiryTwoChbox12'");
    // The edit text and its container are the free-text area that the activity shows only while
    // box twelve is checked.
    view = finder.findRequiredView(source, R.id.inquiry_two_et_medicalhistory, "field 'inquiryTwoEtMedicalhistory'");
    target.inquiryTwoEtMedicalhistory = finder.castView(view, R.id.inquiry_two_et_medicalhistory, "field 'inquiryTwoEtMedicalhistory'");
    view = finder.findRequiredView(source, R.id.inquiry_two_ll_other, "field 'inquiryTwoLlOther'");
    target.inquiryTwoLlOther = finder.castView(view, R.id.inquiry_two_ll_other, "field 'inquiryTwoLlOther'");
    // The date text view is read by the activity's "next" check. If its text is still empty, the
    // user is asked for a birth year.
    view = finder.findRequiredView(source, R.id.inquiry_two_tv_date, "field 'inquiryTwoTvDate'");
    target.inquiryTwoTvDate = finder.castView(view, R.id.inquiry_two_tv_date, "field 'inquiryTwoTvDate'");
    view = finder.findRequiredView(source, R.id.inquiry_two_rb_man, "field 'inquiryTwoRbMan'");
    target.inquiryTwoRbMan = finder.castView(view, R.id.inquiry_two_rb_man, "field 'inquiryTwoRbMan'");
    view = finder.findRequiredView(source, R.id.inquiry_two_rb_women, "field 'inquiryTwoRbWomen'");
    target.inquiryTwoRbWomen = finder.castView(view, R.id.inquiry_two_rb_women, "field 'inquiryTwoRbWomen'");
    view = finder.findRequiredView(source, R.id.inquiry_two_rg_sex, "field 'inquiryTwoRgSex'");
    target.inquiryTwoRgSex = finder.castView(view, R.id.inquiry_two_rg_sex, "field 'inquiryTwoRgSex'");
    // From here on nothing is stored in a field. These views are looked up only to attach click
    // handlers, and the description says "method" because a missing view would break the onClick
    // binding.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // Each of the five handlers forwards to the single target.onClick, which tells the buttons
    // apart by view id. The debouncing wrapper filters rapid repeat clicks, so a double tap does
    // not, for example, open two year dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_two_kefu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_two_tv_previous, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_two_tv_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The date row, not the date text itself, is the touch target that opens the year picker.
    view = finder.findRequiredView(source, R.id.inquiry_two_rl_date, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that bind filled, so the activity stops holding its views. The click
   * listeners stay attached to the views themselves and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.inquiryTwoRgWay = null;
    target.inquiryTwoRbWeizhewng = null;
    target.inquiryTwoRbOperation = null;
    target.inquiryTwoRbAllok = null;
    target.inquiryTwoRgPrice = null;
    target.inquiryTwoRbCheap = null;
    target.inquiryTwoRbModerate = null;
    target.inquiryTwoRbQuality = null;
    target.inquiryTwoChbox1 = null;
    target.inquiryTwoChbox2 = null;
    target.inquiryTwoChbox3 = null;
    target.inquiryTwoChbox4 = null;
    target.inquiryTwoChbox5 = null;
    target.inquiryTwoChbox6 = null;
    target.inquiryTwoChbox7 = null;
    target.inquiryTwoChbox8 = null;
    target.inquiryTwoChbox9 = null;
    target.inquiryTwoChbox10 = null;
    target.inquiryTwoChbox11 = null;
    target.inquiryTwoChbox12 = null;
    target.inquiryTwoEtMedicalhistory = null;
    target.inquiryTwoLlOther = null;
    target.inquiryTwoTvDate = null;
    target.inquiryTwoRbMan = null;
    target.inquiryTwoRbWomen = null;
    target.inquiryTwoRgSex = null;
  }
}
