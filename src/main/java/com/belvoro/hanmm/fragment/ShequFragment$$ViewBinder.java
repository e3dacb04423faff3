/*
 * Copies nine views from the inflated layout into the fields of a ShequFragment and hooks five of
 * them to its onClick method. bind looks up each id, casts the view to the field's type and stores
 * it. For the five clickable ids it also attaches a listener that forwards the click to
 * target.onClick. unbind sets the same nine fields back to null, and the fragment's network
 * callbacks check for that null before they touch the views.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class ShequFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.ShequFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted string names
    // the field (and method, for clickable views) in that error. castView converts the view to the
    // declared field type.
    view = finder.findRequiredView(source, R.id.shequfragment_banner_huati, "field 'shequfragmentBannerHuati'");
    target.shequfragmentBannerHuati = finder.castView(view, R.id.shequfragment_banner_huati, "field 'shequfragmentBannerHuati'");
    view = finder.findRequiredView(source, R.id.shequfragment_tv_remen, "field 'shequfragmentTvRemen' and method 'onClick'");
    target.shequfragmentTvRemen = finder.castView(view, R.id.shequfragment_tv_remen, "field 'shequfragmentTvRemen'");
    // DebouncingOnClickListener drops taps that arrive in quick succession. Each of these
    // listeners calls the same target.onClick, which chooses its action by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shequfragment_tv_jingxuan, "field 'shequfragmentTvJingxuan' and method 'onClick'");
    target.shequfragmentTvJingxuan = finder.castView(view, R.id.shequfragment_tv_jingxuan, "field 'shequfragmentTvJingxuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shequfragment_tv_gushi, "field 'shequfragmentTvGushi' and method 'onClick'");
    target.shequfragmentTvGushi = finder.castView(view, R.id.shequfragment_tv_gushi, "field 'shequfragmentTvGushi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shequfragment_tv_yishengshuo, "field 'shequfragmentTvYishengshuo' and method 'onClick'");
    target.shequfragmentTvYishengshuo = finder.castView(view, R.id.shequfragment_tv_yishengshuo, "field 'shequfragmentTvYishengshuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shequfragment_lv_tiezi, "field 'shequfragmentLvTiezi'");
    target.shequfragmentLvTiezi = finder.castView(view, R.id.shequfragment_lv_tiezi, "field 'shequfragmentLvTiezi'");
    view = finder.findRequiredView(source, R.id.shequfragment_scrollview, "field 'shequfragmentScrollview'");
    target.shequfragmentScrollview = finder.castView(view, R.id.shequfragment_scrollview, "field 'shequfragmentScrollview'");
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
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field after the view is destroyed lets late asynchronous callbacks in
    // the fragment see null and return early.
    target.shequfragmentBannerHuati = null;
    target.shequfragmentTvRemen = null;
    target.shequfragmentTvJingxuan = null;
    target.shequfragmentTvGushi = null;
    target.shequfragmentTvYishengshuo = null;
    target.shequfragmentLvTiezi = null;
    target.shequfragmentScrollview = null;
    target.titlebarTvTitle = null;
    target.titlebarTvRightFont = null;
  }
}
