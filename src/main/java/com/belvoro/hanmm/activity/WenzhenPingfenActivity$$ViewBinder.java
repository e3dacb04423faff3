/*
 * Binds WenzhenPingfenActivity's title text, the right-hand title text, three rating bars and the
 * message field from the source. It also routes clicks on the right-hand text and on the back
 * button to the activity's single onClick. Every lookup uses findRequiredView, so each listed id
 * must be in the layout. unbind nulls the six fields but leaves the click listeners on the views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class WenzhenPingfenActivity$$ViewBinder<T extends WenzhenPingfenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont' and method 'onClick'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, then passes the clicked view to
    // onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wenzhen_pingfen_jishi, "field 'wenzhenPingfenJishi'");
    target.wenzhenPingfenJishi = finder.castView(view, R.id.wenzhen_pingfen_jishi, "field 'wenzhenPingfenJishi'");
    view = finder.findRequiredView(source, R.id.wenzhen_pingfen_huifu, "field 'wenzhenPingfenHuifu'");
    target.wenzhenPingfenHuifu = finder.castView(view, R.id.wenzhen_pingfen_huifu, "field 'wenzhenPingfenHuifu'");
    view = finder.findRequiredView(source, R.id.wenzhen_pingfen_jiejue, "field 'wenzhenPingfenJiejue'");
    target.wenzhenPingfenJiejue = finder.castView(view, R.id.wenzhen_pingfen_jiejue, "field 'wenzhenPingfenJiejue'");
    view = finder.findRequiredView(source, R.id.wenzhen_pingfen_edt, "field 'wenzhenPingfenEdt'");
    target.wenzhenPingfenEdt = finder.castView(view, R.id.wenzhen_pingfen_edt, "field 'wenzhenPingfenEdt'");
    // The back button is looked up only to attach the listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay attached to the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.titlebarTvRightFont = null;
    target.wenzhenPingfenJishi = null;
    target.wenzhenPingfenHuifu = null;
    target.wenzhenPingfenJiejue = null;
    target.wenzhenPingfenEdt = null;
  }
}
