/*
 * Connects YishengShuoFragment to its layout for ButterKnife. bind looks up the required
 * pull-to-refresh list by id and stores it in flSerachYishengLv, and unbind sets that field back
 * to null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class YishengShuoFragment$$ViewBinder<T extends YishengShuoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_serach_yisheng_lv, "field 'flSerachYishengLv'");
    target.flSerachYishengLv = finder.castView(view, R.id.fl_serach_yisheng_lv, "field 'flSerachYishengLv'");
  }

  @Override
  public void unbind(T target) {
    target.flSerachYishengLv = null;
  }
}
