/*
 * Connects the views of the diary detail layout to the fields of
 * BeautifulStoryDiaryDetailActivity, routes the taps of the clickable ones to that activity's
 * single onClick method, and clears the fields again on unbind. bind has to run after the activity
 * has set its content view, because every lookup searches the inflated hierarchy reached through
 * source. The ids, field types and set of clickable views here match the @Bind fields and the
 * @OnClick list on the activity, and the two have to be kept in step.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.CircleImageView;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.MyGridView;

/**
 * Generic over T, so the same binder also serves a subclass of the activity; ButterKnife finds it
 * through the $$ViewBinder suffix on the target class name.
 */
public class BeautifulStoryDiaryDetailActivity$$ViewBinder<T extends BeautifulStoryDiaryDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per ButterKnife.bind call. Each block finds a required view by id, casts it to the
   * field's declared type and stores it on target. findRequiredView throws with the quoted
   * description when an id is missing from the layout, so a layout that drops one of these ids
   * fails at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each listener below is attached to the view found just before it,
    // so a block cannot be moved without its listener.
    View view;
    // The description names both the field and the onClick method because this view serves both;
    // it only appears in the exception text when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
    target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending on the main thread, so a fast double tap reaches onClick once; the
    // activity then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle' and method 'onClick'");
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare' and method 'onClick'");
    target.titlebarIbRightShare = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field only, with no listener, so taps on this text view do nothing here.
    view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
    // The comment input is bound without a listener; the activity reads its text when the send
    // view is tapped.
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_edt, "field 'beautifulDiaryDetailEdt'");
    target.beautifulDiaryDetailEdt = finder.castView(view, R.id.beautiful_diary_detail_edt, "field 'beautifulDiaryDetailEdt'");
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_tv_send, "field 'beautifulDiaryDetailTvSend' and method 'onClick'");
    target.beautifulDiaryDetailTvSend = finder.castView(view, R.id.beautiful_diary_detail_tv_send, "field 'beautifulDiaryDetailTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_iv_shoucang, "field 'beautifulDiaryDetailIvShoucang' and method 'onClick'");
    target.beautifulDiaryDetailIvShoucang = finder.castView(view, R.id.beautiful_diary_detail_iv_shoucang, "field 'beautifulDiaryDetailIvShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llll gets no listener; the activity only switches its visibility.
    view = finder.findRequiredView(source, R.id.llll, "field 'llll'");
    target.llll = finder.castView(view, R.id.llll, "field 'llll'");
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_head, "field 'beautifulDiaryDetailHead' and method 'onClick'");
    target.beautifulDiaryDetailHead = finder.castView(view, R.id.beautiful_diary_detail_head, "field 'beautifulDiaryDetailHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_tv_name, "field 'beautifulDiaryDetailTvName' and method 'onClick'");
    target.beautifulDiaryDetailTvName = finder.castView(view, R.id.beautiful_diary_detail_tv_name, "field 'beautifulDiaryDetailTvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_tv_diqu, "field 'beautifulDiaryDetailTvDiqu'");
    target.beautifulDiaryDetailTvDiqu = finder.castView(view, R.id.beautiful_diary_detail_tv_diqu, "field 'beautifulDiaryDetailTvDiqu'");
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_tv_guanzhu, "field 'beautifulDiaryDetailTvGuanzhu' and method 'onClick'");
    target.beautifulDiaryDetailTvGuanzhu = finder.castView(view, R.id.beautiful_diary_detail_tv_guanzhu, "field 'beautifulDiaryDetailTvGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_tv_xiangmu, "field 'beautifulDiaryDetailTvXiangmu' and method 'onClick'");
    target.beautifulDiaryDetailTvXiangmu = finder.castView(view, R.id.beautiful_diary_detail_tv_xiangmu, "field 'beautifulDiaryDetailTvXiangmu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_tv_yiyuan, "field 'beautifulDiaryDetailTvYiyuan' and method 'onClick'");
    target.beautifulDiaryDetailTvYiyuan = finder.castView(view, R.id.beautiful_diary_detail_tv_yiyuan, "field 'beautifulDiaryDetailTvYiyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_tv_shuhou_day, "field 'beautifulDiaryDetailTvShuhouDay'");
    target.beautifulDiaryDetailTvShuhouDay = finder.castView(view, R.id.beautiful_diary_detail_tv_shuhou_day, "field 'beautifulDiaryDetailTvShuhouDay'");
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_tv_shuhou_neirong, "field 'beautifulDiaryDetailTvShuhouNeirong'");
    target.beautifulDiaryDetailTvShuhouNeirong = finder.castView(view, R.id.beautiful_diary_detail_tv_shuhou_neirong, "field 'beautifulDiaryDetailTvShuhouNeirong'");
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_gv_shuhou, "field 'beautifulDiaryDetailGvShuhou'");
    target.beautifulDiaryDetailGvShuhou = finder.castView(view, R.id.beautiful_diary_detail_gv_shuhou, "field 'beautifulDiaryDetailGvShuhou'");
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_tv_liulan, "field 'beautifulDiaryDetailTvLiulan' and method 'onClick'");
    target.beautifulDiaryDetailTvLiulan = finder.castView(view, R.id.beautiful_diary_detail_tv_liulan, "field 'beautifulDiaryDetailTvLiulan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_tv_pinglun, "field 'beautifulDiaryDetailTvPinglun' and method 'onClick'");
    target.beautifulDiaryDetailTvPinglun = finder.castView(view, R.id.beautiful_diary_detail_tv_pinglun, "field 'beautifulDiaryDetailTvPinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_tv_dianzan, "field 'beautifulDiaryDetailTvDianzan' and method 'onClick'");
    target.beautifulDiaryDetailTvDianzan = finder.castView(view, R.id.beautiful_diary_detail_tv_dianzan, "field 'beautifulDiaryDetailTvDianzan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    // The comment list and the pull-to-refresh scroll view are bound without listeners; the
    // activity installs the adapter and the refresh listener on them in setDataToView.
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_lv, "field 'beautifulDiaryDetailLv'");
    target.beautifulDiaryDetailLv = finder.castView(view, R.id.beautiful_diary_detail_lv, "field 'beautifulDiaryDetailLv'");
    view = finder.findRequiredView(source, R.id.activity_diary_detail_scll, "field 'activityDiaryDetailScll'");
    target.activityDiaryDetailScll = finder.castView(view, R.id.activity_diary_detail_scll, "field 'activityDiaryDetailScll'");
    // These four badge fields use a beautifulStoryDiary prefix while their ids use
    // beautiful_diary_detail; the pairing comes from the @Bind annotations, not from matching
    // names.
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_iv_dengji, "field 'beautifulStoryDiaryIvDengji'");
    target.beautifulStoryDiaryIvDengji = finder.castView(view, R.id.beautiful_diary_detail_iv_dengji, "field 'beautifulStoryDiaryIvDengji'");
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_iv_hot, "field 'beautifulStoryDiaryIvHot'");
    target.beautifulStoryDiaryIvHot = finder.castView(view, R.id.beautiful_diary_detail_iv_hot, "field 'beautifulStoryDiaryIvHot'");
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_iv_top, "field 'beautifulStoryDiaryIvTop'");
    target.beautifulStoryDiaryIvTop = finder.castView(view, R.id.beautiful_diary_detail_iv_top, "field 'beautifulStoryDiaryIvTop'");
    view = finder.findRequiredView(source, R.id.beautiful_diary_detail_iv_recommend, "field 'beautifulStoryDiaryIvRecommend'");
    target.beautifulStoryDiaryIvRecommend = finder.castView(view, R.id.beautiful_diary_detail_iv_recommend, "field 'beautifulStoryDiaryIvRecommend'");
  }

  /**
   * Sets each of the twenty-seven fields that bind assigned back to null, so the activity no
   * longer reaches the view tree through them; any use of a field after unbind sees null. Only the
   * fields are touched, not the listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.titlebarIbGoback = null;
    target.titlebarTvTitle = null;
    target.titlebarIbRightShare = null;
    target.titlebarTvRightFont = null;
    target.beautifulDiaryDetailEdt = null;
    target.beautifulDiaryDetailTvSend = null;
    target.beautifulDiaryDetailIvShoucang = null;
    target.llll = null;
    target.beautifulDiaryDetailHead = null;
    target.beautifulDiaryDetailTvName = null;
    target.beautifulDiaryDetailTvDiqu = null;
    target.beautifulDiaryDetailTvGuanzhu = null;
    target.beautifulDiaryDetailTvXiangmu = null;
    target.beautifulDiaryDetailTvYiyuan = null;
    target.beautifulDiaryDetailTvShuhouDay = null;
    target.beautifulDiaryDetailTvShuhouNeirong = null;
    target.beautifulDiaryDetailGvShuhou = null;
    target.beautifulDiaryDetailTvLiulan = null;
    target.beautifulDiaryDetailTvPinglun = null;
    target.beautifulDiaryDetailTvDianzan = null;
    target.ll = null;
    target.beautifulDiaryDetailLv = null;
    target.activityDiaryDetailScll = null;
    target.beautifulStoryDiaryIvDengji = null;
    target.beautifulStoryDiaryIvHot = null;
    target.beautifulStoryDiaryIvTop = null;
    target.beautifulStoryDiaryIvRecommend = null;
  }
}
