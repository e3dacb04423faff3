/*
 * Wires AddTableActivity's views from its layout into the activity's fields. Clicks on the
 * title-bar right text and on the back button both go to the activity's onClick, which tells them
 * apart by view ID. bind must run once the layout is set, and unbind clears the three view fields
 * afterwards.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddTableActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.AddTableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is not in the inflated layout, and the quoted description
    // names the field in the error. castView fails the same way when the view's type does not
    // match.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = (TextView) finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = (TextView) finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addtable_tagFlowLayout, "field 'addtableTagFlowLayout'");
    target.addtableTagFlowLayout = (TagFlowLayout) finder.castView(view, R.id.addtable_tagFlowLayout, "field 'addtableTagFlowLayout'");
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

  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.titlebarTvRightFont = null;
    target.addtableTagFlowLayout = null;
  }
}
