/*
 * Fills each bound field of PreferenceDetailsActivity by looking its view up by id in the source
 * and casting it to the field's type, and routes clicks on the back button to the activity's
 * OnClick through a debouncing listener. bind has to run before the activity touches these fields.
 * unbind only nulls the six fields that bind set.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import com.belvoro.hanmm.R;

public class PreferenceDetailsActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.PreferenceDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error, so a layout without this id stops the bind here.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.dallasComprehensiveBeautyNose_pullSv, "field 'dallasComprehensiveBeautyNosePullSv'");
    target.dallasComprehensiveBeautyNosePullSv = finder.castView(view, R.id.dallasComprehensiveBeautyNose_pullSv, "field 'dallasComprehensiveBeautyNosePullSv'");
    view = finder.findRequiredView(source, R.id.dallasComprehensiveBeautyNose_gv, "field 'dallasComprehensiveBeautyNoseGv'");
    target.dallasComprehensiveBeautyNoseGv = finder.castView(view, R.id.dallasComprehensiveBeautyNose_gv, "field 'dallasComprehensiveBeautyNoseGv'");
    view = finder.findRequiredView(source, R.id.dallasComprehensiveBeautyNose_ll, "field 'dallasComprehensiveBeautyNoseLl'");
    target.dallasComprehensiveBeautyNoseLl = finder.castView(view, R.id.dallasComprehensiveBeautyNose_ll, "field 'dallasComprehensiveBeautyNoseLl'");
    view = finder.findRequiredView(source, R.id.dallasComprehensiveBeautyNose_tv_tehui, "field 'dallasComprehensiveBeautyNoseTvTehui'");
    target.dallasComprehensiveBeautyNoseTvTehui = finder.castView(view, R.id.dallasComprehensiveBeautyNose_tv_tehui, "field 'dallasComprehensiveBeautyNoseTvTehui'");
    view = finder.findRequiredView(source, R.id.dallasComprehensiveBeautyNose_webview, "field 'dallasComprehensiveBeautyNoseWebview'");
    target.dallasComprehensiveBeautyNoseWebview = finder.castView(view, R.id.dallasComprehensiveBeautyNose_webview, "field 'dallasComprehensiveBeautyNoseWebview'");
    // The back button is never stored in a field; only its listener is attached.
    // DebouncingOnClickListener drops clicks that arrive right after one it has already passed on,
    // so a double tap reaches OnClick once.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'OnClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; the click listener stays attached to the back button view.
   */
  @Override public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.dallasComprehensiveBeautyNosePullSv = null;
    target.dallasComprehensiveBeautyNoseGv = null;
    target.dallasComprehensiveBeautyNoseLl = null;
    target.dallasComprehensiveBeautyNoseTvTehui = null;
    target.dallasComprehensiveBeautyNoseWebview = null;
  }
}
