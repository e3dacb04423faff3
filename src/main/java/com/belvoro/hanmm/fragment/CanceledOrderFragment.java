/*
 * Keeps one list, dataList, which PayOrderListAdapter shows and loadData fills from the order list
 * request. pageIndex tracks the last page asked for. onCreateView wires the pull-to-refresh and
 * row click handlers, then starts the first load. Each load ends with onRefreshComplete. On a
 * successful reply it also resets the empty view and notifies the adapter.
 */
package com.belvoro.hanmm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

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
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * MyOrder's cancelled tab: orders with orderState "3", a page at a time. Pull-down reloads page
 * 1, pull-up appends the next page; a row opens OrderDetailActivity as tab 3.
 */
public class CanceledOrderFragment extends Fragment {

    private PullToRefreshListView refreshListView;
    private View noOrder;
    /**
     * Belongs to the fragment, not the view, so its rows outlive a rebuilt view; the adapter reads
     * it directly.
     */
    private List<OrderItemEntity> dataList = new ArrayList<>();
    private BaseAdapter listAdapter;
    /**
     * 1-based, and sent to the server as is.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabcard_listview, null);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.refresh_list_view);
        noOrder = view.findViewById(R.id.rl_no_order);
        // Set from dataList at once, so a rebuilt view that still has rows shows no empty state.
        noOrder.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        // Wraps the same dataList, so later edits appear once notifyDataSetChanged is called.
        listAdapter = new PayOrderListAdapter(dataList, getActivity(), R.layout.activity_my_appointment_list_item);
        refreshListView.setAdapter(listAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reset before the request, so a pull-down always asks for page 1.
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request; loadData steps it back on failure or an empty page.
                // With 3 pages loaded, a pull-up asks for 4; if 4 is empty, pageIndex returns to 3
                // and the next pull-up asks for 4 again.
                pageIndex++;
                loadData(ConstantEnum.FROMPULLUPTOREFRESH);
            }
        });
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // id is the row's index in dataList; position is shifted by the list header.
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("whichFragment", 3);
                Bundle bundle = new Bundle();
                // The whole OrderItemEntity travels as a Serializable extra, so it must stay
                // Serializable.
                bundle.putSerializable("orderDetails", dataList.get((int) id));
                // The int state is turned into a String by concatenation.
                bundle.putString("orderState", "" + dataList.get((int) id).getOrderState());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // INITDATA is not a pull-up, so this first load replaces whatever dataList holds.
        pageIndex = 1;
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    /**
     * A pull-up page replaces nothing: it is appended, and an empty or failed one steps pageIndex
     * back. Any other load replaces the list.
     */
    private void loadData(final ConstantEnum isPullUp) {
        OkHttpUtils.get().url(MyUrl.GetMyOrderList)
                .addParams("keyWord", "")
                .addParams("orderState", "3")
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build().execute(new GenericsCallback<NetBean.PayOrderBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a pull-up moved pageIndex, so only a pull-up is stepped back.
                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                    pageIndex--;
                }
                // Stops the refresh indicator; without it the list keeps showing the spinner.
                refreshListView.onRefreshComplete();
                ToastUtils.showToast(getActivity(), "网络加载失败");
            }

            @Override
            public void onResponse(NetBean.PayOrderBean response, int id) {
                try {
                    if (response.isReState()) {
                        // May be null; the steps below handle that case.
                        List<OrderItemEntity> page = response.getReResult().getMyOrderList();
                        // Non-pull-up loads clear first, so old rows never mix with the new page.
                        if (isPullUp != ConstantEnum.FROMPULLUPTOREFRESH) {
                            dataList.clear();
                        } else if (page == null || page.size() == 0) {
                            pageIndex--;
                            ToastUtils.showToast(getActivity(), getString(R.string.no_data));
                        }
                        if (page != null) {
                            dataList.addAll(page);
                        }
                        noOrder.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                        listAdapter.notifyDataSetChanged();
                    } else if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                        // A failed state rolls back only a pull-up; other loads leave the list as
                        // it was.
                        pageIndex--;
                    }
                } catch (Exception e) {
                    // Any exception inside the try ends up here, e.g. a null result object; rows
                    // added before it stay in the list.
                    ToastUtils.showToast(getActivity(), "数据解析失败");
                }
                // Outside the try, so the indicator stops on every response path.
                refreshListView.onRefreshComplete();
            }
        });
    }
}
