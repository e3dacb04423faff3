/*
 * Binds a ShopCarFragment's view fields to the views in its inflated layout and later releases
 * them. bind looks up each id through the ButterKnife Finder with findRequiredView, which fails
 * when the view is absent, then casts the view to the field's declared type. The checkout text
 * view also gets a click listener that forwards to the fragment's onClick. unbind nulls the same
 * ten fields, so the fragment holds no references to a destroyed view hierarchy.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class ShopCarFragment$$ViewBinder<T extends ShopCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.shopcar_lv, "field 'shopcarLv'");
    target.shopcarLv = finder.castView(view, R.id.shopcar_lv, "field 'shopcarLv'");
    view = finder.findRequiredView(source, R.id.shopcar_ll, "field 'shopcarLl'");
    target.shopcarLl = finder.castView(view, R.id.shopcar_ll, "field 'shopcarLl'");
    view = finder.findRequiredView(source, R.id.shopcar_ll_selectAll, "field 'shopcarLlSelectAll'");
    target.shopcarLlSelectAll = finder.castView(view, R.id.shopcar_ll_selectAll, "field 'shopcarLlSelectAll'");
    view = finder.findRequiredView(source, R.id.shopcar_iv_selectAll, "field 'shopcarIvSelectAll'");
    target.shopcarIvSelectAll = finder.castView(view, R.id.shopcar_iv_selectAll, "field 'shopcarIvSelectAll'");
    view = finder.findRequiredView(source, R.id.shopcar_tv_total_price, "field 'shopcarTvTotalPrice'");
    target.shopcarTvTotalPrice = finder.castView(view, R.id.shopcar_tv_total_price, "field 'shopcarTvTotalPrice'");
    // The description names both the field and the click method, so the error for a missing view
    // mentions both uses.
    view = finder.findRequiredView(source, R.id.shopcar_tv_jiesuan, "field 'shopcarTvJiesuan' and method 'onClick'");
    target.shopcarTvJiesuan = finder.castView(view, R.id.shopcar_tv_jiesuan, "field 'shopcarTvJiesuan'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so one
    // tap leads to one onClick call on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_shopcar_titlebar, "field 'fragment_shopcar_titlebar'");
    // This field is declared as a plain View, so the found view is assigned without a cast.
    target.fragment_shopcar_titlebar = view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebar_tv_right_font'");
    target.titlebar_tv_right_font = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebar_tv_right_font'");
  }

  /**
   * Must stay in step with bind: every field assigned there is cleared here.
   */
  @Override public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.shopcarLv = null;
    target.shopcarLl = null;
    target.shopcarLlSelectAll = null;
    target.shopcarIvSelectAll = null;
    target.shopcarTvTotalPrice = null;
    target.shopcarTvJiesuan = null;
    target.fragment_shopcar_titlebar = null;
    target.titlebar_tv_right_font = null;
  }
}
