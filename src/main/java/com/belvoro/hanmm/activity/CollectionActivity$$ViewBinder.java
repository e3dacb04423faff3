/*
 * Wires CollectionActivity's views and clicks for ButterKnife. bind looks up each view by id in
 * source, casts it to its field's type and stores it on the target. The three tab labels and the
 * go-back button get a listener that forwards the tap to the target's single onClick. unbind
 * clears the same six fields, and bind must run before any of them is used.
 */
package com.belvoro.hanmm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.tv_tabcard_first, "field 'tvProject' and method 'onClick'");
    target.tvProject = finder.castView(view, R.id.tv_tabcard_first, "field 'tvProject'");
    // DebouncingOnClickListener ignores further clicks posted in the same frame, so onClick sees
    // one tap per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tabcard_second, "field 'tvDiary' and method 'onClick'");
    target.tvDiary = finder.castView(view, R.id.tv_tabcard_second, "field 'tvDiary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tabcard_third, "field 'tvGoods' and method 'onClick'");
    target.tvGoods = finder.castView(view, R.id.tv_tabcard_third, "field 'tvGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_column, "field 'viewColumn'");
    // No cast is needed because viewColumn is declared as a plain View.
    target.viewColumn = view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The go-back button only gets a listener and has no field, which is why unbind does not touch
    // it.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.tvProject = null;
    target.tvDiary = null;
    target.tvGoods = null;
    target.viewColumn = null;
    target.viewPager = null;
  }
}
