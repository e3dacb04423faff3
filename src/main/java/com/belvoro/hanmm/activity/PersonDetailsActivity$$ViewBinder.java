/*
 * Connects each view in the PersonDetailsActivity layout to the activity field of the same name,
 * and sends clicks from five of those views to the activity's single onClick method. bind looks up
 * every view by id through the Finder, casts it to the field's type and, for the clickable ones,
 * attaches a listener. unbind later clears the same fourteen fields. bind must run after the
 * layout has been set, because every lookup is required and ButterKnife throws when an id is
 * absent.
 */
package com.belvoro.hanmm.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.CircleImageView;

public class PersonDetailsActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.PersonDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. Each quoted description is used only in
   * the error message ButterKnife raises when a view is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = (ImageButton) finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = (TextView) finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.persondetails_head, "field 'persondetailsHead' and method 'onClick'");
    target.persondetailsHead = (CircleImageView) finder.castView(view, R.id.persondetails_head, "field 'persondetailsHead'");
    // The avatar forwards to the same onClick as the other clickable views, and the activity tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.persondetails_nickname, "field 'persondetailsNickname'");
    target.persondetailsNickname = (TextView) finder.castView(view, R.id.persondetails_nickname, "field 'persondetailsNickname'");
    // These two postdetails ids are the count labels. persondetails_tv_guanzhu below is a separate
    // view that gets no listener here; the activity attaches one at runtime.
    view = (View) finder.findRequiredView(source, R.id.postdetails_tv_guanzhu, "field 'postdetailsTvGuanzhu'");
    target.postdetailsTvGuanzhu = (TextView) finder.castView(view, R.id.postdetails_tv_guanzhu, "field 'postdetailsTvGuanzhu'");
    view = (View) finder.findRequiredView(source, R.id.postdetails_tv_fensi, "field 'postdetailsTvFensi'");
    target.postdetailsTvFensi = (TextView) finder.castView(view, R.id.postdetails_tv_fensi, "field 'postdetailsTvFensi'");
    view = (View) finder.findRequiredView(source, R.id.persondetails_tv_guanzhu, "field 'persondetailsTvGuanzhu'");
    target.persondetailsTvGuanzhu = (TextView) finder.castView(view, R.id.persondetails_tv_guanzhu, "field 'persondetailsTvGuanzhu'");
    view = (View) finder.findRequiredView(source, R.id.persondetails_tv_sixin, "field 'persondetailsTvSixin' and method 'onClick'");
    target.persondetailsTvSixin = (TextView) finder.castView(view, R.id.persondetails_tv_sixin, "field 'persondetailsTvSixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personal_details_tab, "field 'personalDetailsTab'");
    target.personalDetailsTab = (TabLayout) finder.castView(view, R.id.personal_details_tab, "field 'personalDetailsTab'");
    view = (View) finder.findRequiredView(source, R.id.personal_details_vp, "field 'personalDetailsVp'");
    target.personalDetailsVp = (ViewPager) finder.castView(view, R.id.personal_details_vp, "field 'personalDetailsVp'");
    // Both button rows are bound, and the activity shows one and hides the other depending on
    // whose profile is open.
    view = (View) finder.findRequiredView(source, R.id.ll_focuse_letter, "field 'focuseLetterLayout'");
    target.focuseLetterLayout = (LinearLayout) finder.castView(view, R.id.ll_focuse_letter, "field 'focuseLetterLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_focuse_letter_myself, "field 'focuseLetterLayoutMyself'");
    target.focuseLetterLayoutMyself = (LinearLayout) finder.castView(view, R.id.ll_focuse_letter_myself, "field 'focuseLetterLayoutMyself'");
    view = (View) finder.findRequiredView(source, R.id.tv_focus_myself, "field 'focusMyself' and method 'onClick'");
    target.focusMyself = (TextView) finder.castView(view, R.id.tv_focus_myself, "field 'focusMyself'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_letter_myself, "field 'letterMyself' and method 'onClick'");
    target.letterMyself = (TextView) finder.castView(view, R.id.tv_letter_myself, "field 'letterMyself'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null every field that bind filled, so the activity stops holding view references.
   * Listeners already attached to the views stay in place.
   */
  @Override
  public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.persondetailsHead = null;
    target.persondetailsNickname = null;
    target.postdetailsTvGuanzhu = null;
    target.postdetailsTvFensi = null;
    target.persondetailsTvGuanzhu = null;
    target.persondetailsTvSixin = null;
    target.personalDetailsTab = null;
    target.personalDetailsVp = null;
    target.focuseLetterLayout = null;
    target.focuseLetterLayoutMyself = null;
    target.focusMyself = null;
    target.letterMyself = null;
  }
}
