/*
 * Connects the two view fields of AllOrderFragment to views in an inflated layout, and clears them
 * again; ButterKnife.bind and ButterKnife.unbind dispatch to bind and unbind here.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class AllOrderFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.AllOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field if the ID is absent from the
        // layout. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
        target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
        view = finder.findRequiredView(source, R.id.rl_no_order, "field 'noOrder'");
        target.noOrder = finder.castView(view, R.id.rl_no_order, "field 'noOrder'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the fragment release the old views after its layout is
        // discarded.
        target.refreshListView = null;
        target.noOrder = null;
    }
}
