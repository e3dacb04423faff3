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
import com.belvoro.hanmm.myadapter.NoExaluateAdapter;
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
 * Lists orders from GetOrderList with stateType 3, paged, with pull-down to reload and pull-up to
 * append. A RefreshEvent also reloads it.
 */
public class NoEvaluateFragment extends LazyBaseFragment {
    @Bind(R.id.order_lv)
    PullToRefreshListView orderLv;
    @Bind(R.id.order_rl_no)
    RelativeLayout orderRlNo;
    private NoExaluateAdapter adapter;
    private List<String> orderList = new ArrayList<>();
    /**
     * This list is changed in place and then notifyDataSetChanged is called. The instance given to
     * the adapter is never replaced, and it outlives the view.
     */
    private List<OrdersEntity.BigOrdersBean> ordersList = new ArrayList<>();
    private MyProgressDialog progressDialog;

    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, view);
        progressDialog = new MyProgressDialog(getActivity());
        // Registered with each new view and unregistered in onDestroyView, which keeps the pair
        // balanced across view re-creation.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rows kept from an earlier view decide the empty state before any fetch.
        if (ordersList.size()==0) {
            orderRlNo.setVisibility(View.VISIBLE);
        } else {
            orderRlNo.setVisibility(View.GONE);
        }

        adapter = new NoExaluateAdapter(ordersList, getActivity(), R.layout.item_allorder_lv);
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

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (progressDialog != null) {
            progressDialog.show();
        }
        page = 1;
        getData();
    }

    /**
     * This runs on the main thread whatever thread posted the event, so it may show the dialog.
     * Any RefreshEvent reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        page = 1;
        getData();
    }

    /**
     * Fetches page "page" of PAGESIZE orders with stateType 3. NoPayFragment calls the same
     * endpoint with 1.
     */
    private void getData() {
        final int requestPage = page;
        OkHttpUtils
                .get()
                .url(MyUrl.GetOrderList)
                .addParams("pageIndex", "" + page)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .addParams("stateType", "3")
                .build()
                .execute(new GenericsCallback<NetBean.OrderListBean>(new JsonGenericsSerializator()) {
                    // This may run after the view is gone, since unbind nulls orderLv and the
                    // activity may be detached. Hence the null checks.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if(orderLv!=null) {
                            orderLv.onRefreshComplete();
                        }
                        if(getActivity()!=null) {
                            ToastUtils.showToast(getActivity(), "网络连接失败");
                        }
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
                        if (requestPage != page) {
                            return;
                        }
                        // Any exception while applying the response, such as a missing reResult,
                        // is reported as a parse failure.
                        try {
                            if (response.isReState()) {

                                // Clearing only on success means a failed page-1 reload keeps the
                                // old rows.
                                if (page == 1) {
                                    ordersList.clear();
                                }

                                // The page advances only on a non-empty result. After the first
                                // load it is 2, and an empty page 2 leaves it at 2.
                                if (response.getReResult().getBigOrders() != null && response.getReResult().getBigOrders().size() > 0) {

                                    ordersList.addAll(response.getReResult().getBigOrders());
                                    page++;
                                } else {
                                    // An empty first page shows the empty-state layout instead. A
                                    // toast only marks the end of later pages.
                                    if(page>1){
                                        ToastUtils.showToast(getActivity(),getResources().getString(R.string.no_data));
                                    }

                                }

                                if (ordersList.size()==0) {
                                    orderRlNo.setVisibility(View.VISIBLE);
                                } else {
                                    orderRlNo.setVisibility(View.GONE);
                                }

                                adapter.notifyDataSetChanged();
                            } else {
                                if(getActivity()!=null) {
                                    ToastUtils.showToast(getActivity(), response.getReMessage());
                                }
                            }
                        } catch (Exception e) {
                            if(getActivity()!=null) {
                                ToastUtils.showToast(getActivity(), "数据解析失败");
                            }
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
