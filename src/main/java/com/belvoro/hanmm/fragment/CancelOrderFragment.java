/*
 * Shows a paged, pull-to-refresh list of orders fetched from the order-list endpoint with a fixed
 * orderState, and opens a detail screen when a row is tapped. onCreateView binds the views and
 * starts the first load, and onViewCreated attaches the adapter over the shared dataList and
 * installs the refresh and click listeners. loadData is the only path to the server. Initial and
 * pull-down loads replace dataList, pull-up loads append the next page, and pageIndex is stepped
 * back whenever an append fails or returns nothing. After each successful response the empty-state
 * layout is toggled and the adapter is notified.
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
import com.belvoro.hanmm.myadapter.CancelOrderListAdapter;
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

public class CancelOrderFragment extends Fragment {

    /**
     * Saved in onAttach and used for inflating, the dialog, intents and toasts, so it must be set
     * before onCreateView runs.
     */
    private Context context;
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    @Bind(R.id.rl_no_order)
    protected RelativeLayout noOrder;
    /**
     * The adapter wraps this same instance, so loadData changes it in place with clear and addAll
     * instead of replacing it, and notifyDataSetChanged then shows the change.
     */
    public List<OrderItemEntity> dataList = new ArrayList<>();
    /**
     * Stays null until onViewCreated, which is why loadData null-checks it before notifying.
     */
    private BaseAdapter listAdapter;
    private int pageIndex = 1;//展示当前取消订单数据的当前页面，默认为1
    private MyProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything touches refreshListView or noOrder.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview, null);
        ButterKnife.bind(this, view);
        loadingDialog = new MyProgressDialog(context);
        //加载第一页数据
        pageIndex = 1;
        // The request is asynchronous; if it completes before onViewCreated, the null-checked
        // adapter is skipped, and the adapter built there wraps the already filled dataList.
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //空时的时候显示无订单布局
        if (dataList.size() == 0) {
            noOrder.setVisibility(View.VISIBLE);
        } else {
            noOrder.setVisibility(View.GONE);
        }

        listAdapter = new CancelOrderListAdapter(dataList, context, R.layout.activity_my_appointment_list_item);
        refreshListView.setAdapter(listAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down always restarts from page 1, and FROMPULLDOWNREFRESH makes loadData
                // replace the list.
                pageIndex = 1;//默认为第一页
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up with nothing loaded is treated as a full refresh from page 1. With an
                // empty list it requests page 1 and replaces; with page 1 loaded it requests page
                // 2 and appends.
                if (dataList == null || dataList.size() <= 0) {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                } else {
                    // The page number is raised before the request, and every failure path in the
                    // callback lowers it again. For example, a failed request for page 3 leaves
                    // pageIndex at 2.
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                }
            }
        });
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                //标记一下从按状态分的标签页跳转过来的fragment数据源
                intent.putExtra("whichFragment", 4);
                Bundle bundle = new Bundle();
                // The clicked entry is looked up in dataList by the item id cast to int and sent
                // whole as a Serializable, along with its state as a String and its two counts.
                bundle.putSerializable("orderDetails", dataList.get((int) id));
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
        // When the tab becomes visible, already loaded data is only redrawn; an empty list
        // triggers a dialog-free replacing load that keeps the current pageIndex instead of
        // resetting it.
        if (isVisibleToUser) {
            if (dataList != null && dataList.size() > 0) {
                listAdapter.notifyDataSetChanged();
            } else if (dataList == null || dataList.size() == 0) {
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the destroyed
        // fragment.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取网络数据
     */
    public void loadData(final ConstantEnum isPullUp) {

        //如果不是上拉和下拉都没有的状态下，则显示加载进去
        if (loadingDialog != null && !(isPullUp == ConstantEnum.FROMPULLUPTOREFRESH || isPullUp == ConstantEnum.FROMPULLDOWNREFRESH)) {
            // 正在显示的时候，就不要再次显示
            if (!loadingDialog.isShowing()) {
                // Only non-pull modes such as INITDATA reach this point, because both pull modes
                // skip the dialog.
                loadingDialog.show();
                Log.e("待评价DialogShow", "待评价DialogShow");
            }
        }

        // pageIndex is read when the request is built, so callers set it before calling, as the
        // refresh listeners and setPageIndex do.
        OkHttpUtils.get()
                .url(MyUrl.GetMyOrderList)
                .addParams("keyWord", "")
                .addParams("orderState", "4")
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.CancelOrderBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Also undoes a pull-up's page increment and stops the refresh animation
                        // so the list can be pulled again.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            Log.e("待评价DialogOnError", "待评价OnErrorDialogDismiss");
                        }
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            pageIndex = pageIndex - 1;
                        }
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                        ToastUtils.showToast(getActivity(), "网络加载失败");
                    }

                    @Override
                    public void onResponse(NetBean.CancelOrderBean response, int id) {
                        // Dismissed without an isShowing check, unlike onError.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            Log.e("待评价DialogOnResponse", "待评价OnResponseDialogDismiss");
                        }
                        try {
                            if (response.isReState()) {

                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {//上拉加载判断是否有更新数据
                                    // An empty or null page on pull-up means there is no more
                                    // data. pageIndex steps back so that the next pull-up asks for
                                    // the same page again: page 3 empty sets it to 2, and the next
                                    // pull-up requests 3.
                                    if (response.getReResult().getMyOrderList() != null && response.getReResult().getMyOrderList().size() > 0) {
                                        dataList.addAll(response.getReResult().getMyOrderList());
                                    } else {
                                        pageIndex = pageIndex - 1;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else {//刷新就直接显示新的数据了
                                    // If the server sends a null list, dataList is left empty
                                    // after the clear.
                                    dataList.clear();
                                    if (response.getReResult().getMyOrderList() != null) {
                                        dataList.addAll(response.getReResult().getMyOrderList());
                                    }
                                }

                                //空时的时候显示无订单布局
                                if (dataList.size() == 0) {
                                    // Reached after either the append or the replace path, so the
                                    // empty layout tracks the list's final size.
                                    noOrder.setVisibility(View.VISIBLE);
                                } else {
                                    noOrder.setVisibility(View.GONE);
                                }

                                // Guards against a response that arrives before onViewCreated has
                                // created the adapter.
                                if (listAdapter != null) {
                                    listAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A failed server status changes no data; only a pull-up's page
                                // increment is undone.
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    pageIndex = pageIndex - 1;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a null result
                            // object, lands here and is handled like a failed pull-up.
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                pageIndex = pageIndex - 1;
                            }
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Runs for success, failed status and parse errors alike, so the pull
                        // indicator always stops.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    //设置当前为哪一页的取消订单数据。
    public void setPageIndex(int pageIndex) {
        // Sets the page that the next loadData call requests; no range check is applied.
        this.pageIndex = pageIndex;
    }


}
