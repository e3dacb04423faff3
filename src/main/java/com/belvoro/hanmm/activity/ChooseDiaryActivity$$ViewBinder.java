/*
 * Wires ChooseDiaryActivity's views for ButterKnife. bind looks up the title text, the title bar
 * layout and the pull-to-refresh list by resource id, and casts each one into the target's field.
 * It also routes clicks on the go-back button to target.onClick. unbind clears those three fields
 * again.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class ChooseDiaryActivity$$ViewBinder<T extends ChooseDiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_view_title, "field 'rlViewTitle'");
    target.rlViewTitle = finder.castView(view, R.id.rl_view_title, "field 'rlViewTitle'");
    view = finder.findRequiredView(source, R.id.choose_diary_listview, "field 'chooseDiaryListview'");
    target.chooseDiaryListview = finder.castView(view, R.id.choose_diary_listview, "field 'chooseDiaryListview'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.rlViewTitle = null;
    target.chooseDiaryListview = null;
  }
}
