/*
 * Looks up the diary fragment's list view and scroll view in the inflated layout and assigns them
 * to its fields in bind, then nulls both in unbind; findRequiredView throws when either id is
 * absent.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class YiYuanPrjRijiFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.YiYuanPrjRijiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_yiyuan_lv, "field 'flYiyuanLv'");
    target.flYiyuanLv = finder.castView(view, R.id.fl_yiyuan_lv, "field 'flYiyuanLv'");
    view = finder.findRequiredView(source, R.id.oneScrollview, "field 'oneScrollview'");
    target.oneScrollview = finder.castView(view, R.id.oneScrollview, "field 'oneScrollview'");
  }

  @Override
  public void unbind(T target) {
    target.flYiyuanLv = null;
    target.oneScrollview = null;
  }
}
