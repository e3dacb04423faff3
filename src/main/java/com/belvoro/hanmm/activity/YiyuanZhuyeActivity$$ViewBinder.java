/*
 * Connects the views of an inflated YiyuanZhuyeActivity layout to the activity's fields, and
 * routes taps to its single onClick method. bind looks up each id through the ButterKnife Finder,
 * casts the view to the field's type and stores it on the target. For ids that also have a click
 * binding, it attaches a DebouncingOnClickListener that forwards the tapped view to
 * target.onClick, which switches on the view id. unbind clears every field that bind assigned but
 * leaves the views and their listeners alone. bind has to run after the layout is set and before
 * the activity reads any of these fields.
 */
package com.belvoro.hanmm.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.MyGridView;
import com.belvoro.hanmm.myview.ZxlScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded by the activity, so the same binder also fills a subclass instance. The casts in
 * bind depend on the target's declared field types.
 */
public class YiyuanZhuyeActivity$$ViewBinder<T extends com.belvoro.hanmm.activity.YiyuanZhuyeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A scratch reference reused for every lookup. Each findRequiredView overwrites it, so each
    // setOnClickListener call attaches to the view found just before it.
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // the layout. A missing view therefore shows up at bind time rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.titlebar_ll_title, "field 'titlebarLlTitle'");
    // castView converts the view to the type of the field it is assigned to. If the layout view
    // has another class, this fails with the same field description.
    target.titlebarLlTitle = finder.castView(view, R.id.titlebar_ll_title, "field 'titlebarLlTitle'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_zhankai, "field 'yiyuanZhuyeTvZhankai'");
    target.yiyuanZhuyeTvZhankai = finder.castView(view, R.id.yiyuan_zhuye_tv_zhankai, "field 'yiyuanZhuyeTvZhankai'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_jianjie1, "field 'yiyuanZhuyeTvJianjie1'");
    target.yiyuanZhuyeTvJianjie1 = finder.castView(view, R.id.yiyuan_zhuye_tv_jianjie1, "field 'yiyuanZhuyeTvJianjie1'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_ll_xiangmu, "field 'yiyuanZhuyeLlXiangmu'");
    target.yiyuanZhuyeLlXiangmu = finder.castView(view, R.id.yiyuan_zhuye_ll_xiangmu, "field 'yiyuanZhuyeLlXiangmu'");
    // The description names both the field and onClick because this id is bound twice: once to a
    // field and once to the shared click handler.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // The debouncing listener ignores a tap that arrives before the previous tap's reset has run
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Passing the clicked view lets the one onClick method tell the sources apart by getId.
          // Every click binding in this method forwards the same way.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare' and method 'onClick'");
    target.titlebarIbRightShare = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Tapping this text goes to onClick, which opens the comment dialog when logged in and the
    // login screen otherwise.
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_dianping, "field 'yiyuanZhuyeTvDianping' and method 'onClick'");
    target.yiyuanZhuyeTvDianping = finder.castView(view, R.id.yiyuan_zhuye_tv_dianping, "field 'yiyuanZhuyeTvDianping'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_wenzhen, "field 'yiyuanZhuyeTvWenzhen' and method 'onClick'");
    target.yiyuanZhuyeTvWenzhen = finder.castView(view, R.id.yiyuan_zhuye_tv_wenzhen, "field 'yiyuanZhuyeTvWenzhen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_anli, "field 'yiyuanZhuyeTvAnli'");
    target.yiyuanZhuyeTvAnli = finder.castView(view, R.id.yiyuan_zhuye_tv_anli, "field 'yiyuanZhuyeTvAnli'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_yuyue, "field 'yiyuanZhuyeTvYuyue'");
    target.yiyuanZhuyeTvYuyue = finder.castView(view, R.id.yiyuan_zhuye_tv_yuyue, "field 'yiyuanZhuyeTvYuyue'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_tupianshu, "field 'yiyuanZhuyeTvTupianshu'");
    target.yiyuanZhuyeTvTupianshu = finder.castView(view, R.id.yiyuan_zhuye_tv_tupianshu, "field 'yiyuanZhuyeTvTupianshu'");
    // The header background container is clickable as a whole. Taps anywhere on it go to onClick,
    // which opens the picture viewer once big pictures are loaded.
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_rl_bg, "field 'yiyuanZhuyeRlBg' and method 'onClick'");
    target.yiyuanZhuyeRlBg = finder.castView(view, R.id.yiyuan_zhuye_rl_bg, "field 'yiyuanZhuyeRlBg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_dizhi, "field 'yiyuanZhuyeTvDizhi'");
    target.yiyuanZhuyeTvDizhi = finder.castView(view, R.id.yiyuan_zhuye_tv_dizhi, "field 'yiyuanZhuyeTvDizhi'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_dianhua, "field 'yiyuanZhuyeTvDianhua'");
    target.yiyuanZhuyeTvDianhua = finder.castView(view, R.id.yiyuan_zhuye_tv_dianhua, "field 'yiyuanZhuyeTvDianhua'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_youxiang, "field 'yiyuanZhuyeTvYouxiang'");
    target.yiyuanZhuyeTvYouxiang = finder.castView(view, R.id.yiyuan_zhuye_tv_youxiang, "field 'yiyuanZhuyeTvYouxiang'");
    // The focus icon is both stored and clickable. onClick swaps its image only after the focus
    // request reports success.
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_iv_shoucang, "field 'yiyuanZhuyeIvShoucang' and method 'onClick'");
    target.yiyuanZhuyeIvShoucang = finder.castView(view, R.id.yiyuan_zhuye_iv_shoucang, "field 'yiyuanZhuyeIvShoucang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_jianjie, "field 'yiyuanZhuyeTvJianjie'");
    target.yiyuanZhuyeTvJianjie = finder.castView(view, R.id.yiyuan_zhuye_tv_jianjie, "field 'yiyuanZhuyeTvJianjie'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tagflow_xiangmu, "field 'yiyuanZhuyeTagflowXiangmu'");
    target.yiyuanZhuyeTagflowXiangmu = finder.castView(view, R.id.yiyuan_zhuye_tagflow_xiangmu, "field 'yiyuanZhuyeTagflowXiangmu'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_mygv_yisheng, "field 'yiyuanZhuyeMygvYisheng'");
    target.yiyuanZhuyeMygvYisheng = finder.castView(view, R.id.yiyuan_zhuye_mygv_yisheng, "field 'yiyuanZhuyeMygvYisheng'");
    // onClick opens the full doctor list from this link. initHospitalView shows the link only when
    // there are more than nine doctors.
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_more, "field 'yiyuanZhuyeTvMore' and method 'onClick'");
    target.yiyuanZhuyeTvMore = finder.castView(view, R.id.yiyuan_zhuye_tv_more, "field 'yiyuanZhuyeTvMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_ll, "field 'yiyuanZhuyeLl'");
    target.yiyuanZhuyeLl = finder.castView(view, R.id.yiyuan_zhuye_ll, "field 'yiyuanZhuyeLl'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_rv_xiangmu1, "field 'yiyuanZhuyeRvXiangmu1'");
    target.yiyuanZhuyeRvXiangmu1 = finder.castView(view, R.id.yiyuan_zhuye_rv_xiangmu1, "field 'yiyuanZhuyeRvXiangmu1'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_rv_xiangmu2, "field 'yiyuanZhuyeRvXiangmu2'");
    target.yiyuanZhuyeRvXiangmu2 = finder.castView(view, R.id.yiyuan_zhuye_rv_xiangmu2, "field 'yiyuanZhuyeRvXiangmu2'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_iv_bg, "field 'yiyuanZhuyeIvBg'");
    target.yiyuanZhuyeIvBg = finder.castView(view, R.id.yiyuan_zhuye_iv_bg, "field 'yiyuanZhuyeIvBg'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_vp, "field 'yiyuanZhuyeVp'");
    target.yiyuanZhuyeVp = finder.castView(view, R.id.yiyuan_zhuye_vp, "field 'yiyuanZhuyeVp'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_nsv, "field 'yiyuanZhuyeNsv'");
    target.yiyuanZhuyeNsv = finder.castView(view, R.id.yiyuan_zhuye_nsv, "field 'yiyuanZhuyeNsv'");
    // Here the field name does not follow the id: the titlebar_iv_title_tubiao view lands in
    // hospitalTubiao, so searching by id name alone will not find the field.
    view = finder.findRequiredView(source, R.id.titlebar_iv_title_tubiao, "field 'hospitalTubiao'");
    target.hospitalTubiao = finder.castView(view, R.id.titlebar_iv_title_tubiao, "field 'hospitalTubiao'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_footll, "field 'yiyuanZhuyeFootll'");
    target.yiyuanZhuyeFootll = finder.castView(view, R.id.yiyuan_zhuye_footll, "field 'yiyuanZhuyeFootll'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tabs, "field 'yiyuanZhuyeTabs'");
    target.yiyuanZhuyeTabs = finder.castView(view, R.id.yiyuan_zhuye_tabs, "field 'yiyuanZhuyeTabs'");
    // These two fields keep the id's underscore spelling as their names, unlike the camel-case
    // fields above.
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_yisheng_ll, "field 'yiyuan_zhuye_yisheng_ll'");
    target.yiyuan_zhuye_yisheng_ll = finder.castView(view, R.id.yiyuan_zhuye_yisheng_ll, "field 'yiyuan_zhuye_yisheng_ll'");
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_shangpin, "field 'yiyuan_zhuye_tv_shangpin'");
    target.yiyuan_zhuye_tv_shangpin = finder.castView(view, R.id.yiyuan_zhuye_tv_shangpin, "field 'yiyuan_zhuye_tv_shangpin'");
    // Only a listener is bound for this id, with no field, so unbind has nothing to clear for it.
    // The same holds for the next lookup.
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_ll_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yiyuan_zhuye_tv_shangpin_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the fields in the same order bind assigned them. The two listener-only ids have no entry
   * here, and the listeners themselves stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.titlebarLlTitle = null;
    target.yiyuanZhuyeTvZhankai = null;
    target.yiyuanZhuyeTvJianjie1 = null;
    target.yiyuanZhuyeLlXiangmu = null;
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.titlebarIbRightShare = null;
    target.yiyuanZhuyeTvDianping = null;
    target.yiyuanZhuyeTvWenzhen = null;
    target.yiyuanZhuyeTvAnli = null;
    target.yiyuanZhuyeTvYuyue = null;
    target.yiyuanZhuyeTvTupianshu = null;
    target.yiyuanZhuyeRlBg = null;
    target.yiyuanZhuyeTvDizhi = null;
    target.yiyuanZhuyeTvDianhua = null;
    target.yiyuanZhuyeTvYouxiang = null;
    target.yiyuanZhuyeIvShoucang = null;
    target.yiyuanZhuyeTvJianjie = null;
    target.yiyuanZhuyeTagflowXiangmu = null;
    target.yiyuanZhuyeMygvYisheng = null;
    target.yiyuanZhuyeTvMore = null;
    target.yiyuanZhuyeLl = null;
    target.yiyuanZhuyeRvXiangmu1 = null;
    target.yiyuanZhuyeRvXiangmu2 = null;
    target.yiyuanZhuyeIvBg = null;
    target.yiyuanZhuyeVp = null;
    target.yiyuanZhuyeNsv = null;
    target.hospitalTubiao = null;
    target.yiyuanZhuyeFootll = null;
    target.yiyuanZhuyeTabs = null;
    target.yiyuan_zhuye_yisheng_ll = null;
    target.yiyuan_zhuye_tv_shangpin = null;
  }
}
