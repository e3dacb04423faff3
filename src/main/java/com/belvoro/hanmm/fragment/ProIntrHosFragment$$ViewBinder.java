/*
 * Connects the fragment's pull-to-refresh list field to its view: bind fills the field from the
 * layout, and unbind clears it so the fragment stops holding the view.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class ProIntrHosFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.ProIntrHosFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field text when the id is missing, rather than
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.pro_intr_hos_fragment_lv, "field 'proIntrHosFragmentLv'");
        target.proIntrHosFragmentLv = finder.castView(view, R.id.pro_intr_hos_fragment_lv, "field 'proIntrHosFragmentLv'");
    }

    @Override
    public void unbind(T target) {
        target.proIntrHosFragmentLv = null;
    }
}
