/*
 * Finds the five text views of the doctor introduction layout and assigns each to the fragment's
 * field of the same name in bind, cast to the field's type. unbind sets all five fields back to
 * null.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;

public class YishengJieshaoFragment$$ViewBinder<T extends com.belvoro.hanmm.fragment.YishengJieshaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing from the layout, so all five ids must exist; the
    // quoted field name appears in that error message.
    view = finder.findRequiredView(source, R.id.fg_yisheng_jieshao_tv_shangchang, "field 'fgYishengJieshaoTvShangchang'");
    target.fgYishengJieshaoTvShangchang = finder.castView(view, R.id.fg_yisheng_jieshao_tv_shangchang, "field 'fgYishengJieshaoTvShangchang'");
    view = finder.findRequiredView(source, R.id.fg_yisheng_jieshao_tv_shijian, "field 'fgYishengJieshaoTvShijian'");
    target.fgYishengJieshaoTvShijian = finder.castView(view, R.id.fg_yisheng_jieshao_tv_shijian, "field 'fgYishengJieshaoTvShijian'");
    view = finder.findRequiredView(source, R.id.fg_yisheng_jieshao_tv_beijing, "field 'fgYishengJieshaoTvBeijing'");
    target.fgYishengJieshaoTvBeijing = finder.castView(view, R.id.fg_yisheng_jieshao_tv_beijing, "field 'fgYishengJieshaoTvBeijing'");
    view = finder.findRequiredView(source, R.id.fg_yisheng_jieshao_tv_zizhi, "field 'fgYishengJieshaoTvZizhi'");
    target.fgYishengJieshaoTvZizhi = finder.castView(view, R.id.fg_yisheng_jieshao_tv_zizhi, "field 'fgYishengJieshaoTvZizhi'");
    view = finder.findRequiredView(source, R.id.fg_yisheng_jieshao_tv_zili, "field 'fgYishengJieshaoTvZili'");
    target.fgYishengJieshaoTvZili = finder.castView(view, R.id.fg_yisheng_jieshao_tv_zili, "field 'fgYishengJieshaoTvZili'");
  }

  @Override
  public void unbind(T target) {
    // Once this runs, the first field is null, and that null is what the fragment's setData checks
    // before it skips updating the views.
    target.fgYishengJieshaoTvShangchang = null;
    target.fgYishengJieshaoTvShijian = null;
    target.fgYishengJieshaoTvBeijing = null;
    target.fgYishengJieshaoTvZizhi = null;
    target.fgYishengJieshaoTvZili = null;
  }
}
