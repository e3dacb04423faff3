/*
 * Connects ImageSeeActivity's back button, title text and image grid to their layout views by id,
 * and nulls the three fields on unbind.
 */
package com.belvoro.hanmm.image;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class ImageSeeActivity$$ViewBinder<T extends ImageSeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view serves both a field and a click method, so its description names both and a missing
    // id reports both in the error.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The debouncing listener collapses rapid repeated taps, so the activity's onClick, which
    // finishes it, does not fire for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.image_see_gv, "field 'imageSeeGv'");
    target.imageSeeGv = finder.castView(view, R.id.image_see_gv, "field 'imageSeeGv'");
  }

  @Override
  public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.imageSeeGv = null;
  }
}
