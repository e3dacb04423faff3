/*
 * Connects a MyOrderActivity to its layout: bind finds four required views by id and casts each
 * into the activity field of the matching type, failing with an error naming the field if an id is
 * missing or the view has another type. unbind sets the four fields back to null, and no click
 * listeners are attached here.
 */
package com.belvoro.hanmm.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.AdaptableTextView;

public class MyOrderActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view1;
    // The go-back button is only stored as a field; MyOrderActivity attaches its own listener to
    // it in initView.
    view1 = (View) finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    target.titlebarIbGoback = (ImageButton) finder.castView(view1, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    view1 = (View) finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = (AdaptableTextView) finder.castView(view1, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view1 = (View) finder.findRequiredView(source, R.id.myorder_tab, "field 'myorderTab'");
    target.myorderTab = (TabLayout) finder.castView(view1, R.id.myorder_tab, "field 'myorderTab'");
    view1 = (View) finder.findRequiredView(source, R.id.myorder_vp, "field 'myorderVp'");
    target.myorderVp = (ViewPager) finder.castView(view1, R.id.myorder_vp, "field 'myorderVp'");
  }

  @Override
  public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.myorderTab = null;
    target.myorderVp = null;
  }
}
