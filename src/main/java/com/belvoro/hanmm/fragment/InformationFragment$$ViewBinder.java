/*
 * Connects InformationFragment's view fields to views in its inflated layout and lets go of them
 * again. bind looks up each required view by id in source and casts it to the field's declared
 * type. unbind sets the same five fields back to null. InformationFragment tests informationTvSex
 * for null to tell whether this binding is currently in place.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InformationFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.InformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source; the quoted field name is there to
    // identify the field in that error.
    view = finder.findRequiredView(source, R.id.information_tv_sex, "field 'informationTvSex'");
    target.informationTvSex = finder.castView(view, R.id.information_tv_sex, "field 'informationTvSex'");
    view = finder.findRequiredView(source, R.id.information_tv_age, "field 'informationTvAge'");
    target.informationTvAge = finder.castView(view, R.id.information_tv_age, "field 'informationTvAge'");
    view = finder.findRequiredView(source, R.id.information_tv_country, "field 'informationTvCountry'");
    target.informationTvCountry = finder.castView(view, R.id.information_tv_country, "field 'informationTvCountry'");
    view = finder.findRequiredView(source, R.id.information_tv_meifen, "field 'informationTvMeifen'");
    target.informationTvMeifen = finder.castView(view, R.id.information_tv_meifen, "field 'informationTvMeifen'");
    view = finder.findRequiredView(source, R.id.information_flowlayout, "field 'informationFlowlayout'");
    target.informationFlowlayout = finder.castView(view, R.id.information_flowlayout, "field 'informationFlowlayout'");
  }

  /**
   * Every field assigned in bind must be cleared here, or the fragment keeps a reference to a view
   * that is gone.
   */
  @Override public void unbind(T target) {
    target.informationTvSex = null;
    target.informationTvAge = null;
    target.informationTvCountry = null;
    target.informationTvMeifen = null;
    target.informationFlowlayout = null;
  }
}
