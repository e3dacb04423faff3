/*
 * Shows a paged, pull-to-refresh list of reservation entries fetched from MyUrl.GetMyReservation
 * with orderState 2. The lifecycle methods, the refresh listener and a broadcast receiver all go
 * through loadData. loadData reads the shared pageIndex field, and its callback clears, replaces
 * or appends to dataList before notifying the adapter. The adapter is built over that same
 * dataList instance, so the list is only ever changed in place. The receiver is registered in
 * onCreate and unregistered in onDestroy. It reloads page 1 whenever an intent with action
 * com.fromfillform arrives.
 */
package com.belvoro.hanmm.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.AppointmentEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.MyAppointmentSecondTabListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Description 已填单
 */

public class MyAppointmentSecondFragment extends Fragment {

    //region 变量区
    //数据源
    public List<AppointmentEntity> dataList = new ArrayList<>();
    //所依赖的Activity的引用
    private Context context;
    //适配器
    private BaseAdapter appointmentListAdapter;
    //页的索引
    private int pageIndex = 1;
    //刷新填单信息的广播
    private RefreshFillFormReceiver fillFormReceiver;
    //刷新列表控件
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    //endregion

    //region 传值区
    //region 依赖宿主Activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflation, the adapter, receiver registration and toasts; initReceiver in
        // onCreate depends on this being set, and the Fragment lifecycle runs onAttach first.
        this.context = context;
    }

    /**
     * 广播接收器的初始化
     */
    private void initReceiver() {
        // The instance is kept in a field because onDestroy must unregister this exact object.
        fillFormReceiver = new RefreshFillFormReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fromfillform");
        // Registered on the host context rather than on a view, so it stays active from onCreate
        // to onDestroy, across any recreation of the fragment's view.
        context.registerReceiver(fillFormReceiver, filter);
    }

    /**
     * 广播接收器的解注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate; the receiver is a non-static inner class,
        // so while registered it keeps a reference to this fragment.
        context.unregisterReceiver(fillFormReceiver);
    }
    //endregion

    //endregion

    //region 创建各种对象

    //region 创建时
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initReceiver();

    }
    //endregion

    //region 创建视图
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview, null);
        // Fills refreshListView through the generated ViewBinder; onViewCreated reads that field
        // right after this method returns.
        ButterKnife.bind(this, view);
        // Each new view starts again from page 1; loadData only starts the request, and the
        // adapter its callback notifies is created afterwards in onViewCreated.
        pageIndex = 1;
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // An empty list, which is also the case before the first response has come back, triggers
        // a fresh page-1 load; otherwise the rows already held are only redrawn.
        if (dataList.size() == 0) {
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        } else {
            appointmentListAdapter.notifyDataSetChanged();
        }
    }
    //endregion

    //region 创建后
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter wraps dataList itself, so loadData's clear and addAll calls are what it
        // shows after notifyDataSetChanged.
        appointmentListAdapter = new MyAppointmentSecondTabListAdapter(dataList, context, R.layout.activity_my_appointment_list_item);
        //绑定适配器
        refreshListView.setAdapter(appointmentListAdapter);
        //设置刷新监听器
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts at page 1, and the response replaces the whole list.
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With rows shown, move to the next page, e.g. after page 1 pageIndex becomes 2
                // and the response is appended; with no rows, a pull-up is handled as a pull-down
                // for page 1.
                if (dataList != null && dataList.size() > 0) {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                } else {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        });
    }
    //endregion

    //endregion

    //region 自顶向下
    //region 访问数据
    private void loadData(ConstantEnum isPullUp) {
        // Sends a GET for one page; the parameters are read when the request is built, so
        // pageIndex must already hold the wanted page. The mode decides in the callbacks whether
        // rows are replaced or appended, whether the refresh indicator is closed and whether
        // pageIndex is rolled back.
        OkHttpUtils
                .get()
                .url(MyUrl.GetMyReservation)
                .addParams("keyWord", "")
                .addParams("orderState", "2")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.FillFormBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure a pull-up undoes its pageIndex++, e.g. 3 goes back to 2, so
                        // the next pull-up asks for page 3 again.
                        switch (isPullUp) {
                            case FROMPULLDOWNREFRESH:
                                refreshListView.onRefreshComplete();
                                break;
                            case FROMPULLUPTOREFRESH:
                                pageIndex--;
                                break;
                        }
                        // Runs for every mode, including INITDATA, which the switch above does not
                        // handle.
                        refreshListView.onRefreshComplete();
                        if (e != null) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                LogUtil.e("MyAppointmentActivityError", e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(NetBean.FillFormBean response, int id) {
                        // Any exception in here is only shown as a parse-failure toast. An example
                        // is a result that is not an OrderEntity.
                        try {
                            // When isReState() is false the rows stay untouched; only the refresh
                            // indicator and pageIndex are reset and the server message is logged.
                            if (response.isReState()) {
                                switch (isPullUp) {
                                    case FROMPULLDOWNREFRESH:
                                        // Pull-down replaces the list; a null reservation list
                                        // leaves it empty instead of throwing.
                                        dataList.clear();
                                        if (response.getReResult().getMyReservations() != null) {
                                            dataList.addAll(response.getReResult().getMyReservations());
                                        }
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case FROMPULLUPTOREFRESH:
                                        // A null or empty page means no more data, so pageIndex
                                        // steps back, e.g. from 4 to 3, and the next pull-up asks
                                        // for page 4 again; a no-data toast is shown.
                                        if (response.getReResult().getMyReservations() != null && response.getReResult().getMyReservations().size() > 0) {
                                            dataList.addAll(response.getReResult().getMyReservations());
                                        } else {
                                            pageIndex--;
                                            ToastUtils.showToast(context, getString(R.string.no_data));
                                        }
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case INITDATA:
                                        // INITDATA replaces the list like a pull-down but does not
                                        // call onRefreshComplete, because it comes from lifecycle
                                        // calls or the receiver, not from a pull gesture.
                                        dataList.clear();
                                        if (response.getReResult().getMyReservations() != null) {
                                            dataList.addAll(response.getReResult().getMyReservations());
                                        }
                                        break;
                                }
                                // Called for every mode after a successful response so the list
                                // view redraws from dataList.
                                appointmentListAdapter.notifyDataSetChanged();
                            } else {
                                switch (isPullUp) {
                                    case FROMPULLDOWNREFRESH:
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case FROMPULLUPTOREFRESH:
                                        refreshListView.onRefreshComplete();
                                        pageIndex--;
                                        break;
                                }
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Only a toast is shown; dataList and pageIndex keep whatever state
                            // the try block had reached before the exception.
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                    }
                });
    }
    //endregion

    //region 刷新填单信息的广播接收器
    public class RefreshFillFormReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast discards the current paging and reloads page 1, replacing the
            // list without touching the refresh indicator.
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }
    //endregion

    //endregion
}
