/*
 * Wires UploadPhotoActivity's views when it is bound: it finds the title text and the image grid
 * by id, casts them into the activity's fields, and gives four clickable views debounced listeners
 * that all forward to the one target.onClick, which then switches on the view id. If any of these
 * ids is missing from the bound layout, findRequiredView fails and names the field or method in
 * its message. unbind clears only the two fields.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class UploadPhotoActivity$$ViewBinder<T extends UploadPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.uploadphoto_gv_image, "field 'uploadphotoGvImage'");
    target.uploadphotoGvImage = finder.castView(view, R.id.uploadphoto_gv_image, "field 'uploadphotoGvImage'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.uploadphoto_tv_previous, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.uploadphoto_tv_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_one_kefu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.uploadphotoGvImage = null;
  }
}
