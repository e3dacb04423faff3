/*
 * Connects ProHosListActivity's view fields to the views in its inflated layout, and routes clicks
 * on the back button and the two filter bars to the activity's onClick. bind looks up each view by
 * resource ID through the Finder, casts it to the field's type and assigns it. unbind clears the
 * same nine fields so the activity no longer holds those views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class ProHosListActivity$$ViewBinder<T extends ProHosListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reassigned for every lookup, so each setOnClickListener has to come right after its
    // own findRequiredView and before the next lookup.
    View view;
    // findRequiredView fails if the ID is absent from source; the description string only names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the rest
    // to doClick; all three clickable views share target.onClick, which tells them apart by view
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.pro_host_list_tv_diqu, "field 'proHostListTvDiqu'");
    target.proHostListTvDiqu = finder.castView(view, R.id.pro_host_list_tv_diqu, "field 'proHostListTvDiqu'");
    view = finder.findRequiredView(source, R.id.pro_host_list_ll_diqu, "field 'proHostListLlDiqu' and method 'onClick'");
    target.proHostListLlDiqu = finder.castView(view, R.id.pro_host_list_ll_diqu, "field 'proHostListLlDiqu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pro_host_list_tv_paixu, "field 'proHostListTvPaixu'");
    target.proHostListTvPaixu = finder.castView(view, R.id.pro_host_list_tv_paixu, "field 'proHostListTvPaixu'");
    view = finder.findRequiredView(source, R.id.pro_host_list_ll_paixu, "field 'proHostListLlPaixu' and method 'onClick'");
    target.proHostListLlPaixu = finder.castView(view, R.id.pro_host_list_ll_paixu, "field 'proHostListLlPaixu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pro_host_list_lv_yiyuan, "field 'proHostListLvYiyuan'");
    target.proHostListLvYiyuan = finder.castView(view, R.id.pro_host_list_lv_yiyuan, "field 'proHostListLvYiyuan'");
    view = finder.findRequiredView(source, R.id.pro_host_list_iv_diqu, "field 'proHostListIvDiqu'");
    target.proHostListIvDiqu = finder.castView(view, R.id.pro_host_list_iv_diqu, "field 'proHostListIvDiqu'");
    view = finder.findRequiredView(source, R.id.pro_host_list_iv_paixu, "field 'proHostListIvPaixu'");
    target.proHostListIvPaixu = finder.castView(view, R.id.pro_host_list_iv_paixu, "field 'proHostListIvPaixu'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind, so any access after unbind sees null rather than a
    // stale view.
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.proHostListTvDiqu = null;
    target.proHostListLlDiqu = null;
    target.proHostListTvPaixu = null;
    target.proHostListLlPaixu = null;
    target.proHostListLvYiyuan = null;
    target.proHostListIvDiqu = null;
    target.proHostListIvPaixu = null;
  }
}
