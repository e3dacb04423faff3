/*
 * Binds the activity's twelve view fields: for each one it looks the view up by resource id in the
 * given source, casts it to the field's type and stores it on the target. Five of the views also
 * get a click listener that forwards to the target's single onClick, so bind must run before the
 * activity reads these fields or expects clicks. Unbind sets the same twelve fields back to null.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class ProDetailAndHospitalList$$ViewBinder<T extends com.belvoro.hanmm.activity.ProDetailAndHospitalList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so the click listener can be attached to the same view
    // after it has been cast and stored.
    View view;
    // findRequiredView fails when the id is absent from the source; the description string names
    // both the field and the click method so that failure says which binding broke.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target method with the clicked view, and the activity
        // tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare' and method 'onClick'");
    target.titlebarIbRightShare = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prodetail_hospitallist_tv_intro, "field 'prodetailHospitallistTvIntro'");
    target.prodetailHospitallistTvIntro = finder.castView(view, R.id.prodetail_hospitallist_tv_intro, "field 'prodetailHospitallistTvIntro'");
    view = finder.findRequiredView(source, R.id.prodetail_hospitallist_ll_intro, "field 'prodetailHospitallistLlIntro' and method 'onClick'");
    target.prodetailHospitallistLlIntro = finder.castView(view, R.id.prodetail_hospitallist_ll_intro, "field 'prodetailHospitallistLlIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prodetail_hospitallist_tv_way, "field 'prodetailHospitallistTvWay'");
    target.prodetailHospitallistTvWay = finder.castView(view, R.id.prodetail_hospitallist_tv_way, "field 'prodetailHospitallistTvWay'");
    view = finder.findRequiredView(source, R.id.prodetail_hospitallist_tv_price, "field 'prodetailHospitallistTvPrice'");
    target.prodetailHospitallistTvPrice = finder.castView(view, R.id.prodetail_hospitallist_tv_price, "field 'prodetailHospitallistTvPrice'");
    view = finder.findRequiredView(source, R.id.prodetail_hospitallist_tv_cycle, "field 'prodetailHospitallistTvCycle'");
    target.prodetailHospitallistTvCycle = finder.castView(view, R.id.prodetail_hospitallist_tv_cycle, "field 'prodetailHospitallistTvCycle'");
    view = finder.findRequiredView(source, R.id.prodetail_hospitallist_tv_times, "field 'prodetailHospitallistTvTimes'");
    target.prodetailHospitallistTvTimes = finder.castView(view, R.id.prodetail_hospitallist_tv_times, "field 'prodetailHospitallistTvTimes'");
    view = finder.findRequiredView(source, R.id.prodetail_hospitallist_tv_hos, "field 'prodetailHospitallistTvHos' and method 'onClick'");
    target.prodetailHospitallistTvHos = finder.castView(view, R.id.prodetail_hospitallist_tv_hos, "field 'prodetailHospitallistTvHos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prodetail_hospitallist_tv_example, "field 'prodetailHospitallistTvExample' and method 'onClick'");
    target.prodetailHospitallistTvExample = finder.castView(view, R.id.prodetail_hospitallist_tv_example, "field 'prodetailHospitallistTvExample'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The frame layout gets no listener; it is the container the activity adds its fragments into.
    view = finder.findRequiredView(source, R.id.prodetail_hospitallist_fl, "field 'prodetailHospitallistFl'");
    target.prodetailHospitallistFl = finder.castView(view, R.id.prodetail_hospitallist_fl, "field 'prodetailHospitallistFl'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views themselves.
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.titlebarIbRightShare = null;
    target.prodetailHospitallistTvIntro = null;
    target.prodetailHospitallistLlIntro = null;
    target.prodetailHospitallistTvWay = null;
    target.prodetailHospitallistTvPrice = null;
    target.prodetailHospitallistTvCycle = null;
    target.prodetailHospitallistTvTimes = null;
    target.prodetailHospitallistTvHos = null;
    target.prodetailHospitallistTvExample = null;
    target.prodetailHospitallistFl = null;
  }
}
