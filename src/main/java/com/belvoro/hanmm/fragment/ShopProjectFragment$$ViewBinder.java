/*
 * Connects a ShopProjectFragment instance to its inflated layout. bind looks up nine views by
 * resource id in the source, casts each one to its field's type and stores it on the target. It
 * also attaches click listeners to four of those views. unbind later clears the same nine fields.
 * bind has to run before the fragment touches any of these fields, and after unbind they read as
 * null.
 */
package com.belvoro.hanmm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class ShopProjectFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.ShopProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // missing from the layout, so every field assigned in bind is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.shopproject_rv_fenlei, "field 'shopprojectRvFenlei'");
    target.shopprojectRvFenlei = finder.castView(view, R.id.shopproject_rv_fenlei, "field 'shopprojectRvFenlei'");
    view = finder.findRequiredView(source, R.id.shopproject_ll_more, "field 'shopprojectLlMore' and method 'onClick'");
    target.shopprojectLlMore = finder.castView(view, R.id.shopproject_ll_more, "field 'shopprojectLlMore'");
    // The four clickable views (more, price sort, choose and hot sort) all route to the single
    // target.onClick, which tells them apart by view id. The debouncing wrapper drops a repeated
    // click that lands before the previous one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopproject_ll_price_sorted, "field 'shopprojectLlPriceSorted' and method 'onClick'");
    target.shopprojectLlPriceSorted = finder.castView(view, R.id.shopproject_ll_price_sorted, "field 'shopprojectLlPriceSorted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopproject_tv_hot, "field 'shopprojectTvHot'");
    target.shopprojectTvHot = finder.castView(view, R.id.shopproject_tv_hot, "field 'shopprojectTvHot'");
    view = finder.findRequiredView(source, R.id.shopproject_iv_choose, "field 'shopprojectIvChoose' and method 'onClick'");
    target.shopprojectIvChoose = finder.castView(view, R.id.shopproject_iv_choose, "field 'shopprojectIvChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the list and the grid are bound here, even though the fragment shows only one of them
    // at a time.
    view = finder.findRequiredView(source, R.id.shopproject_lv, "field 'shopprojectLv'");
    target.shopprojectLv = finder.castView(view, R.id.shopproject_lv, "field 'shopprojectLv'");
    view = finder.findRequiredView(source, R.id.shopproject_gv, "field 'shopprojectGv'");
    target.shopprojectGv = finder.castView(view, R.id.shopproject_gv, "field 'shopprojectGv'");
    view = finder.findRequiredView(source, R.id.shopproject_tv_price, "field 'shopprojectTvPrice'");
    target.shopprojectTvPrice = finder.castView(view, R.id.shopproject_tv_price, "field 'shopprojectTvPrice'");
    view = finder.findRequiredView(source, R.id.shopproject_ll_hot_sorted, "field 'shopprojectLlHotSorted' and method 'onClick'");
    target.shopprojectLlHotSorted = finder.castView(view, R.id.shopproject_ll_hot_sorted, "field 'shopprojectLlHotSorted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views. The
    // fragment's network callbacks test shopprojectGv for null to detect this unbound state.
    target.shopprojectRvFenlei = null;
    target.shopprojectLlMore = null;
    target.shopprojectLlPriceSorted = null;
    target.shopprojectTvHot = null;
    target.shopprojectIvChoose = null;
    target.shopprojectLv = null;
    target.shopprojectGv = null;
    target.shopprojectTvPrice = null;
    target.shopprojectLlHotSorted = null;
  }
}
