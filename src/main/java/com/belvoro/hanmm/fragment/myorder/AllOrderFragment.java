/*
 * Lists all orders (stateType 0) in a pull-to-refresh list, loading pages from the GetOrderList
 * endpoint. The first load waits until the fragment first becomes visible, and an EventBus
 * RefreshEvent reloads from page 1; both show the progress dialog. page is advanced only after a
 * non-empty page arrives, so it holds the next page to request. ordersList is shared with the
 * adapter and decides whether the empty-state layout shows.
 */
package com.belvoro.hanmm.fragment.myorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.LazyBaseFragment;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OrdersEntity;
import com.belvoro.hanmm.entity.RefreshEvent;
import com.belvoro.hanmm.myadapter.AllOrderAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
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
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description ：订单-全部
 */

public class AllOrderFragment extends LazyBaseFragment {
    @Bind(R.id.order_lv)
    PullToRefreshListView orderLv;
    private MyProgressDialog progressDialog;
    private List<String> orderList = new ArrayList<>();
    private List<OrdersEntity.BigOrdersBean> ordersList = new ArrayList<>();
    private AllOrderAdapter adapter;
    private int page = 1;
    @Bind(R.id.order_rl_no)
    RelativeLayout orderRlNo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout params are not applied.
        View view = inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, view);
        progressDialog = new MyProgressDialog(getActivity());
        // Registered here and unregistered in onDestroyView, so refreshEvent is delivered only
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ordersList is a field that outlives the view, so a rebuilt view may already have rows,
        // and the empty-state layout is set from the list.
        if (ordersList.size() == 0) {
            orderRlNo.setVisibility(View.VISIBLE);
        } else {
            orderRlNo.setVisibility(View.GONE);
        }
        adapter = new AllOrderAdapter(ordersList, getActivity(), R.layout.item_allorder_lv);
        orderLv.setAdapter(adapter);
        orderLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getAll();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is not advanced here; it already points at the next page, because
                // onResponse increments it after each non-empty page.
                getAll();
            }
        });

    }

    /**
     * Delivered on the main thread, so it can show the dialog and start the request directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        page = 1;
        getAll();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Initial load, run when the fragment first becomes visible rather than when its view is
        // created.
        super.onFragmentFirstVisible();
        if (progressDialog != null) {
            progressDialog.show();
        }
        page = 1;
        getAll();
    }

    private void getAll() {
        // Snapshot of the page this request asks for; a reply is dropped if page changed in the
        // meantime. For example, after two pull-ups both ask for page 2, the first reply moves
        // page to 3 and the second reply is ignored, which avoids duplicate rows.
        final int requestPage = page;
        OkHttpUtils.get().url(MyUrl.GetOrderList)
                .addParams("pageIndex", page + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .addParams("stateType", "0")
                .build()
                .execute(new GenericsCallback<NetBean.OrderListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // page is left unchanged on error, so the next pull-up asks for the same
                        // page again.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // unbind nulls orderLv once the view is destroyed, so a late reply stops
                        // here instead of touching a dead view.
                        if (orderLv == null) {
                            return;
                        }
                        orderLv.onRefreshComplete();
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.OrderListBean response, int id) {
                        if (requestPage != page) {
                            return;
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (orderLv != null) {
                            orderLv.onRefreshComplete();
                        }
                        try {
                            if (response.isReState()) {
                                // Old rows are cleared only after page 1 has actually loaded.
                                if (page == 1) {
                                    ordersList.clear();
                                }
                                if (response.getReResult().getBigOrders() != null && response.getReResult().getBigOrders().size() > 0) {
                                    ordersList.addAll(response.getReResult().getBigOrders());
                                    // Advancing only on a non-empty page keeps page pointing at
                                    // the next page to fetch; for example, after pages 1 and 2
                                    // load, page is 3.
                                    page++;
                                } else {//没更多数据了
                                    // An empty first page gets no toast; it only shows the
                                    // empty-state layout below.
                                    if (page > 1)
                                        ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_data));
                                }
                                // Null once the view is destroyed, so it is checked before use.
                                if (orderRlNo != null) {
                                    if (ordersList.size() == 0) {
                                        orderRlNo.setVisibility(View.VISIBLE);
                                    } else {
                                        orderRlNo.setVisibility(View.GONE);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Reached on any exception while handling the reply, such as a null
                            // result; page is not advanced.
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
