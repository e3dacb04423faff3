/*
 * Binds the activity's views to its fields and click handler through ButterKnife. bind looks up
 * each required view by id in the source, casts it into the target's field, and attaches a
 * debounced listener that forwards clicks to target.onClick. unbind clears the four view fields
 * once the activity no longer needs them.
 */
package com.belvoro.hanmm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class AppointmentHospitalActivity$$ViewBinder<T extends AppointmentHospitalActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field \'viewTitle\'");
        target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field \'viewTitle\'");
        // Each tab label gets both a field and a click listener, so the same view variable is
        // reused to attach the listener after the cast.
        view = finder.findRequiredView(source, R.id.tv_tabcard_first, "field \'tvNoFillInForm\' and method \'onClick\'");
        target.tvNoFillInForm = finder.castView(view, R.id.tv_tabcard_first, "field \'tvNoFillInForm\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tabcard_second, "field \'tvHadFillInForm\' and method \'onClick\'");
        target.tvHadFillInForm = finder.castView(view, R.id.tv_tabcard_second, "field \'tvHadFillInForm\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.viewpager, "field \'viewPager\'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field \'viewPager\'");
        // The back button has no field, only a listener, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only fields are nulled here; listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.viewTitle = null;
        target.tvNoFillInForm = null;
        target.tvHadFillInForm = null;
        target.viewPager = null;
    }
}
