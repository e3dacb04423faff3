/*
 * Binds a MyPublishCardFragment to its layout: bind looks up the refresh list view and stores it
 * in the fragment's field, and unbind sets that field back to null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class MyPublishCardFragment$$ViewBinder<T extends MyPublishCardFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming this field, if the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
        target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
    }

    @Override
    public void unbind(T target) {
        target.refreshListView = null;
    }
}
