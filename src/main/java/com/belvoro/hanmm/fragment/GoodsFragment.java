/*
 * Shows a paged pull-to-refresh list of the user's collected goods and opens a goods detail screen
 * when a row is tapped. onCreateView binds the list, creates the progress dialog and starts the
 * first page load; onViewCreated then creates the adapter over dataList and wires the refresh and
 * click listeners. loadData's callback replaces dataList for a first-page load or appends to it on
 * pull-up, then notifies the adapter. pageIndex is raised before a pull-up request and lowered
 * again whenever that request brings no new rows, so a later pull-up retries the same page.
 */
package com.belvoro.hanmm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.GoodsDetailActivity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.ShopGetGoodssEntity;
import com.belvoro.hanmm.myadapter.GoodsListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GoodsFragment extends Fragment {

    @Bind(R.id.refresh_list_view)
    PullToRefreshListView refreshListView;

    private BaseAdapter listAdapter;
    private MyProgressDialog loadingDialog;
    /**
     * One-based page number sent with each request.
     */
    private int pageIndex = 1;
    /**
     * Changed only in place with clear and addAll, and given to the adapter, which is notified
     * after each change.
     */
    private List<ShopGetGoodssEntity.GoodssBean> dataList = new ArrayList<>();
    private Context context;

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
        pageIndex = 1;
        // This request starts before onViewCreated creates the adapter, which is why the callback
        // checks listAdapter for null before notifying it.
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listAdapter = new GoodsListAdapter(dataList, context, R.layout.activity_my_appointment_list_item);
        refreshListView.setAdapter(listAdapter);

        // Paging works as in the order list: pull-down restarts at page 1, pull-up asks for the
        // next page, and a pull-up on an empty list falls back to a page-1 reload.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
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
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one from dataList: position 1 opens index 0. Position 0
                // and any position past the last row are ignored; with three rows, positions 1 to
                // 3 open goods and 4 does nothing.
                if (position > 0 && position < dataList.size() + 1) {
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("GoodsId", dataList.get(position - 1).getGoodsID());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 从网络获取数据
     */
    private void loadData(final ConstantEnum isPullUp) {
        if (loadingDialog != null) {
            // Only non-pull loads such as INITDATA show the dialog.
            if (isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) {
                loadingDialog.show();
            }
        }

        // Asks for one page of collected goods, PublicStaticData.PAGESIZE rows at pageIndex.
        OkHttpUtils
                .get()//
                .url(MyUrl.GetMyCollectGoods)//
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.ShopGetGoodssBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed pull-up steps pageIndex back so the same page is asked for next
                        // time; on this path the exception message is only logged and no toast is
                        // shown.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            pageIndex--;
                        }
                        if (refreshListView != null) {
                            if (refreshListView.isRefreshing()) {
                                refreshListView.onRefreshComplete();
                            }
                        }

                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        if (e != null) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                LogUtil.e("CollectionActivityDrownLoadError", e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(NetBean.ShopGetGoodssBean response, int id) {
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        try {
                            if (response.isReState()) {    //加载成功
                                // Pull-up appends a non-empty page. A null or empty page means the
                                // end was reached, so pageIndex is undone (for example from 4 to
                                // 3) and a no-data toast is shown.
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    if (response.getReResult().getGoodss() != null&&response.getReResult().getGoodss().size()>0){
                                        dataList.addAll(response.getReResult().getGoodss());
                                    }else {
                                        pageIndex--;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else {
                                    // Other sources replace the whole list with the returned page.
                                    dataList.clear();
                                    dataList.addAll(response.getReResult().getGoodss());
                                }

                                if (listAdapter != null) {
                                    listAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // With reState false the list is unchanged, the server message is
                                // logged, and a pull-up's page step is undone.
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    pageIndex--;
                                }
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Exceptions while reading the response count as a failed pull-up: the
                            // page step is undone, the list is redrawn and a parse-failure toast
                            // is shown.
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                pageIndex--;
                            }
                            if (listAdapter != null) {
                                listAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }

                        // The refresh indicator is stopped on every response path, whether the
                        // load succeeded or not.
                        if (refreshListView != null) {
                            if (refreshListView.isRefreshing()) {
                                refreshListView.onRefreshComplete();
                            }
                        }
                    }
                });
    }
}
