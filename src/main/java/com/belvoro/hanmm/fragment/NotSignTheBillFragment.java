/*
 * Shows a paged, pull-to-refresh list of reservations fetched with orderState 1, and lets each row
 * either open the order form or start a refund. loadData is the only fetch path, called from view
 * setup, on becoming visible, from pull gestures and from the "com.fromfillform" broadcast. Its
 * callbacks append to or replace dataList, notify the adapter and toggle the empty layout.
 * pageIndex is shared state: pull-up raises it before the request, and the failure paths roll it
 * back. cancelOreder fetches the order detail and passes it, with row data, to the refund screen.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.RefundApplicationActivity;
import com.belvoro.hanmm.activity.ReservationFormNewActivity;
import com.belvoro.hanmm.entity.AppointmentEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.myadapter.NotSignTheBillAdapter;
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

/**
 * 待签单fragmet
 */
public class NotSignTheBillFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, so it stays null until the view has been
     * created.
     */
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    /**
     * Empty-state layout, shown or hidden after each fetch depending on whether dataList has any
     * rows.
     */
    @Bind(R.id.rl_no_order)
    protected RelativeLayout rlOrderNull;
    /**
     * loadData mutates this same list instance instead of reassigning it, then notifies the
     * adapter that was constructed with it.
     */
    public List<AppointmentEntity> dataList = new ArrayList<AppointmentEntity>();
    private MyProgressDialog loadingDialog;
    /**
     * 1-based page number sent to the server; a failed or empty pull-up lowers it again, so a
     * failed load of page 3 leaves it at 2.
     */
    private int pageIndex = 1;
    private NotSignTheBillAdapter appointmentListAdapter;
    private Context context;
    private RefreshFillFormReceiver fillFormReceiver;//刷新填单列表


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so this is set before initReceiver registers with it; it
        // is also used for inflation, dialogs, toasts and intents.
        this.context = context;
    }

    /**
     * Lets another screen make this list reload page 1 by sending the "com.fromfillform" action;
     * the matching unregister is in onDestroy.
     */
    private void initReceiver() {
       fillFormReceiver = new RefreshFillFormReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fromfillform");
        context.registerReceiver(fillFormReceiver,intentFilter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance rather than per view, pairing with the unregister
        // in onDestroy.
        initReceiver();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from container are not applied to the root
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview, null);
        ButterKnife.bind(this, view);
        loadingDialog = new MyProgressDialog(context);
        // Kept hidden until a fetch result decides whether the list is empty.
        rlOrderNull.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cancel callback copies the row's display fields into an OrderItemEntity, and
        // cancelOreder later adds the fee and pickup details from the server.
        appointmentListAdapter = new NotSignTheBillAdapter(dataList, context, R.layout.activity_my_appointment_list_item);
        appointmentListAdapter.setCancelOrderInterface(new NotSignTheBillAdapter.CancelOrderInterface() {
            @Override
            public void cancelOrder(AppointmentEntity entity, int orderDetailID) {
                OrderItemEntity bean = new OrderItemEntity();
                bean.setItemPicture(entity.getItemPicture());
                bean.setCreateDate(entity.getCreateDate());
                bean.setItemsName(entity.getItemName());
                bean.setHospitalName(entity.getHospitalName());
                bean.setPrice(entity.getTotalPrice());
                bean.setItemCount(entity.getItemsCount());
                cancelOreder(entity.getOrderID(), bean, entity);
            }
        });
        refreshListView.setAdapter(appointmentListAdapter);

        // First load of page 1, in the mode that shows the loading dialog.
        pageIndex = 1;
        loadData(ConstantEnum.INITDATA);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // An empty list has nothing to continue from, so a pull-up is handled as a full
                // refresh of page 1 instead of a request for page 2.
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
                // Opens the order form for the clicked row's order id, with isFillForm and
                // whereFrom both set to 1.
                Intent intent = new Intent(context,ReservationFormNewActivity.class);
                intent.putExtra("orderid",dataList.get((int) l).getOrderID());
                intent.putExtra("isFillForm",1);
                intent.putExtra("whereFrom",1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment becomes visible; loadingDialog may still be null
        // here, and loadData then skips the dialog.
        if (isVisibleToUser) {
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws rows when the fragment restarts; the adapter is null until onViewCreated has
        // run.
        if (appointmentListAdapter != null) {
            appointmentListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the page that the next loadData call requests.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; both use the context stored in onAttach.
        context.unregisterReceiver(fillFormReceiver);
    }

    /**
     * FROMPULLUPTOREFRESH appends the page at pageIndex to dataList, while every other mode
     * replaces dataList with it; only the pull-up mode rolls pageIndex back on failure.
     */
    public void loadData(final ConstantEnum isPullUp) {
        // The blocking dialog appears only for modes other than the two pull gestures, such as
        // INITDATA, because pull gestures already show the list's own refresh indicator.
        if (loadingDialog != null && isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) {
            loadingDialog.show();
        }
        // pageIndex is read when the request is built, so the callbacks below adjust it only for
        // the next request.
        OkHttpUtils
                .get()
                .url(MyUrl.GetMyReservation)
                .addParams("keyWord", "")
                .addParams("orderState", "1")
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.FillFormBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Undoes the increment made in onPullUpToRefresh, so the next pull-up
                        // retries the same page.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            pageIndex = pageIndex - 1;
                        }
                        // Ends the pull-to-refresh animation if one is running, whichever mode
                        // started the load.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtil.e("MyAppointmentActivityError", e.getMessage());
                        }
                        // A failed request keeps the rows already shown and shows the empty layout
                        // only when there are none.
                        if (dataList != null && dataList.size() > 0) {
                            rlOrderNull.setVisibility(View.GONE);
                        } else {
                            rlOrderNull.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onResponse(NetBean.FillFormBean response, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        try {
                            if (response.isReState()) {
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    // An empty or missing next page means the end was reached:
                                    // pageIndex drops back, for example from 4 to 3, a no-data
                                    // toast is shown and dataList is left unchanged.
                                    if (response.getReResult().getMyReservations() != null && response.getReResult().getMyReservations().size() > 0) {
                                        dataList.addAll(response.getReResult().getMyReservations());
                                    } else {
                                        pageIndex = pageIndex - 1;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else {
                                    // Refresh and initial loads replace the list, so page 1 is
                                    // never appended twice. A null list from the server leaves
                                    // it empty.
                                    dataList.clear();
                                    if (response.getReResult().getMyReservations() != null) {
                                        dataList.addAll(response.getReResult().getMyReservations());
                                    }
                                }
                                if (appointmentListAdapter != null) {
                                    appointmentListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A reState of false shows the empty layout here, but the check
                                // after the try block hides it again if dataList still has rows.
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    pageIndex = pageIndex - 1;
                                }
                                rlOrderNull.setVisibility(View.VISIBLE);
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                pageIndex = pageIndex - 1;
                            }
                            rlOrderNull.setVisibility(View.VISIBLE);
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Runs after every outcome of onResponse, so the refresh indicator and the
                        // empty layout always end in a state that matches dataList.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                        if (dataList != null && dataList.size() > 0) {
                            rlOrderNull.setVisibility(View.GONE);
                        } else {
                            rlOrderNull.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Fetches the order detail for orderid and, on success, opens RefundApplicationActivity with
     * the row's price and the fetched fee and pickup flags; no request here changes the order.
     */
    public void cancelOreder(int orderid, final OrderItemEntity bean, final AppointmentEntity entity) {
        OkHttpUtils
                .get()
                .url(MyUrl.GetMyReservationDetail)
                .addParams("orderId", orderid + "")
                .build()
                .execute(new GenericsCallback<NetBean.ModifyAppointmentFormBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(context, e.getMessage());
                    }

                    @Override
                    public void onResponse(final NetBean.ModifyAppointmentFormBean response, int id) {
                        if (response.isReState()) {
                            // Fills the remaining refund inputs from the server's order, since the
                            // row entity supplied only display fields.
                            bean.setPickUpComeMoney(response.getReResult().getMyOrder().getPickUpComeMoney());
                            bean.setPickUpComeState(response.getReResult().getMyOrder().getPickUpComeState());
                            bean.setPickUpLeaveMoney(response.getReResult().getMyOrder().getPickUpLeaveMoney());
                            bean.setPickUpLeaveState(response.getReResult().getMyOrder().getPickUpLeaveState());
                            // Derived from the booked assistant days: 3 days gives state 2, zero
                            // days gives state 1.
                            bean.setMedicalAssistantState(response.getReResult().getMyOrder().getMedicalAssistantDay() > 0 ? 2 : 1);
                            bean.setMedicalAssistantFee(response.getReResult().getMyOrder().getMedicalAssistantFee());
                            bean.setIfCanPayMedicalAssistant(response.getReResult().getMyOrder().isIfCanPayMedicalAssistant());
                            bean.setIfHavePayMedicalAssistant(response.getReResult().getMyOrder().isIfHavePayMedicalAssistant());
                            bean.setIfCanRefundMedicalAssistant(response.getReResult().getMyOrder().isIfCanRefundMedicalAssistant());
                            bean.setIfHaveRefundMedicalAssistant(response.getReResult().getMyOrder().isIfHaveRefundMedicalAssistant());
                            Intent intent = new Intent(context, RefundApplicationActivity.class);
                            // whereFrom 11 and the row's order detail id and price go as plain
                            // extras, while the filled entity goes in a bundle as a Serializable
                            // under "orderDetails".
                            intent.putExtra("orderdetailid", entity.getOrderDetailID());
                            intent.putExtra("whereFrom", 11);
                            intent.putExtra("itemAccountPaidMoney", entity.getPrice());
                            intent.putExtra("orderNum", response.getReResult().getMyOrder().getItemTypeCount());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderDetails", bean);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            // A server-side failure only shows a toast with reMessage, and the
                            // refund screen does not open.
                            ToastUtils.showTestToast(context, response.getReMessage());
                        }
                    }
                });
    }

    /**
     * Inner, not static, so it can reach pageIndex and loadData; each matching broadcast triggers
     * a fresh page-1 load with the loading dialog.
     */
    public class RefreshFillFormReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }
}
