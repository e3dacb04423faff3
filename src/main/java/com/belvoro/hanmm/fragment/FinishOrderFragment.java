/*
 * Shows the user's orders in state 1 as a paged pull-to-refresh list and opens an order's details
 * when a row is tapped. onCreateView binds the views, creates the progress dialog and the adapter
 * over the shared dataList, and starts the first page load; onViewCreated then wires the refresh
 * and click listeners. Every load goes through loadData, whose callback either replaces dataList
 * for a first-page load or appends to it on pull-up, then toggles the empty-state view and
 * notifies the adapter. pageIndex is raised before a pull-up request and lowered again whenever
 * that request brings nothing, so the next pull-up asks for the same page. An Integer 1 posted on
 * EventBus clears and reloads the list.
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
import com.belvoro.hanmm.myadapter.FinishOrderListAdapter;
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

public class FinishOrderFragment extends Fragment {

    /**
     * Set in onAttach and used for inflating, for the dialog and adapter, and for the detail
     * intent.
     */
    private Context context;
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    @Bind(R.id.rl_no_order)
    protected RelativeLayout noOrder;

    private BaseAdapter listAdapter;
    private MyProgressDialog loadingDialog;
    /**
     * Passed to the adapter when it is created; the code only changes it in place with clear and
     * addAll and calls notifyDataSetChanged afterwards, and never reassigns it.
     */
    public List<OrderItemEntity> dataList =new ArrayList<>();
    /**
     * One-based page number sent with each request: reset to 1 for a fresh load and raised by one
     * on pull-up.
     */
    private int pageIndex=1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so flag events reach the fragment for as long
        // as it exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview,null);
        // Binding has to come first because the lines below use refreshListView.
        ButterKnife.bind(this,view);
        loadingDialog =new MyProgressDialog(context);
        // The dialog and adapter are created before loadData because its callback dismisses the
        // dialog and notifies the adapter.
        listAdapter =new FinishOrderListAdapter(dataList,context,R.layout.activity_my_appointment_list_item);
        refreshListView.setAdapter(listAdapter);
        pageIndex =1;
        // INITDATA is not one of the two pull sources, so this load shows the progress dialog.
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The request started in onCreateView answers through a callback, so on a first creation
        // the list is normally still empty here and the empty-state view stays visible until a
        // response arrives.
        if (dataList.size() ==0) {
            noOrder.setVisibility(View.VISIBLE);
        } else {
            noOrder.setVisibility(View.GONE);
        }

        // Pull-down always restarts at page 1, and its response replaces the whole list.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex =1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With rows shown, pull-up asks for the next page; for example, with pages 1 and 2
                // loaded, pageIndex becomes 3 and that page is appended. With nothing loaded there
                // is no next page, so it acts as a pull-down.
                if (dataList != null && dataList.size() > 0) {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                } else {
                    pageIndex =1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        });

        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // whichFragment 1 and the bundle below carry the tapped order and its state and
                // counts; the order is taken from dataList at the row id cast to int.
                Intent intent =new Intent(context, OrderDetailActivity.class);
                intent.putExtra("whichFragment",1);
                Bundle bundle=new Bundle();
                bundle.putSerializable("orderDetails",dataList.get((int) id));
                bundle.putString("orderState",""+dataList.get((int) id).getOrderState());
                bundle.putInt("orderItemCount",dataList.get((int) id).getOrderItemCount());
                bundle.putInt("itemTypeCount",dataList.get((int) id).getItemTypeCount());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the tab becomes visible, loaded data is only redrawn; an empty list triggers a
        // pull-down style load, which shows no dialog.
        if(isVisibleToUser){
            if(dataList!=null&&dataList.size()>0){
                listAdapter.notifyDataSetChanged();
            }else if(dataList==null||dataList.size()==0){
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }
        }
    }

    /**
     * 从网络获取数据
     */
    private void loadData(final ConstantEnum isPullUp) {
        // The dialog is shown only for sources other than the two pull refreshes, such as
        // INITDATA, and only if it is not already showing.
        if (loadingDialog != null) {
            if(isPullUp!=ConstantEnum.FROMPULLUPTOREFRESH&&isPullUp!=ConstantEnum.FROMPULLDOWNREFRESH){
                if(!loadingDialog.isShowing()){
                    loadingDialog.show();
                    Log.e("未付款DialogShow","未付款DialogShow");
                }
            }
        }
        // Asks for orders with orderState 1 and an empty keyWord, one page of
        // PublicStaticData.PAGESIZE rows at pageIndex.
        OkHttpUtils
                .get()//
                .url(MyUrl.GetMyOrderList)//
                .addParams("keyWord", "")
                .addParams("orderState", "1")
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()//
                .execute(new GenericsCallback<NetBean.FinishOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loadingDialog != null) {
                            if(loadingDialog.isShowing()){
                                loadingDialog.dismiss();
                                loadingDialog.dismiss();
                                Log.e("未付款DialogOnError","未付款OnErrorDialogDismiss");
                            }
                        }

                        // This undoes the increment made before a pull-up, so the same page is
                        // asked for again next time.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            pageIndex--;
                        }
                        if (refreshListView != null) {
                            if (refreshListView.isRefreshing()) {
                                refreshListView.onRefreshComplete();
                            }
                        }

                        ToastUtils.showToast(getActivity(), "网络加载失败");
                    }
                    @Override
                    public void onResponse(NetBean.FinishOrderBean response, int id) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog.dismiss();
                            Log.e("未付款DialogOnResponse","未付款OnResponseDialogDismiss");
                        }

                        try {
                            if (response.isReState()) {
                                // Pull-up appends a non-empty page. A null or empty page means no
                                // more data, so pageIndex is stepped back (for example from 3 to
                                // 2) and a no-data toast is shown.
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    if (response.getReResult().getMyOrderList() != null&&response.getReResult().getMyOrderList().size() > 0){
                                        dataList.addAll(response.getReResult().getMyOrderList());
                                    }else {
                                        pageIndex--;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else{
                                    // Any other source replaces the whole list. A null list leaves
                                    // it empty.
                                    dataList.clear();
                                    if (response.getReResult().getMyOrderList() != null) {
                                        dataList.addAll(response.getReResult().getMyOrderList());
                                    }
                                }

                                // After every successful response the empty-state view follows the
                                // list size.
                                if (dataList.size() ==0) {
                                    noOrder.setVisibility(View.VISIBLE);
                                } else {
                                    noOrder.setVisibility(View.GONE);
                                }

                                if (listAdapter != null) {
                                    listAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A response with reState false leaves the list unchanged; only a
                                // pull-up's page step is undone.
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    pageIndex--;
                                }
                            }

                        } catch (Exception e) {
                            // Any exception while reading the response, for example a null result,
                            // is handled like a failed pull-up: the page step is undone and a
                            // parse-failure toast is shown.
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                pageIndex--;
                            }
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // The refresh indicator is stopped on every response path; the null check
                        // covers a view already unbound in onDestroy.
                        if (refreshListView != null) {
                            if (refreshListView.isRefreshing()) {
                                refreshListView.onRefreshComplete();
                            }
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
    @Subscribe
    public void onEventMainThread(Integer flag){
        // Flag 1 drops the shown orders at once, redraws the empty list and reloads page 1 with
        // the dialog; any other value is ignored.
        if(flag==1){
            dataList.clear();
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            pageIndex =1;
            loadData(ConstantEnum.INITDATA);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding sets the view fields to null, which the refreshListView null checks in
        // loadData's callbacks take into account.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // A dialog still showing from a load that has not finished is dismissed here.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
