/*
 * Shows a paged, pull-to-refresh list of orders fetched with stateType 2, and a placeholder view
 * when the list is empty. Loading starts from onFragmentFirstVisible or refreshData, which show
 * the progress dialog and reset page to 1. It also starts from the pull gestures: pulling down
 * resets to page 1, and pulling up requests the current page. getData is the single fetch path;
 * its callback fills ordersList, which the adapter shares, advances page after a non-empty batch
 * and toggles the placeholder.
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
import com.belvoro.hanmm.myadapter.PayOrderAdapter;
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

public class PayOrderFragment extends LazyBaseFragment {

    @Bind(R.id.order_lv)
    PullToRefreshListView orderLv;
    @Bind(R.id.order_rl_no)
    RelativeLayout orderRlNo;
    private PayOrderAdapter adapter;

    private List<String> orderList = new ArrayList<>();

    /**
     * Passed by reference to PayOrderAdapter, so callbacks change it in place and then call
     * notifyDataSetChanged. It is a fragment field, so it outlives a destroyed and rebuilt view.
     */
    private List<OrdersEntity.BigOrdersBean> ordersList = new ArrayList<>();
    private MyProgressDialog progressDialog;
    /**
     * Next page to request, starting at 1. It grows only after a page returns items: if page 1
     * brings 10 orders, page becomes 2 and the next pull-up asks for page 2.
     */
    private int page = 1;//加载更多的页码

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, view);
        progressDialog=new MyProgressDialog(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ordersList may still hold orders from an earlier view of this fragment, so the
        // placeholder follows its current size instead of assuming it is empty.
        if (ordersList.size()==0){
            orderRlNo.setVisibility(View.VISIBLE);
        }else{
            orderRlNo.setVisibility(View.GONE);
        }
        adapter = new PayOrderAdapter(ordersList, getActivity(), R.layout.item_allorder_lv);
        orderLv.setAdapter(adapter);
        orderLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Uses page as the last non-empty response left it, so a pull-up after an empty
                // page asks for the same page number again.
                getData();
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if(progressDialog!=null)progressDialog.show();
        page = 1;//重置页码
        getData();
    }

    public void refreshData(){
        if(progressDialog!=null)progressDialog.show();
        page = 1;//重置页码
        getData();
    }

    /**
     * 分页获取订单数据
     */
    private void getData() {
        // Captured so the callback can tell whether page changed while the request was in flight.
        final int requestPage = page;
        OkHttpUtils.get()//
                .url(MyUrl.GetOrderList)//
                .addParams("pageIndex",""+page)
                .addParams("pageSize",""+ PublicStaticData.PAGESIZE)
                .addParams("stateType","2")
                .build()//
                .execute(new GenericsCallback<NetBean.OrderListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(progressDialog!=null)progressDialog.dismiss();
                        // orderLv is null once onDestroyView has unbound the views, so a late
                        // reply finishes the refresh animation only while the view still exists.
                        if (orderLv!=null)orderLv.onRefreshComplete();
                        ToastUtils.showToast(getActivity(),"网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.OrderListBean response, int id) {
                        if(progressDialog!=null)progressDialog.dismiss();
                        if (orderLv!=null)orderLv.onRefreshComplete();
                        // A reply for a page that is no longer current is dropped after the dialog
                        // and the refresh indicator are reset. For example, a pull-up sends page
                        // 2, a pull-down then sets page to 1, and the page-2 reply is ignored.
                        if (requestPage != page) return;
                        try{
                            if(response.isReState()) {


                                // Page 1 replaces the whole list, which pull-down and refreshData
                                // rely on.
                                if(page==1)ordersList.clear();

                                if(response.getReResult().getBigOrders()!=null&&response.getReResult().getBigOrders().size()>0){
                                    ordersList.addAll(response.getReResult().getBigOrders());
                                    page++;
                                }else{
                                    // An empty batch beyond page 1 means there is nothing more and
                                    // shows a no-data toast. An empty first page shows the
                                    // placeholder below instead.
                                    if(page>1) ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_data));
                                }

                                if(ordersList.size()==0){
                                    orderRlNo.setVisibility(View.VISIBLE);
                                }else{
                                    orderRlNo.setVisibility(View.GONE);
                                }

                                adapter.notifyDataSetChanged();


                            }else {
                                ToastUtils.showToast(getActivity(),response.getReMessage());
                            }
                        } catch (Exception e){
                            // Any exception while reading the response, such as a missing result
                            // object, ends here with a parse-failure toast, shown only while the
                            // fragment is attached.
                            if(getActivity()!=null)ToastUtils.showToast(getActivity(),"数据解析失败");
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the null checks in the request callbacks depend
        // on.
        ButterKnife.unbind(this);
    }
}
