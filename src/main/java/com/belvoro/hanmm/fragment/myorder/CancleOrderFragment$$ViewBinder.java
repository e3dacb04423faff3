/*
 * Looks up the list view and the empty-state layout of a CancleOrderFragment by id and stores them
 * in its orderLv and orderRlNo fields. Unbind sets both fields back to null.
 */
package com.belvoro.hanmm.fragment.myorder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class CancleOrderFragment$$ViewBinder<T extends CancleOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout has no view with this
    // id. A missing or renamed id therefore shows up at bind time instead of as a null later.
    view = finder.findRequiredView(source, R.id.order_lv, "field 'orderLv'");
    target.orderLv = finder.castView(view, R.id.order_lv, "field 'orderLv'");
    view = finder.findRequiredView(source, R.id.order_rl_no, "field 'orderRlNo'");
    target.orderRlNo = finder.castView(view, R.id.order_rl_no, "field 'orderRlNo'");
  }

  @Override
  public void unbind(T target) {
    target.orderLv = null;
    target.orderRlNo = null;
  }
}
