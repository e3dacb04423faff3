/*
 * Binds GoodsFragment's refreshListView field to the required refresh_list_view in the inflated
 * layout, and unbind sets it back to null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field description if the id is not in the layout.
        view = finder.findRequiredView(source, R.id.refresh_list_view, "field \'refreshListView\'");
        target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
    }

    @Override
    public void unbind(T target) {
        target.refreshListView = null;
    }
}
