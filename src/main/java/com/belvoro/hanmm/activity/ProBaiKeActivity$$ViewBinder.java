/*
 * Wires ProBaiKeActivity's annotated fields to views in its layout and sends clicks on four of
 * those views to the activity's single onClick method. bind looks up each id in source, casts the
 * view to the field's declared type and assigns it to target. unbind nulls the same thirteen
 * fields so the activity stops holding its views. bind must run before the activity touches any of
 * these fields, and each field is non-null only between bind and unbind.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.ListViewForScrollView;

public class ProBaiKeActivity$$ViewBinder<T extends ProBaiKeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is missing from source. A
    // layout that lacks any of these views therefore stops binding at that point instead of
    // leaving a null field behind.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    // castView checks the view against the field's declared type. A view of the wrong class fails
    // here, and the message names the field.
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The listener goes on the same view reference that was just stored in the field.
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.pro_baike_ll_riji, "field 'proBaikeLlRiji' and method 'onClick'");
    target.proBaikeLlRiji = finder.castView(view, R.id.pro_baike_ll_riji, "field 'proBaikeLlRiji'");
    // All four click listeners forward to the same target.onClick, which tells the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pro_baike_lv_riji, "field 'proBaikeLvRiji'");
    target.proBaikeLvRiji = finder.castView(view, R.id.pro_baike_lv_riji, "field 'proBaikeLvRiji'");
    view = finder.findRequiredView(source, R.id.pro_baike_ll_goods, "field 'proBaikeLlGoods' and method 'onClick'");
    target.proBaikeLlGoods = finder.castView(view, R.id.pro_baike_ll_goods, "field 'proBaikeLlGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pro_baike_lv_goods, "field 'proBaikeLvGoods'");
    target.proBaikeLvGoods = finder.castView(view, R.id.pro_baike_lv_goods, "field 'proBaikeLvGoods'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare' and method 'onClick'");
    target.titlebarIbRightShare = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baike_tv_jianjie, "field 'baikeTvJianjie'");
    target.baikeTvJianjie = finder.castView(view, R.id.baike_tv_jianjie, "field 'baikeTvJianjie'");
    view = finder.findRequiredView(source, R.id.baike_wv_yuanli, "field 'baikeWvYuanli'");
    target.baikeWvYuanli = finder.castView(view, R.id.baike_wv_yuanli, "field 'baikeWvYuanli'");
    view = finder.findRequiredView(source, R.id.baike_tv_dangan, "field 'baikeTvDangan'");
    target.baikeTvDangan = finder.castView(view, R.id.baike_tv_dangan, "field 'baikeTvDangan'");
    view = finder.findRequiredView(source, R.id.baike_wv_shuhouxiaoguo, "field 'baikeWvShuhouxiaoguo'");
    target.baikeWvShuhouxiaoguo = finder.castView(view, R.id.baike_wv_shuhouxiaoguo, "field 'baikeWvShuhouxiaoguo'");
    view = finder.findRequiredView(source, R.id.baike_wv_youdian, "field 'baikeWvYoudian'");
    target.baikeWvYoudian = finder.castView(view, R.id.baike_wv_youdian, "field 'baikeWvYoudian'");
    view = finder.findRequiredView(source, R.id.baike_wv_quedian, "field 'baikeWvQuedian'");
    target.baikeWvQuedian = finder.castView(view, R.id.baike_wv_quedian, "field 'baikeWvQuedian'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners set in bind stay on the views and
    // still capture target.
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.proBaikeLlRiji = null;
    target.proBaikeLvRiji = null;
    target.proBaikeLlGoods = null;
    target.proBaikeLvGoods = null;
    target.titlebarIbRightShare = null;
    target.baikeTvJianjie = null;
    target.baikeWvYuanli = null;
    target.baikeTvDangan = null;
    target.baikeWvShuhouxiaoguo = null;
    target.baikeWvYoudian = null;
    target.baikeWvQuedian = null;
  }
}
