/*
 * Binds the activity's view fields and click handling to views found in a source. bind looks up
 * each required view by id, casts it into the matching field on the target, and gives six of those
 * views a debouncing listener that forwards to target.onClick. unbind sets the eleven bound fields
 * back to null. bind has to run before the target touches any of these fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class InquiryReplyDetailsActivity$$ViewBinder<T extends InquiryReplyDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found just before it.
    View view;
    // A required lookup fails instead of returning null when the id is absent; the description
    // string names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare' and method 'onClick'");
    target.titlebarIbRightShare = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which picks its action by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiryreplydetails_iv_head, "field 'inquiryreplydetailsIvHead' and method 'onClick'");
    target.inquiryreplydetailsIvHead = finder.castView(view, R.id.inquiryreplydetails_iv_head, "field 'inquiryreplydetailsIvHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiryreplydetails_tv_name, "field 'inquiryreplydetailsTvName' and method 'onClick'");
    target.inquiryreplydetailsTvName = finder.castView(view, R.id.inquiryreplydetails_tv_name, "field 'inquiryreplydetailsTvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquiryreplydetails_tv_position, "field 'inquiryreplydetailsTvPosition' and method 'onClick'");
    target.inquiryreplydetailsTvPosition = finder.castView(view, R.id.inquiryreplydetails_tv_position, "field 'inquiryreplydetailsTvPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a field and no listener, which matches its absence from the activity's
    // click id list.
    view = finder.findRequiredView(source, R.id.inquiryreplydetails_iv_hoapitalname, "field 'inquiryreplydetailsIvHoapitalname'");
    target.inquiryreplydetailsIvHoapitalname = finder.castView(view, R.id.inquiryreplydetails_iv_hoapitalname, "field 'inquiryreplydetailsIvHoapitalname'");
    view = finder.findRequiredView(source, R.id.inquiryreplydetails_rl, "field 'inquiryreplydetailsRl' and method 'onClick'");
    target.inquiryreplydetailsRl = finder.castView(view, R.id.inquiryreplydetails_rl, "field 'inquiryreplydetailsRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.replydetails_tv_introduction, "field 'replydetailsTvIntroduction'");
    target.replydetailsTvIntroduction = finder.castView(view, R.id.replydetails_tv_introduction, "field 'replydetailsTvIntroduction'");
    view = finder.findRequiredView(source, R.id.replydetails_tv_end, "field 'replydetailsTvEnd'");
    target.replydetailsTvEnd = finder.castView(view, R.id.replydetails_tv_end, "field 'replydetailsTvEnd'");
    view = finder.findRequiredView(source, R.id.replydetails_tv_remark, "field 'replydetailsTvRemark'");
    target.replydetailsTvRemark = finder.castView(view, R.id.replydetails_tv_remark, "field 'replydetailsTvRemark'");
    view = finder.findRequiredView(source, R.id.replydetails_lv_case, "field 'replydetailsLvCase'");
    target.replydetailsLvCase = finder.castView(view, R.id.replydetails_lv_case, "field 'replydetailsLvCase'");
    // The go-back button is looked up only to attach its listener; no field is stored, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind, in the same order; the listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.titlebarIbRightShare = null;
    target.inquiryreplydetailsIvHead = null;
    target.inquiryreplydetailsTvName = null;
    target.inquiryreplydetailsTvPosition = null;
    target.inquiryreplydetailsIvHoapitalname = null;
    target.inquiryreplydetailsRl = null;
    target.replydetailsTvIntroduction = null;
    target.replydetailsTvEnd = null;
    target.replydetailsTvRemark = null;
    target.replydetailsLvCase = null;
  }
}
