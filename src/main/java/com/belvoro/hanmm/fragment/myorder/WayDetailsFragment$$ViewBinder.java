/*
 * Finds the WebView by resource id and stores it in WayDetailsFragment's field on bind; unbind
 * sets that field back to null.
 */
package com.belvoro.hanmm.fragment.myorder;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class WayDetailsFragment$$ViewBinder<T extends WayDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.waydetails_wv, "field 'waydetailsWv'");
    target.waydetailsWv = finder.castView(view, R.id.waydetails_wv, "field 'waydetailsWv'");
  }

  @Override
  public void unbind(T target) {
    target.waydetailsWv = null;
  }
}
