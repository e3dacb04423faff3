/*
 * Connects ModifyPasswordActivity's annotated fields to views in its layout and sends clicks to
 * its onClick. bind looks up each view by id, casts it to the field's type and assigns it. The
 * finish text view and the title bar back button each get a debouncing listener that calls
 * target.onClick, which tells them apart by view id. unbind clears every field that bind set, so
 * bind must run first and unbind only once the views are no longer used.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.modify_passwoid_edt_old, "field 'modifyPasswoidEdtOld'");
    target.modifyPasswoidEdtOld = finder.castView(view, R.id.modify_passwoid_edt_old, "field 'modifyPasswoidEdtOld'");
    view = finder.findRequiredView(source, R.id.modify_passwoid_edt_new, "field 'modifyPasswoidEdtNew'");
    target.modifyPasswoidEdtNew = finder.castView(view, R.id.modify_passwoid_edt_new, "field 'modifyPasswoidEdtNew'");
    view = finder.findRequiredView(source, R.id.modify_passwoid_edt_queren, "field 'modifyPasswoidEdtQueren'");
    target.modifyPasswoidEdtQueren = finder.castView(view, R.id.modify_passwoid_edt_queren, "field 'modifyPasswoidEdtQueren'");
    // The finish view is both stored as a field and given a click listener, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.modify_passwoid_tv_finish, "field 'modifyPasswoidTvFinish' and method 'onClick'");
    target.modifyPasswoidTvFinish = finder.castView(view, R.id.modify_passwoid_tv_finish, "field 'modifyPasswoidTvFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.modify_passwoid_ll_old, "field 'llOld'");
    target.llOld = finder.castView(view, R.id.modify_passwoid_ll_old, "field 'llOld'");
    // The back button only gets a listener and no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.modifyPasswoidEdtOld = null;
    target.modifyPasswoidEdtNew = null;
    target.modifyPasswoidEdtQueren = null;
    target.modifyPasswoidTvFinish = null;
    target.llOld = null;
  }
}
