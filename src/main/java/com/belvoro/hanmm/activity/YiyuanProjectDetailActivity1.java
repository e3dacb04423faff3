/*
 * Shows the details of one hospital project, identified by the itemID extra in the launching
 * intent. onCreate binds the views, initData prepares the title bar, the three tabs and their
 * fragments, and getData then fetches the item and hospital info over HTTP and passes the parsed
 * beans to bindData, which fills every view. A single onClick handles every clickable view and
 * sends logged-out users to LoginActivity. Consulting, adding to the cart and reserving each make
 * their own request and close the shared progress dialog in every callback. shoppingCount is
 * shared by getData, addCar and onActivityResult, and drives the cart badge in the title bar.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetItemInfoEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.fragment.XiangmuWebFragment;
import com.belvoro.hanmm.fragment.YiYuanPrjRijiFragment;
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
import com.belvoro.hanmm.myutils.StringUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.Banner;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.myview.PullUpToLoadMore;
import com.belvoro.hanmm.myview.RoundRectImageView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 医院项目详情
 */
public class YiyuanProjectDetailActivity1 extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.yiyuanProjectDetail_iv_big_pic)
    Banner yiyuanProjectDetailIvBigPic;
    @Bind(R.id.yiyuanProject_tv_now_price)
    TextView yiyuanProjectTvNowPrice;
    @Bind(R.id.yiyuanProject_tv_original_price)
    TextView yiyuanProjectTvOriginalPrice;
    @Bind(R.id.yiyuanProject_tv_address)
    TextView yiyuanProjectTvAddress;
    @Bind(R.id.yiyuanProject_tv_sales_number)
    TextView yiyuanProjectTvSalesNumber;
    @Bind(R.id.yiyuanProject_iv_head_pic)
    RoundRectImageView yiyuanProjectIvHeadPic;
    @Bind(R.id.yiyuanProject_tv_laclinic_montreux)
    TextView yiyuanProjectTvLaclinicMontreux;
    @Bind(R.id.yiyuanProject_tv_aptitudes_category)
    TextView yiyuanProjectTvAptitudesCategory;
    @Bind(R.id.yiyuanProject_tv_address_hospital_detail)
    TextView yiyuanProjectTvAddressHospitalDetail;

    @Bind(R.id.yiyuanProject_tv_telphone_hospital_number)
    TextView yiyuanProjectTvTelphoneHospitalNumber;

    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShare;
    @Bind(R.id.yiyuanProject_tv_zixun)
    TextView yiyuanProject_tv_zixun;
    @Bind(R.id.titlebar_rl_right_shopping_car)
    RelativeLayout titlebar_rl_right_shopping_car;
    @Bind(R.id.titlebar_tv_right_shopping_car_num)
    TextView titlebar_tv_right_shopping_car_num;

    /**
     * Filled in bindData with the formatted freight-collect value from the item bean.
     */
    @Bind(R.id.textView)
    TextView daoyuanfu;//到院付

    @Bind(R.id.yiyuanProject_tv_collection)
    TextView collection;

    @Bind(R.id.yiyuanProject_tv_add_car)
    TextView addCar;
    @Bind(R.id.yiyuanProject_tv_submit_order)
    TextView cubmitOrder;
    @Bind(R.id.yiyuanProject_zhuye_tabs)
    TabLayout yiyuanProjectZhuyeTabs;

    @Bind(R.id.yiyuanProject_zhuye_vp)
    ViewPager yiyuanProjectZhuyeVp;

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;

    @Bind(R.id.yiyuanProject_tv_proname)
    TextView yiyuanProjectTvProname;

    @Bind(R.id.yiyuanProject_tv_baoxian)
    TextView yiyuanProjectTvBaoxian;

    @Bind(R.id.yiyuanProject_tv_shandiantui)
    TextView yiyuanProjectTvShandiantui;

    @Bind(R.id.yiyuanProject_tv_riji)
    TextView yiyuanProjectTvRiji;
    @Bind(R.id.yiyuanProject_ll_biaoqian)
    LinearLayout yiyuanProject_ll_biaoqian;

    @Bind(R.id.yiyuanProject_iv_renzheng)
    ImageView yiyuanProject_iv_renzheng;

    @Bind(R.id.mlgb)
    LinearLayout mlgb;

    /**
     * -1 means the launching intent carried no itemID. The share button does nothing while it is
     * -1, but getData still sends it as is.
     */
    private int itemID = -1;
    /**
     * Stays -1 until bindData reads it from the hospital bean, so a hospital click before the data
     * arrives passes -1 to the next screen.
     */
    private int hospitalId = -1;

    @Bind(R.id.titlebar_ll_title)
    LinearLayout titlebarLlTitle;
    @Bind(R.id.yiyuanProject_iv_collection)
    ImageView yiyuanProjectIvCollection;
    @Bind(R.id.titlebar_iv_title_tubiao)
    ImageView titlebarIvTitleTubiao;
    @Bind(R.id.titlebar_ib_right_setting)
    ImageButton titlebarIbRightSetting;
    @Bind(R.id.titlebar_ib_right_shopping_car)
    ImageButton titlebarIbRightShoppingCar;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.rl_view_title)
    RelativeLayout rlViewTitle;
    @Bind(R.id.yiyuanProject_ll_collection)
    LinearLayout yiyuanProjectLlCollection;
    @Bind(R.id.yiyuanProject_pullmore)
    PullUpToLoadMore yiyuanProjectPullmore;

    /**
     * A single dialog is shared by the initial load and by every request started from onClick.
     * Each request dismisses it on both success and error.
     */
    private MyProgressDialog progressDialog;
    /**
     * The index positions here must match the fragment order built in bindData, because the pager
     * adapter takes page titles from this list by position.
     */
    private List<String> title;//tab标题

    private List<Fragment> fragments;

    /**
     * The three fragments are created in initData, but their arguments are set only in bindData,
     * once the item's diary id and web URLs are known.
     */
    private YiYuanPrjRijiFragment rijiFragment;//相关日记
    private XiangmuWebFragment tuwenFragment;//图文详情
    private XiangmuWebFragment goumaiFragment;//购买须知

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiyuan_project_details1);
        // This activity is put in a shared static list. It is removed again by the back
        // button in the title bar, by the first hardware back press and in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);

        // Binding must come before initData, because initData reads and changes the bound views
        // straight away.
        ButterKnife.bind(this);
        initData();
        getData();
    }




    /*
    初始化UI
     */
    private void initData() {
        Point point = DensityUtil.getScreenSize(this);
        // The banner height is scaled from the screen width at 25/36, using integer division. A
        // 1080-pixel-wide screen gives 1080*25/36 = 750, and 720 gives 500.
        yiyuanProjectDetailIvBigPic.getLayoutParams().height = point.x * 25 / 36;
        progressDialog = new MyProgressDialog(this);
        // Shown here and dismissed only when getData ends, either in bindData or in one of its
        // failure paths.
        progressDialog.show();
        titlebarIbRightShare.setVisibility(View.VISIBLE);
        titlebar_rl_right_shopping_car.setVisibility(View.VISIBLE);
        titlebarTvTitle.setText(getString(R.string.project_datail));
        // ORing in the strike-through flag keeps the paint's existing flags, such as
        // anti-aliasing, while crossing out the original price.
        yiyuanProjectTvOriginalPrice.getPaint().setFlags(yiyuanProjectTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A missing extra leaves the -1 sentinel in place.
        itemID = getIntent().getIntExtra("itemID", -1);
        title = new ArrayList<>();
        title.add("图文详情");
        title.add("购买须知");
        title.add("相关日记");
        // These tabs show before the data arrives. setupWithViewPager in bindData rebuilds the
        // tabs from the adapter's page titles, which come from this same list.
        yiyuanProjectZhuyeTabs.addTab(yiyuanProjectZhuyeTabs.newTab().setText(title.get(0)));
        yiyuanProjectZhuyeTabs.addTab(yiyuanProjectZhuyeTabs.newTab().setText(title.get(1)));
        yiyuanProjectZhuyeTabs.addTab(yiyuanProjectZhuyeTabs.newTab().setText(title.get(2)));
        rijiFragment = new YiYuanPrjRijiFragment();
        tuwenFragment = new XiangmuWebFragment();
        goumaiFragment = new XiangmuWebFragment();
    }

    /**
     * showShareDialog is non-null only after a share was started. Resuming, for example on return
     * from a share target, lets it check how that share ended.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (showShareDialog != null) {
            showShareDialog.checkShareState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the shared share API first, for every request code, before
        // the cart badge is handled.
        PublicStaticData.mShareAPI.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result that carries an Intent updates the badge.
        // A missing count reads as 0 and hides the badge, while 3 shows "3".
        if (data != null) {
            shoppingCount = data.getIntExtra("count", 0);
            if (shoppingCount != 0) {
                titlebar_tv_right_shopping_car_num.setVisibility(View.VISIBLE);
                titlebar_tv_right_shopping_car_num.setText("" + shoppingCount);
            } else {
                titlebar_tv_right_shopping_car_num.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Mirrors the server's collected state. It is set from the item bean in bindData and flipped
     * by the collection callback.
     */
    private boolean isCollection = false;
    private int shoppingCount = 0;
    /**
     * Cleared before an add-to-cart request and set again in both of its callbacks, so only one
     * add request can be in flight at a time.
     */
    private boolean isCanAddCar = true;
    /**
     * The id list matches the eight views the generated binder wires to this method. A new
     * clickable view has to be added here and to the layout.
     */
    @OnClick({R.id.titlebar_ib_goback, R.id.yiyuanProject_tv_zixun, R.id.yiyuanProject_ll_collection, R.id.yiyuanProject_tv_add_car, R.id.yiyuanProject_tv_submit_order, R.id.titlebar_ib_right_share, R.id.titlebar_rl_right_shopping_car,R.id.yiyuan_project_detail1_ll_hospital})
    public void onClick(View view) {
        switch (view.getId()) {
            // The hospital page receives hospitalId under the key "hospetailID". Before bindData
            // has run, the value sent is -1.
            case R.id.yiyuan_project_detail1_ll_hospital: {
                //跳转到医院主页
                Intent intent1 = new Intent(this, YiyuanZhuyeActivity.class);
                intent1.putExtra("hospetailID", hospitalId);
                startActivity(intent1);
                break;
            }
            case R.id.yiyuanProject_tv_zixun:
                // Login needs both the stored isLogin flag and cookies for the SetAttention URL.
                // If either is missing, the user is sent to LoginActivity instead.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    progressDialog.show();
                    kefu();
                } else {
                    Intent intent = new Intent(YiyuanProjectDetailActivity1.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.yiyuanProject_ll_collection:
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    // On success the callback flips isCollection and swaps the icon and label. It
                    // reads no new state from the server, so the display relies on each success
                    // toggling the item.
                    new ShouCang(YiyuanProjectDetailActivity1.this, 1, itemID, new ShouCang.ShouCangInterface() {
                        @Override
                        public void shoucangSuccess() {
                            if (isCollection) {
                                isCollection=false;
                                yiyuanProjectIvCollection.setImageResource(R.mipmap.collection);
                                collection.setText("收藏");
                            } else {
                                isCollection=true;
                                yiyuanProjectIvCollection.setImageResource(R.mipmap.shoucang2);
                                collection.setText("已收藏");
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(YiyuanProjectDetailActivity1.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.yiyuanProject_tv_add_car:
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    // Clicks made while an add request is still pending are dropped silently.
                    if (isCanAddCar) {
                        isCanAddCar = false;
                        progressDialog.show();
                        addCar();
                    }
                } else {
                    Intent intent = new Intent(YiyuanProjectDetailActivity1.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.yiyuanProject_tv_submit_order:
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    yuYue();
                } else {
                    Intent intent = new Intent(YiyuanProjectDetailActivity1.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.titlebar_ib_goback:
                // The activity is removed from the shared static list before finishing. This is
                // one of the three removal paths.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.titlebar_ib_right_share:
                // Share content is fetched only when the item id is known. The dialog created in
                // the callback is kept so onResume can check its state.
                if (itemID != -1) {
                    new GetShareContent(this, 7, itemID, new GetShareContent.GetShareContentInterface() {
                        @Override
                        public void getShareContentSuccess(NetBean.ShareBaseBean response) {
                            showShareDialog = new ShowShareDialog(YiyuanProjectDetailActivity1.this, YiyuanProjectDetailActivity1.this, response.getReResult().getShareInfo());
                        }
                    });
                }
                break;
            case R.id.titlebar_rl_right_shopping_car:
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    Intent intent1 = new Intent(YiyuanProjectDetailActivity1.this, ShopCarActivity.class);
                    // Opened for a result, so that the cart count the cart screen returns reaches
                    // onActivityResult and updates the badge.
                    startActivityForResult(intent1, PublicStaticData.SHOPCAR_DETAIL);
                } else {
                    Intent intent = new Intent(YiyuanProjectDetailActivity1.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * 预约
     */
    public void yuYue() {
        // The dialog is shown again here even though the submit click does not show it. Both
        // callbacks dismiss it.
        progressDialog.show();
        OkHttpUtils
                .post()
                .url(MyUrl.FreeReservationClickFromItem)
                .addParams("itemID", "" + itemID)
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showTestToast(YiyuanProjectDetailActivity1.this, "请检查网络连接");
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                // A true reState opens FreeAppointmentActivity with flag 1, and itemID is sent
                // there as a String rather than an int. Any exception while reading the response
                // shows a parse-failure toast, and the dialog is dismissed after the try in every
                // case.
                try {
                    if (response.isReState()) {
                        Intent intent2 = new Intent(YiyuanProjectDetailActivity1.this, FreeAppointmentActivity.class);
                        intent2.putExtra("flag", 1);
                        intent2.putExtra("itemID", "" + itemID);
                        startActivity(intent2);
                    } else {
                        ToastUtils.showTestToast(YiyuanProjectDetailActivity1.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showTestToast(YiyuanProjectDetailActivity1.this, "数据解析失败");
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 咨询在线客服
     */
    private void kefu() {
        // An empty service account or a false reState counts the same as a network error and shows
        // the no-service toast. The account is saved under HxAccount with a synchronous commit
        // before ChatActivity opens.
        OkHttpUtils
                .get()
                .url(MyUrl.ServiceSessions)
                .build().execute(new GenericsCallback<NetBean.OnLineCustomerServiceBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(YiyuanProjectDetailActivity1.this, "没有在线客服");
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.OnLineCustomerServiceBean response, int id) {
                // The dialog is closed first, so it is closed on every response branch below.
                progressDialog.dismiss();
                if (response.isReState()) {
                    if (!TextUtils.isEmpty(response.getReResult().getServiceAccount())) {
                        PublicStaticData.sharedPreferences.edit().putString("HxAccount", response.getReResult().getServiceAccount()).commit();
                        Intent intent = new Intent(YiyuanProjectDetailActivity1.this, ChatActivity.class);
                        intent.putExtra("userId", response.getReResult().getServiceAccount());
                        intent.putExtra("userName", "在线客服");
                        intent.putExtra("otherUrl", response.getReResult().getServiceIcon());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(YiyuanProjectDetailActivity1.this, "没有在线客服");
                    }

                } else {
                    ToastUtils.showToast(YiyuanProjectDetailActivity1.this, "没有在线客服");
                }
            }
        });
    }

    /**
     * 加入购物车
     */
    private void addCar() {
        // Always adds a quantity of one. On success the local count goes up by one instead of
        // being fetched again, so a badge showing 2 becomes 3.
        OkHttpUtils
                .post()
                .url(MyUrl.AddShoppingCartInfo)
                .addParams("ItemId", "" + itemID)
                .addParams("ShoppingCount", "1")
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                isCanAddCar = true;
                progressDialog.dismiss();
                ToastUtils.showTestToast(YiyuanProjectDetailActivity1.this, "请检查网络连接");
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                isCanAddCar = true;
                progressDialog.dismiss();
                if (response.isReState()) {
                    ToastUtils.showToast(YiyuanProjectDetailActivity1.this, "加入购物车成功");
                    shoppingCount += 1;
                    titlebar_tv_right_shopping_car_num.setVisibility(View.VISIBLE);
                    titlebar_tv_right_shopping_car_num.setText("" + shoppingCount);
                } else {
                    ToastUtils.showTestToast(YiyuanProjectDetailActivity1.this, response.getReMessage());
                }

            }
        });
    }


    /**
     * 获取网络数据
     */
    private void getData() {
        // Called once from onCreate, after initData. bindData depends on the title list and
        // fragments that initData created.
        OkHttpUtils
                .get()
                .url(MyUrl.GetItemInfo)
                .addParams("itemID", "" + itemID)
                .build().execute(new GenericsCallback<NetBean.GetItemInfoBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showTestToast(YiyuanProjectDetailActivity1.this, "请检查网络连接");
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.GetItemInfoBean response, int id) {
                try {
                    if (response.isReState()) {
                        GetItemInfoEntity.HospitalInfoBean hBean = response.getReResult().getHospitalInfo();
                        GetItemInfoEntity.ItemInfoBean iBean = response.getReResult().getItemInfo();
                        // The badge is shown only for a non-zero count. A zero count leaves the
                        // badge as the layout or an earlier result set it.
                        shoppingCount = iBean.getShoppingCount();
                        if (shoppingCount != 0) {
                            titlebar_tv_right_shopping_car_num.setVisibility(View.VISIBLE);
                            titlebar_tv_right_shopping_car_num.setText("" + shoppingCount);
                        }
                        // On success the progress dialog is dismissed at the end of bindData, not
                        // here.
                        bindData(iBean, hBean);

                    } else {
                        progressDialog.dismiss();
                        ToastUtils.showTestToast(YiyuanProjectDetailActivity1.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, including one thrown inside
                    // bindData, is only logged, and the dialog is closed, so the page may be left
                    // partly filled.
                    LogUtil.e(e.toString());
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * UI绑定数据
     *
     * @param iBean 需要的实体
     */
    private void bindData(GetItemInfoEntity.ItemInfoBean iBean, GetItemInfoEntity.HospitalInfoBean hBean) {
        yiyuanProjectTvProname.setText(iBean.getItemName());
        // An empty image list leaves the banner unset, and a null list throws into getData's
        // catch.
        if (iBean.getItemImg().size() > 0) {
            initBannerView(iBean.getItemImg());
        }
        // The diary fragment gets the item id and mode 1, while each web fragment gets its own URL
        // under the key "Url".
        Bundle bundle = new Bundle();
        bundle.putInt("HFItemID", itemID);
        bundle.putInt("mode", 1);


        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();


        bundle1.putString("Url", iBean.getHIntroduce());
        bundle2.putString("Url", iBean.getNeedToknow());


        // Arguments are set before the adapter attaches the fragments. Running bindData a second
        // time, after they are attached, would try to set arguments on fragments that are already
        // active.
        rijiFragment.setArguments(bundle);
        tuwenFragment.setArguments(bundle1);
        goumaiFragment.setArguments(bundle2);


        // The order is the picture-and-text page, then the purchase notes, then the diary list,
        // matching positions 0 to 2 in the title list.
        fragments = new ArrayList<>();
        fragments.add(tuwenFragment);
        fragments.add(goumaiFragment);
        fragments.add(rijiFragment);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, title);
        yiyuanProjectZhuyeVp.setAdapter(myPagerAdapter);

        yiyuanProjectZhuyeTabs.setupWithViewPager(yiyuanProjectZhuyeVp);
        yiyuanProjectZhuyeTabs.setTabsFromPagerAdapter(myPagerAdapter);
        // With three pages, a limit of 3 covers both pages beside the current one, so no page is
        // destroyed or reloaded when the user switches tabs.
        yiyuanProjectZhuyeVp.setOffscreenPageLimit(3);

        // A low price at or above the old price shows one price. Otherwise both are shown as a
        // range, so a low of 100 and an old of 300 show the formatted 100 followed by "~" and the
        // formatted 300.
        if (iBean.getLowPrice() >= iBean.getOldPrice()) {
            yiyuanProjectTvNowPrice.setText("￥" + Utils.priceFormat(iBean.getLowPrice()));
        } else {
            yiyuanProjectTvNowPrice.setText("￥" + Utils.priceFormat(iBean.getLowPrice()) + "~" + "￥" + Utils.priceFormat(iBean.getOldPrice()));
        }

        yiyuanProjectTvSalesNumber.setText(iBean.getCaseCount());
        yiyuanProjectTvAddress.setText(iBean.getKoreaArea());
        yiyuanProjectTvLaclinicMontreux.setText(StringUtils.ToDBC(hBean.getHospitalName()));
        // From here on, the hospital click opens the real hospital page instead of sending -1.
        hospitalId = hBean.getHospitalId();


        // The attestation field holds an image path that is appended to MyUrl.URL. An empty value
        // hides the badge image.
        if (TextUtils.isEmpty(hBean.getIsAttestation())) {
            yiyuanProject_iv_renzheng.setVisibility(View.GONE);
        } else {
            yiyuanProject_iv_renzheng.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + hBean.getIsAttestation()).into(yiyuanProject_iv_renzheng);
        }

        yiyuanProjectTvAptitudesCategory.setText(hBean.getHospitalContent());
        yiyuanProjectTvTelphoneHospitalNumber.setText(hBean.getHPhone());
        yiyuanProjectTvAddressHospitalDetail.setText(hBean.getHAddress());
        // The no-image drawable is shown while the hospital picture loads and stays if the load
        // fails.
        Glide.with(this).load(MyUrl.URL + hBean.getImg()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(yiyuanProjectIvHeadPic);
        //到院付
        daoyuanfu.setText("￥" + Utils.priceFormat(Double.parseDouble("" + iBean.getFreightCollect())));

        //是否收藏
        isCollection = iBean.isIsfocus();
        // The icon and label are set from the server's state so that the first collection click
        // toggles from the right starting point.
        if (isCollection) {
            yiyuanProjectIvCollection.setImageResource(R.mipmap.shoucang2);
            collection.setText("已收藏");
        } else {
            yiyuanProjectIvCollection.setImageResource(R.mipmap.collection);
            collection.setText("收藏");

        }

        //添加标签
        if (iBean.isFalshElectricRetreat() || iBean.isInsurance() || iBean.isWriteDiaryGiveMoney()) {
            // The tag row is shown when at least one of the three flags is set, and hidden when
            // all three are false.
            yiyuanProject_ll_biaoqian.setVisibility(View.VISIBLE);
        } else {
            yiyuanProject_ll_biaoqian.setVisibility(View.GONE);
        }
        // Each tag then follows its own flag. For example, only the insurance flag set shows the
        // row with just the insurance tag.
        if (iBean.isFalshElectricRetreat()) {
            yiyuanProjectTvShandiantui.setVisibility(View.VISIBLE);
        } else {
            yiyuanProjectTvShandiantui.setVisibility(View.GONE);
        }
        if (iBean.isInsurance()) {

            yiyuanProjectTvBaoxian.setVisibility(View.VISIBLE);
        } else {
            yiyuanProjectTvBaoxian.setVisibility(View.GONE);
        }
        if (iBean.isWriteDiaryGiveMoney()) {
            yiyuanProjectTvRiji.setVisibility(View.VISIBLE);
        } else {
            yiyuanProjectTvRiji.setVisibility(View.GONE);
        }

        // Dismissed only after every view has been filled. This is the success end of the load
        // that initData started.
        progressDialog.dismiss();
    }

    /**
     * 初始化轮播图
     *
     * @param list 轮播图集合
     */
    private void initBannerView(List<String> list) {
        // One image is shown still but touchable. Two or more images auto-play every 3000 ms with
        // a circle indicator, so a list of 3 rotates through them.
        String[] toBeStored = list.toArray(new String[list.size()]);
        if (toBeStored.length == 1) {
            yiyuanProjectDetailIvBigPic.isAutoPlay(false);
            yiyuanProjectDetailIvBigPic.isCanTouch(true);

        } else {
            yiyuanProjectDetailIvBigPic.isAutoPlay(true);
            yiyuanProjectDetailIvBigPic.setBannerStyle(Banner.CIRCLE_INDICATOR);
            yiyuanProjectDetailIvBigPic.setDelayTime(3000);
        }
        yiyuanProjectDetailIvBigPic.setIndicatorGravity(Banner.CENTER);
        yiyuanProjectDetailIvBigPic.setImages(toBeStored);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with repeat count 0, removes the activity from the static
        // list. super.onKeyDown still handles the press in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // This covers exits that bypass the back button and the hardware back key, such as the
        // system destroying the activity.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }


    /**
     * Keeps the lists passed in, not copies. getCount comes from the fragment list and each title
     * is read from the title list by the same position, so both lists need the same length.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;
        private List<String> tabTitles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> tabTitles) {
            super(fm);
            this.list = list;
            this.tabTitles = tabTitles;
        }

        @Override
        public Fragment getItem(int position) {

            // The adapter creates each position once and then reuses the fragment kept in the
            // fragment manager.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Delegates entirely to the base adapter.
            super.setPrimaryItem(container, position, object);

        }
    }

    /**
     * Null until share content has loaded. onResume checks it before use.
     */
    private ShowShareDialog showShareDialog;
}
