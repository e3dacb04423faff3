/*
 * Shows a paged, pull-to-refresh list of reservation entries fetched from MyUrl.GetMyReservation
 * with orderState 3, and opens ReservationFormNewActivity for a tapped row. onCreateView,
 * pull-down and pull-up all call loadData. loadData reads the shared pageIndex field, and its
 * callback clears, replaces or appends to dataList before notifying the adapter built over that
 * same list. A pull-up moves pageIndex forward, and it moves back when that page fails or comes
 * back empty.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.ReservationFormNewActivity;
import com.belvoro.hanmm.entity.AppointmentEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.PushNoticeEntity;
import com.belvoro.hanmm.myadapter.MyAppointmentThirdTabListAdapter;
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
 * @Description: 已入店的预约单
 */

public class MyAppointmentThirdFragment extends Fragment {

    //region 变量区
    //数据源
    public List<AppointmentEntity> dataList = new ArrayList<>();
    //所依赖的Activity的引用
    private Context context;
    //适配器
    private BaseAdapter appointmentListAdapter;
    //页的索引
    private int pageIndex = 1;
    //发送推送过来时候的实体
    private PushNoticeEntity noticeEntity;
    //刷新列表控件
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    //endregion

    //region 传值区
    //region 通知实体
    public void setNoticeEntity(PushNoticeEntity noticeEntity) {
        this.noticeEntity = noticeEntity;
    }
    //endregion

    //region 依赖宿主Activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflation, the adapter, starting the detail screen and toasts.
        this.context = context;
    }
    //endregion

    //endregion

    //region 创建各种对象

    //region 创建时
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    //endregion

    //region 创建后
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter wraps dataList itself, so loadData's clear and addAll calls are what it
        // shows after notifyDataSetChanged.
        appointmentListAdapter = new MyAppointmentThirdTabListAdapter(dataList, context, R.layout.activity_my_appointment_list_item);
        //绑定适配器
        refreshListView.setAdapter(appointmentListAdapter);
        //设置刷新监听器
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            //加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With rows shown, move to the next page, e.g. from 2 to 3, and append the
                // response; with no rows, a pull-up is handled as a pull-down for page 1.
                if (dataList != null && dataList.size() > 0) {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                } else {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        });
        //点击事件
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(context, ReservationFormNewActivity.class);
                // Positions are taken as shifted by one against dataList: position 1 reads index
                // 0. The tapped entry's order ID is passed along with isFillForm and whereFrom,
                // both set to 3.
                intent.putExtra("orderid", dataList.get(position - 1).getOrderID());
                intent.putExtra("isFillForm", 3);
                intent.putExtra("whereFrom", 3);
                context.startActivity(intent);
            }
        });
    }
    //endregion

    //endregion

    //region 自顶向下
    //region 访问数据
    private void loadData(ConstantEnum isPullUp) {
        // Sends a GET for one page using the current pageIndex; the mode decides in the callbacks
        // whether rows are replaced or appended and whether pageIndex is rolled back.
        OkHttpUtils
                .get()
                .url(MyUrl.GetMyReservation)
                .addParams("keyWord", "")
                .addParams("orderState", "3")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.FillFormBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure a pull-up undoes its pageIndex++, e.g. 3 goes back to 2, so
                        // the next pull-up retries page 3.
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
                        try {
                            // When isReState() is false the rows stay untouched; only the refresh
                            // indicator and pageIndex are reset and the server message is logged.
                            if (response.isReState()) {
                                switch (isPullUp) {
                                    case FROMPULLDOWNREFRESH:
                                        dataList.clear();
                                        // A null reservation list makes addAll throw after the
                                        // clear, so the catch block runs with an empty list.
                                        dataList.addAll(response.getReResult().getMyReservations());
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case FROMPULLUPTOREFRESH:
                                        // A null or empty page means no more data: pageIndex steps
                                        // back, e.g. from 4 to 3, and a no-data toast is shown.
                                        if (response.getReResult().getMyReservations() != null && response.getReResult().getMyReservations().size() > 0) {
                                            dataList.addAll(response.getReResult().getMyReservations());
                                        } else {
                                            pageIndex--;
                                            ToastUtils.showToast(context, getString(R.string.no_data));
                                        }
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case INITDATA:
                                        // INITDATA replaces the list but leaves the refresh
                                        // indicator alone, because it comes from onCreateView
                                        // rather than from a pull gesture.
                                        dataList.clear();
                                        dataList.addAll(response.getReResult().getMyReservations());
                                        break;
                                }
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
                            // Closes the indicator and redraws the list view from whatever
                            // dataList holds after the partial update, so the list and the
                            // indicator don't stay out of step.
                            refreshListView.onRefreshComplete();
                            appointmentListAdapter.notifyDataSetChanged();
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                    }
                });
    }

    //endregion
    //endregion
}
