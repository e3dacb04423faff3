/*
 * Wires BoundPhoneActivity's bound view fields and its click handler to the inflated layout. bind
 * looks up each id in source, casts it into the matching field of target, and attaches debounced
 * click listeners that all forward to target.onClick. unbind clears the same fields again.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class BoundPhoneActivity$$ViewBinder<T extends BoundPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted description
        // names the field or method in that failure message.
        view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
        target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
        view = finder.findRequiredView(source, R.id.bound_phone_tv_get_verification_code, "field 'boundPhoneTvGetVerificationCode' and method 'onClick'");
        target.boundPhoneTvGetVerificationCode = finder.castView(view, R.id.bound_phone_tv_get_verification_code, "field 'boundPhoneTvGetVerificationCode'");
        // The verification-code button, the OK button and the back button all share one onClick,
        // which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bound_phone_et_verification_code, "field 'boundPhoneEtVerificationCode'");
        target.boundPhoneEtVerificationCode = finder.castView(view, R.id.bound_phone_et_verification_code, "field 'boundPhoneEtVerificationCode'");
        view = finder.findRequiredView(source, R.id.bound_phone_et_number, "field 'boundPhoneEtNumber'");
        target.boundPhoneEtNumber = finder.castView(view, R.id.bound_phone_et_number, "field 'boundPhoneEtNumber'");
        view = finder.findRequiredView(source, R.id.bound_phone_tv_ok, "field 'boundPhoneTvOk' and method 'onClick'");
        target.boundPhoneTvOk = finder.castView(view, R.id.bound_phone_tv_ok, "field 'boundPhoneTvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button has a listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the five field references are cleared; listeners attached in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.viewTitle = null;
        target.boundPhoneTvGetVerificationCode = null;
        target.boundPhoneEtVerificationCode = null;
        target.boundPhoneEtNumber = null;
        target.boundPhoneTvOk = null;
    }
}
