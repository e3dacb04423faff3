/*
 * Shows a paged list of entries from GetCancelOrderList, taken from the response's refunds list.
 * The first load runs the first time the fragment becomes visible, and pull-to-refresh extends or
 * reloads the list. The refresh listeners, refresh() and the getData() callback share two pieces
 * of state: page and ordersList. A successful non-empty reply appends its items and advances page.
 * Any reload first sets page back to 1, so the next success replaces the whole list. After each
 * successful load, the empty-state layout is toggled from the list size.
 */
package com.belvoro.hanmm.fragment.myorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.belvoro.hanmm.LazyBaseFragment;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.CancleOrderDetailsActivity;
import com.belvoro.hanmm.entity.CanCleOrderBean;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CancleOrderAdapter;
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

public class CancleOrderFragment extends LazyBaseFragment {
    @Bind(R.id.order_lv)
    PullToRefreshListView orderLv;
    @Bind(R.id.order_rl_no)
    RelativeLayout orderRlNo;
    private CancleOrderAdapter adapter;
    private MyProgressDialog progressDialog;
    /**
     * Holds the next page index to request, starting at 1. The success callback increments it only
     * when that page returned items, so an empty or failed page is requested again on the next
     * pull-up.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list instance, so the list is changed in place and then
     * notifyDataSetChanged is called. Because it is a field, it keeps its items when the view is
     * recreated.
     */
    private List<CanCleOrderBean.RefundsBean> ordersList = new ArrayList<>();



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, view);
        progressDialog = new MyProgressDialog(getActivity());


        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the initial empty state from data already held. On a first creation the list is
        // empty, so the empty layout stays visible until a load succeeds.
        if (ordersList.size()==0) {
            orderRlNo.setVisibility(View.VISIBLE);
        } else {
            orderRlNo.setVisibility(View.GONE);
        }

        adapter = new CancleOrderAdapter(ordersList, getActivity(), R.layout.item_cancleorder_lv);
        orderLv.setAdapter(adapter);

        orderLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts from the first page. For example, if page is 4 it becomes
                // 1; the page 1 reply clears and refills ordersList, and page then becomes 2.
                page = 1;
                getData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up sends the current page value, which after a successful load already
                // points to the next page.
                getData();
            }
        });

        orderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the pull-to-refresh header, so i - 1 is the data index. A
                // deletion there comes back as RESULT_OK and reloads this list.
                startActivityForResult(new Intent(getActivity(), CancleOrderDetailsActivity.class)
                        .putExtra("cancledata", ordersList.get(i - 1)), 1);


            }
        });


    }

    /**
     * Runs the initial load with the progress dialog shown. Either network callback dismisses the
     * dialog.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK reloads the list from page 1, including the
        // detail screen opened from an item click.
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    public void refresh() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        page = 1;
        getData();
    }


    private void getData() {
        // Records which page this request is for. If page has changed by the time the reply
        // arrives, the reply is dropped. For example, a page 3 request is in flight and a
        // pull-down sets page to 1. The late page 3 reply then sees 3 != 1 and is ignored, so it
        // is never appended after the page 1 reload.
        final int requestPage = page;
        OkHttpUtils
                .get()
                .url(MyUrl.GetCancelOrderList)
                .addParams("pageIndex", "" + page)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.CanCleOrderListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure, page and ordersList stay unchanged, so the next pull repeats
                        // the same page. Only the dialog and the refresh indicator are stopped.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // orderLv is null after onDestroyView unbinds it, and the request can
                        // finish after the view is gone.
                        if(orderLv!=null){
                            orderLv.onRefreshComplete();
                        }
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.CanCleOrderListBean response, int id) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if(orderLv!=null){
                            orderLv.onRefreshComplete();
                        }
                        // The dialog and the refresh indicator are cleared before this check, so
                        // they stop even when the reply is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        try {
                            if (response.isReState()) {

                                // The list is cleared only when page 1 succeeds, so a failed
                                // reload keeps the items already shown.
                                if (page == 1) {
                                    ordersList.clear();
                                }

                                if (response.getReResult().getRefunds() != null && response.getReResult().getRefunds().size() > 0) {

                                    ordersList.addAll(response.getReResult().getRefunds());
                                    page++;
                                    if (orderRlNo != null) {
                                        orderRlNo.setVisibility(View.GONE);
                                    }
                                } else {
                                    // An empty reply past the first page means there is no more
                                    // data. An empty first page shows no toast and relies on the
                                    // empty layout instead.
                                    if(page>1) {
                                        ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_data));
                                    }

                                }
                                // The empty state is taken from the whole list, not from this
                                // reply. An empty first page shows the empty layout, and an empty
                                // later page keeps it hidden.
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
                            // Any exception while handling the reply ends up here, for example a
                            // null reResult. getActivity is checked because the fragment may
                            // already be detached when the reply arrives.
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
    }
}
