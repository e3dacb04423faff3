/*
 * Shows a pull-to-refresh list of the user's orders, loaded one page at a time, and opens a detail
 * screen when an order is tapped. onAttach keeps the context. onCreateView inflates and binds the
 * views, creates the loading dialog and starts the first request. onViewCreated then installs the
 * adapter and the pull and click listeners. Every load goes through loadData, whose asynchronous
 * callback appends a page on pull-up and replaces the list in any other mode. dataList and
 * pageIndex are the state shared by the listeners, the visibility hook and that callback.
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
import com.belvoro.hanmm.entity.OrderEntity;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.myadapter.AllOrderListAdapter;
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

public class AllOrderFragment extends Fragment {
    /**
     * Protected rather than private so the generated binder in this package can assign it.
     */
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    /**
     * The adapter is built from this list. Loads change it in place with clear and addAll and then
     * notify the adapter, and the click handler indexes into it.
     */
    public List<OrderItemEntity> dataList = new ArrayList<>();
    private Context context;
    private BaseAdapter listAdapter;
    private MyProgressDialog loadingDialog;
    /**
     * A 1-based page number sent with each request. Pull-up increments it before loading, and each
     * failed pull-up decrements it again.
     */
    private int pageIndex = 1;
    @Bind(R.id.rl_no_order)
    protected RelativeLayout noOrder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview, null);
        ButterKnife.bind(this, view);
        loadingDialog = new MyProgressDialog(context);
        // Reset so a recreated view starts again from the first page.
        pageIndex = 1;
        // INITDATA is neither pull mode, so this load shows the loading dialog and replaces the
        // list.
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dataList outlives the view, so a recreated view shows the empty layout only if no orders
        // are already held.
        if (dataList.size() == 0) {
            noOrder.setVisibility(View.VISIBLE);
        } else {
            noOrder.setVisibility(View.GONE);
        }
        listAdapter = new AllOrderListAdapter(dataList, context, R.layout.activity_my_appointment_list_item);
        refreshListView.setAdapter(listAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            // If orders are already held, this asks for the next page, for example moving
            // pageIndex from 2 to 3. If the list is empty there is nothing to append to, so it
            // falls back to a fresh first-page load.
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
            /**
             * @param parent
             * @param view
             * @param position 从1开始
             * @param id       从0开始
             */
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is used as the index into dataList, so tapping the first order gives id 0
                // and dataList.get(0). That order, passed as a Serializable, and its state as a
                // String go to OrderDetailActivity.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("whichFragment", 0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderDetails", dataList.get((int) id));
                bundle.putString("orderState", "" + dataList.get((int) id).getOrderState());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible, a list that already has orders is only redrawn. An
        // empty list triggers a load in pull-down mode, which shows no dialog and replaces the
        // list with page pageIndex.
        if (isVisibleToUser) {
            if (dataList != null && dataList.size() > 0) {
                listAdapter.notifyDataSetChanged();
            } else {
                if (dataList == null || dataList.size() == 0) {
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * isPullUp names the trigger. FROMPULLUPTOREFRESH appends the next page, while
     * FROMPULLDOWNREFRESH and any other value, such as INITDATA, replace the list. The modal
     * dialog appears only for the non-pull values, because pull gestures use the list's own
     * refreshing state.
     */
    public void loadData(final ConstantEnum isPullUp) {
        if (loadingDialog != null && isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                Log.e("全部DialogShow", "全部DialogShow");
            }
        }
        // The request returns immediately, and onError or onResponse runs later. Until then,
        // pageIndex already holds the page being requested.
        OkHttpUtils.get().url(MyUrl.GetMyOrderList)
                .addParams("keyWord", "")
                .addParams("orderState", "0")
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.GetAllOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            Log.e("全部DialogOnError", "全部OnErrorDialogDismiss");
                        }
                        // Undoes the increment made in onPullUpToRefresh, so the next pull asks
                        // for the same page again. For example, if page 3 fails, pageIndex returns
                        // to 2.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            pageIndex -= 1;
                        }
                        // Ends the refreshing state so the list can be pulled again.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                        ToastUtils.showToast(getActivity(), "网络加载失败");
                    }

                    @Override
                    public void onResponse(NetBean.GetAllOrderBean response, int id) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            Log.e("全部DialogOnResponse", "全部OnResponseDialogDismiss");
                        }
                        try {
                            if (response.isReState()) {
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    // If a pull-up returns a null or empty page, pageIndex goes
                                    // back to the last page that had orders and a no-data toast is
                                    // shown.
                                    if (response.getReResult().getMyOrderList() != null && response.getReResult().getMyOrderList().size() > 0) {
                                        dataList.addAll(response.getReResult().getMyOrderList());
                                    } else {
                                        pageIndex -= 1;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else {
                                    // A refresh or initial load replaces the list instead of
                                    // appending to it. A null result list leaves it empty.
                                    dataList.clear();
                                    if (response.getReResult().getMyOrderList() != null) {
                                        dataList.addAll(response.getReResult().getMyOrderList());
                                    }
                                }
                                // Checked after every successful load, so the empty layout matches
                                // the list after both appends and replacements.
                                if (dataList.size() == 0) {
                                    noOrder.setVisibility(View.VISIBLE);
                                } else {
                                    noOrder.setVisibility(View.GONE);
                                }
                                // listAdapter stays null until onViewCreated has run.
                                if (listAdapter != null) {
                                    listAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // When isReState is false the list is left unchanged and no
                                // message is shown; only a pull-up rolls its page back.
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    pageIndex -= 1;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown in the block above, such as one from reading a
                            // response without a result, lands here and is handled like a failed
                            // request.
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                pageIndex -= 1;
                            }
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Runs on every outcome, including the caught exception, so a pulled list
                        // is never left in its refreshing state.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
