/*
 * Connects a NewInforActivity to its layout. bind looks up nine views in the given source by
 * resource id, casts each to the type of the matching activity field and stores it there, and
 * sends clicks on the go-back button to the activity's onClick. unbind sets the same nine fields
 * back to null. ButterKnife runs bind when the activity calls ButterKnife.bind(this), so every id
 * must exist in the content view set before that call.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.CircleImageView;

public class NewInforActivity$$ViewBinder<T extends NewInforActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup is followed at once by its cast and
    // assignment.
    View view;
    // findRequiredView throws if the id is not in the source view, and this text names both the
    // field and the method in that error.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    // castView throws if the found view is not an ImageButton, so changing the view's type in the
    // layout breaks binding at startup.
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // DebouncingOnClickListener drops clicks that come too quickly after one another, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.newinfor_tv_content, "field 'titlebarTvContent'");
    target.titlebarTvContent = finder.castView(view, R.id.newinfor_tv_content, "field 'titlebarTvContent'");
    view = finder.findRequiredView(source, R.id.newinfo_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.newinfo_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.newinfor_iv_system_icon, "field 'newInforIcon'");
    target.newInforIcon = finder.castView(view, R.id.newinfor_iv_system_icon, "field 'newInforIcon'");
    view = finder.findRequiredView(source, R.id.newinfor_tv_title, "field 'newInforTitle'");
    target.newInforTitle = finder.castView(view, R.id.newinfor_tv_title, "field 'newInforTitle'");
    view = finder.findRequiredView(source, R.id.newinfor_tv_name, "field 'publishName'");
    target.publishName = finder.castView(view, R.id.newinfor_tv_name, "field 'publishName'");
    view = finder.findRequiredView(source, R.id.newinfor_tv_publish_date, "field 'publishDate'");
    target.publishDate = finder.castView(view, R.id.newinfor_tv_publish_date, "field 'publishDate'");
    view = finder.findRequiredView(source, R.id.newinfor_tv_focus, "field 'newInfoFocus'");
    target.newInfoFocus = finder.castView(view, R.id.newinfor_tv_focus, "field 'newInfoFocus'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; the click listener set in
    // bind stays on the button.
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.titlebarTvContent = null;
    target.webView = null;
    target.newInforIcon = null;
    target.newInforTitle = null;
    target.publishName = null;
    target.publishDate = null;
    target.newInfoFocus = null;
  }
}
