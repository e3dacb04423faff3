/*
 * Attaches the inflated list view to a ProjectFragment: bind looks up the view with id
 * refresh_list_view and stores it in the fragment's refreshListView field, and unbind clears that
 * field again.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class ProjectFragment$$ViewBinder<T extends ProjectFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the layout has no view with
        // this id.
        view = (View) finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
        //noinspection unchecked
        target.refreshListView = (PullToRefreshListView) finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
    }

    @Override
    public void unbind(T target) {

        target.refreshListView = null;
    }
}
