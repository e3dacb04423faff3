/*
 * Shows one product, identified by the integer "GoodsId" extra, and lets the user contact customer
 * service, collect the product, place an order or share it. onCreate binds the views, sizes the
 * banner and sets up the WebView, then getData fetches the detail and setData fills the banner,
 * header image, hospital text, three prices, certification image and collection state. The WebView
 * switches between the introduce and productParam pages through two tabs handled by resetTabCard.
 * Every click arrives in onClick, which chooses the action by view id. Customer service,
 * collection and ordering each need both a stored login flag and a cookie for the SetAttention
 * URL; otherwise LoginActivity opens instead. The activity adds itself to a shared list in
 * PublicStaticData and removes itself when it is left.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GoodsInfoEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.DensityUtil;
import com.belvoro.hanmm.myutils.GetShareContent;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ShouCang;
import com.belvoro.hanmm.myutils.ShowShareDialog;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.Banner;
import com.belvoro.hanmm.myview.InWebView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.myview.RoundRectImageView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class GoodsDetailActivity extends AutoLayoutActivity {


    @Bind(R.id.goodsDetail_iv_head_pic)
    RoundRectImageView goodsDetailIvHeadPic;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.goodsDetail_webView)
    WebView goodsDetailWebView;
    @Bind(R.id.goodsDetail_iv_big_pic)
    Banner goodsDetailIvBigPic;
    /**
     * Declared but never assigned or read in this class.
     */
    private InWebView iwv;
    @Bind(R.id.goodsDetail_tv_laclinic_montreux)
    TextView goodsDetailTvLaclinicMontreux;
    @Bind(R.id.goodsDetail_tv_aptitudes_category)
    TextView goodsDetailTvAptitudesCategory;
    @Bind(R.id.goodsDetail_tv_address_hospital_detail)
    TextView goodsDetailTvAddressHospitalDetail;
    @Bind(R.id.goodsDetail_tv_telphone_hospital_number)
    TextView goodsDetailTvTelphoneHospitalNumber;
    @Bind(R.id.goodsDetail_tv_now_price)
    TextView goodsDetailTvNowPrice;
    @Bind(R.id.goodsDetail_tv_original_price)
    TextView goodsDetailTvOriginalPrice;
    @Bind(R.id.goodsDetail_tv_address)
    TextView goodsDetailTvAddress;
    @Bind(R.id.goodsDetail_tv_sales_number)
    TextView goodsDetailTvSalesNumber;
    @Bind(R.id.goodsDetail_tv_image_text_detail)
    TextView goodsDetailTvImageTextDetail;
    @Bind(R.id.goodsDetail_tv_product_data)
    TextView goodsDetailTvProductData;
    /**
     * Relative paths from the detail response. The WebView loads each one appended to MyUrl.URL,
     * and both stay unset until setData runs.
     */
    private String introduce;
    private String productParam;


    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShare;
    @Bind(R.id.goodsDetail_tv_price)
    TextView goodsDetailTvPrice;
    @Bind(R.id.goodsDetail_tv_goods_title)
    TextView goodsDetailTvGoodsTitle;
    @Bind(R.id.goodsDetail_tv_customer_service)
    TextView goodsDetailTvCustomerService;
    @Bind(R.id.goodsDetail_tv_collection)
    TextView goodsDetailTvCollection;
    @Bind(R.id.goodsDetail_tv_submit_order)
    TextView goodsDetailTvSubmitOrder;
    @Bind(R.id.goodsDetail_tv_baoxian)
    TextView goodsDetailTvBaoxian;
    @Bind(R.id.goodsDetail_tv_shandian)
    TextView goodsDetailTvShandian;
    @Bind(R.id.goodsDetail_tv_riji)
    TextView goodsDetailTvRiji;
    /**
     * Shown while a request is pending. getData's callbacks and kefu's callbacks dismiss it on
     * both success and error.
     */
    private MyProgressDialog progressDialog;
    /**
     * Copied from the detail response in setData and passed to the order screen. Both remain null
     * if the order button is pressed before the detail arrives.
     */
    private String goodsUrl;
    private String goodsName;
    @Bind(R.id.goodsDetail_iv_renzheng)
    ImageView goodsDetail_iv_renzheng;
    @Bind(R.id.goodsDetail_iv_collection)
    ImageView goodsDetailIvCollection;
    @Bind(R.id.goodsDetail_ll_collection)
    LinearLayout goodsDetailLlCollection;

    /**
     * Created only after share content loads. onResume then asks it for the share state when the
     * user returns from sharing.
     */
    private ShowShareDialog showShareDialog;


    private final String TAG = "GoodsDetailActivity";
    /**
     * Tab flags for resetTabCard. Any other value leaves both tabs unhighlighted and loads no
     * page.
     */
    private static final int IMAGE_TEXT = 0;
    private static final int PRODUCT_DATA = 1;
    /**
     * -1 means the intent carried no id. It blocks both the detail request and sharing.
     */
    private int goodsId = -1;
    /**
     * Starts from the server's isCollectMeUsers value. After that it is flipped locally on each
     * successful collection toggle.
     */
    private boolean isCollection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Registers this screen in the shared list. It is removed by the title-bar back
        // button, the back key and onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must follow setContentView, because the views have to exist in the layout before
        // the binder can find them.
        ButterKnife.bind(this);

        // Keeps the banner at a 36:25 ratio to the screen width. For a 1080-pixel-wide screen:
        // 1080 * 25 = 27000, and 27000 / 36 = 750 pixels high, using integer division.
        goodsDetailIvBigPic.getLayoutParams().height = DensityUtil.getScreenSize(this).x * 25 / 36;

        // If the extra is missing, the -1 default takes the no-data branch below.
        goodsId = getIntent().getIntExtra("GoodsId", -1);
        progressDialog = new MyProgressDialog(this);
        progressDialog.show();
        initView();

        // Without an id the dialog closes at once, and the screen keeps the layout's default text.
        if (goodsId != -1)
            getData();
        else
            progressDialog.dismiss();
    }

    private void initView() {
        titlebarIbRightShare.setVisibility(View.VISIBLE);
        // Adds the strike-through flag to the paint's existing flag set.
        goodsDetailTvOriginalPrice.getPaint().setFlags(goodsDetailTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中画线
        titlebarTvTitle.setText(getString(R.string.goodsDetail));

        //在java中设置
        WebSettings ws = goodsDetailWebView.getSettings();
        ws.setSupportZoom(true);//支持缩放
        ws.setBuiltInZoomControls(true);  //内置缩放按钮
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        ws.setLoadWithOverviewMode(true); // 设置html自适应屏幕
        ws.setSavePassword(true);
        ws.setSaveFormData(true);// 保存表单数据
        // JavaScript and DOM storage are switched on for the pages loaded from MyUrl.URL.
        ws.setJavaScriptEnabled(true);

        ws.setDomStorageEnabled(true);

        goodsDetailWebView.setWebChromeClient(new WebChromeClient());
        goodsDetailWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView. Returning true tells the WebView the
                // host already handled the navigation, so it does not start its own.
                view.loadUrl(url);
                return true;
            }

            // 加载资源时调用
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // 加载完成调用
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Sends a GET request to GetGoodsDetail with GoodsId as a parameter. The JSON is parsed into
     * GoodsInfoBean by the serializer passed to the callback.
     */
    private void getData() {
        OkHttpUtils.get()
                .addParams("GoodsId", "" + goodsId)
                .url(MyUrl.GetGoodsDetail)
                .build()
                .execute(new GenericsCallback<NetBean.GoodsInfoBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(GoodsDetailActivity.this, "请检查网络连接");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.GoodsInfoBean response, int id) {
                        // Any exception thrown while setData fills the views is logged here and
                        // not rethrown. This lets the dismiss below still run, for example when
                        // getPictures returns null.
                        try {
                            if (response.isReState()) {

                                setData(response.getReResult());

                            } else {
                                // reState false means the server rejected the request, and its
                                // reMessage is shown as a toast.
                                ToastUtils.showTestToast(GoodsDetailActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.toString());
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    private void setData(GoodsInfoEntity bean) {
        GoodsInfoEntity.GoodsInfoBean goodsBean = bean.getGoodsInfo();
        goodsUrl = goodsBean.getTaoBaoUrl();
        // The same isCollectMeUsers value also drives the icon and label choice at the end of this
        // method.
        isCollection = goodsBean.isCollectMeUsers();

        List<String> imageList = goodsBean.getPictures();
        // The list becomes an array because the banner's setImages takes a String array.
        String[] toBeStored = imageList.toArray(new String[imageList.size()]);
        LogUtil.e(TAG);
        initBannerView(toBeStored);

        // The header image uses one drawable both as the placeholder while loading and as the
        // fallback on error.
        Glide
                .with(GoodsDetailActivity.this)
                .load(MyUrl.URL + goodsBean.getImg())
                .error(R.mipmap.noimg)
                .placeholder(R.mipmap.noimg)
                .into(goodsDetailIvHeadPic);

        introduce = goodsBean.getIntroduce();
        productParam = goodsBean.getProductParam();
        // The introduce page loads first, matching the image-and-text tab, without calling
        // resetTabCard.
        goodsDetailWebView.loadUrl(MyUrl.URL + introduce);
        goodsDetailTvLaclinicMontreux.setText(goodsBean.getHospitalName());
        goodsDetailTvAptitudesCategory.setText(goodsBean.getHospitalContent());
        goodsDetailTvAddressHospitalDetail.setText(goodsBean.getHAddress());
        goodsDetailTvTelphoneHospitalNumber.setText(goodsBean.getHPhone());

        goodsName = goodsBean.getGoodsName();
        goodsDetailTvGoodsTitle.setText(goodsBean.getGoodsName());
        // Utils.priceFormat formats each of the three prices, shown after a "￥" prefix. The
        // original price is the one drawn struck through in initView.
        goodsDetailTvNowPrice.setText("￥" + Utils.priceFormat(goodsBean.getPrice()));
        goodsDetailTvOriginalPrice.setText("￥" + Utils.priceFormat(goodsBean.getOldPrice()));
        goodsDetailTvPrice.setText("￥" + Utils.priceFormat(goodsBean.getRealPrice()));


        goodsDetailTvAddress.setText(goodsBean.getKoreaArea());
        // The count is concatenated into a String because TextView.setText with an int would treat
        // the number as a resource id.
        goodsDetailTvSalesNumber.setText(goodsBean.getSellCount() + "");
       // An empty or null certification path hides the badge. Otherwise the badge is shown and its
       // image is loaded from MyUrl.URL plus that path.
       if(TextUtils.isEmpty(goodsBean.getIsCerti())){
           goodsDetail_iv_renzheng.setVisibility(View.GONE);
       }else{
           goodsDetail_iv_renzheng.setVisibility(View.VISIBLE);
           Glide.with(GoodsDetailActivity.this).load(MyUrl.URL + goodsBean.getIsCerti()).into(
                   goodsDetail_iv_renzheng);
       }
        if (goodsBean.isCollectMeUsers()) {
            goodsDetailIvCollection.setImageResource(R.mipmap.shoucang2);
            goodsDetailTvCollection.setText("已收藏");
        } else {
            goodsDetailIvCollection.setImageResource(R.mipmap.collection);
            goodsDetailTvCollection.setText("收藏");
        }

    }

    /**
     * 设置banner显示内容及样式
     */
    private void initBannerView(String[] images) {
        goodsDetailIvBigPic.setBannerStyle(Banner.CIRCLE_INDICATOR);
        goodsDetailIvBigPic.setIndicatorGravity(Banner.CENTER);
        goodsDetailIvBigPic.setDelayTime(3000);

        //设置图片集合
        goodsDetailIvBigPic.setImages(images);
        // The click listener is empty, so tapping a banner image does nothing.
        goodsDetailIvBigPic.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {

            }
        });
    }

    /**
     * These seven ids match the listeners the binder attaches. The back button's id appears here
     * only, not among the bound fields.
     */
    @OnClick({R.id.goodsDetail_tv_customer_service, R.id.goodsDetail_ll_collection, R.id.goodsDetail_tv_submit_order, R.id.goodsDetail_tv_image_text_detail, R.id.goodsDetail_tv_product_data, R.id.titlebar_ib_goback, R.id.titlebar_ib_right_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goodsDetail_tv_customer_service:
                // Both checks must pass: the "isLogin" preference and a cookie stored for the
                // SetAttention URL. If either is missing, LoginActivity opens instead.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    // kefu dismisses this dialog in both its error and response callbacks.
                    progressDialog.show();
                    kefu();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.goodsDetail_ll_collection:
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    // ShouCang receives 5 and goodsId. On success only the local flag, icon and
                    // label flip; the collection state is not fetched from the server again.
                    new ShouCang(this, 5, goodsId, new ShouCang.ShouCangInterface() {
                        @Override
                        public void shoucangSuccess() {
                            if (isCollection) {
                                isCollection = false;
                                goodsDetailIvCollection.setImageResource(R.mipmap.collection);
                                goodsDetailTvCollection.setText("收藏");
                            } else {
                                isCollection = true;
                                goodsDetailIvCollection.setImageResource(R.mipmap.shoucang2);
                                goodsDetailTvCollection.setText("已收藏");
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.goodsDetail_tv_submit_order:
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    // The order screen receives goodsName and goodsUrl from the last setData. Both
                    // are null before the detail arrives.
                    Intent intent = new Intent(this, GoodsTaobaoActivity.class);
                    intent.putExtra("goodsName", goodsName);
                    intent.putExtra("goodsUrl", goodsUrl);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.goodsDetail_tv_image_text_detail:
                resetTabCard(IMAGE_TEXT);
                break;
            case R.id.goodsDetail_tv_product_data:
                resetTabCard(PRODUCT_DATA);
                break;
            case R.id.titlebar_ib_goback:
                // The screen removes itself from the shared list before finishing, in the same way
                // the back key and onDestroy do.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.titlebar_ib_right_share:
                // Sharing needs a known product id. GetShareContent receives 4 and goodsId, and
                // the dialog is created from the share info in its callback.
                if (goodsId != -1) {
                    new GetShareContent(this, 4, goodsId, new GetShareContent.GetShareContentInterface() {
                        @Override
                        public void getShareContentSuccess(NetBean.ShareBaseBean response) {
                            showShareDialog = new ShowShareDialog(GoodsDetailActivity.this, GoodsDetailActivity.this, response.getReResult().getShareInfo());
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs only once the share dialog exists, meaning the user has opened sharing at
        // least once.
        if (showShareDialog != null) {
            showShareDialog.checkShareState();
        }
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is forwarded to the shared share API after the normal handling.
        PublicStaticData.mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开客服聊天
     */
    private void kefu() {
        // Sends a GET request to ServiceSessions. A successful response with a non-empty service
        // account opens ChatActivity. Every other outcome, including a network error, shows the
        // same toast.
        OkHttpUtils.get()
                .url(MyUrl.ServiceSessions)
                .build()
                .execute(new GenericsCallback<NetBean.OnLineCustomerServiceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(GoodsDetailActivity.this, "没有在线客服");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.OnLineCustomerServiceBean response, int id) {
                        // The dialog closes before any branch runs, so each of the three outcomes
                        // below leaves it dismissed.
                        progressDialog.dismiss();
                        if (response.isReState()) {
                            if (!TextUtils.isEmpty(response.getReResult().getServiceAccount())) {
                                // commit writes the account synchronously, so "HxAccount" is
                                // already stored when ChatActivity starts.
                                PublicStaticData.sharedPreferences.edit()
                                        .putString("HxAccount", response.getReResult().getServiceAccount())
                                        .commit();
                                Intent intent = new Intent(GoodsDetailActivity.this, ChatActivity.class);
                                intent.putExtra("userId", response.getReResult().getServiceAccount());
                                intent.putExtra("userName", "在线客服");
                                intent.putExtra("otherUrl", response.getReResult().getServiceIcon());
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast(GoodsDetailActivity.this, "没有在线客服");
                            }
                        } else {
                            ToastUtils.showToast(GoodsDetailActivity.this, "没有在线客服");
                        }
                    }
                });
    }

    /**
     * Resets both tabs to dark text on a white background, then highlights only the tab named by
     * flag. It then loads that tab's page in the WebView: for example, PRODUCT_DATA loads
     * MyUrl.URL + productParam.
     */
    public void resetTabCard(int flag) {
        goodsDetailTvImageTextDetail.setTextColor(getResources().getColor(R.color.c_333333));
        goodsDetailTvImageTextDetail.setBackgroundColor(Color.parseColor("#FFFFFF"));

        goodsDetailTvProductData.setTextColor(getResources().getColor(R.color.c_333333));
        goodsDetailTvProductData.setBackgroundColor(Color.parseColor("#FFFFFF"));

        switch (flag) {
            case IMAGE_TEXT:
                goodsDetailTvImageTextDetail.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                // The selected tab gets the bottom_border_tabcard background and the other tab
                // gets border_bottom_bg_style, replacing the plain white set above.
                goodsDetailTvImageTextDetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                goodsDetailTvProductData.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bottom_bg_style));
                goodsDetailWebView.loadUrl(MyUrl.URL + introduce);
                break;
            case PRODUCT_DATA:
                goodsDetailTvProductData.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                goodsDetailTvProductData.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                goodsDetailTvImageTextDetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bottom_bg_style));
                goodsDetailWebView.loadUrl(MyUrl.URL + productParam);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key removes the screen from the list; repeated key
        // events while the key is held are skipped. The key is still passed to the superclass,
        // which handles the default back behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

}
