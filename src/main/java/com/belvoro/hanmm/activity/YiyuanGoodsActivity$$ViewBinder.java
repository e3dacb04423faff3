/*
 * Binds the activity's view fields to the views found by id in the given source. It also routes
 * clicks on the price-sort, new-sort, layout-switch and back-button views to the activity's single
 * onClick method. bind looks up each view with findRequiredView, which throws when the id is
 * absent from the layout, then casts it to the field's declared type. unbind later clears the ten
 * fields that bind assigned. The back button gets a listener but no field, so unbind has nothing
 * to clear for it.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.HorizontalListView;

public class YiyuanGoodsActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.YiyuanGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each cast repeats the same id and a field description,
    // so a view of the wrong type is reported against the field it was meant for.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = (TextView) finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.goods_tv_horizontalListView, "field 'goodsTvHorizontalListView'");
    target.goodsTvHorizontalListView = (HorizontalListView) finder.castView(view, R.id.goods_tv_horizontalListView, "field 'goodsTvHorizontalListView'");
    view = finder.findRequiredView(source, R.id.goods_ll_price_sorted, "field 'goodsLlPriceSorted' and method 'onClick'");
    target.goodsLlPriceSorted = (LinearLayout) finder.castView(view, R.id.goods_ll_price_sorted, "field 'goodsLlPriceSorted'");
    // The debouncing listener suppresses repeated clicks in quick succession before forwarding to
    // doClick. Every clickable view here forwards to the same target.onClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_tv_new, "field 'goodsTvNew'");
    target.goodsTvNew = (TextView) finder.castView(view, R.id.goods_tv_new, "field 'goodsTvNew'");
    view = finder.findRequiredView(source, R.id.goods_ll_new_sorted, "field 'goodsLlNewSorted' and method 'onClick'");
    target.goodsLlNewSorted = (LinearLayout) finder.castView(view, R.id.goods_ll_new_sorted, "field 'goodsLlNewSorted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_iv_choose, "field 'goodsIvChoose'");
    target.goodsIvChoose = (ImageView) finder.castView(view, R.id.goods_iv_choose, "field 'goodsIvChoose'");
    view = finder.findRequiredView(source, R.id.goods_rl_choose, "field 'goodsRlChoose' and method 'onClick'");
    target.goodsRlChoose = (RelativeLayout) finder.castView(view, R.id.goods_rl_choose, "field 'goodsRlChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_lv, "field 'goodsLv'");
    target.goodsLv = (PullToRefreshListView) finder.castView(view, R.id.goods_lv, "field 'goodsLv'");
    view = finder.findRequiredView(source, R.id.goods_gv, "field 'goodsGv'");
    target.goodsGv = (PullToRefreshGridView) finder.castView(view, R.id.goods_gv, "field 'goodsGv'");
    view = finder.findRequiredView(source, R.id.goods_tv_price, "field 'goodsTvPrice'");
    target.goodsTvPrice = (TextView) finder.castView(view, R.id.goods_tv_price, "field 'goodsTvPrice'");
    // The back button is looked up only to attach its click handler. Its description names just
    // the method, since no field receives this view.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here. The listeners attached in bind stay on the views, and they
    // still hold the target.
    target.titlebarTvTitle = null;
    target.goodsTvHorizontalListView = null;
    target.goodsLlPriceSorted = null;
    target.goodsTvNew = null;
    target.goodsLlNewSorted = null;
    target.goodsIvChoose = null;
    target.goodsRlChoose = null;
    target.goodsLv = null;
    target.goodsGv = null;
    target.goodsTvPrice = null;
  }
}
