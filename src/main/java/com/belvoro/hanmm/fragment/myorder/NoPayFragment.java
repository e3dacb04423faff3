/*
 * Shows a paged list of orders from GetOrderList, requested with stateType 1. It is loaded lazily
 * on first visibility and extended or reloaded by pull-to-refresh. page and ordersList are shared
 * by the refresh listeners, the EventBus handler and the getData() callback. A successful
 * non-empty reply appends its items and advances page, and any reload resets page to 1 so the next
 * success replaces the list. An EventBus DeleteItemEvent with a matching message also triggers a
 * reload. The subscription lasts from the first onCreateView until onDestroy.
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
import com.belvoro.hanmm.entity.DeleteItemEvent;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OrdersEntity;
import com.belvoro.hanmm.myadapter.NoPayOrderAdapter;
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

public class NoPayFragment extends LazyBaseFragment {
    @Bind(R.id.order_lv)
    PullToRefreshListView orderLv;
    @Bind(R.id.order_rl_no)
    RelativeLayout orderRlNo;
    private NoPayOrderAdapter adapter;
    /**
     * The adapter reads this same list instance, so it is only ever changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<OrdersEntity.BigOrdersBean> ordersList = new ArrayList<>();
    private MyProgressDialog progressDialog;

    /**
     * Holds the next page index to request, starting at 1. It is incremented only after a
     * successful page that contained items.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, view);
        progressDialog = new MyProgressDialog(getActivity());
        // onCreateView can run again on the same instance while the subscription, which is removed
        // only in onDestroy, is still active. The check prevents a second registration, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Runs on the main thread, so it can safely change page and the views. It reloads from page 1
     * only when the message is exactly "DeleteItemEvent", and shows no progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteItemEvent(DeleteItemEvent deleteItemEvent){
        String type = deleteItemEvent.getMessage();
        if("DeleteItemEvent".equals(type)){
            page = 1;
            getData();
        }


    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // On a first creation the list is empty, so the empty layout stays visible until a load
        // succeeds. After a view recreation, the state reflects the items already held.
        if (ordersList.size()==0) {
            orderRlNo.setVisibility(View.VISIBLE);
        } else {
            orderRlNo.setVisibility(View.GONE);
        }


        adapter = new NoPayOrderAdapter(ordersList, getActivity(), R.layout.item_allorder_lv);
        orderLv.setAdapter(adapter);


        orderLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });

    }

    /**
     * Runs the initial load with the progress dialog shown; both callbacks dismiss it.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (progressDialog != null) {
            progressDialog.show();
        }
        page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // Records the requested page. A reply that arrives after page has changed, for example
        // after a pull-down or a delete event reset it to 1, is dropped and not mixed into the
        // reloaded list.
        final int requestPage = page;

        OkHttpUtils
                .get()
                .url(MyUrl.GetOrderList)
                .addParams("pageIndex", "" + page)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .addParams("stateType", "1")
                .build()
                .execute(new GenericsCallback<NetBean.OrderListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure, page and the list stay unchanged, so the next pull asks for
                        // the same page again.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if(orderLv!=null) {
                            orderLv.onRefreshComplete();
                        }
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("#########",  e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.OrderListBean response, int id) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if(orderLv!=null) {
                            orderLv.onRefreshComplete();
                        }
                        // The dialog and the refresh indicator are cleared before this check, so
                        // they stop even for a dropped reply.
                        if (requestPage != page) {
                            return;
                        }
                        try {
                            if (response.isReState()) {
                                // The list is cleared only when page 1 succeeds, so a failed
                                // reload leaves the current items visible.
                                if (page == 1) {
                                    ordersList.clear();
                                }

                                if (response.getReResult().getBigOrders() != null && response.getReResult().getBigOrders().size() > 0) {

                                    ordersList.addAll(response.getReResult().getBigOrders());
                                    // page advances only on a non-empty reply. An empty page past
                                    // the first shows the no-data toast and leaves page unchanged.
                                    page++;
                                } else {
                                    if(page>1) {
                                        ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_data));
                                    }

                                }

                                // The empty layout depends on the total list size, so an empty
                                // later page keeps the existing items and keeps the layout hidden.
                                if (orderRlNo != null) {
                                    if (ordersList.size()==0) {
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
                            // Any exception thrown while handling the reply, such as a null
                            // reResult, only produces this toast. The list keeps whatever was
                            // changed before the exception.
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }
}
