/*
 * Connects FinishOrderFragment's two view fields to views in an inflated layout: bind looks each
 * one up by id as a required view and casts it into its field, and unbind sets both fields back to
 * null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class FinishOrderFragment$$ViewBinder<T extends FinishOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_list_view, "field \'refreshListView\'");
        target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
        view = finder.findRequiredView(source, R.id.rl_no_order, "field 'noOrder'");
        target.noOrder = (RelativeLayout) finder.castView(view, R.id.rl_no_order, "field 'noOrder'");
    }

    /**
     * ButterKnife.unbind in the fragment's onDestroy runs this, so after it both view fields are
     * null.
     */
    @Override
    public void unbind(T target) {
        target.refreshListView = null;
        target.noOrder = null;
    }
}
