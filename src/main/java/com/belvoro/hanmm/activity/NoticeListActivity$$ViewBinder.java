/*
 * Binds the notice list activity's title text, notice container and pull-to-refresh list from the
 * source by resource id. It also sends taps on the title bar back button to the activity's onClick
 * through a debouncing listener. bind must run before those fields are read, and unbind only
 * clears the three fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class NoticeListActivity$$ViewBinder<T extends NoticeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNoticeLayout'");
    target.llNoticeLayout = finder.castView(view, R.id.ll_notice, "field 'llNoticeLayout'");
    view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.llNoticeLayout = null;
    target.refreshListView = null;
  }
}
