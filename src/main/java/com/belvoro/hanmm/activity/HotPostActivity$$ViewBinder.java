/*
 * Looks up the activity's back button, title text and pull-to-refresh list in the given source and
 * stores them in the target's fields. The back button's clicks are routed to the target's onClick.
 * unbind clears the same three fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class HotPostActivity$$ViewBinder<T extends HotPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // Clicks pass through Butter Knife's debouncing wrapper, which suppresses rapid repeat clicks
    // before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.hotpost_lv, "field 'hotpostLv'");
    target.hotpostLv = finder.castView(view, R.id.hotpost_lv, "field 'hotpostLv'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.hotpostLv = null;
  }
}
