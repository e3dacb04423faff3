/*
 * Finds the two title-bar views in the source by resource id, casts each to its field's type and
 * stores it in the target activity; unbind sets both fields back to null. findRequiredView throws
 * if an id is missing, so the layout must contain both views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class UserSupportActivity$$ViewBinder<T extends UserSupportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
  }

  @Override public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
  }
}
