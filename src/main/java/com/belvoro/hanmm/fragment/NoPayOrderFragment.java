/*
 * Shows a paged list of the user's orders, requested with orderState 2, and displays an
 * empty-state layout whenever no orders are held. onCreateView binds the views and starts the
 * first load; onViewCreated then attaches the adapter and the refresh and click listeners. All
 * loads go through loadData, whose callback replaces or appends to dataList, keeps pageIndex in
 * step and toggles the empty-state view. The fragment stays registered with the default EventBus
 * from onCreate to onDestroy, and an Integer event of 1 clears the list and reloads page 1.
 */
package com.belvoro.hanmm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.belvoro.hanmm.activity.OrderDetailActivity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.myadapter.NoPayOrderListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoPayOrderFragment extends Fragment {
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    @Bind(R.id.rl_no_order)
    protected RelativeLayout noOrder;

    private Context context;
    /**
     * Changed only in place by clear and addAll, never reassigned, so the adapter built in
     * onViewCreated keeps working on the same list.
     */
    public List<OrderItemEntity> dataList = new ArrayList<>();
    private BaseAdapter listAdapter;
    /**
     * Page to request next, starting at 1. A failed or empty pull-up steps it back, so it matches
     * the last page that loaded.
     */
    private int pageIndex = 1;
    private MyProgressDialog loadingDialog;

    public NoPayOrderFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from here to the matching unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview, null);
        ButterKnife.bind(this, view);
        loadingDialog = new MyProgressDialog(context);
        pageIndex = 1;
        // The first load starts before onViewCreated builds the adapter, and the callback skips
        // notifying while listAdapter is null.
        loadData(ConstantEnum.INITDATA);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation dataList is empty, so the empty-state view shows until a reply fills
        // the list. A recreated view whose rows were kept hides it at once.
        if (dataList.size() == 0) {
            noOrder.setVisibility(View.VISIBLE);
        } else {
            noOrder.setVisibility(View.GONE);
        }
        listAdapter = new NoPayOrderListAdapter(dataList, context, R.layout.activity_my_appointment_list_item);
        refreshListView.setAdapter(listAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up on an empty list reloads page 1 as a pull-down. Otherwise, for
                // example, page 3 is requested after page 2, and pageIndex rolls back to 2 if that
                // page fails or comes back empty.
                if (dataList == null || dataList.size() <= 0) {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                } else {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                }
            }
        });

        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // Tells OrderDetailActivity which list opened it, with the value 2, alongside the
                // order itself.
                intent.putExtra("whichFragment", 2);
                Bundle bundle = new Bundle();
                // The header row sits at position 0, so position - 1 picks the tapped order; the
                // state and count extras instead index dataList by the row id.
                bundle.putSerializable("orderDetails", dataList.get(position-1));
                bundle.putString("orderState", dataList.get((int) id).getOrderState() + "");
                bundle.putInt("orderItemCount", dataList.get((int) id).getOrderItemCount());
                bundle.putInt("itemTypeCount", dataList.get((int) id).getItemTypeCount());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible redraws the rows already held, which needs the adapter built in
            // onViewCreated. With no rows, it loads as a pull-down, so no dialog appears and
            // pageIndex is left as it is.
            if (dataList != null && dataList.size() > 0) {
                listAdapter.notifyDataSetChanged();
            } else if (dataList == null || dataList.size() == 0) {
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

        }
    }

    public void loadData(final ConstantEnum isPullUp) {
        // The dialog shows only for loads other than the two pull kinds, and only if it is not
        // already showing, so overlapping initial loads share one dialog.
        if (loadingDialog != null && isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                Log.e("已付款Dialog"+"Show","已付款Dialog"+"Show");
            }
        }

        OkHttpUtils.get()
                .url(MyUrl.GetMyOrderList)
                .addParams("keyWord", "")
                .addParams("orderState", 2 + "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.NoPayOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            Log.e("已付款Dialog" + "OnError", "已付款OnError" + "DialogDismiss");
                        }
                        // Undoes a pull-up's page step when the request fails, then stops the pull
                        // animation and shows a toast.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) pageIndex--;
                        if (refreshListView != null && refreshListView.isRefreshing())
                            refreshListView.onRefreshComplete();
                        ToastUtils.showToast(getActivity(), "网络加载失败");
                    }

                    @Override
                    public void onResponse(NetBean.NoPayOrderBean response,int id) {
                        // Dismissed both before and after the reply is handled, whether or not it
                        // is showing.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            Log.e("已付款Dialog" + "OnResponse", "已付款OnResponse" + "DialogDismiss");
                        }
                        try {
                            if (response.isReState()) {
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    if (response.getReResult().getMyOrderList() != null && response.getReResult().getMyOrderList().size() > 0)
                                        dataList.addAll(response.getReResult().getMyOrderList());
                                    else {
                                        pageIndex--;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else {
                                    // INITDATA and pull-down replace the whole list. A null list
                                    // leaves it empty.
                                    dataList.clear();
                                    if (response.getReResult().getMyOrderList() != null)
                                        dataList.addAll(response.getReResult().getMyOrderList());
                                }
                                // After each accepted reply, the empty-state view follows
                                // dataList: a pull-down returning zero orders shows it, and any
                                // rows hide it. Failed replies leave it as it was.
                                if (dataList.size() == 0) {
                                    noOrder.setVisibility(View.VISIBLE);
                                } else {
                                    noOrder.setVisibility(View.GONE);
                                }
                                if (listAdapter != null)
                                    listAdapter.notifyDataSetChanged();

                            } else {
                                // A reply flagged as failed only rolls back a pull-up's page step.
                                // The rows and the empty-state view stay as they are, and no
                                // message is shown.
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) pageIndex--;
                            }
                        } catch (Exception e) {
                            // Any exception while reading the reply, such as a null result object,
                            // undoes a pull-up's page step and shows a toast.
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) pageIndex--;
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }

                        if (refreshListView != null && refreshListView.isRefreshing())
                            refreshListView.onRefreshComplete();

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();

                        }

                    }
                });
    }


    @Subscribe
    public void onEventMainThread(Integer flag) {
        if (flag == 1) {
            dataList.clear();
            if (listAdapter != null)
                listAdapter.notifyDataSetChanged();
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound views, stops event delivery and dismisses a dialog that is still
        // showing, as the fragment is destroyed.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
}
