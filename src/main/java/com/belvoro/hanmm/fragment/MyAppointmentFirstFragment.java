/*
 * Shows a paged list of the user's reservations with order state "1", using pull-to-refresh. The
 * first load and any "com.fromfillform" broadcast fetch page 1 and replace the list. Pull down
 * does the same, and pull up fetches the next page and appends it. pageIndex is raised before a
 * pull-up request and lowered again if that request fails, comes back empty, or cannot be parsed.
 * The context comes from onAttach, the receiver is registered in onCreate and unregistered in
 * onDestroy, and the adapter over dataList is created in onViewCreated.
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
import com.belvoro.hanmm.myadapter.MyAppointmentFirstTabListAdapter;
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

public class MyAppointmentFirstFragment extends Fragment {

    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;

    /**
     * Shared with the adapter: responses change this list in place and then call
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    public List<AppointmentEntity> dataList = new ArrayList<>();

    //当前页
    private int pageIndex = 1;
    private BaseAdapter appointmentListAdapter;
    /**
     * Set in onAttach and used to inflate the layout and to register and unregister the receiver,
     * which must happen on the same context.
     */
    private Context context;

    private RefreshFillFormReceiver fillFormReceiver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    /**
     * Needs context, so it must run after onAttach; each matching broadcast reloads page 1.
     */
    private void initReceiver() {
        fillFormReceiver = new MyAppointmentFirstFragment.RefreshFillFormReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fromfillform");
        context.registerReceiver(fillFormReceiver, intentFilter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in onCreate for this fragment instance.
        context.unregisterReceiver(fillFormReceiver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview, null);
        ButterKnife.bind(this, view);
        // Each new view starts again from page 1, matching the INITDATA load, which replaces the
        // list.
        pageIndex = 1;
        // The adapter is created in onViewCreated, after this call returns; the response handler
        // checks for a null adapter before notifying.
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appointmentListAdapter = new MyAppointmentFirstTabListAdapter(dataList, context,
                R.layout.activity_my_appointment_list_item);
        refreshListView.setAdapter(appointmentListAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded yet, pulling up acts like pulling down and fetches page 1.
                if (dataList != null && dataList.size() > 0) {
                    // The page is raised before the request, for example from 2 to 3, and onError
                    // or onResponse lowers it back if page 3 fails.
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                } else {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Redraws the rows from dataList when the fragment becomes visible again.
        if (appointmentListAdapter != null) {
            appointmentListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * isPullUp selects the mode: INITDATA or FROMPULLDOWNREFRESH replace dataList with the
     * returned page, and FROMPULLUPTOREFRESH appends it. The keyword is always empty and the page
     * size comes from PublicStaticData.
     */
    private void loadData(final ConstantEnum isPullUp) {
        OkHttpUtils
                .get()
                .url(MyUrl.GetMyReservation)
                .addParams("keyWord", "")
                .addParams("orderState", "1")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.FillFormBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a pull-up had raised pageIndex, so only that mode lowers it back.
                        switch (isPullUp) {
                            case FROMPULLUPTOREFRESH:
                                pageIndex--;
                                break;
                        }
                        if (refreshListView != null) {
                            refreshListView.onRefreshComplete();
                        }
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtil.e("MyAppointmentActivityError", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.FillFormBean response, int id) {
                        try {
                            if (response.isReState()) {
                                switch (isPullUp) {
                                    // A plain load has no refresh gesture in progress, so
                                    // onRefreshComplete is not called here.
                                    case INITDATA:
                                        dataList.clear();
                                        dataList.addAll(response.getReResult().getMyReservations());
                                        break;
                                    case FROMPULLDOWNREFRESH:
                                        dataList.clear();
                                        dataList.addAll(response.getReResult().getMyReservations());
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case FROMPULLUPTOREFRESH:
                                        // An empty next page lowers pageIndex again, for example
                                        // from 4 back to 3, and shows the no-data toast, so the
                                        // next pull-up asks for page 4 again.
                                        if (response.getReResult().getMyReservations() != null && response.getReResult().getMyReservations().size() > 0) {
                                            dataList.addAll(response.getReResult().getMyReservations());
                                        } else {
                                            pageIndex--;
                                            ToastUtils.showToast(context, getString(R.string.no_data));
                                        }
                                        refreshListView.onRefreshComplete();
                                        break;
                                }
                                if (appointmentListAdapter != null) {
                                    appointmentListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // reState false is handled like a network error: roll back a
                                // pull-up, end the refresh indicator and log the server message.
                                switch (isPullUp) {
                                    case FROMPULLUPTOREFRESH:
                                        pageIndex--;
                                        break;
                                }
                                if (refreshListView != null) {
                                    refreshListView.onRefreshComplete();
                                }
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the result, such as a missing result
                            // object, gets the same rollback, ends the refresh, redraws the list
                            // and shows a parse-failure toast.
                            switch (isPullUp) {
                                case FROMPULLUPTOREFRESH:
                                    pageIndex--;
                                    break;
                            }
                            if (refreshListView != null) {
                                refreshListView.onRefreshComplete();
                            }
                            if (appointmentListAdapter != null) {
                                appointmentListAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                    }
                });
    }


    /**
     * Non-static inner receiver, so it can reset this fragment's pageIndex and start an INITDATA
     * load that replaces the list.
     */
    public class RefreshFillFormReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }
}
