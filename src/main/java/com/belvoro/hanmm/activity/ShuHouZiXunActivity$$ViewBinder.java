/*
 * Connects the layout views of ShuHouZiXunActivity to its fields and click handler. bind looks up
 * each required view by id, casts it into the matching field, and gives four views a debouncing
 * listener that calls the activity's single onClick. unbind clears the six fields but leaves the
 * listeners on their views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class ShuHouZiXunActivity$$ViewBinder<T extends ShuHouZiXunActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description that Butter Knife puts in its error when the id is absent
   * from the inflated layout, so a layout missing any of these views fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.shuhouzixun_details_list_view, "field 'shuhouzixunDetailListView'");
    target.shuhouzixunDetailListView = finder.castView(view, R.id.shuhouzixun_details_list_view, "field 'shuhouzixunDetailListView'");
    view = finder.findRequiredView(source, R.id.shuhouzixun_details_bottom_rl, "field 'shuhouzixunDetailsBottomRl'");
    target.shuhouzixunDetailsBottomRl = finder.castView(view, R.id.shuhouzixun_details_bottom_rl, "field 'shuhouzixunDetailsBottomRl'");
    view = finder.findRequiredView(source, R.id.shuhouzixun_details_bottom_btn, "field 'shuhouzixunDetailsBottomBtn'");
    target.shuhouzixunDetailsBottomBtn = finder.castView(view, R.id.shuhouzixun_details_bottom_btn, "field 'shuhouzixunDetailsBottomBtn'");
    // One lookup serves both the field and the click listener, so its description names both.
    view = finder.findRequiredView(source, R.id.shuhouzixun_details_et, "field 'shuhouzixunDetailsEt' and method 'onClick'");
    target.shuhouzixunDetailsEt = finder.castView(view, R.id.shuhouzixun_details_et, "field 'shuhouzixunDetailsEt'");
    // The debouncing listener drops a tap that arrives while an earlier one is still pending. It
    // then passes the view on, and onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    // The back, photo and send views get no field; they are looked up only to attach listeners.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shuhouzixun_details_iv_photo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shuhouzixun_details_btn_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the stored fields; listeners set in bind stay attached.
   */
  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.shuhouzixunDetailListView = null;
    target.shuhouzixunDetailsBottomRl = null;
    target.shuhouzixunDetailsBottomBtn = null;
    target.shuhouzixunDetailsEt = null;
    target.titlebarTvRightFont = null;
  }
}
