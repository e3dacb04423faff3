/*
 * ButterKnife view binder for ShopGoodsFragment: bind looks up each annotated view in the given
 * source, casts it to the field's declared type and stores it on the target, and attaches
 * debounced click listeners that all forward to the same target.onClick. unbind clears the stored
 * view fields so the fragment no longer holds them once its view is gone. Both methods are called
 * through ButterKnife.bind and ButterKnife.unbind.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.HorizontalListView;

public class ShopGoodsFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.ShopGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and findRequiredView fails at once if the id is absent
    // from the inflated layout, so a missing view surfaces during binding rather than later as a
    // null field.
    View view;
    view = finder.findRequiredView(source, R.id.shop_fragment_tv_horizontalListView, "field 'shopFragmentTvHorizontalListView'");
    target.shopFragmentTvHorizontalListView = finder.castView(view, R.id.shop_fragment_tv_horizontalListView, "field 'shopFragmentTvHorizontalListView'");
    view = finder.findRequiredView(source, R.id.shop_fragment_ll_price_sorted, "field 'shopFragmentLlPriceSorted' and method 'onClick'");
    target.shopFragmentLlPriceSorted = finder.castView(view, R.id.shop_fragment_ll_price_sorted, "field 'shopFragmentLlPriceSorted'");
    // The debouncing listener drops a second click that lands before the first has been handled,
    // and the fragment's onClick switches on the view id to tell the three views apart.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_fragment_iv_choose, "field 'shopFragmentIvChoose'");
    target.shopFragmentIvChoose = finder.castView(view, R.id.shop_fragment_iv_choose, "field 'shopFragmentIvChoose'");
    view = finder.findRequiredView(source, R.id.shop_fragment_lv, "field 'shopFragmentLv'");
    target.shopFragmentLv = finder.castView(view, R.id.shop_fragment_lv, "field 'shopFragmentLv'");
    view = finder.findRequiredView(source, R.id.shop_fragment_gv, "field 'shopFragmentGv'");
    target.shopFragmentGv = finder.castView(view, R.id.shop_fragment_gv, "field 'shopFragmentGv'");
    view = finder.findRequiredView(source, R.id.shop_fragment_tv_price, "field 'shopFragmentTvPrice'");
    target.shopFragmentTvPrice = finder.castView(view, R.id.shop_fragment_tv_price, "field 'shopFragmentTvPrice'");
    view = finder.findRequiredView(source, R.id.shop_fragment_tv_new, "field 'shopFragmentTvNew'");
    target.shopFragmentTvNew = finder.castView(view, R.id.shop_fragment_tv_new, "field 'shopFragmentTvNew'");
    view = finder.findRequiredView(source, R.id.shop_fragment_ll_new_sorted, "field 'shopFragmentLlNewSorted' and method 'onClick'");
    target.shopFragmentLlNewSorted = finder.castView(view, R.id.shop_fragment_ll_new_sorted, "field 'shopFragmentLlNewSorted'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This view is bound only for its click and gets no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.shop_fragment_rl_choose, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; click listeners stay on the views and still point at the target
   * until those views are released.
   */
  @Override
  public void unbind(T target) {
    target.shopFragmentTvHorizontalListView = null;
    target.shopFragmentLlPriceSorted = null;
    target.shopFragmentIvChoose = null;
    target.shopFragmentLv = null;
    target.shopFragmentGv = null;
    target.shopFragmentTvPrice = null;
    target.shopFragmentTvNew = null;
    target.shopFragmentLlNewSorted = null;
  }
}
