/*
 * Connects the shopping cart screen's layout views to the ShopCarActivity fields that hold them,
 * using Butter Knife's ViewBinder contract. bind looks up each required view by id, casts it and
 * stores it on the target. The back button and the checkout text also get debounced click
 * listeners that forward to the target's single onClick, which tells them apart by view id. unbind
 * clears the same fields again.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class ShopCarActivity$$ViewBinder<T extends ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, and the method when there is one, so that a view
    // missing from the layout fails with a message that identifies it. The single local view is
    // reused for each lookup.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = (ImageButton) finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // A DebouncingOnClickListener ignores a click that follows another too quickly, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = (TextView) finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.shopcar_lv, "field 'shopcarLv'");
    target.shopcarLv = (ListView) finder.castView(view, R.id.shopcar_lv, "field 'shopcarLv'");
    view = finder.findRequiredView(source, R.id.shopcar_ll, "field 'shopcarLl'");
    target.shopcarLl = (LinearLayout) finder.castView(view, R.id.shopcar_ll, "field 'shopcarLl'");
    view = finder.findRequiredView(source, R.id.shopcar_ll_selectAll, "field 'shopcarLlSelectAll'");
    target.shopcarLlSelectAll = (LinearLayout) finder.castView(view, R.id.shopcar_ll_selectAll, "field 'shopcarLlSelectAll'");
    view = finder.findRequiredView(source, R.id.shopcar_iv_selectAll, "field 'shopcarIvSelectAll'");
    target.shopcarIvSelectAll = (ImageView) finder.castView(view, R.id.shopcar_iv_selectAll, "field 'shopcarIvSelectAll'");
    view = finder.findRequiredView(source, R.id.shopcar_tv_total_price, "field 'shopcarTvTotalPrice'");
    target.shopcarTvTotalPrice = (TextView) finder.castView(view, R.id.shopcar_tv_total_price, "field 'shopcarTvTotalPrice'");
    // The checkout text uses the same forwarding listener as the back button.
    view = finder.findRequiredView(source, R.id.shopcar_tv_jiesuan, "field 'shopcarTvJiesuan' and method 'onClick'");
    target.shopcarTvJiesuan = (TextView) finder.castView(view, R.id.shopcar_tv_jiesuan, "field 'shopcarTvJiesuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebar_tv_right_font'");
    target.titlebar_tv_right_font = (TextView) finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebar_tv_right_font'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is set to null here; the listeners set on the views are left in
    // place.
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.shopcarLv = null;
    target.shopcarLl = null;
    target.shopcarLlSelectAll = null;
    target.shopcarIvSelectAll = null;
    target.shopcarTvTotalPrice = null;
    target.shopcarTvJiesuan = null;
    target.titlebar_tv_right_font = null;
  }
}
