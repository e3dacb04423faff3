/*
 * Connects the view fields of TopicDetailsActivity to views in its inflated layout, sends two
 * button clicks to the activity's onClick, and clears those fields again on unbind. bind runs in
 * ButterKnife order: for each id, findRequiredView locates the view, and ButterKnife throws if it
 * is missing, naming the field or method given in the quoted text. castView then turns it into the
 * declared field type. unbind must list the same fields that bind assigns, so a field added to one
 * method needs adding to the other.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class TopicDetailsActivity$$ViewBinder<T extends TopicDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps, lookup then cast, using the same id and description. No field
   * depends on another, so the pairs can appear in any order. The cast fails if the layout's view
   * type does not match the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.topdetails_tiezi, "field 'topdetailsTiezi'");
    target.topdetailsTiezi = finder.castView(view, R.id.topdetails_tiezi, "field 'topdetailsTiezi'");
    view = finder.findRequiredView(source, R.id.topdetails_scrollview, "field 'topdetailsScrollview'");
    target.topdetailsScrollview = finder.castView(view, R.id.topdetails_scrollview, "field 'topdetailsScrollview'");
    view = finder.findRequiredView(source, R.id.toptails_iv_image, "field 'toptailsIvImage'");
    target.toptailsIvImage = finder.castView(view, R.id.toptails_iv_image, "field 'toptailsIvImage'");
    view = finder.findRequiredView(source, R.id.topdetails_xian, "field 'topdetailsXian'");
    target.topdetailsXian = finder.castView(view, R.id.topdetails_xian, "field 'topdetailsXian'");
    view = finder.findRequiredView(source, R.id.topdetails_xinxi, "field 'topdetailsXinxi'");
    target.topdetailsXinxi = finder.castView(view, R.id.topdetails_xinxi, "field 'topdetailsXinxi'");
    view = finder.findRequiredView(source, R.id.topdetails_xian1, "field 'topdetailsXian1'");
    target.topdetailsXian1 = finder.castView(view, R.id.topdetails_xian1, "field 'topdetailsXian1'");
    view = finder.findRequiredView(source, R.id.tv_top_icon, "field 'tvTopIcon'");
    target.tvTopIcon = finder.castView(view, R.id.tv_top_icon, "field 'tvTopIcon'");
    view = finder.findRequiredView(source, R.id.tv_official_icon, "field 'tvOfficialIcon'");
    target.tvOfficialIcon = finder.castView(view, R.id.tv_official_icon, "field 'tvOfficialIcon'");
    view = finder.findRequiredView(source, R.id.ll_set_top, "field 'setTopLayout'");
    target.setTopLayout = finder.castView(view, R.id.ll_set_top, "field 'setTopLayout'");
    view = finder.findRequiredView(source, R.id.ll_official, "field 'officialLayout'");
    target.officialLayout = finder.castView(view, R.id.ll_official, "field 'officialLayout'");
    view = finder.findRequiredView(source, R.id.tv_top_content, "field 'tvTopContent'");
    target.tvTopContent = finder.castView(view, R.id.tv_top_content, "field 'tvTopContent'");
    view = finder.findRequiredView(source, R.id.tv_official_content, "field 'tvOfficialContent'");
    target.tvOfficialContent = finder.castView(view, R.id.tv_official_content, "field 'tvOfficialContent'");
    // The back button and the post button both call target.onClick, which branches on the id of
    // the view passed in. A change to either id must also be made in that switch.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // ButterKnife's debouncing wrapper ignores repeat clicks that arrive before it re-enables
    // clicks. It then hands the clicked view to doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topdetails_fatie, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the same thirteen fields that bind assigns. The click listeners set in bind stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.topdetailsTiezi = null;
    target.topdetailsScrollview = null;
    target.toptailsIvImage = null;
    target.topdetailsXian = null;
    target.topdetailsXinxi = null;
    target.topdetailsXian1 = null;
    target.tvTopIcon = null;
    target.tvOfficialIcon = null;
    target.setTopLayout = null;
    target.officialLayout = null;
    target.tvTopContent = null;
    target.tvOfficialContent = null;
  }
}
