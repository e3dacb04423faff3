/*
 * Binds AddTabActivity's layout views by resource id. bind looks up each view, casts it into the
 * activity's fields and attaches debounced click listeners that forward to onClick. unbind clears
 * the fields again.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.ClearEditText;
import com.belvoro.hanmm.myview.flowlayout.FlowLayout;

public class AddTabActivity$$ViewBinder<T extends AddTabActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the error that findRequiredView raises when the layout
        // lacks this id.
        view = finder.findRequiredView(source, R.id.fl_selected_tab, "field 'flSelectedTab'");
        target.flSelectedTab = finder.castView(view, R.id.fl_selected_tab, "field 'flSelectedTab'");
        view = finder.findRequiredView(source, R.id.fl_hot_tab, "field 'flHotRecommendTab'");
        target.flHotRecommendTab = finder.castView(view, R.id.fl_hot_tab, "field 'flHotRecommendTab'");
        // This view serves as both the tvFinish field and a click target, so one lookup feeds both
        // steps.
        view = finder.findRequiredView(source, R.id.title_serach_tv_serach, "field 'tvFinish' and method 'onClick'");
        target.tvFinish = finder.castView(view, R.id.title_serach_tv_serach, "field 'tvFinish'");
        // Debounced so that a rapid second tap is dropped instead of running onClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_choose_none, "field 'tvChooseNull'");
        target.tvChooseNull = finder.castView(view, R.id.tv_choose_none, "field 'tvChooseNull'");
        view = finder.findRequiredView(source, R.id.title_serach_edt, "field 'searchBar'");
        target.searchBar = finder.castView(view, R.id.title_serach_edt, "field 'searchBar'");
        // The back button has no field; it is looked up only to attach its listener.
        view = finder.findRequiredView(source, R.id.title_serach_ibtn_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners stay on the views.
        target.flSelectedTab = null;
        target.flHotRecommendTab = null;
        target.tvFinish = null;
        target.tvChooseNull = null;
        target.searchBar = null;
    }
}
