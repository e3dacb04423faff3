/*
 * Shows a paged, pull-to-refresh list of notices fetched from the notice list endpoint, and opens
 * a detail screen for a tapped item. onCreate binds the views, starts loading page 1 behind a
 * loading dialog, then wires the adapter and listeners and registers a receiver that reloads page
 * 1. Every load goes through loadData, which shares pageIndex and dataList with the refresh
 * callbacks. An initial or pull-down load replaces the list, while a pull-up load appends the next
 * page. When a pull-up load fails, pageIndex steps back so the same page is requested again.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.NoticeInfoItemEntity;
import com.belvoro.hanmm.entity.PushNoticeEntity;
import com.belvoro.hanmm.myadapter.NoticeListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.umeng.socialize.utils.DeviceConfig;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 通知列表
 */
public class NoticeListActivity extends AutoLayoutActivity {

    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.ll_notice)
    protected LinearLayout llNoticeLayout;

    /**
     * 1-based page number sent with each request. It is reset to 1 for initial, pull-down and
     * broadcast reloads, raised before a pull-up load, and lowered when that load fails or returns
     * no items.
     */
    private int pageIndex = 1;

    /**
     * Shared with the adapter and only changed in place (cleared or appended), so the adapter sees
     * new rows after notifyDataSetChanged.
     */
    private List<NoticeInfoItemEntity> dataList = new ArrayList<>();

    private NoticeListAdapter listAdapter;

    private PushNoticeEntity noticeEntity;

    private MyProgressDialog loadingDialog;
    /**
     * Registered in initReceiver and unregistered in onDestroy, so the same instance is used for
     * both calls.
     */
    private NoticeReceiver noticeReceiver;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // Adds this activity to a shared static list; it is removed again on the title back button,
        // the first back key press or in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(NoticeListActivity.this);
        ButterKnife.bind(this);
        loadingDialog = new MyProgressDialog(this);
        viewTitle.setText(R.string.mefragment_notice);
        pageIndex = 1;
        // The request is asynchronous; its callbacks use listAdapter and refreshListView, which
        // initSetting sets up on the next line.
        loadData(ConstantEnum.INITDATA);
        initSetting();

        initReceiver();
    }

    /**
     * Any broadcast with the "com.noticelist" action reloads the first page for as long as the
     * activity is alive.
     */
    private void initReceiver() {
        noticeReceiver = new NoticeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.noticelist");
        registerReceiver(noticeReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing from an unfinished load before the window goes away.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        unregisterReceiver(noticeReceiver);
    }

    private void initSetting() {
        if (getIntent() != null) {
            noticeEntity = (PushNoticeEntity) getIntent().getSerializableExtra("PushNotice");
        }
        listAdapter = new NoticeListAdapter(dataList, this, R.layout.fragment_personal_myself_focus);
        refreshListView.setAdapter(listAdapter);
        // Pull-down resets to page 1 and replaces the list. Pull-up asks for the next page only
        // when items are already shown; with an empty list, for example after a failed first load,
        // it falls back to a page 1 reload.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (dataList != null && dataList.size() > 0) {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                } else {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        });
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the list's header, so position i maps to dataList index i-1. With
                // 3 items, positions 1 to 3 are handled and any other position is ignored.
                if (i > 0 && i < dataList.size() + 1) {
                    // Type 1 items carry a notice and open NewInforActivity with flag 2 and the
                    // notice fields as extras. Any other type is treated as an inquiry, passed
                    // whole as the "inquiry" extra together with its hospital name and id.
                    if (dataList.get(i - 1).getType() == 1) {
                        Intent intent = new Intent(NoticeListActivity.this, NewInforActivity.class);
                        intent.putExtra("flag", 2);
                        intent.putExtra("headerLogo", dataList.get(i - 1).getNotice().getIconImg());
                        intent.putExtra("createName", dataList.get(i - 1).getNotice().getManagerName());
                        intent.putExtra("createTime", dataList.get(i - 1).getNotice().getCreateTime());
                        intent.putExtra("content", dataList.get(i - 1).getNotice().getNoticeNote());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(NoticeListActivity.this, NoticeDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("inquiry", dataList.get(i - 1).getAsk());
                        intent.putExtras(bundle);
                        intent.putExtra("hospitalName", dataList.get(i - 1).getAsk().getHospitalName());
                        intent.putExtra("hospitalId", dataList.get(i - 1).getAsk().getHospitalID());
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @OnClick({R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // Removes the activity from the shared list before finishing, like the back key
                // path in onKeyDown.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    private void loadData(final ConstantEnum isPullUp) {
        // Only an initial or broadcast load (INITDATA) shows the blocking dialog; pull refreshes
        // rely on the list's own indicator. The query reads pageIndex at call time, so callers set
        // it first.
        if (loadingDialog != null && isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) {
            loadingDialog.show();
        }
        OkHttpUtils
                .get()
                .url(MyUrl.GetNoticeList)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.NoticeListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // A failed pull-up undoes its increment, so the next pull-up asks for the
                        // same page. For example, a failed move from page 2 to 3 leaves pageIndex
                        // at 2.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            pageIndex--;
                        }
                        // onRefreshComplete runs only while a pull refresh is in progress, so an
                        // initial load skips it.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                        ToastUtils.showToast(NoticeListActivity.this, "网络连接失败");
                    }

                    @Override
                    public void onResponse(NetBean.NoticeListEntity response, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        try {
                            if (response.isReState()) {
                                // The adapter receives the response's reToken as its current time
                                // before any rows are redrawn.
                                listAdapter.setCurrentTime(response.getReToken());
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    if (response.getReResult().getNoticeInfo() != null && response.getReResult().getNoticeInfo().size() > 0) {
                                        dataList.addAll(response.getReResult().getNoticeInfo());
                                    } else {
                                        // An empty pull-up page means there is no more data: the
                                        // page counter is restored and a toast reports it.
                                        pageIndex--;
                                        ToastUtils.showToast(DeviceConfig.context, getString(R.string.no_data));
                                    }
                                } else {
                                    // Initial, pull-down and broadcast loads replace the contents.
                                    // A null notice list makes addAll throw, which lands in the
                                    // catch below.
                                    dataList.clear();
                                    dataList.addAll(response.getReResult().getNoticeInfo());
                                }
                                if (listAdapter != null) {
                                    listAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A response whose reState is false keeps the current list and
                                // only logs reMessage.
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    pageIndex--;
                                }
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a null result, is
                            // handled like a network failure. A pull-up page is rolled back, the
                            // unchanged list is redrawn and a toast is shown.
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                pageIndex--;
                            }
                            if (listAdapter != null) {
                                listAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showToast(NoticeListActivity.this, "数据解析失败");
                        }
                        // Runs after the success, server-failure and exception branches alike, so
                        // the pull indicator stops once a response arrives.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key removes the activity from the shared list; every
        // event is still passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * As an inner class it reaches pageIndex and loadData directly. Each broadcast does a full
     * page 1 reload with the loading dialog.
     */
    public class NoticeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }

}
