/*
 * Looks up the title text view and the pull-to-refresh list in the inflated view tree and stores
 * them on the target PreferenceActivity. It also sends clicks on the title-bar back button to the
 * activity's OnClick, and clears the two fields again on unbind.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class PreferenceActivity$$ViewBinder<T extends PreferenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.preference_listView, "field 'preferenceListView'");
    target.preferenceListView = finder.castView(view, R.id.preference_listView, "field 'preferenceListView'");
    // A missing back-button view fails here with the "method 'OnClick'" description. The
    // debouncing listener drops clicks that arrive in quick succession before calling the
    // activity.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two view fields are reset. The click listener stays attached to the back-button
    // view.
    target.titlebarTvTitle = null;
    target.preferenceListView = null;
  }
}
