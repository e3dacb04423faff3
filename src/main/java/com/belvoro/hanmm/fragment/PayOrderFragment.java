/*
 * Shows a paged list of orders fetched with orderState 3. Pull-down reloads page one, pull-up
 * fetches the next page, and tapping a row opens OrderDetailActivity for that order. onCreateView
 * binds the views and starts the first load, and onViewCreated then attaches the adapter and
 * listeners. The adapter reads dataList, while the callbacks in loadData fill it in place and then
 * call notifyDataSetChanged. pageIndex is moved forward before a pull-up request and moved back
 * when that request fails or returns nothing, so the same page is asked for again. The noOrder
 * layout is shown whenever dataList is empty.
 */
package com.belvoro.hanmm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.belvoro.hanmm.myadapter.PayOrderListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PayOrderFragment extends Fragment {
    private Context context;
    private BaseAdapter listAdapter;
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    @Bind(R.id.rl_no_order)
    protected RelativeLayout noOrder;
    /**
     * The adapter is given this same list, and it is cleared and refilled here rather than
     * replaced, so the adapter keeps seeing the current rows.
     */
    public List<OrderItemEntity> dataList = new ArrayList<>();
    /**
     * One-based page number sent as pageIndex. It is reset to 1 for initial and pull-down loads.
     */
    private int pageIndex = 1;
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
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview, null);
        ButterKnife.bind(this, view);
        pageIndex = 1;
        // onResponse uses listAdapter without a null check, so it relies on onViewCreated, which
        // runs right after this method returns, having set the adapter before the response is
        // handled.
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load has usually not returned yet, so the empty view starts visible and
        // onResponse hides it once orders arrive.
        if (dataList.size() == 0) {
            noOrder.setVisibility(View.VISIBLE);
        } else {
            noOrder.setVisibility(View.GONE);
        }
        listAdapter = new PayOrderListAdapter(dataList, context, R.layout.activity_my_appointment_list_item);
        refreshListView.setAdapter(listAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up while the list is still empty is treated as a full reload of page 1,
                // since there is nothing to append to.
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
                Intent intent = new Intent(context, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // Uses the row id l, not the position i, as the index into dataList, so it relies
                // on the adapter returning the list index as the item id.
                bundle.putSerializable("orderDetails", dataList.get((int) l));
                // The detail screen gets the whole serialized order plus its state as a string
                // built from getOrderState.
                bundle.putString("orderState", "" + dataList.get((int) l).getOrderState());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests page pageIndex of orders with state 3 and an empty keyword. isPullUp decides how
     * the result is merged: INITDATA and FROMPULLDOWNREFRESH replace dataList, and
     * FROMPULLUPTOREFRESH appends to it. The two refresh modes also end the list's pull spinner.
     */
    private void loadData(final ConstantEnum isPullUp) {
        OkHttpUtils.get().url(MyUrl.GetMyOrderList)
                .addParams("keyWord","")
                .addParams("orderState","3")
                .addParams("pageIndex"  , "" + pageIndex)
                .addParams("pageSize"   , "" + PublicStaticData.PAGESIZE)
                .build().execute(new GenericsCallback<NetBean.PayOrderBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An INITDATA failure only reaches the log below. For a failed pull-up the page
                // step is undone, so pageIndex 3 goes back to 2.
                switch (isPullUp) {

                    case FROMPULLDOWNREFRESH:
                        refreshListView.onRefreshComplete();
                        break;
                    case FROMPULLUPTOREFRESH:
                        refreshListView.onRefreshComplete();
                        pageIndex = pageIndex - 1;
                        break;
                }
                if (e != null && !TextUtils.isEmpty(e.getMessage()) && !TextUtils.isEmpty(e.toString())) {
                    Log.e("MyOrderDownloadError", e.toString());
                }
            }

            @Override
            public void onResponse(NetBean.PayOrderBean response, int id) {
                try{
                    if (response.isReState()) {
                        // A null reResult or a null list is treated as an empty page instead of
                        // throwing.
                        List<? extends OrderItemEntity> orderList = response.getReResult() == null ? null : response.getReResult().getMyOrderList();
                        switch (isPullUp) {

                            case INITDATA:
                                dataList.clear();
                                if (orderList != null) dataList.addAll(orderList);
                                break;
                            case FROMPULLDOWNREFRESH:
                                dataList.clear();
                                if (orderList != null) dataList.addAll(orderList);
                                refreshListView.onRefreshComplete();
                                break;
                            case FROMPULLUPTOREFRESH:
                                // An empty next page means there is no more data. For example,
                                // pageIndex 4 goes back to 3, so a later pull-up asks for page 4
                                // again, and the user sees the no-data toast.
                                if (orderList != null && orderList.size() > 0) {
                                    dataList.addAll(orderList);
                                } else {
                                    pageIndex = pageIndex - 1;
                                    ToastUtils.showToast(context, getString(R.string.no_data));
                                }
                                refreshListView.onRefreshComplete();
                                break;
                        }
                        // Checked after every successful load, so the empty view matches the list
                        // after both replacements and appends.
                        if (dataList.size() == 0) {
                            noOrder.setVisibility(View.VISIBLE);
                        } else {
                            noOrder.setVisibility(View.GONE);
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // A false reState leaves dataList unchanged. As in onError, it stops the
                        // spinner and undoes a pull-up's page step.
                        switch (isPullUp) {

                            case FROMPULLDOWNREFRESH:
                                refreshListView.onRefreshComplete();
                                break;
                            case FROMPULLUPTOREFRESH:
                                refreshListView.onRefreshComplete();
                                pageIndex = pageIndex - 1;
                                break;
                        }
                        LogUtil.e(response.getReMessage());
                    }
                }catch (Exception e){
                    // Any other exception in the block above ends here with only this toast.
                    ToastUtils.showToast(getActivity(),"数据解析失败");
                }

            }


        });
    }
}
