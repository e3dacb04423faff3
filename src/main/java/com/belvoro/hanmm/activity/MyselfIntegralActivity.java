/*
 * Shows the user's current points total and a paged, pull-to-refresh list of point records fetched
 * from the user-integral endpoint. Users whose stored type is 2 also get a withdraw screen.
 * onCreate registers the activity in a shared static activity list, binds views, reads the type,
 * sets up the list and fires the first request. The back button, the back key and onDestroy each
 * remove it from that list again. pageCurrent is shared by the refresh listeners and both request
 * callbacks. Returning from the withdraw screen resets paging, rebuilds the list and adapter, and
 * reloads.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.UserIntegralEntity;
import com.belvoro.hanmm.myadapter.IntegralListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的积分
 */

public class MyselfIntegralActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.lv_project_integral)
    protected PullToRefreshListView lvProjectIntegral;
    @Bind(R.id.tv_my_integral)
    protected TextView tvMyIntegral;
    @Bind(R.id.tv_withdrawals)
    protected TextView tixianBtn;
    private List<UserIntegralEntity.IntegralInfoBean> list;
    private BaseAdapter integralListAdapter;
    private MyProgressDialog loadingDialog;
    private int pageCurrent = 1;
    /**
     * Read from shared preferences in onCreate. Only the value 2 shows and enables the withdraw
     * button.
     */
    private int type = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_integral);

        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);

        // Falls back to 1 when no "type" entry is stored, which hides withdrawal.
        type = PublicStaticData.sharedPreferences.getInt("type", 1);

        // onClick checks type again, so a hidden button cannot start the withdraw screen either
        // way.
        if (type != 2) {
            tixianBtn.setVisibility(View.GONE);
        }
        // Created before the first request because getInterfralData shows it.
        loadingDialog = new MyProgressDialog(this);
        initIntegralList();

        getInterfralData();
        viewTitle.setText(R.string.mefragment_myself_integral);
    }

    /**
     * Pull-up increments pageCurrent before this request rather than on success; a failed load
     * steps it back. After an empty load, the next pull-up asks for the page after it.
     */
    private void getInterfralData() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        OkHttpUtils.get()
                .url(MyUrl.GetUserIntegral)
                .addParams("pageIndex", "" + pageCurrent)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.UserIntegralBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(MyselfIntegralActivity.this, "请查看网络连接");
                        // The value never drops below 1. Example: a pull-up moves page 2 to 3, the
                        // call fails, pageCurrent returns to 2, and the next pull-up asks for 3
                        // again.
                        if (pageCurrent > 1) {
                            pageCurrent--;
                        }

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // The first load is not started by a pull, so the indicator is only ended
                        // when one is running.
                        if (lvProjectIntegral.isRefreshing()) {
                            lvProjectIntegral.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(NetBean.UserIntegralBean response, int id) {
                        // The indicator and dialog are closed before parsing, so they end even if
                        // handling below throws.
                        if (lvProjectIntegral.isRefreshing()) {
                            lvProjectIntegral.onRefreshComplete();

                        }
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        try {
                            if (response.isReState()) {
                                UserIntegralEntity bean = response.getReResult();

                                // The points total is refreshed from every successful response,
                                // whatever the page.
                                tvMyIntegral.setText("" + bean.getIntegtalNow());

                                // Page 1 replaces the rows, and later pages append to them.
                                if (pageCurrent == 1) {
                                    list.clear();
                                }
                                // A null record list makes addAll throw, which sends control to
                                // the catch below and rolls the page back.
                                list.addAll(bean.getIntegralInfo());
                                integralListAdapter.notifyDataSetChanged();
                            } else {

                                ToastUtils.showTestToast(MyselfIntegralActivity.this, response.getReMessage());
                                if (pageCurrent > 1) {
                                    pageCurrent--;
                                }
                            }

                        } catch (Exception e) {
                            // A handling error is logged and treated like a failed load, so the
                            // page is stepped back.
                            LogUtil.e(e.toString());
                            integralListAdapter.notifyDataSetChanged();
                            if (pageCurrent > 1) {
                                pageCurrent--;
                            }
                        }
                    }

                });


    }

    /**
     * This runs from onCreate and again after returning from withdrawal. Each call makes a fresh
     * list and adapter and re-registers the refresh listener.
     */
    private void initIntegralList() {

        list = new ArrayList<>();
        integralListAdapter = new IntegralListAdapter(list, this, R.layout.activity_myself_integral_list_item);
        lvProjectIntegral.setAdapter(integralListAdapter);
        lvProjectIntegral.setMode(PullToRefreshBase.Mode.BOTH);
        lvProjectIntegral.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageCurrent = 1;
                getInterfralData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request, and the callbacks undo this on failure.
                pageCurrent++;
                getInterfralData();
            }
        });

    }

    @OnClick({R.id.titlebar_ib_goback, R.id.tv_withdrawals})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // Leaves the shared activity list before finishing, as the back key and onDestroy
                // also do.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.tv_withdrawals:
                if (type == 2) {
                    Intent intent = new Intent(MyselfIntegralActivity.this, TiXianActivity.class);
                    // Request code 1 is matched in onActivityResult to reload after withdrawing.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the withdraw screen returns, the list restarts from page 1 with a new backing list
        // and adapter, so the points total and records show the latest data.
        if (requestCode == 1 && resultCode == resultCode) {
            pageCurrent = 1;
            initIntegralList();
            getInterfralData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back press removes the entry. super still handles the key,
        // which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity.
        loadingDialog.dismiss();
        super.onDestroy();
    }

}
