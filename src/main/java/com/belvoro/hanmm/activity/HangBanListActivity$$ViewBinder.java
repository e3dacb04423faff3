package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;

public class HangBanListActivity$$ViewBinder<T extends HangBanListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.activity_hangbanlist_et_sousuo, "field 'activityHangbanlistEtSousuo'");
        target.activityHangbanlistEtSousuo = (EditText) finder.castView(view, R.id.activity_hangbanlist_et_sousuo, "field 'activityHangbanlistEtSousuo'");
        view = (View) finder.findRequiredView(source, R.id.home_rg, "field 'homeRg'");
        target.homeRg = (LinearLayout) finder.castView(view, R.id.home_rg, "field 'homeRg'");
        view = (View) finder.findRequiredView(source, R.id.lv_hangbanlist, "field 'lvHangbanlist'");
        target.lvHangbanlist = (PullToRefreshListView) finder.castView(view, R.id.lv_hangbanlist, "field 'lvHangbanlist'");
        view = (View) finder.findRequiredView(source, R.id.hblist_setting, "field 'hblistSetting' and method 'onClick'");
        target.hblistSetting = (ImageButton) finder.castView(view, R.id.hblist_setting, "field 'hblistSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.hblist_iv_jieji_red_dot, "field 'hblistIvJiejiRedDot'");
        target.hblistIvJiejiRedDot = (ImageView) finder.castView(view, R.id.hblist_iv_jieji_red_dot, "field 'hblistIvJiejiRedDot'");
        view = (View) finder.findRequiredView(source, R.id.activity_hangbanlist_rl_jieji, "field 'activityHangbanlistRlJieji' and method 'onClick'");
        target.activityHangbanlistRlJieji = (RelativeLayout) finder.castView(view, R.id.activity_hangbanlist_rl_jieji, "field 'activityHangbanlistRlJieji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.hblist_iv_songji_red_dot, "field 'hblistIvSongjiRedDot'");
        target.hblistIvSongjiRedDot = (ImageView) finder.castView(view, R.id.hblist_iv_songji_red_dot, "field 'hblistIvSongjiRedDot'");
        view = (View) finder.findRequiredView(source, R.id.activity_hangbanlist_rl_songji, "field 'activityHangbanlistRlSongji' and method 'onClick'");
        target.activityHangbanlistRlSongji = (RelativeLayout) finder.castView(view, R.id.activity_hangbanlist_rl_songji, "field 'activityHangbanlistRlSongji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.hblist_iv_yiliao_red_dot, "field 'hblistIvYiliaoRedDot'");
        target.hblistIvYiliaoRedDot = (ImageView) finder.castView(view, R.id.hblist_iv_yiliao_red_dot, "field 'hblistIvYiliaoRedDot'");
        view = (View) finder.findRequiredView(source, R.id.activity_hangbanlist_rl_yiliao, "field 'activityHangbanlistRlYiliao' and method 'onClick'");
        target.activityHangbanlistRlYiliao = (RelativeLayout) finder.castView(view, R.id.activity_hangbanlist_rl_yiliao, "field 'activityHangbanlistRlYiliao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.hangbanlist_tv_jieji, "field 'hangbanlistTvJieji'");
        target.hangbanlistTvJieji = (TextView) finder.castView(view, R.id.hangbanlist_tv_jieji, "field 'hangbanlistTvJieji'");
        view = (View) finder.findRequiredView(source, R.id.hangbanlist_tv_songji, "field 'hangbanlistTvSongji'");
        target.hangbanlistTvSongji = (TextView) finder.castView(view, R.id.hangbanlist_tv_songji, "field 'hangbanlistTvSongji'");
        view = (View) finder.findRequiredView(source, R.id.hangbanlist_tv_yiliao, "field 'hangbanlistTvYiliao'");
        target.hangbanlistTvYiliao = (TextView) finder.castView(view, R.id.hangbanlist_tv_yiliao, "field 'hangbanlistTvYiliao'");
    }

    @Override
    public void unbind(T target) {
        target.activityHangbanlistEtSousuo = null;
        target.homeRg = null;
        target.lvHangbanlist = null;
        target.hblistSetting = null;
        target.hblistIvJiejiRedDot = null;
        target.activityHangbanlistRlJieji = null;
        target.hblistIvSongjiRedDot = null;
        target.activityHangbanlistRlSongji = null;
        target.hblistIvYiliaoRedDot = null;
        target.activityHangbanlistRlYiliao = null;
        target.hangbanlistTvJieji = null;
        target.hangbanlistTvSongji = null;
        target.hangbanlistTvYiliao = null;
    }
}
