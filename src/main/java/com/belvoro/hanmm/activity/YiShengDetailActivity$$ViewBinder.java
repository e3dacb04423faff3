/*
 * Connects nineteen view fields of the detail screen to the views of an inflated layout, and wires
 * five of those views to the screen's single onClick handler. bind looks up each id in source
 * through the Finder, casts the view to the field's declared type and stores it on target. It must
 * therefore run after the layout exists and before any field is read. unbind clears the same
 * fields in the same order. The string passed with each lookup names the field, and the method
 * when there is one, for the error raised when binding fails.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

/**
 * ButterKnife locates this class by the target's class name and calls bind and unbind through the
 * ViewBinder interface.
 */
public class YiShengDetailActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.YiShengDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the local view: look up the id, cast the view into the field, and for
   * clickable ids attach the listener to that same view before the next lookup overwrites the
   * local.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming this field and method instead of returning null, so
    // a layout that lacks any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The debouncing listener drops clicks that repeat before the main thread has come back to it.
    // It then passes the view to target.onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are only found and cast. If the view's type does not match the
    // field's type, castView fails with the field name in its message.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_setting, "field 'titlebarIbRightSetting'");
    target.titlebarIbRightSetting = finder.castView(view, R.id.titlebar_ib_right_setting, "field 'titlebarIbRightSetting'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare' and method 'onClick'");
    target.titlebarIbRightShare = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    view = finder.findRequiredView(source, R.id.rl_view_title, "field 'rlViewTitle'");
    target.rlViewTitle = finder.castView(view, R.id.rl_view_title, "field 'rlViewTitle'");
    view = finder.findRequiredView(source, R.id.yisheng_detail_touxiang, "field 'yishengDetailTouxiang'");
    target.yishengDetailTouxiang = finder.castView(view, R.id.yisheng_detail_touxiang, "field 'yishengDetailTouxiang'");
    view = finder.findRequiredView(source, R.id.yisheng_detail_tv_renzheng, "field 'yishengDetailTvRenzheng'");
    target.yishengDetailTvRenzheng = finder.castView(view, R.id.yisheng_detail_tv_renzheng, "field 'yishengDetailTvRenzheng'");
    view = finder.findRequiredView(source, R.id.yisheng_detail_tv_name, "field 'yishengDetailTvName'");
    target.yishengDetailTvName = finder.castView(view, R.id.yisheng_detail_tv_name, "field 'yishengDetailTvName'");
    view = finder.findRequiredView(source, R.id.yisheng_detail_tv_zhiwei, "field 'yishengDetailTvZhiwei'");
    target.yishengDetailTvZhiwei = finder.castView(view, R.id.yisheng_detail_tv_zhiwei, "field 'yishengDetailTvZhiwei'");
    view = finder.findRequiredView(source, R.id.yisheng_detail_tv_yiyuan, "field 'yishengDetailTvYiyuan'");
    target.yishengDetailTvYiyuan = finder.castView(view, R.id.yisheng_detail_tv_yiyuan, "field 'yishengDetailTvYiyuan'");
    view = finder.findRequiredView(source, R.id.yisheng_detail_tv_anli, "field 'yishengDetailTvAnli'");
    target.yishengDetailTvAnli = finder.castView(view, R.id.yisheng_detail_tv_anli, "field 'yishengDetailTvAnli'");
    view = finder.findRequiredView(source, R.id.yisheng_detail_tv_zixun, "field 'yishengDetailTvZixun'");
    target.yishengDetailTvZixun = finder.castView(view, R.id.yisheng_detail_tv_zixun, "field 'yishengDetailTvZixun'");
    view = finder.findRequiredView(source, R.id.yisheng_detail_tv_fensi, "field 'yishengDetailTvFensi'");
    target.yishengDetailTvFensi = finder.castView(view, R.id.yisheng_detail_tv_fensi, "field 'yishengDetailTvFensi'");
    // Follows the same pattern as the back button: the view is stored in its field and routed to
    // onClick, where its id selects the follow case.
    view = finder.findRequiredView(source, R.id.yisheng_detail_tv_guanzhu, "field 'yishengDetailTvGuanzhu' and method 'onClick'");
    target.yishengDetailTvGuanzhu = finder.castView(view, R.id.yisheng_detail_tv_guanzhu, "field 'yishengDetailTvGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yisheng_detail_iv_tupian, "field 'yishengDetailIvTupian' and method 'onClick'");
    target.yishengDetailIvTupian = finder.castView(view, R.id.yisheng_detail_iv_tupian, "field 'yishengDetailIvTupian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yisheng_detail_tab, "field 'yishengDetailTab'");
    target.yishengDetailTab = finder.castView(view, R.id.yisheng_detail_tab, "field 'yishengDetailTab'");
    // The pager must be bound here because the activity reaches its pages through the pager's
    // adapter, both after binding and in network callbacks.
    view = finder.findRequiredView(source, R.id.yisheng_detail_vp, "field 'yishengDetailVp'");
    target.yishengDetailVp = finder.castView(view, R.id.yisheng_detail_vp, "field 'yishengDetailVp'");
    view = finder.findRequiredView(source, R.id.yisheng_detail_tv_wenzhen, "field 'yishengDetailTvWenzhen' and method 'onClick'");
    target.yishengDetailTvWenzhen = finder.castView(view, R.id.yisheng_detail_tv_wenzhen, "field 'yishengDetailTvWenzhen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind writes null into each of the nineteen fields that bind set, so code that reads them
   * afterwards sees null rather than a view.
   */
  @Override
  public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.titlebarIbRightSetting = null;
    target.titlebarIbRightShare = null;
    target.titlebarTvRightFont = null;
    target.rlViewTitle = null;
    target.yishengDetailTouxiang = null;
    target.yishengDetailTvRenzheng = null;
    target.yishengDetailTvName = null;
    target.yishengDetailTvZhiwei = null;
    target.yishengDetailTvYiyuan = null;
    target.yishengDetailTvAnli = null;
    target.yishengDetailTvZixun = null;
    target.yishengDetailTvFensi = null;
    target.yishengDetailTvGuanzhu = null;
    target.yishengDetailIvTupian = null;
    target.yishengDetailTab = null;
    target.yishengDetailVp = null;
    target.yishengDetailTvWenzhen = null;
  }
}
