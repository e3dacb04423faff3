/*
 * Connects the fields and click handling of GoodsDetailActivity to the views of its layout. bind
 * looks up each required view by id in source through the finder, casts it to the field's declared
 * type and stores it on the target. Seven of the views also get a listener that forwards every
 * click to the target's single onClick method. unbind clears the same fields afterwards. bind must
 * run after the layout is set and before the activity touches any of these fields. The title-bar
 * back button is wired for clicks but never stored, so unbind has nothing to clear for it.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.Banner;
import com.belvoro.hanmm.myview.RoundRectImageView;

/**
 * T may be GoodsDetailActivity or a subclass, so one binder serves both and every field access
 * below resolves against the base class's fields.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is needed only until its field and
    // listener are set.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    // castView converts the found view to the field's declared type, so a layout element whose
    // class does not match the field fails here during bind rather than later when the activity
    // uses it.
    target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
    view = finder.findRequiredView(source, R.id.goodsDetail_webView, "field 'goodsDetailWebView'");
    target.goodsDetailWebView = finder.castView(view, R.id.goodsDetail_webView, "field 'goodsDetailWebView'");
    view = finder.findRequiredView(source, R.id.goodsDetail_iv_big_pic, "field 'goodsDetailIvBigPic'");
    target.goodsDetailIvBigPic = finder.castView(view, R.id.goodsDetail_iv_big_pic, "field 'goodsDetailIvBigPic'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_laclinic_montreux, "field 'goodsDetailTvLaclinicMontreux'");
    target.goodsDetailTvLaclinicMontreux = finder.castView(view, R.id.goodsDetail_tv_laclinic_montreux, "field 'goodsDetailTvLaclinicMontreux'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_aptitudes_category, "field 'goodsDetailTvAptitudesCategory'");
    target.goodsDetailTvAptitudesCategory = finder.castView(view, R.id.goodsDetail_tv_aptitudes_category, "field 'goodsDetailTvAptitudesCategory'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_address_hospital_detail, "field 'goodsDetailTvAddressHospitalDetail'");
    target.goodsDetailTvAddressHospitalDetail = finder.castView(view, R.id.goodsDetail_tv_address_hospital_detail, "field 'goodsDetailTvAddressHospitalDetail'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_telphone_hospital_number, "field 'goodsDetailTvTelphoneHospitalNumber'");
    target.goodsDetailTvTelphoneHospitalNumber = finder.castView(view, R.id.goodsDetail_tv_telphone_hospital_number, "field 'goodsDetailTvTelphoneHospitalNumber'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_now_price, "field 'goodsDetailTvNowPrice'");
    target.goodsDetailTvNowPrice = finder.castView(view, R.id.goodsDetail_tv_now_price, "field 'goodsDetailTvNowPrice'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_original_price, "field 'goodsDetailTvOriginalPrice'");
    target.goodsDetailTvOriginalPrice = finder.castView(view, R.id.goodsDetail_tv_original_price, "field 'goodsDetailTvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_address, "field 'goodsDetailTvAddress'");
    target.goodsDetailTvAddress = finder.castView(view, R.id.goodsDetail_tv_address, "field 'goodsDetailTvAddress'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_sales_number, "field 'goodsDetailTvSalesNumber'");
    target.goodsDetailTvSalesNumber = finder.castView(view, R.id.goodsDetail_tv_sales_number, "field 'goodsDetailTvSalesNumber'");
    // This description names both the field and the method because the same view is stored and
    // also given a click listener.
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_image_text_detail, "field 'goodsDetailTvImageTextDetail' and method 'onClick'");
    target.goodsDetailTvImageTextDetail = finder.castView(view, R.id.goodsDetail_tv_image_text_detail, "field 'goodsDetailTvImageTextDetail'");
    // The debouncing base class filters rapid repeat clicks before calling doClick, so a double
    // tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which tells the buttons apart by the id of the
        // view passed in, so the ids wired here must match the cases handled there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_product_data, "field 'goodsDetailTvProductData' and method 'onClick'");
    target.goodsDetailTvProductData = finder.castView(view, R.id.goodsDetail_tv_product_data, "field 'goodsDetailTvProductData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goodsDetail_iv_head_pic, "field 'goodsDetailIvHeadPic'");
    target.goodsDetailIvHeadPic = finder.castView(view, R.id.goodsDetail_iv_head_pic, "field 'goodsDetailIvHeadPic'");
    view = finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare' and method 'onClick'");
    target.titlebarIbRightShare = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_price, "field 'goodsDetailTvPrice'");
    target.goodsDetailTvPrice = finder.castView(view, R.id.goodsDetail_tv_price, "field 'goodsDetailTvPrice'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_goods_title, "field 'goodsDetailTvGoodsTitle'");
    target.goodsDetailTvGoodsTitle = finder.castView(view, R.id.goodsDetail_tv_goods_title, "field 'goodsDetailTvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_customer_service, "field 'goodsDetailTvCustomerService' and method 'onClick'");
    target.goodsDetailTvCustomerService = finder.castView(view, R.id.goodsDetail_tv_customer_service, "field 'goodsDetailTvCustomerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_collection, "field 'goodsDetailTvCollection'");
    target.goodsDetailTvCollection = finder.castView(view, R.id.goodsDetail_tv_collection, "field 'goodsDetailTvCollection'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_submit_order, "field 'goodsDetailTvSubmitOrder' and method 'onClick'");
    target.goodsDetailTvSubmitOrder = finder.castView(view, R.id.goodsDetail_tv_submit_order, "field 'goodsDetailTvSubmitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_baoxian, "field 'goodsDetailTvBaoxian'");
    target.goodsDetailTvBaoxian = finder.castView(view, R.id.goodsDetail_tv_baoxian, "field 'goodsDetailTvBaoxian'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_shandian, "field 'goodsDetailTvShandian'");
    target.goodsDetailTvShandian = finder.castView(view, R.id.goodsDetail_tv_shandian, "field 'goodsDetailTvShandian'");
    view = finder.findRequiredView(source, R.id.goodsDetail_tv_riji, "field 'goodsDetailTvRiji'");
    target.goodsDetailTvRiji = finder.castView(view, R.id.goodsDetail_tv_riji, "field 'goodsDetailTvRiji'");
    // The field keeps its underscore name, so the description string and the unbind line below use
    // that exact spelling.
    view = finder.findRequiredView(source, R.id.goodsDetail_iv_renzheng, "field 'goodsDetail_iv_renzheng'");
    target.goodsDetail_iv_renzheng = finder.castView(view, R.id.goodsDetail_iv_renzheng, "field 'goodsDetail_iv_renzheng'");
    view = finder.findRequiredView(source, R.id.goodsDetail_iv_collection, "field 'goodsDetailIvCollection'");
    target.goodsDetailIvCollection = finder.castView(view, R.id.goodsDetail_iv_collection, "field 'goodsDetailIvCollection'");
    view = finder.findRequiredView(source, R.id.goodsDetail_ll_collection, "field 'goodsDetailLlCollection' and method 'onClick'");
    target.goodsDetailLlCollection = finder.castView(view, R.id.goodsDetail_ll_collection, "field 'goodsDetailLlCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is looked up only to attach a listener; no field receives it, which is why
    // unbind has no matching line.
    view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titlebarTvTitle = null;
    target.goodsDetailWebView = null;
    target.goodsDetailIvBigPic = null;
    target.goodsDetailTvLaclinicMontreux = null;
    target.goodsDetailTvAptitudesCategory = null;
    target.goodsDetailTvAddressHospitalDetail = null;
    target.goodsDetailTvTelphoneHospitalNumber = null;
    target.goodsDetailTvNowPrice = null;
    target.goodsDetailTvOriginalPrice = null;
    target.goodsDetailTvAddress = null;
    target.goodsDetailTvSalesNumber = null;
    target.goodsDetailTvImageTextDetail = null;
    target.goodsDetailTvProductData = null;
    target.goodsDetailIvHeadPic = null;
    target.titlebarIbRightShare = null;
    target.goodsDetailTvPrice = null;
    target.goodsDetailTvGoodsTitle = null;
    target.goodsDetailTvCustomerService = null;
    target.goodsDetailTvCollection = null;
    target.goodsDetailTvSubmitOrder = null;
    target.goodsDetailTvBaoxian = null;
    target.goodsDetailTvShandian = null;
    target.goodsDetailTvRiji = null;
    target.goodsDetail_iv_renzheng = null;
    target.goodsDetailIvCollection = null;
    // This is the last of the 26 fields that bind assigned; each assignment in bind has one
    // matching null here.
    target.goodsDetailLlCollection = null;
  }
}
