/*
 * Wires the story screen's views into its fields and click handling for ButterKnife. bind looks up
 * each required view by id in source, casts it to the field's declared type and stores it on
 * target. It gives the go-back button and the two filter bars a debouncing listener that forwards
 * to target.onClick. unbind clears the same eleven fields, so it belongs after bind, and target
 * must not use those views once it has run.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

/**
 * The bound fields are package-private in BeautifulStoryActivity, which is why this binder sits in
 * the same package; T also accepts subclasses of the activity.
 */
public class BeautifulStoryActivity$$ViewBinder<T extends BeautifulStoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is cast and
    // stored.
    View view;
    // findRequiredView reports the quoted description when the id is absent, so every id bound
    // here has to exist in the layout the activity sets before calling ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The debouncing listener ignores a second click that arrives before the first has finished
    // dispatching, so a quick double tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    view = finder.findRequiredView(source, R.id.rl_view_title, "field 'rlViewTitle'");
    target.rlViewTitle = finder.castView(view, R.id.rl_view_title, "field 'rlViewTitle'");
    view = finder.findRequiredView(source, R.id.beautiful_story_tv_all, "field 'beautifulStoryTvAll'");
    target.beautifulStoryTvAll = finder.castView(view, R.id.beautiful_story_tv_all, "field 'beautifulStoryTvAll'");
    view = finder.findRequiredView(source, R.id.beautiful_story_iv_all, "field 'beautifulStoryIvAll'");
    target.beautifulStoryIvAll = finder.castView(view, R.id.beautiful_story_iv_all, "field 'beautifulStoryIvAll'");
    // Only the container is clickable; its text and arrow children are bound as separate fields so
    // the activity can change the label and icon without touching the click target.
    view = finder.findRequiredView(source, R.id.beautiful_story_ll_all, "field 'beautifulStoryLlAll' and method 'onClick'");
    target.beautifulStoryLlAll = finder.castView(view, R.id.beautiful_story_ll_all, "field 'beautifulStoryLlAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beautiful_story_tv_new, "field 'beautifulStoryTvNew'");
    target.beautifulStoryTvNew = finder.castView(view, R.id.beautiful_story_tv_new, "field 'beautifulStoryTvNew'");
    view = finder.findRequiredView(source, R.id.beautiful_story_iv_new, "field 'beautifulStoryIvNew'");
    target.beautifulStoryIvNew = finder.castView(view, R.id.beautiful_story_iv_new, "field 'beautifulStoryIvNew'");
    view = finder.findRequiredView(source, R.id.beautiful_story_ll_new, "field 'beautifulStoryLlNew' and method 'onClick'");
    target.beautifulStoryLlNew = finder.castView(view, R.id.beautiful_story_ll_new, "field 'beautifulStoryLlNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no listener here; its refresh callbacks are attached later in the activity's
    // initView.
    view = finder.findRequiredView(source, R.id.beautiful_story_pulllv, "field 'beautifulStoryPulllv'");
    target.beautifulStoryPulllv = finder.castView(view, R.id.beautiful_story_pulllv, "field 'beautifulStoryPulllv'");
  }

  /**
   * unbind only drops the field references, in the same order as bind; the click listeners set in
   * bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.titlebarTvRightFont = null;
    target.rlViewTitle = null;
    target.beautifulStoryTvAll = null;
    target.beautifulStoryIvAll = null;
    target.beautifulStoryLlAll = null;
    target.beautifulStoryTvNew = null;
    target.beautifulStoryIvNew = null;
    target.beautifulStoryLlNew = null;
    target.beautifulStoryPulllv = null;
  }
}
