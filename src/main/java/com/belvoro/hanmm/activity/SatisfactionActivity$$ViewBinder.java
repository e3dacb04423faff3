/*
 * Wires the satisfaction screen's views into its activity. bind looks up each required view by ID
 * in the source, casts it to the type of the matching target field and stores it there. It also
 * attaches debouncing click listeners that forward to the activity's onClick. unbind clears the
 * same fields, so the two methods must be kept in step whenever a bound field is added or removed.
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

public class SatisfactionActivity$$ViewBinder<T extends SatisfactionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the field or method in the error reported when this
    // required view is absent from the layout.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    // The same view is used both as a field and as a click source. The debouncing listener drops
    // rapid repeat taps before they reach onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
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
    // The back button is looked up only to attach a listener and is stored in no field, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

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
