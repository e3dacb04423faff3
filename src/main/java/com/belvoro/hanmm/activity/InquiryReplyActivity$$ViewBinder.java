/*
 * Wires the views and the back-button click of an InquiryReplyActivity instance once its layout
 * exists. bind looks up the title text view and the pull-to-refresh list by resource id, casts
 * them into the target's fields and routes back-button clicks to target.onClick. findRequiredView
 * fails the bind if an id is absent from the layout. unbind clears only the two fields and leaves
 * the click listener attached.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;

public class InquiryReplyActivity$$ViewBinder<T extends InquiryReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.inquiry_reply_lv, "field 'inquiryReplyLv'");
    target.inquiryReplyLv = finder.castView(view, R.id.inquiry_reply_lv, "field 'inquiryReplyLv'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // The debouncing listener suppresses rapid repeat taps, so a double tap on back leads to a
    // single onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(final T target) {
    target.titlebarTvTitle = null;
    target.inquiryReplyLv = null;
  }
}
