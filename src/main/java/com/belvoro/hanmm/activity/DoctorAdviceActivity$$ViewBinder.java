/*
 * Connects DoctorAdviceActivity's annotated views: bind finds each required view by id in the
 * source, casts it into the matching target field, and gives the title-bar back button a click
 * handler that passes the tapped view to target.onClick; unbind nulls the six fields again.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class DoctorAdviceActivity$$ViewBinder<T extends DoctorAdviceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail, and the quoted text names the field in that
        // failure message.
        view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
        target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
        view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebar_tv_right_font'");
        target.titlebar_tv_right_font = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebar_tv_right_font'");
        view = finder.findRequiredView(source, R.id.doctor_advice_ll_drug_use, "field 'llDrugUse'");
        target.llDrugUse = finder.castView(view, R.id.doctor_advice_ll_drug_use, "field 'llDrugUse'");
        view = finder.findRequiredView(source, R.id.doctor_advice_ll_return_hospital_date, "field 'llReturnHospitalDate'");
        target.llReturnHospitalDate = finder.castView(view, R.id.doctor_advice_ll_return_hospital_date, "field 'llReturnHospitalDate'");
        view = finder.findRequiredView(source, R.id.doctor_advice_ll_operation_taboo, "field 'llOperationTaboo'");
        target.llOperationTaboo = finder.castView(view, R.id.doctor_advice_ll_operation_taboo, "field 'llOperationTaboo'");
        view = finder.findRequiredView(source, R.id.doctor_advice_tv_special_reminder, "field 'specialReminder'");
        target.specialReminder = finder.castView(view, R.id.doctor_advice_tv_special_reminder, "field 'specialReminder'");
        // The back button is looked up only for its click handler and stored in no field, hence
        // the 'method' description and no matching line in unbind.
        view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view is forwarded because the target's onClick chooses its action by the
                // view's id.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Unbinding leaves the back button's listener in place; it only drops the field
        // references.
        target.viewTitle = null;
        target.titlebar_tv_right_font = null;
        target.llDrugUse = null;
        target.llReturnHospitalDate = null;
        target.llOperationTaboo = null;
        target.specialReminder = null;
    }
}
