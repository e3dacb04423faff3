/*
 * Wires the cancel-request screen's views into its activity: bind looks up each required view by
 * resource id in the given source and stores it, cast, into the matching field of the target, then
 * attaches click handlers to the reason row and the confirm button. Both handlers forward to the
 * target's single onClick, which switches on the view id. unbind clears the same fields so the
 * activity stops holding the views once they are released.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

/**
 * The type bound T restricts binding to ApplyCancleActivity or subclasses, whose package-visible
 * fields are written directly.
 */
public class ApplyCancleActivity$$ViewBinder<T extends ApplyCancleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup because each view is stored in the target field
        // right after it is found.
        View view;
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, so a renamed or removed layout view shows up at bind time rather than later as a
        // null field.
        view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
        target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
        view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        view = finder.findRequiredView(source, R.id.applycancle_tv_reason, "field 'applycancleTvReason'");
        target.applycancleTvReason = finder.castView(view, R.id.applycancle_tv_reason, "field 'applycancleTvReason'");
        view = finder.findRequiredView(source, R.id.applycancle_et_explain, "field 'applycancleEtExplain'");
        target.applycancleEtExplain = finder.castView(view, R.id.applycancle_et_explain, "field 'applycancleEtExplain'");
        view = finder.findRequiredView(source, R.id.applycancle_tv_price, "field 'applycancleTvPrice'");
        target.applycancleTvPrice = finder.castView(view, R.id.applycancle_tv_price, "field 'applycancleTvPrice'");
        view = finder.findRequiredView(source, R.id.applycancle_iv_img, "field 'applycancleIvImg'");
        target.applycancleIvImg = finder.castView(view, R.id.applycancle_iv_img, "field 'applycancleIvImg'");
        view = finder.findRequiredView(source, R.id.applycancle_tv_prjname, "field 'applycancleTvPrjname'");
        target.applycancleTvPrjname = finder.castView(view, R.id.applycancle_tv_prjname, "field 'applycancleTvPrjname'");
        view = finder.findRequiredView(source, R.id.applycancle_tv_hospital, "field 'applycancleTvHospital'");
        target.applycancleTvHospital = finder.castView(view, R.id.applycancle_tv_hospital, "field 'applycancleTvHospital'");
        view = finder.findRequiredView(source, R.id.applycancle_tv_price1, "field 'applycancleTvPrice1'");
        target.applycancleTvPrice1 = finder.castView(view, R.id.applycancle_tv_price1, "field 'applycancleTvPrice1'");
        view = finder.findRequiredView(source, R.id.applycancle_tv_num, "field 'applycancleTvNum'");
        target.applycancleTvNum = finder.castView(view, R.id.applycancle_tv_num, "field 'applycancleTvNum'");
        view = finder.findRequiredView(source, R.id.applycancle_tv_dyf, "field 'applycancleTvDyf'");
        target.applycancleTvDyf = finder.castView(view, R.id.applycancle_tv_dyf, "field 'applycancleTvDyf'");
        // These two ids are only looked up to attach listeners, so no field keeps a reference to
        // them and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.applycancle_rl_reason, "method 'onClick'");
        // The debouncing listener drops repeated clicks that arrive before the previous one has
        // been handled, which keeps a double tap from opening the reason picker twice or stacking
        // two confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.applycancle_tv_sure, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the eleven fields set in bind; the click listeners stay on their views, which
     * are released along with the layout.
     */
    @Override
    public void unbind(T target) {
        target.titlebarIbGoback = null;
        target.titlebarTvTitle = null;
        target.applycancleTvReason = null;
        target.applycancleEtExplain = null;
        target.applycancleTvPrice = null;
        target.applycancleIvImg = null;
        target.applycancleTvPrjname = null;
        target.applycancleTvHospital = null;
        target.applycancleTvPrice1 = null;
        target.applycancleTvNum = null;
        target.applycancleTvDyf = null;
    }
}
