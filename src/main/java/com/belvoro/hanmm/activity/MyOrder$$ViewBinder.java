/*
 * Connects a MyOrder activity to its layout: bind looks up eight views by id, stores seven of them
 * in the activity's fields and gives six a click listener that forwards to the activity's single
 * onClick, which tells the clicks apart by view id. unbind clears the seven stored fields
 * afterwards. bind has to run after the layout is set, because every lookup is required.
 */
package com.belvoro.hanmm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class MyOrder$$ViewBinder<T extends com.belvoro.hanmm.activity.MyOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view1 is reused for each lookup and holds only the view of the current step.
    View view1;
    // findRequiredView fails with an error quoting the description string when the id is missing
    // from source, so a layout without any of these ids stops binding at that step.
    view1 = (View) finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view1, R.id.titlebar_tv_title, "field 'viewTitle'");
    view1 = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view1, R.id.viewpager, "field 'viewPager'");
    // This description names both the field and the click method because the same view serves
    // both, and the string only appears in the error text.
    view1 = (View) finder.findRequiredView(source, R.id.tv_tabcard_first, "field 'tvAllOrder' and method 'onClick'");
    target.tvAllOrder = finder.castView(view1, R.id.tv_tabcard_first, "field 'tvAllOrder'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap on a tab usually reaches onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view1 = (View) finder.findRequiredView(source, R.id.tv_tabcard_second, "field 'tvFinishOrder' and method 'onClick'");
    target.tvFinishOrder = finder.castView(view1, R.id.tv_tabcard_second, "field 'tvFinishOrder'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view1 = (View) finder.findRequiredView(source, R.id.tv_tabcard_third, "field 'tvNoPayOrder' and method 'onClick'");
    target.tvNoPayOrder = finder.castView(view1, R.id.tv_tabcard_third, "field 'tvNoPayOrder'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view1 = (View) finder.findRequiredView(source, R.id.tv_tabcard_fourth, "field 'tvPayOrder' and method 'onClick'");
    target.tvPayOrder = finder.castView(view1, R.id.tv_tabcard_fourth, "field 'tvPayOrder'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view1 = (View) finder.findRequiredView(source, R.id.tv_tabcard_fifth, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = finder.castView(view1, R.id.tv_tabcard_fifth, "field 'tvCancelOrder'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The go-back button is looked up only to attach the listener and has no field, so unbind has
    // nothing to clear for it.
    view1 = (View) finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.viewPager = null;
    target.tvAllOrder = null;
    target.tvFinishOrder = null;
    target.tvNoPayOrder = null;
    target.tvPayOrder = null;
    target.tvCancelOrder = null;
  }
}
