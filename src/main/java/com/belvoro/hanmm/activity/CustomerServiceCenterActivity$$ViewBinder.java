/*
 * Wires CustomerServiceCenterActivity's title, banner image and question list to their fields for
 * ButterKnife. Taps on the go-back and dial-telephone views go through debounced listeners to the
 * target's single onClick. unbind nulls only the three stored fields, because the two click-only
 * views are never stored.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class CustomerServiceCenterActivity$$ViewBinder<T extends CustomerServiceCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if an id is missing from the layout, so
    // all five ids must be present.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.customer_service_iv_center_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.customer_service_iv_center_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'problemListView'");
    target.problemListView = finder.castView(view, R.id.list_view, "field 'problemListView'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // onClick tells this view apart from go-back by getId.
    view = finder.findRequiredView(source, R.id.tv_dial_telephone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.banner = null;
    target.problemListView = null;
  }
}
