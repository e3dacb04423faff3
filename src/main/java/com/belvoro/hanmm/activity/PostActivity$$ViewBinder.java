/*
 * Wires PostActivity's views once its layout is set. bind looks up each required view by id in
 * source through the finder and casts it into the target's matching field. For the publish text,
 * the add-label text and the back button, it also attaches a debouncing click listener that
 * forwards the clicked view to target.onClick, which tells them apart by id. unbind clears the
 * seven view fields so the activity stops referring to them, but the listeners set in bind stay on
 * the views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PostActivity$$ViewBinder<T extends PostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and each listener goes on the view found just
    // before it, so the lookup must come before its setOnClickListener call.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    // The description names both the field and the click method. The finder puts it in the error
    // it raises when this required id is absent from the layout.
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.post_et_put, "field 'postEtPut'");
    target.postEtPut = finder.castView(view, R.id.post_et_put, "field 'postEtPut'");
    view = finder.findRequiredView(source, R.id.post_et_add_lable, "field 'postEtAddLable' and method 'onClick'");
    target.postEtAddLable = finder.castView(view, R.id.post_et_add_lable, "field 'postEtAddLable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_view_title, "field 'rlViewTitle'");
    target.rlViewTitle = finder.castView(view, R.id.rl_view_title, "field 'rlViewTitle'");
    view = finder.findRequiredView(source, R.id.post_tagFlowLayout, "field 'postTagFlowLayout'");
    target.postTagFlowLayout = finder.castView(view, R.id.post_tagFlowLayout, "field 'postTagFlowLayout'");
    view = finder.findRequiredView(source, R.id.gradview_add_img, "field 'gridViewAddImg'");
    target.gridViewAddImg = finder.castView(view, R.id.gradview_add_img, "field 'gridViewAddImg'");
    // The back button is looked up only for its click handler and has no field, so unbind has
    // nothing to clear for it.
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

  /**
   * Only fields are nulled here; the target itself and its onClick are left alone.
   */
  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.titlebarTvRightFont = null;
    target.postEtPut = null;
    target.postEtAddLable = null;
    target.rlViewTitle = null;
    target.postTagFlowLayout = null;
    target.gridViewAddImg = null;
  }
}
