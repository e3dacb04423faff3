/*
 * Binds the title TextView and ListView of QuestionDetailsActivity and sends clicks on the
 * title-bar back button to its onClick. The click goes through ButterKnife's
 * DebouncingOnClickListener, so a rapid second tap is dropped.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class QuestionDetailsActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.QuestionDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = (TextView) finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed on so onClick can switch on its id.
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the back button keeps its listener.
    target.viewTitle = null;
    target.listView = null;
  }
}
