/*
 * Connects an InviteFriendActivity to its views. bind finds six views by id and casts each into a
 * target field, then gives the submit, back and invite_share_my views debounced listeners that all
 * call target.onClick. unbind nulls the six fields but leaves the listeners attached. Every lookup
 * is required, so the target's layout must contain all eight ids before bind runs.
 */
package com.belvoro.hanmm.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

public class InviteFriendActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.InviteFriendActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.invite_friend_invite_text, "field 'inviteText'");
    target.inviteText = finder.castView(view, R.id.invite_friend_invite_text, "field 'inviteText'");
    view = finder.findRequiredView(source, R.id.invite_friend_tv_invite_tip, "field 'inviteTip'");
    target.inviteTip = finder.castView(view, R.id.invite_friend_tv_invite_tip, "field 'inviteTip'");
    view = finder.findRequiredView(source, R.id.invite_friend_invite_tv_yaoqingma, "field 'inviteFriendInviteTvYaoqingma'");
    target.inviteFriendInviteTvYaoqingma = finder.castView(view, R.id.invite_friend_invite_tv_yaoqingma, "field 'inviteFriendInviteTvYaoqingma'");
    view = finder.findRequiredView(source, R.id.invite_friend_invite_edt, "field 'inviteFriendInviteEdt'");
    target.inviteFriendInviteEdt = finder.castView(view, R.id.invite_friend_invite_edt, "field 'inviteFriendInviteEdt'");
    // The submit view is both stored as a field and given a listener. The same view object found
    // here is reused for the listener below rather than looked up again.
    view = finder.findRequiredView(source, R.id.invite_friend_tv_submit, "field 'invite_friend_tv_submit' and method 'onClick'");
    target.invite_friend_tv_submit = finder.castView(view, R.id.invite_friend_tv_submit, "field 'invite_friend_tv_submit'");
    // The debouncing listener drops further clicks on debounced views until the main thread
    // re-enables them, so one tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back and share views get only listeners, which is why unbind has no field to clear for
    // them.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_share_my, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields does not remove the click listeners, which keep a reference to target.
    target.viewTitle = null;
    target.inviteText = null;
    target.inviteTip = null;
    target.inviteFriendInviteTvYaoqingma = null;
    target.inviteFriendInviteEdt = null;
    target.invite_friend_tv_submit = null;
  }
}
