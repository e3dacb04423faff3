/*
 * Connects the views of the personal-information screen to the activity's fields and sends clicks
 * on eight of those views to the activity's single onClick method. bind runs once the layout is
 * set: it fills thirteen fields and attaches the listeners. unbind later clears the same thirteen
 * fields. The activity tells clicked views apart only by their id.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.CircleImageView;

/**
 * Typed on the activity so that bind and unbind can write its package-visible fields directly.
 */
public class SettingMySelfInformationActivity$$ViewBinder<T extends SettingMySelfInformationActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.rl_view_title, "field 'rlViewTitle'");
        target.rlViewTitle = finder.castView(view, R.id.rl_view_title, "field 'rlViewTitle'");
        view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'tvSave' and method 'onClick'");
        target.tvSave = finder.castView(view, R.id.titlebar_tv_right_font, "field 'tvSave'");
        // ButterKnife's debouncing listener drops further clicks on any debounced view until a
        // re-enable posted to the main thread runs. A quick double tap on save or on the header
        // row therefore starts only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'viewTitle'");
        target.viewTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'viewTitle'");
        // The nickname view is bound as a TextView: tapping it opens the edit dialog, and the user
        // doesn't type into it in place.
        view = finder.findRequiredView(source, R.id.my_infor_tv_nickname, "field 'etNickName' and method 'onClick'");
        target.etNickName = finder.castView(view, R.id.my_infor_tv_nickname, "field 'etNickName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_infor_user_age, "field 'tvAgeStr' and method 'onClick'");
        target.tvAgeStr = finder.castView(view, R.id.my_infor_user_age, "field 'tvAgeStr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_infor_user_address, "field 'tvAddressStr' and method 'onClick'");
        target.tvAddressStr = finder.castView(view, R.id.my_infor_user_address, "field 'tvAddressStr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_infor_tv_sex, "field 'tvSexStr' and method 'onClick'");
        target.tvSexStr = finder.castView(view, R.id.my_infor_tv_sex, "field 'tvSexStr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_infor_ll_sex, "field 'llSelectSex'");
        target.llSelectSex = finder.castView(view, R.id.my_infor_ll_sex, "field 'llSelectSex'");
        view = finder.findRequiredView(source, R.id.my_infor_rg_sex, "field 'rgSelectSex'");
        target.rgSelectSex = finder.castView(view, R.id.my_infor_rg_sex, "field 'rgSelectSex'");
        view = finder.findRequiredView(source, R.id.rb_nan, "field 'rbNan'");
        target.rbNan = finder.castView(view, R.id.rb_nan, "field 'rbNan'");
        view = finder.findRequiredView(source, R.id.rb_nv, "field 'rbNv'");
        target.rbNv = finder.castView(view, R.id.rb_nv, "field 'rbNv'");
        view = finder.findRequiredView(source, R.id.my_infor_iv_headr_img, "field 'myInforIvHeadrImg'");
        target.myInforIvHeadrImg = finder.castView(view, R.id.my_infor_iv_headr_img, "field 'myInforIvHeadrImg'");
        view = finder.findRequiredView(source, R.id.my_infor_rl_headr_img, "field 'myInforRlHeadrImg' and method 'onClick'");
        target.myInforRlHeadrImg = finder.castView(view, R.id.my_infor_rl_headr_img, "field 'myInforRlHeadrImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back and finish buttons get a listener but no field, because the activity never
        // reads them. Both must still be present in the layout.
        view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_infor_tv_finish, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the thirteen fields that bind assigned, dropping the view references. The
     * click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.rlViewTitle = null;
        target.tvSave = null;
        target.viewTitle = null;
        target.etNickName = null;
        target.tvAgeStr = null;
        target.tvAddressStr = null;
        target.tvSexStr = null;
        target.llSelectSex = null;
        target.rgSelectSex = null;
        target.rbNan = null;
        target.rbNv = null;
        target.myInforIvHeadrImg = null;
        target.myInforRlHeadrImg = null;
    }
}
