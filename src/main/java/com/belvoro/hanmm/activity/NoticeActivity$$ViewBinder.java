/*
 * Connects a NoticeActivity to its layout. bind finds the title text, the notice container and the
 * pull-to-refresh view by id, casts each one to its field's type and stores it, and sends clicks
 * on the go-back button to the activity's onClick. unbind sets those three fields to null.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNoticeLayout'");
    target.llNoticeLayout = finder.castView(view, R.id.ll_notice, "field 'llNoticeLayout'");
    view = finder.findRequiredView(source, R.id.notice_pulltorefresh, "field 'noticePullToRefresh'");
    target.noticePullToRefresh = finder.castView(view, R.id.notice_pulltorefresh, "field 'noticePullToRefresh'");
    // The back button is looked up only to attach its listener and is not stored in a field; a
    // missing id still throws, with this text in the error.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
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
    target.llNoticeLayout = null;
    // mScrollView is not a bound field, so unbind does not touch it.
    target.noticePullToRefresh = null;
  }
}
