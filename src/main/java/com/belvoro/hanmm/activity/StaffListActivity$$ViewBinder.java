/*
 * Connects StaffListActivity to its layout. The title text, the pull-to-refresh list and the
 * confirm text are stored in target fields. The confirm text and the back button forward clicks to
 * target.onClick. The back button gets a listener but no field, so unbind clears only three
 * references.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;

public class StaffListActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.StaffListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.staff_list_lv, "field 'staffListLv'");
    target.staffListLv = finder.castView(view, R.id.staff_list_lv, "field 'staffListLv'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font_solid, "field 'titlebar_tv_right_font_solid' and method 'onClick'");
    target.titlebar_tv_right_font_solid = finder.castView(view, R.id.titlebar_tv_right_font_solid, "field 'titlebar_tv_right_font_solid'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Looked up only to attach its click handler; a missing view still makes bind fail with this
    // description.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.staffListLv = null;
    target.titlebar_tv_right_font_solid = null;
  }
}
