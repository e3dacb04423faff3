/*
 * Looks up every view the project-detail activity needs in its layout, stores each one in the
 * matching activity field, and sends clicks on eight of them to the activity's single onClick
 * method. bind runs through the view ids in a fixed order. For each id, the Finder first finds the
 * view and then casts it to the field's type. The description string passed with each call names
 * the field or method that needed the view, so a missing or mistyped view can be reported by name.
 * unbind later clears the same field references so the activity stops holding them.
 */
package com.belvoro.hanmm.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.Banner;
import com.belvoro.hanmm.myview.PullUpToLoadMore;
import com.belvoro.hanmm.myview.RoundRectImageView;

/**
 * The type parameter is bounded by the activity class, so the same binder also serves any subclass
 * that inherits these fields and onClick.
 */
public class YiyuanProjectDetailActivity1$$ViewBinder<T extends YiyuanProjectDetailActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, and each one is overwritten by the next
        // findRequiredView call. A listener therefore has to be attached right after its own
        // lookup, before the local moves on.
        View view;
        // findRequiredView fails rather than returning null when the id is absent from source, so
        // every field below is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        view = finder.findRequiredView(source, R.id.yiyuanProjectDetail_iv_big_pic, "field 'yiyuanProjectDetailIvBigPic'");
        target.yiyuanProjectDetailIvBigPic = finder.castView(view, R.id.yiyuanProjectDetail_iv_big_pic, "field 'yiyuanProjectDetailIvBigPic'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_now_price, "field 'yiyuanProjectTvNowPrice'");
        target.yiyuanProjectTvNowPrice = finder.castView(view, R.id.yiyuanProject_tv_now_price, "field 'yiyuanProjectTvNowPrice'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_original_price, "field 'yiyuanProjectTvOriginalPrice'");
        target.yiyuanProjectTvOriginalPrice = finder.castView(view, R.id.yiyuanProject_tv_original_price, "field 'yiyuanProjectTvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_address, "field 'yiyuanProjectTvAddress'");
        target.yiyuanProjectTvAddress = finder.castView(view, R.id.yiyuanProject_tv_address, "field 'yiyuanProjectTvAddress'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_sales_number, "field 'yiyuanProjectTvSalesNumber'");
        target.yiyuanProjectTvSalesNumber = finder.castView(view, R.id.yiyuanProject_tv_sales_number, "field 'yiyuanProjectTvSalesNumber'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_iv_head_pic, "field 'yiyuanProjectIvHeadPic'");
        target.yiyuanProjectIvHeadPic = finder.castView(view, R.id.yiyuanProject_iv_head_pic, "field 'yiyuanProjectIvHeadPic'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_laclinic_montreux, "field 'yiyuanProjectTvLaclinicMontreux'");
        target.yiyuanProjectTvLaclinicMontreux = finder.castView(view, R.id.yiyuanProject_tv_laclinic_montreux, "field 'yiyuanProjectTvLaclinicMontreux'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_aptitudes_category, "field 'yiyuanProjectTvAptitudesCategory'");
        target.yiyuanProjectTvAptitudesCategory = finder.castView(view, R.id.yiyuanProject_tv_aptitudes_category, "field 'yiyuanProjectTvAptitudesCategory'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_address_hospital_detail, "field 'yiyuanProjectTvAddressHospitalDetail'");
        target.yiyuanProjectTvAddressHospitalDetail = finder.castView(view, R.id.yiyuanProject_tv_address_hospital_detail, "field 'yiyuanProjectTvAddressHospitalDetail'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_telphone_hospital_number, "field 'yiyuanProjectTvTelphoneHospitalNumber'");
        target.yiyuanProjectTvTelphoneHospitalNumber = finder.castView(view, R.id.yiyuanProject_tv_telphone_hospital_number, "field 'yiyuanProjectTvTelphoneHospitalNumber'");
        // This description names both the field and onClick because the view fills a field and
        // also receives a click listener, so a failed lookup reports both uses.
        view = finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare' and method 'onClick'");
        target.titlebarIbRightShare = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling
        // doClick, so a double tap does not start the same action twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Every forwarding listener passes the clicked view through unchanged, because the
                // activity's onClick chooses its action by that view's id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_zixun, "field 'yiyuanProject_tv_zixun' and method 'onClick'");
        target.yiyuanProject_tv_zixun = finder.castView(view, R.id.yiyuanProject_tv_zixun, "field 'yiyuanProject_tv_zixun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titlebar_rl_right_shopping_car, "field 'titlebar_rl_right_shopping_car' and method 'onClick'");
        target.titlebar_rl_right_shopping_car = finder.castView(view, R.id.titlebar_rl_right_shopping_car, "field 'titlebar_rl_right_shopping_car'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titlebar_tv_right_shopping_car_num, "field 'titlebar_tv_right_shopping_car_num'");
        target.titlebar_tv_right_shopping_car_num = finder.castView(view, R.id.titlebar_tv_right_shopping_car_num, "field 'titlebar_tv_right_shopping_car_num'");
        // The layout id here is the generic textView, but the field is daoyuanfu. Renaming either
        // the id or the field means editing both this lookup and the cast.
        view = finder.findRequiredView(source, R.id.textView, "field 'daoyuanfu'");
        target.daoyuanfu = finder.castView(view, R.id.textView, "field 'daoyuanfu'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_collection, "field 'collection'");
        target.collection = finder.castView(view, R.id.yiyuanProject_tv_collection, "field 'collection'");
        // The add-to-cart and submit-order buttons are bound as fields and also forward clicks.
        // The activity's own flags decide whether a forwarded click actually starts a request.
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_add_car, "field 'addCar' and method 'onClick'");
        target.addCar = finder.castView(view, R.id.yiyuanProject_tv_add_car, "field 'addCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_submit_order, "field 'cubmitOrder' and method 'onClick'");
        target.cubmitOrder = finder.castView(view, R.id.yiyuanProject_tv_submit_order, "field 'cubmitOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The tab strip and the pager are only stored here. The activity links them later, once
        // the item data has arrived.
        view = finder.findRequiredView(source, R.id.yiyuanProject_zhuye_tabs, "field 'yiyuanProjectZhuyeTabs'");
        target.yiyuanProjectZhuyeTabs = finder.castView(view, R.id.yiyuanProject_zhuye_tabs, "field 'yiyuanProjectZhuyeTabs'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_zhuye_vp, "field 'yiyuanProjectZhuyeVp'");
        target.yiyuanProjectZhuyeVp = finder.castView(view, R.id.yiyuanProject_zhuye_vp, "field 'yiyuanProjectZhuyeVp'");
        view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
        target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_proname, "field 'yiyuanProjectTvProname'");
        target.yiyuanProjectTvProname = finder.castView(view, R.id.yiyuanProject_tv_proname, "field 'yiyuanProjectTvProname'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_baoxian, "field 'yiyuanProjectTvBaoxian'");
        target.yiyuanProjectTvBaoxian = finder.castView(view, R.id.yiyuanProject_tv_baoxian, "field 'yiyuanProjectTvBaoxian'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_shandiantui, "field 'yiyuanProjectTvShandiantui'");
        target.yiyuanProjectTvShandiantui = finder.castView(view, R.id.yiyuanProject_tv_shandiantui, "field 'yiyuanProjectTvShandiantui'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_tv_riji, "field 'yiyuanProjectTvRiji'");
        target.yiyuanProjectTvRiji = finder.castView(view, R.id.yiyuanProject_tv_riji, "field 'yiyuanProjectTvRiji'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_ll_biaoqian, "field 'yiyuanProject_ll_biaoqian'");
        target.yiyuanProject_ll_biaoqian = finder.castView(view, R.id.yiyuanProject_ll_biaoqian, "field 'yiyuanProject_ll_biaoqian'");
        view = finder.findRequiredView(source, R.id.yiyuanProject_iv_renzheng, "field 'yiyuanProject_iv_renzheng'");
        target.yiyuanProject_iv_renzheng = finder.castView(view, R.id.yiyuanProject_iv_renzheng, "field 'yiyuanProject_iv_renzheng'");
        view = finder.findRequiredView(source, R.id.mlgb, "field 'mlgb'");
        target.mlgb = finder.castView(view, R.id.mlgb, "field 'mlgb'");
        view = finder.findRequiredView(source, R.id.titlebar_ll_title, "field 'titlebarLlTitle'");
        target.titlebarLlTitle = finder.castView(view, R.id.titlebar_ll_title, "field 'titlebarLlTitle'");
        // The collection icon and the collection label are display-only. Clicks on the collection
        // area are taken by the container bound near the end of bind, which swaps this icon and
        // the label text.
        view = finder.findRequiredView(source, R.id.yiyuanProject_iv_collection, "field 'yiyuanProjectIvCollection'");
        target.yiyuanProjectIvCollection = finder.castView(view, R.id.yiyuanProject_iv_collection, "field 'yiyuanProjectIvCollection'");
        view = finder.findRequiredView(source, R.id.titlebar_iv_title_tubiao, "field 'titlebarIvTitleTubiao'");
        target.titlebarIvTitleTubiao = finder.castView(view, R.id.titlebar_iv_title_tubiao, "field 'titlebarIvTitleTubiao'");
        view = finder.findRequiredView(source, R.id.titlebar_ib_right_setting, "field 'titlebarIbRightSetting'");
        target.titlebarIbRightSetting = finder.castView(view, R.id.titlebar_ib_right_setting, "field 'titlebarIbRightSetting'");
        view = finder.findRequiredView(source, R.id.titlebar_ib_right_shopping_car, "field 'titlebarIbRightShoppingCar'");
        target.titlebarIbRightShoppingCar = finder.castView(view, R.id.titlebar_ib_right_shopping_car, "field 'titlebarIbRightShoppingCar'");
        view = finder.findRequiredView(source, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
        target.titlebarTvRightFont = finder.castView(view, R.id.titlebar_tv_right_font, "field 'titlebarTvRightFont'");
        view = finder.findRequiredView(source, R.id.rl_view_title, "field 'rlViewTitle'");
        target.rlViewTitle = finder.castView(view, R.id.rl_view_title, "field 'rlViewTitle'");
        // The collection container is the clickable part of the collect control, while the icon
        // and label inside it are changed by the activity.
        view = finder.findRequiredView(source, R.id.yiyuanProject_ll_collection, "field 'yiyuanProjectLlCollection' and method 'onClick'");
        target.yiyuanProjectLlCollection = finder.castView(view, R.id.yiyuanProject_ll_collection, "field 'yiyuanProjectLlCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The pull-up-to-load-more container is bound as a field only. No listener is set on it
        // here.
        view = finder.findRequiredView(source, R.id.yiyuanProject_pullmore, "field 'yiyuanProjectPullmore'");
        target.yiyuanProjectPullmore = finder.castView(view, R.id.yiyuanProject_pullmore, "field 'yiyuanProjectPullmore'");
        // The hospital area gets a click listener but no field, because the activity only needs
        // its clicks. For the same reason unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.yiyuan_project_detail1_ll_hospital, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared. The click listeners set in bind stay attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        // Fields are nulled in the same order bind filled them, which makes it easy to check that
        // every bound field is released.
        target.titlebarTvTitle = null;
        target.yiyuanProjectDetailIvBigPic = null;
        target.yiyuanProjectTvNowPrice = null;
        target.yiyuanProjectTvOriginalPrice = null;
        target.yiyuanProjectTvAddress = null;
        target.yiyuanProjectTvSalesNumber = null;
        target.yiyuanProjectIvHeadPic = null;
        target.yiyuanProjectTvLaclinicMontreux = null;
        target.yiyuanProjectTvAptitudesCategory = null;
        target.yiyuanProjectTvAddressHospitalDetail = null;
        target.yiyuanProjectTvTelphoneHospitalNumber = null;
        target.titlebarIbRightShare = null;
        target.yiyuanProject_tv_zixun = null;
        target.titlebar_rl_right_shopping_car = null;
        target.titlebar_tv_right_shopping_car_num = null;
        target.daoyuanfu = null;
        target.collection = null;
        target.addCar = null;
        target.cubmitOrder = null;
        target.yiyuanProjectZhuyeTabs = null;
        target.yiyuanProjectZhuyeVp = null;
        target.titlebarIbGoback = null;
        target.yiyuanProjectTvProname = null;
        target.yiyuanProjectTvBaoxian = null;
        target.yiyuanProjectTvShandiantui = null;
        target.yiyuanProjectTvRiji = null;
        target.yiyuanProject_ll_biaoqian = null;
        target.yiyuanProject_iv_renzheng = null;
        target.mlgb = null;
        target.titlebarLlTitle = null;
        target.yiyuanProjectIvCollection = null;
        target.titlebarIvTitleTubiao = null;
        target.titlebarIbRightSetting = null;
        target.titlebarIbRightShoppingCar = null;
        target.titlebarTvRightFont = null;
        target.rlViewTitle = null;
        target.yiyuanProjectLlCollection = null;
        target.yiyuanProjectPullmore = null;
    }
}
