/*
 * Shows a paged list of items fetched over HTTP inside a pull-to-refresh list, and opens a detail
 * screen for a tapped row. loadData requests the page held in pageIndex, and its callback either
 * replaces dataList (initial load or pull-down) or appends to it (pull-up). dataList is the same
 * list the adapter draws from, so every change is followed by notifyDataSetChanged. pageIndex is
 * raised before a pull-up load and lowered again when that load fails or comes back empty. The
 * first load starts in onCreateView, before onViewCreated creates the adapter, which is why the
 * response handler checks listAdapter for null.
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
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.entity.GetItemsListEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.ProjectListAdapter;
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

public class ProjectFragment extends Fragment {
    /**
     * Taken in onAttach and used for inflating, the loading dialog, the adapter and toasts, so it
     * is only valid after attachment.
     */
    private Context context;
    @Bind(R.id.refresh_list_view)
    PullToRefreshListView refreshListView;

    private BaseAdapter listAdapter;
    /**
     * 1-based page number sent to the server; after a successful pull-up it equals the number of
     * pages loaded so far.
     */
    private int pageIndex = 1;
    /**
     * Never reassigned, only cleared and appended to, because the adapter holds this same
     * instance.
     */
    private List<GetItemsListEntity.ItemsBean> dataList = new ArrayList<>();
    private MyProgressDialog loadingDialog;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.fragment_tabcard_listview, null);
        ButterKnife.bind(this, view);
        loadingDialog = new MyProgressDialog(context);
        // The fragment instance can outlive its view, so the page is reset to keep a fresh view
        // from continuing an older page count.
        pageIndex = 1;
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wraps dataList, which may already hold items if the first response arrived before this
        // point.
        listAdapter = new ProjectListAdapter(dataList, context, R.layout.activity_my_appointment_list_item);
        refreshListView.setAdapter(listAdapter);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded yet, a pull-up is treated as a full reload of page 1 rather
                // than a request for page 2.
                if (dataList != null && dataList.size() > 0) {
                    pageIndex = pageIndex + 1;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                } else {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        });
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions are offset by one from dataList: position 1 maps to index 0, and
                // position 0 or any position past the last item is ignored.
                if (position > 0 && (position < dataList.size() + 1)) {
                    Intent intent = new Intent(getActivity(), YiyuanProjectDetailActivity1.class);
                    intent.putExtra("itemID", dataList.get(position - 1).getItemID());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the fragment while a request is still
        // running.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * isPullUp names the trigger: INITDATA shows the blocking dialog, while both refresh kinds
     * rely on the list's own pull indicator instead.
     */
    private void loadData(final ConstantEnum isPullUp) {
        if (loadingDialog != null && isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) {
            loadingDialog.show();
        }
        // With pageIndex 3, the request carries pageIndex=3 and pageSize set to
        // PublicStaticData.PAGESIZE.
        OkHttpUtils.get().url(MyUrl.GetMyCollectFItems)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.GetItemsListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the earlier increment so the next pull-up asks for the same page
                        // again; refresh loads leave pageIndex at 1.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            pageIndex = pageIndex - 1;
                        }
                        // Ends the pull animation; without this the list would stay stuck in its
                        // refreshing state.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtil.e("CollectionActivityDrownLoadError", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetItemsListBean response, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        try {
                            // A false reState means the server reported failure, and dataList is
                            // left untouched.
                            if (response.isReState()) {
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    if (response.getReResult().getItems() != null && response.getReResult().getItems().size() > 0) {
                                        dataList.addAll(response.getReResult().getItems());
                                    } else {//没有更多数据...
                                        // For example, if page 4 comes back empty, pageIndex drops
                                        // back to 3, so the next pull-up asks for page 4 again.
                                        pageIndex = pageIndex - 1;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else {
                                    // A refresh or initial load replaces the whole list with page
                                    // 1; a null item list leaves it empty.
                                    dataList.clear();
                                    if (response.getReResult().getItems() != null) {
                                        dataList.addAll(response.getReResult().getItems());
                                    }
                                }
                                if (listAdapter != null) {
                                    listAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    pageIndex = pageIndex - 1;
                                }
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                pageIndex = pageIndex - 1;
                            }
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Runs on every path that reaches the end of onResponse, so the pull
                        // indicator stops whether the data was applied, rejected or unparsable.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                    }
                });
    }
}
