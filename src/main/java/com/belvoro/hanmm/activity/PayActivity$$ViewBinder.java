/*
 * Binds PayActivity's annotated view fields and click handlers to the views found in the given
 * source. bind looks up each view by id, casts it into the matching field on the target, and
 * attaches listeners that forward to the target's single onClick(View) method, so all click logic
 * lives in PayActivity. The fields must be bound before the activity reads them. unbind clears the
 * view fields so the target stops holding them; the listeners stay on the views.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.ListViewForScrollView;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with an error naming the description string when the id is
     * not in the layout, so every id listed here must exist in activity_pay. The castView call
     * then assigns the view into the field with the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        view = finder.findRequiredView(source, R.id.pay_tv_jifen, "field 'payTvJifen'");
        target.payTvJifen = finder.castView(view, R.id.pay_tv_jifen, "field 'payTvJifen'");
        view = finder.findRequiredView(source, R.id.pay_tv_diqian, "field 'payTvDiqian'");
        target.payTvDiqian = finder.castView(view, R.id.pay_tv_diqian, "field 'payTvDiqian'");
        // pay_chk is both a bound field and a click source. Its listener is set on the same view
        // object that was just cast into target.payChk.
        view = finder.findRequiredView(source, R.id.pay_chk, "field 'payChk' and method 'onClick'");
        target.payChk = finder.castView(view, R.id.pay_chk, "field 'payChk'");
        // DebouncingOnClickListener drops a click that follows another too quickly, then calls
        // doClick. That keeps a fast double tap from running target.onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_iv_zhifubao, "field 'payIvZhifubao'");
        target.payIvZhifubao = finder.castView(view, R.id.pay_iv_zhifubao, "field 'payIvZhifubao'");
        view = finder.findRequiredView(source, R.id.pay_iv_weixin, "field 'payIvWeixin'");
        target.payIvWeixin = finder.castView(view, R.id.pay_iv_weixin, "field 'payIvWeixin'");
        view = finder.findRequiredView(source, R.id.pay_tv_all, "field 'payTvAll'");
        target.payTvAll = finder.castView(view, R.id.pay_tv_all, "field 'payTvAll'");
        view = finder.findRequiredView(source, R.id.pay_listView, "field 'payListView'");
        target.payListView = finder.castView(view, R.id.pay_listView, "field 'payListView'");
        view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_tv_affirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_rl_zhifubao, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_rl_weixin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root layout id is registered as a click source too. Its clicks go to the same
        // onClick switch as the other views.
        view = finder.findRequiredView(source, R.id.activity_pay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the eight view fields are reset to null. The listeners were never stored on the target,
     * so nothing else is cleared here.
     */
    @Override public void unbind(T target) {
        target.titlebarTvTitle = null;
        target.payTvJifen = null;
        target.payTvDiqian = null;
        target.payChk = null;
        target.payIvZhifubao = null;
        target.payIvWeixin = null;
        target.payTvAll = null;
        target.payListView = null;
    }
}
