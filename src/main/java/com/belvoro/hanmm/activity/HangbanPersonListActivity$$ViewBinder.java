/*
 * Binds each view of HangbanPersonListActivity's layout to the matching activity field by resource
 * ID, and routes taps on the back button and the save button to the activity's onClick. bind must
 * run after the activity's layout is set, because every view is looked up by ID inside the source.
 * unbind nulls the same eight fields that bind assigns.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class HangbanPersonListActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.HangbanPersonListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView, which fails with the quoted description if the ID is
   * missing from the source, with castView, which converts the found View to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, then hands the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.activity_hbperson_tv_jieji, "field 'activityHbpersonTvJieji'");
    target.activityHbpersonTvJieji = finder.castView(view, R.id.activity_hbperson_tv_jieji, "field 'activityHbpersonTvJieji'");
    view = finder.findRequiredView(source, R.id.activity_hbperson_tv_songji, "field 'activityHbpersonTvSongji'");
    target.activityHbpersonTvSongji = finder.castView(view, R.id.activity_hbperson_tv_songji, "field 'activityHbpersonTvSongji'");
    view = finder.findRequiredView(source, R.id.lv_hangbanpersonlist, "field 'lvHangbanpersonlist'");
    target.lvHangbanpersonlist = finder.castView(view, R.id.lv_hangbanpersonlist, "field 'lvHangbanpersonlist'");
    view = finder.findRequiredView(source, R.id.activity_hbperson_btn_save, "field 'activityHbpersonBtnSave' and method 'onClick'");
    target.activityHbpersonBtnSave = finder.castView(view, R.id.activity_hbperson_btn_save, "field 'activityHbpersonBtnSave'");
    // The save button uses the same dispatch as the back button; onClick tells the two apart by
    // view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hbp_scrollview, "field 'hbpScrollview'");
    target.hbpScrollview = finder.castView(view, R.id.hbp_scrollview, "field 'hbpScrollview'");
    view = finder.findRequiredView(source, R.id.activity_hbperson_tv_yiliao, "field 'activityHbpersonTvYiliao'");
    target.activityHbpersonTvYiliao = finder.castView(view, R.id.activity_hbperson_tv_yiliao, "field 'activityHbpersonTvYiliao'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.activityHbpersonTvJieji = null;
    target.activityHbpersonTvSongji = null;
    target.lvHangbanpersonlist = null;
    target.activityHbpersonBtnSave = null;
    target.hbpScrollview = null;
    target.activityHbpersonTvYiliao = null;
  }
}
