/*
 * Shows a paged, pull-to-refresh list of reservations fetched with a fixed order-state filter, and
 * opens a detail screen when a row is tapped. Views are bound by id in onCreateView. The adapter
 * is attached in onViewCreated, which also starts the first load. Every load goes through
 * loadData, whose callback edits the shared dataList, notifies the adapter, ends the refresh
 * spinner and toggles the empty-state layout. Pull-down, becoming visible and the first load all
 * restart at page 1. Pull-up asks for the next page, and pageIndex is stepped back whenever that
 * page fails or comes back empty.
 */
package com.belvoro.hanmm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.ReservationFormNewActivity;
import com.belvoro.hanmm.entity.AppointmentEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.SignTheBillAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SignTheBillFragment extends Fragment {

    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;

    @Bind(R.id.rl_no_order)
    protected RelativeLayout rlOrderNull;

    /**
     * Backing list shared with the adapter: callbacks clear or append to it in place and then call
     * notifyDataSetChanged, so replacing the list object would leave the adapter showing the old
     * one.
     */
    public List<AppointmentEntity> dataList = new ArrayList<>();

    private BaseAdapter appointmentListAdapter;

    private Context context;

    /**
     * One-based page number sent with each request; it tracks the last page actually loaded, so a
     * pull-up that fails stays on the same page.
     */
    private int pageIndex = 1;

    private MyProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating, building the dialog and adapter, and starting activities, so
        // onCreateView relies on onAttach having run first.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview, null);
        ButterKnife.bind(this, view);
        loadingDialog = new MyProgressDialog(context);
        // Hidden until a load finishes; the callbacks decide whether the list is empty.
        rlOrderNull.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is built over the same dataList instance the callbacks mutate.
        appointmentListAdapter = new SignTheBillAdapter(dataList, context, R.layout.activity_my_appointment_list_item);

        refreshListView.setAdapter(appointmentListAdapter);
        //下拉刷新和上拉加载更多
        pageIndex = 1;
        // INITDATA is neither pull mode, so this first load shows the blocking dialog.
        loadData(ConstantEnum.INITDATA);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded there is no next page to ask for, so the gesture becomes a
                // page-1 reload that replaces the list.
                if (dataList != null && dataList.size() > 0) {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                } else {    //如果没有数据
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        });
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //账单详情
                Intent intent = new Intent(context, ReservationFormNewActivity.class);
                // The row id is used as the position in dataList.
                intent.putExtra("orderid", dataList.get((int) id).getOrderID());
                intent.putExtra("isFillForm", 22);
                intent.putExtra("whereFrom", 22);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible it reloads from page 1. This can run before
        // onCreateView; then loadingDialog is still null, so no dialog is shown, and the adapter
        // and view null checks in the callbacks cover the missing views.
        if (isVisibleToUser) {   //判断是否可见
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }

    public void loadData(final ConstantEnum isPullUp) {
        // Pull gestures already show the list's own spinner, so the modal dialog appears only for
        // other modes such as INITDATA.
        if (loadingDialog != null && isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) {
            loadingDialog.show();
        }
        // The keyword filter is always empty and the order state is fixed; only pageIndex and the
        // shared page size change between requests. pageIndex is read now, when the request is
        // built.
        OkHttpUtils.get().url(MyUrl.GetMyReservation).addParams("keyWord", "").addParams("orderState", "2").addParams("pageIndex", pageIndex + "").addParams("pageSize", PublicStaticData.PAGESIZE + "").build().execute(
                new GenericsCallback<NetBean.FillFormBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //关闭加载框
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            // Undoes the increment from onPullUpToRefresh, for example 4 back to
                            // 3, so the next pull-up asks for page 4 again.
                            pageIndex = pageIndex - 1;
                        }
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                        if (e != null) {
                            if (!TextUtils.isEmpty(e.getMessage())) //判断返回消息是否为空
                                LogUtil.e("MyAppointmentActivityError", e.getMessage());
                        }
                        // On error dataList is left untouched, so the empty view depends only on
                        // what is already shown.
                        if (rlOrderNull != null) {
                            if (dataList != null && dataList.size() > 0) {
                                rlOrderNull.setVisibility(View.GONE);
                            } else {    //如果没有数据
                                rlOrderNull.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onResponse(NetBean.FillFormBean response, int id) {
                        //关闭加载框
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        try {
                            // A false state means the server rejected the request even though the
                            // transport succeeded.
                            if (response.isReState()) {   //返回结果正确
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    // Appends only when the page has rows. Otherwise the page
                                    // number goes back, for example pageIndex 5 becomes 4 when
                                    // page 5 is empty, and the user is told there is no more data.
                                    if (response.getReResult().getMyReservations() != null && response.getReResult().getMyReservations().size() > 0) {
                                        dataList.addAll(response.getReResult().getMyReservations());
                                    } else {
                                        pageIndex = pageIndex - 1;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else {
                                    // Refresh and first-load modes replace the whole list with
                                    // page 1. If the reservations list is null, addAll throws and
                                    // control moves to the catch below.
                                    dataList.clear();
                                    dataList.addAll(response.getReResult().getMyReservations());
                                }
                                if (appointmentListAdapter != null) {
                                    appointmentListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    pageIndex = pageIndex - 1;
                                }
                                if (rlOrderNull != null) {
                                    rlOrderNull.setVisibility(View.VISIBLE);
                                }
                                // The server's message is only logged; the user just sees the
                                // empty-state layout, subject to the final visibility check below.
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception raised while reading the response lands here. Pull-up
                            // rolls back its page number, and the adapter is notified because
                            // dataList may already have been cleared.
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                pageIndex = pageIndex - 1;
                            }
                            if (appointmentListAdapter != null) {
                                appointmentListAdapter.notifyDataSetChanged();
                            }
                            if (rlOrderNull != null) {
                                rlOrderNull.setVisibility(View.VISIBLE);
                            }
                            // Uses getActivity rather than the stored context for this toast.
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Runs on every path through onResponse so the pull spinner never stays
                        // stuck.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                        // This runs last, so it overrides the visibility set in the branches above. The
                        // empty view is shown only when dataList really holds nothing.
                        if (rlOrderNull != null) {
                            if (dataList != null && dataList.size() > 0) {
                                rlOrderNull.setVisibility(View.GONE);
                            } else {    //如果没有数据
                                rlOrderNull.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Lets another class choose the page that the next loadData call requests; the refresh paths
     * reset it to 1 themselves.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

}
