/*
 * Connects the doctor list screen's views to the activity's fields and routes their clicks to its
 * single onClick method, then clears those fields again. bind looks up each view by resource id in
 * the given source, casts it to the field's declared type and stores it on the target. Five of the
 * views also get a click listener, and onClick tells them apart by view id. unbind nulls every
 * field that bind sets, so the two methods must change together whenever a bound view is added or
 * removed.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class YiShengListActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.YiShengListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached right after
    // its own lookup, while view still holds that widget.
    View view;
    // findRequiredView fails with an error that quotes this description when the id is not in the
    // layout, so a missing view stops the screen at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    // castView converts the found view to the field's type; a layout widget of a different type is
    // reported here with the same kind of description.
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The debouncing listener drops clicks that arrive before the previous click has been
    // processed, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the activity's onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_setting, "field 'titlebarIbRightSetting'");
    target.titlebarIbRightSetting = finder.castView(view, R.id.titlebar_ib_right_setting, "field 'titlebarIbRightSetting'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
    target.titlebarIbRightShare = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_shopping_car, "field 'titlebarIbRightShoppingCar'");
    target.titlebarIbRightShoppingCar = finder.castView(view, R.id.titlebar_ib_right_shopping_car, "field 'titlebarIbRightShoppingCar'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_view_title, "field 'rlViewTitle'");
    target.rlViewTitle = finder.castView(view, R.id.rl_view_title, "field 'rlViewTitle'");
    // The category strip gets no click listener here; the activity handles its item taps with a
    // touch listener.
    view = finder.findRequiredView(source, R.id.yisheng_list_rv_fenlei, "field 'yishengListRvFenlei'");
    target.yishengListRvFenlei = finder.castView(view, R.id.yisheng_list_rv_fenlei, "field 'yishengListRvFenlei'");
    view = finder.findRequiredView(source, R.id.yisheng_list_ll_more, "field 'yishengListLlMore' and method 'onClick'");
    target.yishengListLlMore = finder.castView(view, R.id.yisheng_list_ll_more, "field 'yishengListLlMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yisheng_list_tv_diqu, "field 'yishengListTvDiqu'");
    target.yishengListTvDiqu = finder.castView(view, R.id.yisheng_list_tv_diqu, "field 'yishengListTvDiqu'");
    view = finder.findRequiredView(source, R.id.yisheng_list_ll_diqu, "field 'yishengListLlDiqu' and method 'onClick'");
    target.yishengListLlDiqu = finder.castView(view, R.id.yisheng_list_ll_diqu, "field 'yishengListLlDiqu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yisheng_list_tv_paixu, "field 'yishengListTvPaixu'");
    target.yishengListTvPaixu = finder.castView(view, R.id.yisheng_list_tv_paixu, "field 'yishengListTvPaixu'");
    view = finder.findRequiredView(source, R.id.yisheng_list_ll_paixu, "field 'yishengListLlPaixu' and method 'onClick'");
    target.yishengListLlPaixu = finder.castView(view, R.id.yisheng_list_ll_paixu, "field 'yishengListLlPaixu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the field is set for the pull-to-refresh list; its item clicks and refresh callbacks
    // are set up by the activity.
    view = finder.findRequiredView(source, R.id.yisheng_list_lv_yiyuan, "field 'yishengListLvYiyuan'");
    target.yishengListLvYiyuan = finder.castView(view, R.id.yisheng_list_lv_yiyuan, "field 'yishengListLvYiyuan'");
    view = finder.findRequiredView(source, R.id.yisheng_list_iv_diqu, "field 'yishengListIvDiqu'");
    target.yishengListIvDiqu = finder.castView(view, R.id.yisheng_list_iv_diqu, "field 'yishengListIvDiqu'");
    view = finder.findRequiredView(source, R.id.yisheng_list_iv_paixu, "field 'yishengListIvPaixu'");
    target.yishengListIvPaixu = finder.castView(view, R.id.yisheng_list_iv_paixu, "field 'yishengListIvPaixu'");
  }

  /**
   * Releases the activity's references to the bound views; the click listeners set in bind stay on
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.titlebarIbRightSetting = null;
    target.titlebarIbRightShare = null;
    target.titlebarIbRightShoppingCar = null;
    target.titlebarTvRightFont = null;
    target.rlViewTitle = null;
    target.yishengListRvFenlei = null;
    target.yishengListLlMore = null;
    target.yishengListTvDiqu = null;
    target.yishengListLlDiqu = null;
    target.yishengListTvPaixu = null;
    target.yishengListLlPaixu = null;
    target.yishengListLvYiyuan = null;
    target.yishengListIvDiqu = null;
    target.yishengListIvPaixu = null;
  }
}
