/*
 * Connects YiYuanListActivity's twelve annotated view fields to the views in its layout, and wires
 * the five clickable ones to the activity's single onClick handler. bind looks up each view by
 * resource id, casts it to the field's type and stores it on the target. unbind later clears those
 * same twelve fields, so adding or removing a bound view means changing both methods.
 */
package com.belvoro.hanmm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

/**
 * The type bound T extends YiYuanListActivity lets the same binder fill the fields when the target
 * is a subclass of the activity.
 */
public class YiYuanListActivity$$ViewBinder<T extends YiYuanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each lookup overwrites it, so a click listener must
    // be attached right after its own lookup and before the next one.
    View view;
    // findRequiredView fails, using the given description in its error, when the id is absent from
    // source; binding then stops at that view. The description names both the field and onClick
    // because this view feeds both.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The debouncing wrapper collapses rapid repeated clicks and then forwards the view to the
    // activity's onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text has no click handler, so only the field is assigned.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yiyuanlist_rv_fenlei, "field 'yiyuanlistRvFenlei'");
    target.yiyuanlistRvFenlei = finder.castView(view, R.id.yiyuanlist_rv_fenlei, "field 'yiyuanlistRvFenlei'");
    view = finder.findRequiredView(source, R.id.yiyuanlist_ll_more, "field 'yiyuanlistLlMore' and method 'onClick'");
    target.yiyuanlistLlMore = finder.castView(view, R.id.yiyuanlist_ll_more, "field 'yiyuanlistLlMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yiyuanlist_tv_diqu, "field 'yiyuanlistTvDiqu'");
    target.yiyuanlistTvDiqu = finder.castView(view, R.id.yiyuanlist_tv_diqu, "field 'yiyuanlistTvDiqu'");
    view = finder.findRequiredView(source, R.id.yiyuanlist_ll_diqu, "field 'yiyuanlistLlDiqu' and method 'onClick'");
    target.yiyuanlistLlDiqu = finder.castView(view, R.id.yiyuanlist_ll_diqu, "field 'yiyuanlistLlDiqu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yiyuanlist_tv_paixu, "field 'yiyuanlistTvPaixu'");
    target.yiyuanlistTvPaixu = finder.castView(view, R.id.yiyuanlist_tv_paixu, "field 'yiyuanlistTvPaixu'");
    view = finder.findRequiredView(source, R.id.yiyuanlist_ll_paixu, "field 'yiyuanlistLlPaixu' and method 'onClick'");
    target.yiyuanlistLlPaixu = finder.castView(view, R.id.yiyuanlist_ll_paixu, "field 'yiyuanlistLlPaixu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pull-to-refresh list is bound as its own type; the activity attaches its adapter and
    // listeners later, in initData.
    view = finder.findRequiredView(source, R.id.yiyuanlist_lv_yiyuan, "field 'yiyuanlistLvYiyuan'");
    target.yiyuanlistLvYiyuan = finder.castView(view, R.id.yiyuanlist_lv_yiyuan, "field 'yiyuanlistLvYiyuan'");
    view = finder.findRequiredView(source, R.id.yiyuanlist_iv_diqu, "field 'yiyuanlistIvDiqu'");
    target.yiyuanlistIvDiqu = finder.castView(view, R.id.yiyuanlist_iv_diqu, "field 'yiyuanlistIvDiqu'");
    view = finder.findRequiredView(source, R.id.yiyuanlist_iv_paixu, "field 'yiyuanlistIvPaixu'");
    target.yiyuanlistIvPaixu = finder.castView(view, R.id.yiyuanlist_iv_paixu, "field 'yiyuanlistIvPaixu'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners stay on the views, and their anonymous
    // classes still hold the captured target.
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.titlebarTvRightFont = null;
    target.yiyuanlistRvFenlei = null;
    target.yiyuanlistLlMore = null;
    target.yiyuanlistTvDiqu = null;
    target.yiyuanlistLlDiqu = null;
    target.yiyuanlistTvPaixu = null;
    target.yiyuanlistLlPaixu = null;
    target.yiyuanlistLvYiyuan = null;
    target.yiyuanlistIvDiqu = null;
    target.yiyuanlistIvPaixu = null;
  }
}
