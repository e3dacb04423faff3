/*
 * Shows one order's details in three tabbed pages (project, service, journey) and offers delete,
 * phone and online-chat actions. The order id, type and isService flag come from the launching
 * intent, and a "com.cancleapply" broadcast can replace the id and type. Each onResume and each
 * broadcast reloads the order through getOrdeDetail, which rebuilds the tabs, fragments and pager
 * adapter from the response. isService chooses whether the pager opens on the service page (index
 * 1) or the project page (index 0), and a RefreshEvent from EventBus can switch it later.
 * onDestroy reverses the registrations made in onCreate and initView.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.DeleteItemEvent;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OrderDetailsEntity;
import com.belvoro.hanmm.entity.QusTypesListEntity;
import com.belvoro.hanmm.entity.RefreshEvent;
import com.belvoro.hanmm.fragment.myorder.PrjDetailsFragment;
import com.belvoro.hanmm.fragment.myorder.ServiceDetailsFragment;
import com.belvoro.hanmm.fragment.myorder.WayDetailsFragment;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.myadapter.MyFragmentPagerAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.runtimepermissions.PermissionUtils;
import com.belvoro.hanmm.runtimepermissions.PermissionsManager;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单详情页
 */

public class MyOrderDetailsActivity extends AutoLayoutActivity {

    /**
     * The generated ViewBinder fills these fields, and ButterKnife.unbind in onDestroy sets them
     * to null.
     */
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.myorderdetails_tab)
    TabLayout myorderdetailsTab;
    @Bind(R.id.myorderdetails_vp)
    ViewPager myorderdetailsVp;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    /**
     * titles is filled once in initView, and getOrdeDetail refills list. The adapter pairs them by
     * index: 0 project, 1 service, 2 journey.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private PrjDetailsFragment prjDetailsFragment;
    private ServiceDetailsFragment serviceDetailsFragment;
    private WayDetailsFragment wayDetailsFragment;
    private MyFragmentPagerAdapter adapter;
    private MyProgressDialog progressDialog;
    /**
     * true opens page 1 (service) and false opens page 0 (project). It is set from the intent and
     * from each RefreshEvent, and read again after every reload.
     */
    private boolean isService;
    /**
     * Falls back to 1 when the extra is missing. Only type 1 shows the delete action, and the
     * value is also passed to the project and service fragments.
     */
    private int ordertype = 1;
    /**
     * Null when the intent or broadcast lacks the extra. It is sent as the request parameter for
     * loading and deleting the order.
     */
    private String bigOrderID;
    /**
     * Both lists are cleared and refilled on each successful load, and these same list objects are
     * handed to the fragments' newInstance.
     */
    private List<OrderDetailsEntity.OrdersBean> orders = new ArrayList<>();
    private List<OrderDetailsEntity.ServersBean> servers = new ArrayList<>();
    /**
     * Stays empty until the first successful load.
     */
    private String journey = "";

    /**
     * Adds this screen to PublicStaticData.activitys_if_dijie_finish and registers with EventBus.
     * The list entry is removed by the title back button, the back key, a successful delete
     * and onDestroy. EventBus is unregistered in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorderdetails);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();

    }

    /**
     * Must run after ButterKnife.bind because it writes to bound views. The receiver registered
     * here is unregistered in onDestroy.
     */
    private void initView() {
        progressDialog = new MyProgressDialog(this);
        // With no extras at all, the result is isService false, ordertype 1 and bigOrderID null,
        // so the project page opens and delete is offered.
        isService = getIntent().getBooleanExtra("isService", false);
        ordertype = getIntent().getIntExtra("ordertype", 1);
        bigOrderID = getIntent().getStringExtra("bigOrderID");
        progressDialog = new MyProgressDialog(this);
        titlebarTvTitle.setText("我的订单");

        // Only ordertype 1 shows the delete action. For other types the right-hand text stays gone,
        // as the layout starts it.
        if (ordertype == 1) {
            titlebarTvRightFont.setText("删除");
            titlebarTvRightFont.setVisibility(View.VISIBLE);
        }


        // The order of these labels must match the order in which getOrdeDetail adds the
        // fragments.
        titles.add("项目详情");
        titles.add("服务详情");
        titles.add("行程详情");

        // From here on, this receiver triggers a reload whenever a broadcast with this action
        // arrives.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cancleapply");
        registerReceiver(receiver, intentFilter);
    }


    /**
     * 切换到服务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IsServiceEnent(RefreshEvent event) {

        // The null check covers an event that arrives after ButterKnife.unbind has cleared the
        // field, since EventBus is unregistered only after that in onDestroy. Storing isService
        // lets the next reload open the same page.
        if (myorderdetailsVp != null) {
            isService = event.isService();
            if (isService) {
                myorderdetailsVp.setCurrentItem(1);
            } else {
                myorderdetailsVp.setCurrentItem(0);
            }
        }

    }

    BroadcastReceiver receiver = new BroadcastReceiver() {


        // Only the fragments built by the reload see the new ordertype. The title-bar action keeps
        // the state that initView set.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast carries the order to show.
            ordertype = intent.getIntExtra("ordertype", 1);
            bigOrderID = intent.getStringExtra("bigOrderID");
            getOrdeDetail();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // This also runs right after onCreate, so the first load and every return to this screen
        // fetch fresh data.
        getOrdeDetail();
    }

    /**
     * Sends a GET request with bigOrderID. The progress dialog is dismissed in both callbacks, so
     * it closes whether the request fails or succeeds.
     */
    private void getOrdeDetail() {
        progressDialog.show();
        OkHttpUtils
                .get()
                .url(MyUrl.GetOrdeDetail)
                .addParams("bigOrderID", bigOrderID)
                .build()
                .execute(new GenericsCallback<NetBean.OrderDetailsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        ToastUtils.showToast(MyOrderDetailsActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.OrderDetailsBean response, int id) {
                        progressDialog.dismiss();
                        try {
                            // On success, the tabs, fragments and adapter are all rebuilt rather
                            // than updated. Repeated loads replace the previous pages instead of
                            // adding to them.
                            if (response.isReState()) {
                                orders.clear();
                                servers.clear();
                                orders.addAll(response.getReResult().getOrders());
                                servers.addAll(response.getReResult().getServers());
                                journey = response.getReResult().getJourney();
                                // Removing all tabs first keeps the count at three after each
                                // reload.
                                myorderdetailsTab.removeAllTabs();
                                myorderdetailsTab.addTab(myorderdetailsTab.newTab().setText(titles.get(0)));
                                myorderdetailsTab.addTab(myorderdetailsTab.newTab().setText(titles.get(1)));
                                myorderdetailsTab.addTab(myorderdetailsTab.newTab().setText(titles.get(2)));
                                list.clear();

                                list.add(PrjDetailsFragment.newInstance(ordertype, orders));
                                list.add(ServiceDetailsFragment.newInstance(ordertype, servers, bigOrderID));
                                list.add(WayDetailsFragment.newInstance(journey));


                                // A new adapter wraps the fresh fragment list. setupWithViewPager
                                // links tab taps to page changes and page swipes to the selected
                                // tab.
                                adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list, titles);
                                myorderdetailsVp.setAdapter(adapter);
                                myorderdetailsTab.setupWithViewPager(myorderdetailsVp);

                                // The page is chosen after the adapter is set. For example,
                                // isService true selects index 1, the service details.
                                if (myorderdetailsVp != null) {
                                    if (isService) {
                                        myorderdetailsVp.setCurrentItem(1);
                                    } else {
                                        myorderdetailsVp.setCurrentItem(0);
                                    }
                                }
                            } else {
                                // When the server reports failure, its message is shown and any
                                // pages from an earlier load stay as they were.
                                ToastUtils.showToast(MyOrderDetailsActivity.this, response.getReMessage());
                            }


                        } catch (Exception e) {
                            LogUtil.e("#########", e.toString());
                            ToastUtils.showToast(MyOrderDetailsActivity.this, "数据解析失败");
                        }
                    }


                });
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.titlebar_tv_right_font, R.id.myorderdetails_tv_call, R.id.myorderdetails_tv_online})
    public void onClick(View view) {
        // The ViewBinder routes clicks on four ids here.
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // Removal from the shared list happens before finish, so the list no longer holds
                // this screen.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();


                break;
            case R.id.titlebar_tv_right_font://删除
                // Confirmation dialog for deleting. Cancel only dismisses it, and only the affirm
                // button calls deleteOrder.
                final CustomDialog deleteDialog = new CustomDialog(MyOrderDetailsActivity.this, R.layout.item_clearcache);
                deleteDialog.show();
                TextView tv = (TextView) deleteDialog.findViewById(R.id.dialog_tv_text);
                TextView tv_cancle = (TextView) deleteDialog.findViewById(R.id.dialog_clear_tv_cancle);
                TextView tv_sure = (TextView) deleteDialog.findViewById(R.id.dialog_clear_tv_affirm);
                tv.setText("确定要删除吗？");
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                        deleteOrder();
                    }
                });


                break;
            case R.id.myorderdetails_tv_call://拨打电话
                // Fetches the service phone number first and dials only after that request
                // succeeds.
                loadData();
                break;
            case R.id.myorderdetails_tv_online:
                kefu();

                break;
        }
    }

    /**
     * No progress dialog is shown here. A network error is only logged when it has a non-empty
     * message, so the user sees nothing.
     */
    private void loadData() {
        OkHttpUtils
                .get()
                .url(MyUrl.GetServiceQusTypes)
                .build()
                .execute(new GenericsCallback<NetBean.QusTypesBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtil.e("CustomerServiceError", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(final NetBean.QusTypesBean response, int id) {

                        try {
                            if (response.isReState()) {

                                // The dialer is opened only in onGranted. If the permission is
                                // refused, nothing happens.
                                PermissionUtils.phone(MyOrderDetailsActivity.this,
                                        new PermissionUtils.OnPermissionResult() {
                                            @Override
                                            public void onGranted() {
                                                // ACTION_DIAL opens the dialer with the number
                                                // filled in from the "tel:" URI and does not place
                                                // the call.
                                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                                        Uri.parse("tel:" + response.getReResult().getServicePhone()));
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                            }
                                        });

                            } else {
                                LogUtil.e(response.getReMessage());
                            }


                        } catch (Exception e) {
                            ToastUtils.showToast(MyOrderDetailsActivity.this, "数据解析失败");
                        }
                    }


                });
    }

    /**
     * Requests an online service account. Every failure case shows the same "no online service"
     * toast.
     */
    private void kefu() {

        progressDialog.show();
        OkHttpUtils
                .get()
                .url(MyUrl.ServiceSessions)
                .build()
                .execute(new GenericsCallback<NetBean.OnLineCustomerServiceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(MyOrderDetailsActivity.this, "没有在线客服");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.OnLineCustomerServiceBean response, int id) {
                        progressDialog.dismiss();
                        if (response.isReState()) {
                            // TextUtils.isEmpty treats both null and "" as missing, so either
                            // value shows the toast instead of opening chat.
                            if (!TextUtils.isEmpty(response.getReResult().getServiceAccount())) {//判断客服账号是否为空
                                // 保存客服账号到本地
                                PublicStaticData.sharedPreferences.edit().putString("HxAccount", response.getReResult().getServiceAccount()).commit();
                                // ChatActivity receives the account as userId, a fixed display
                                // name and the service icon as otherUrl.
                                Intent intent = new Intent(MyOrderDetailsActivity.this, ChatActivity.class);
                                intent.putExtra("userId", response.getReResult().getServiceAccount());
                                intent.putExtra("userName", "在线客服");
                                intent.putExtra("otherUrl", response.getReResult().getServiceIcon());
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast(MyOrderDetailsActivity.this, "没有在线客服");
                            }
                        } else {
                            ToastUtils.showToast(MyOrderDetailsActivity.this, "没有在线客服");
                        }
                    }
                });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Sends a POST request without showing the progress dialog. String concatenation turns a
        // null bigOrderID into the text "null".
        OkHttpUtils
                .post()
                .url(MyUrl.DeleteOrder)
                .addParams("bigOrderID", "" + bigOrderID)
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(MyOrderDetailsActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        try {
                            // On success, a DeleteItemEvent is posted for other subscribers, this
                            // screen leaves the shared list and the activity finishes.
                            if (response.isReState()) {
                                EventBus.getDefault().post(new DeleteItemEvent("DeleteItemEvent"));
                                PublicStaticData.activitys_if_dijie_finish.remove(MyOrderDetailsActivity.this);
                                finish();
                            }
                            // The server message is shown on both success and failure.
                            ToastUtils.showToast(MyOrderDetailsActivity.this, response.getReMessage());
                        } catch (Exception e) {
                            ToastUtils.showToast(MyOrderDetailsActivity.this, "数据解析失败");
                        }
                    }
                });
    }


    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's permission answer to PermissionsManager, which holds the pending
        // requests.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes onCreate and initView: the list entry, the receiver, the view bindings and the
        // EventBus registration.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        progressDialog.dismiss();
        unregisterReceiver(receiver);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts, not the auto-repeated ones. The default handling still
        // runs afterwards, so back closes the screen as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {//判断是否点了backbutton
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

}
