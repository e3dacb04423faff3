/*
 * Connects SearchMainActivity to its layout. Each of five view ids is looked up in the source,
 * cast, and stored in the matching target field. The back button and the search text also get
 * click listeners that forward to target.onClick. bind must run once the layout is in place,
 * because findRequiredView fails when an id is missing and names the field in its message. unbind
 * only clears the five fields.
 */
package com.belvoro.hanmm.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class SearchMainActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.SearchMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_serach_ibtn_back, "field 'titleSerachIbtnBack' and method 'onClick'");
    target.titleSerachIbtnBack = finder.castView(view, R.id.title_serach_ibtn_back, "field 'titleSerachIbtnBack'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The edit box is stored without a click handler, because only its text is read elsewhere.
    view = finder.findRequiredView(source, R.id.title_serach_edt, "field 'titleSerachEdt'");
    target.titleSerachEdt = finder.castView(view, R.id.title_serach_edt, "field 'titleSerachEdt'");
    view = finder.findRequiredView(source, R.id.title_serach_tv_serach, "field 'titleSerachTvSerach' and method 'onClick'");
    target.titleSerachTvSerach = finder.castView(view, R.id.title_serach_tv_serach, "field 'titleSerachTvSerach'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serach_main_vp, "field 'serachMainVp'");
    target.serachMainVp = finder.castView(view, R.id.serach_main_vp, "field 'serachMainVp'");
    view = finder.findRequiredView(source, R.id.search_main_tab, "field 'searchMainTab'");
    target.searchMainTab = finder.castView(view, R.id.search_main_tab, "field 'searchMainTab'");
  }

  /**
   * The click listeners attached in bind stay on the views; only the field references are released
   * here.
   */
  @Override public void unbind(T target) {
    target.titleSerachIbtnBack = null;
    target.titleSerachEdt = null;
    target.titleSerachTvSerach = null;
    target.serachMainVp = null;
    target.searchMainTab = null;
  }
}
