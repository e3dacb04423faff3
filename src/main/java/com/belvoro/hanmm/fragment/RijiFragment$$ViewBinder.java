/*
 * Attaches the fragment's pull-to-refresh list field to its layout view when ButterKnife binds. On
 * unbind it sets that field back to null, so the fragment no longer holds the view after it is
 * destroyed.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class RijiFragment$$ViewBinder<T extends RijiFragment> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.refresh_list_view, "field 'refreshListView'");
		target.refreshListView = finder.castView(view, R.id.refresh_list_view, "field 'refreshListView'");
	}

	@Override
	public void unbind(T target) {
		target.refreshListView = null;
	}
}
