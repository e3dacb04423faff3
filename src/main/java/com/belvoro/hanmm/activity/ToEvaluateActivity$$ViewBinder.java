/*
 * Attaches the rating screen's views to a ToEvaluateActivity and routes its clicks. bind fetches
 * each required view by id and casts it into the matching target field: title, right-hand title
 * text, title-bar layout, message box and three rating bars. The right-hand text and the back
 * button get debouncing listeners that call target.onClick. unbind nulls the seven fields bound
 * here.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class ToEvaluateActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.ToEvaluateActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // member that needed that view.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    // The right-hand title text is both a field and a click target; the activity uses it as the
    // control that submits the ratings.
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
    view = finder.findRequiredView(source, R.id.rl_view_title, "field 'rlViewTitle'");
    target.rlViewTitle = finder.castView(view, R.id.rl_view_title, "field 'rlViewTitle'");
    view = finder.findRequiredView(source, R.id.et_leaving_message, "field 'leavingMessage'");
    target.leavingMessage = finder.castView(view, R.id.et_leaving_message, "field 'leavingMessage'");
    view = finder.findRequiredView(source, R.id.hospital_ratingbar, "field 'hospitalRatingbar'");
    target.hospitalRatingbar = finder.castView(view, R.id.hospital_ratingbar, "field 'hospitalRatingbar'");
    view = finder.findRequiredView(source, R.id.treatment_ratingbar, "field 'treatmentRatingbar'");
    target.treatmentRatingbar = finder.castView(view, R.id.treatment_ratingbar, "field 'treatmentRatingbar'");
    view = finder.findRequiredView(source, R.id.chinese_ratingbar, "field 'chineseRatingbar'");
    target.chineseRatingbar = finder.castView(view, R.id.chinese_ratingbar, "field 'chineseRatingbar'");
    // The back button is looked up only to attach its listener, so no field holds it and unbind
    // skips it.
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
   * Only the fields are cleared; listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.titlebarTvRightFont = null;
    target.rlViewTitle = null;
    target.leavingMessage = null;
    target.hospitalRatingbar = null;
    target.treatmentRatingbar = null;
    target.chineseRatingbar = null;
  }
}
