/*
 * Binds seven views of the shop layout to the fragment's fields and routes clicks on four of them
 * to the fragment's onClick. Each lookup uses findRequiredView, so each of these ids must be
 * present in the layout passed as source. Unbind sets every field back to null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_fragment_tv_goods, "field 'shopFragmentTvGoods' and method 'onClick'");
    target.shopFragmentTvGoods = finder.castView(view, R.id.shop_fragment_tv_goods, "field 'shopFragmentTvGoods'");
    // The goods tab, project tab, back button and right title text all send their clicks through
    // DebouncingOnClickListener to the single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_fragment_tv_project, "field 'shopFragmentTvProject' and method 'onClick'");
    target.shopFragmentTvProject = finder.castView(view, R.id.shop_fragment_tv_project, "field 'shopFragmentTvProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar, tab bar and search field are bound as fields only, with no click handler
    // attached.
    view = finder.findRequiredView(source, R.id.shop_fragment_rl_title, "field 'shopFragmentRlTitle'");
    target.shopFragmentRlTitle = finder.castView(view, R.id.shop_fragment_rl_title, "field 'shopFragmentRlTitle'");
    view = finder.findRequiredView(source, R.id.home_rg, "field 'homeRg'");
    target.homeRg = finder.castView(view, R.id.home_rg, "field 'homeRg'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_fragment_et_sousuo, "field 'shopFragmentEtSousuo'");
    target.shopFragmentEtSousuo = finder.castView(view, R.id.shop_fragment_et_sousuo, "field 'shopFragmentEtSousuo'");
  }

  @Override
  public void unbind(T target) {
    // Drops every bound view so the fragment keeps no reference after onDestroyView calls
    // ButterKnife.unbind.
    target.shopFragmentTvGoods = null;
    target.shopFragmentTvProject = null;
    target.titlebarIbGoback = null;
    target.shopFragmentRlTitle = null;
    target.homeRg = null;
    target.titlebarTvRightFont = null;
    target.shopFragmentEtSousuo = null;
  }
}
