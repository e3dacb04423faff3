/*
 * Binds the views of CancleOrderDetailsActivity's layout to its fields, forwards clicks on two
 * title-bar views to its onClick method, and clears those fields again on unbind. bind looks up
 * each id in source through the Finder, casts the view to the field's type and stores it on
 * target. unbind nulls the same fields, so the activity stops referring to its views. bind must
 * run before the activity reads any of these fields, and unbind only after it is done with them.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

/**
 * T is bounded to the activity, so the binder can write the activity's package-private view fields
 * directly.
 */
public class CancleOrderDetailsActivity$$ViewBinder<T extends CancleOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The description string passed with each id names the
    // field or method that needs the view, and findRequiredView reports it when that id is missing
    // from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    // The right-hand title text is both kept in a field and made clickable, so its description
    // names the field and onClick together.
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    // DebouncingOnClickListener ignores clicks that follow each other too quickly and hands the
    // rest to the activity's single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancledetails_ll_orderinfo, "field 'cancledetailsLlOrderinfo'");
    target.cancledetailsLlOrderinfo = finder.castView(view, R.id.cancledetails_ll_orderinfo, "field 'cancledetailsLlOrderinfo'");
    view = finder.findRequiredView(source, R.id.cancleorder_ll_prj, "field 'cancleorderLlPrj'");
    target.cancleorderLlPrj = finder.castView(view, R.id.cancleorder_ll_prj, "field 'cancleorderLlPrj'");
    view = finder.findRequiredView(source, R.id.cancleorder_ll_service, "field 'cancleorderLlService'");
    target.cancleorderLlService = finder.castView(view, R.id.cancleorder_ll_service, "field 'cancleorderLlService'");
    view = finder.findRequiredView(source, R.id.cancleorder_tv_prj_img, "field 'cancleorderTvPrjImg'");
    target.cancleorderTvPrjImg = finder.castView(view, R.id.cancleorder_tv_prj_img, "field 'cancleorderTvPrjImg'");
    view = finder.findRequiredView(source, R.id.cancleorder_tv_prj_name, "field 'cancleorderTvPrjName'");
    target.cancleorderTvPrjName = finder.castView(view, R.id.cancleorder_tv_prj_name, "field 'cancleorderTvPrjName'");
    view = finder.findRequiredView(source, R.id.cancleorder_tv_prj_hoapital, "field 'cancleorderTvPrjHoapital'");
    target.cancleorderTvPrjHoapital = finder.castView(view, R.id.cancleorder_tv_prj_hoapital, "field 'cancleorderTvPrjHoapital'");
    view = finder.findRequiredView(source, R.id.cancleorder_tv_prj_price, "field 'cancleorderTvPrjPrice'");
    target.cancleorderTvPrjPrice = finder.castView(view, R.id.cancleorder_tv_prj_price, "field 'cancleorderTvPrjPrice'");
    view = finder.findRequiredView(source, R.id.cancleorder_tv_prj_num, "field 'cancleorderTvPrjNum'");
    target.cancleorderTvPrjNum = finder.castView(view, R.id.cancleorder_tv_prj_num, "field 'cancleorderTvPrjNum'");
    view = finder.findRequiredView(source, R.id.cancleorder_tv_prj_dyf, "field 'cancleorderTvPrjDyf'");
    target.cancleorderTvPrjDyf = finder.castView(view, R.id.cancleorder_tv_prj_dyf, "field 'cancleorderTvPrjDyf'");
    view = finder.findRequiredView(source, R.id.cancleorder_tv_prj_hospitalname, "field 'cancleorderTvPrjHospitalname'");
    target.cancleorderTvPrjHospitalname = finder.castView(view, R.id.cancleorder_tv_prj_hospitalname, "field 'cancleorderTvPrjHospitalname'");
    view = finder.findRequiredView(source, R.id.cancleorder_tv_prj_hospitaladdress, "field 'cancleorderTvPrjHospitaladdress'");
    target.cancleorderTvPrjHospitaladdress = finder.castView(view, R.id.cancleorder_tv_prj_hospitaladdress, "field 'cancleorderTvPrjHospitaladdress'");
    view = finder.findRequiredView(source, R.id.cancleorder_tv_time, "field 'cancleorderTvTime'");
    target.cancleorderTvTime = finder.castView(view, R.id.cancleorder_tv_time, "field 'cancleorderTvTime'");
    view = finder.findRequiredView(source, R.id.cancleorder_tv_ordercode, "field 'cancleorderTvOrdercode'");
    target.cancleorderTvOrdercode = finder.castView(view, R.id.cancleorder_tv_ordercode, "field 'cancleorderTvOrdercode'");
    view = finder.findRequiredView(source, R.id.cancleorder_tv_yuenum, "field 'cancleorderTvYuenum'");
    target.cancleorderTvYuenum = finder.castView(view, R.id.cancleorder_tv_yuenum, "field 'cancleorderTvYuenum'");
    // The back button gets no field. Only its click is wired up, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all sixteen fields that bind assigned, in the same order. The click listeners set in
   * bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.titlebarTvRightFont = null;
    target.cancledetailsLlOrderinfo = null;
    target.cancleorderLlPrj = null;
    target.cancleorderLlService = null;
    target.cancleorderTvPrjImg = null;
    target.cancleorderTvPrjName = null;
    target.cancleorderTvPrjHoapital = null;
    target.cancleorderTvPrjPrice = null;
    target.cancleorderTvPrjNum = null;
    target.cancleorderTvPrjDyf = null;
    target.cancleorderTvPrjHospitalname = null;
    target.cancleorderTvPrjHospitaladdress = null;
    target.cancleorderTvTime = null;
    target.cancleorderTvOrdercode = null;
    target.cancleorderTvYuenum = null;
  }
}
