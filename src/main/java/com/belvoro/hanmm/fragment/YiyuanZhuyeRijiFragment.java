/*
 * Shows a paged, pull-to-refresh list of diary entries from the GetBeautifulStorys endpoint. The
 * list is filtered either by the hospital ID or by the HFItemID taken from the fragment arguments.
 * onCreateView sets up the list, then initView reads the arguments and installs the adapter and
 * pull listeners before initData loads page 1. Each pull changes pageIndex and calls initData
 * again. pageIndex, dList and the adapter are shared by the network callback and a local broadcast
 * receiver, which patches one row's counters and follow flag in place.
 */
package com.belvoro.hanmm.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.BeautityListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 分页加载
 */
public class YiyuanZhuyeRijiFragment extends Fragment {

    /**
     * 1-based page number sent with each request. It is advanced before a pull-up request and
     * stepped back when that request fails or returns nothing, so it again names the last page
     * that loaded.
     */
    private int pageIndex = 1;
    private BroadcastReceiver receiver;
    private BeautityListAdapter beautityListAdapter;
    private PullToRefreshListView rv;
    // mode: 0 = by hospitalID, otherwise by HFItemID
    private int hospetailID = 0, HFItemID = 0, mode;

    /**
     * Backing list handed to the adapter. After initView creates it, it is cleared, appended to
     * and patched in place rather than replaced, so the adapter keeps reading the same instance.
     */
    private List<GetBeautifulStorysEntity.DiarysBean> dList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yiyuanzhuye_riji, container, false);
        ButterKnife.bind(this, view);
        rv = (PullToRefreshListView) view.findViewById(R.id.fl_yiyuan_rv1);
        // BOTH enables pull-down (reload from page 1) and pull-up (next page).
        rv.setMode(PullToRefreshBase.Mode.BOTH);
        // initView must run before initData: it reads mode and the IDs that initData puts into the
        // query, and it creates dList and the adapter that the callback fills.
        initView();
        initData();
        return view;
    }

    private void initView() {
        // getArguments() must be non-null here; missing keys read as 0, so an absent mode selects
        // the hospital filter.
        hospetailID = getArguments().getInt("hospetailID");
        HFItemID = getArguments().getInt("HFItemID");
        mode = getArguments().getInt("mode");
        dList = new ArrayList<GetBeautifulStorysEntity.DiarysBean>();
        beautityListAdapter = new BeautityListAdapter(dList, getActivity(), R.layout.yishengshuo_item, 9);
        rv.setAdapter(beautityListAdapter);

        rv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request and undone by the callbacks if the page cannot be
                // loaded. For example, pageIndex 2 becomes 3, and an error or empty reply sets it
                // back to 2.
                pageIndex++;
                initData();
            }
        });
    }

    private void initData() {
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(MyUrl.GetBeautifulStorys);
        if (mode == 0) {
            getBuilder.addParams("hospitalID", hospetailID + "");
        } else {
            getBuilder.addParams("HFItemID", HFItemID + "");
        }
        // FItemTypeID and Type are always sent as 0, and pageSize comes from the shared PAGESIZE
        // constant.
        getBuilder.addParams("FItemTypeID", "0")
                .addParams("Type", "0")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetBeautifulStorysBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("Beautity", "Error:" + e.getMessage());
                        // Stops the pull spinner whether or not the request succeeded.
                        if (rv != null)
                            rv.onRefreshComplete();
                        // Page 1 is never decremented, so a failed pull-down leaves pageIndex at 1
                        // and keeps the rows already shown.
                        if (pageIndex > 1) {

                            pageIndex--;
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetBeautifulStorysBean response, int id) {
                        if (rv != null)
                            rv.onRefreshComplete();
                        try {
                            if (response.isReState()) {
                                // Rows are cleared only once a successful page-1 reply arrives, so
                                // a failed refresh leaves the old rows on screen.
                                if (pageIndex == 1) {
                                    dList.clear();
                                }
                                // An empty page past the first means the end was reached, and the
                                // addAll below then adds nothing. For example, an empty page 4
                                // sets pageIndex back to 3, so the next pull-up asks for 4 again.
                                if (response.getReResult().getDiarys().size() == 0 && pageIndex > 1) {
                                    pageIndex--;
                                    ToastUtils.showTestToast(getActivity(), "没有更多数据");
                                }
                                dList.addAll(response.getReResult().getDiarys());
                                // The reply's token is handed to the adapter as its current time
                                // before the rows are redrawn.
                                beautityListAdapter.setCurrent_time(response.getReToken());
                                beautityListAdapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading the reply, such as a null result or a
                            // null diary list hitting size(), is treated like a failed request and
                            // rolls the page back.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times. Dropping the previous receiver first keeps only one
        // registered, so each broadcast updates the list once.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "com.belvoro.hmm.refresh":
                        int code = intent.getIntExtra("code", -1);
                        // Only code 9 is handled; other codes sent on the same action are ignored.
                        if (code == 9) {
                            boolean attention = intent.getBooleanExtra("attention", false);
                            boolean islike = intent.getBooleanExtra("islike", false);
                            int viewCount = intent.getIntExtra("viewCount", -1);
                            int commentCount = intent.getIntExtra("commentCount", -1);
                            int goodCount = intent.getIntExtra("goodCount", -1);
                            int position = intent.getIntExtra("position", -1);
                            // position indexes dList directly and must be a valid row index. -1,
                            // meaning the extra is absent, skips the update.
                            if (position != -1) {
                                // The follow flag belongs to a user, so it is copied to every row
                                // whose author has the same user ID as the row at position.
                                for (int i = 0; i < dList.size(); i++) {
                                    if (dList.get(i).getUserInfo().getUserID() == dList.get(position).getUserInfo().getUserID()) {
                                        dList.get(i).getUserInfo().setAttention(attention);
                                    }
                                }
                                dList.get(position).getUserInfo().setAttention(attention);
                                // Counter extras that are absent arrive as -1 and are stored as
                                // -1.
                                dList.get(position).setCommentCount(commentCount);
                                dList.get(position).setGoodCount(goodCount);
                                dList.get(position).setViewCount(viewCount);
                                dList.get(position).setLike(islike);
                                beautityListAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.belvoro.hmm.refresh");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume, so the receiver stays registered from onResume
        // until the fragment is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
