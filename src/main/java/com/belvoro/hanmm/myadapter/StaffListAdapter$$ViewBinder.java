/*
 * Binds the four row views that StaffListAdapter reads to its annotated fields, and clears them
 * again. bind looks each id up in the source view through the finder, then casts it to the field's
 * type; unbind sets every field back to null.
 */
package com.belvoro.hanmm.myadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.NestingListView;

public class StaffListAdapter$$ViewBinder<T extends StaffListAdapter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // row layout, so all four ids must exist in that layout.
        view = finder.findRequiredView(source, R.id.item_staff_list_tv_name, "field 'itemStaffListTvName'");
        target.itemStaffListTvName = finder.castView(view, R.id.item_staff_list_tv_name, "field 'itemStaffListTvName'");
        view = finder.findRequiredView(source, R.id.item_staff_list_tv_phone, "field 'itemStaffListTvPhone'");
        target.itemStaffListTvPhone = finder.castView(view, R.id.item_staff_list_tv_phone, "field 'itemStaffListTvPhone'");
        view = finder.findRequiredView(source, R.id.item_staff_list_cb_select, "field 'itemStaffListCbSelect'");
        target.itemStaffListCbSelect = finder.castView(view, R.id.item_staff_list_cb_select, "field 'itemStaffListCbSelect'");
        view = finder.findRequiredView(source, R.id.item_staff_list_lv, "field 'itemStaffListLv'");
        target.itemStaffListLv = finder.castView(view, R.id.item_staff_list_lv, "field 'itemStaffListLv'");
    }

    @Override
    public void unbind(T target) {
        target.itemStaffListTvName = null;
        target.itemStaffListTvPhone = null;
        target.itemStaffListCbSelect = null;
        target.itemStaffListLv = null;
    }
}
