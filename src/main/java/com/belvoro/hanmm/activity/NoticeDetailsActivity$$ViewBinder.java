/*
 * Connects a NoticeDetailsActivity instance to the views of its inflated layout and routes their
 * clicks back to it. bind looks up each view by resource id through the finder and casts it into
 * the matching target field. For clickable ids it attaches a listener that passes the tapped view
 * to target.onClick, which switches on the id. unbind clears the same seven fields so the activity
 * stops holding those views; ids bound only for clicks have no field and so need no clearing.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class NoticeDetailsActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.NoticeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call carries a description
    // string that ButterKnife reports when the id is absent from source, so a missing view fails
    // at bind time instead of showing up later as a null field.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.notice_details_list_view, "field 'noticeDetailListView'");
    target.noticeDetailListView = finder.castView(view, R.id.notice_details_list_view, "field 'noticeDetailListView'");
    view = finder.findRequiredView(source, R.id.notice_details_bottom_rl, "field 'noticeDetailsBottomRl'");
    target.noticeDetailsBottomRl = finder.castView(view, R.id.notice_details_bottom_rl, "field 'noticeDetailsBottomRl'");
    view = finder.findRequiredView(source, R.id.notice_details_bottom_btn, "field 'noticeDetailsBottomBtn'");
    target.noticeDetailsBottomBtn = finder.castView(view, R.id.notice_details_bottom_btn, "field 'noticeDetailsBottomBtn'");
    // This view is both stored in a field and given a click listener, so its description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.notice_details_et, "field 'noticeDetailsEt' and method 'onClick'");
    target.noticeDetailsEt = finder.castView(view, R.id.notice_details_et, "field 'noticeDetailsEt'");
    // DebouncingOnClickListener hands a click to doClick and ignores further clicks that arrive in
    // quick succession, so a double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.notice_details_scll, "field 'noticeDetailsScll'");
    target.noticeDetailsScll = finder.castView(view, R.id.notice_details_scll, "field 'noticeDetailsScll'");
    // From here on the ids are click sources only. They are looked up and wired but have no field
    // on the target, which is why unbind never touches them.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.notice_details_pingjia_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.notice_details_wenzhen_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.notice_details_iv_photo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.notice_details_btn_send, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets back to null exactly the seven fields that bind assigned; the listeners set on the views
   * are left in place.
   */
  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.noticeDetailListView = null;
    target.noticeDetailsBottomRl = null;
    target.noticeDetailsBottomBtn = null;
    target.noticeDetailsEt = null;
    target.titlebarTvRightFont = null;
    target.noticeDetailsScll = null;
  }
}
