/*
 * Shows one page of diaries in a list inside a scroll view, fetched from the server once when the
 * view is created. The arguments choose whether the query filters by hospital or by item. A
 * response for page 1 replaces the shared list, and a later page is appended to it. The list
 * object is shared with the adapter, so each change to it is followed by notifyDataSetChanged. A
 * local broadcast receiver is registered in onResume and removed in onDestroy; it copies follow,
 * like and count changes into the matching rows.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.BeautityListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.MyScrollView1;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Shows one page-based list of diaries, fetched either by hospital or by item, and keeps it in
 * step with local broadcasts sent under the action "com.belvoro.hmm.refresh".
 */
public class YiYuanPrjRijiFragment extends Fragment {
    @Bind(R.id.fl_yiyuan_lv)
    ListViewForScrollView flYiyuanLv;
    @Bind(R.id.oneScrollview)
    MyScrollView1 oneScrollview;
    /**
     * Same list instance handed to the adapter; it is filled in place rather than replaced so the
     * adapter keeps seeing it.
     */
    private List<GetBeautifulStorysEntity.DiarysBean> dList;
    private BeautityListAdapter beautityListAdapter;
    /**
     * Page requested by initData, starting at 1; every failure path steps it back by one but never
     * below 1.
     */
    private int pageIndex = 1;
    private int hospetailID = 0;
    private int HFItemID = 0;
    private int mode;// 0按医院ID查询，其他按项目ID查询。

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yiyuanprj_riji, container, false);
        // Binding must come before initView, which dereferences the bound list and scroll view.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // getArguments() must be non-null; a missing int key reads as 0, which for mode selects
        // the hospital query.
        hospetailID = getArguments().getInt("hospetailID");
        HFItemID = getArguments().getInt("HFItemID");
        mode = getArguments().getInt("mode");
        dList = new ArrayList<>();
        beautityListAdapter = new BeautityListAdapter(dList, getActivity(), R.layout.yishengshuo_item, 9);
        flYiyuanLv.setAdapter(beautityListAdapter);
        oneScrollview.setScrollListener(new MyScrollView1.ScrollListener() {
            @Override
            public void onScrollToBottom() {

            }

            @Override
            public void onScrollToTop() {

            }

            @Override
            public void onScroll(int scrollY) {
                // Sets the app-wide static flag PublicStaticData.IsTop to true only at scrollY 0
                // and to false at any other offset.
                if (scrollY == 0) {
                    PublicStaticData.IsTop = true;
                } else {
                    PublicStaticData.IsTop = false;
                }
            }

            @Override
            public void notBottom() {

            }
        });
    }

    private void initData() {
        GetBuilder builder = OkHttpUtils.get()
                .url(MyUrl.GetBeautifulStorys);
        // Exactly one filter parameter is sent, hospitalID when mode is 0 and HFItemID otherwise,
        // followed by the fixed FItemTypeID and Type values and the paging parameters.
        if (mode == 0) {
            builder.addParams("hospitalID", (hospetailID + ""));
        } else {
            builder.addParams("HFItemID", (HFItemID + ""));
        }
        builder.addParams("FItemTypeID", "0")
                .addParams("Type", "0")
                .addParams("pageIndex", ("" + pageIndex))
                .addParams("pageSize", ("" + PublicStaticData.PAGESIZE))
                .build().execute(new GenericsCallback<NetBean.GetBeautifulStorysBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network or parse failure nothing is added to the list, and pageIndex is
                // stepped back, e.g. from 3 to 2, while 1 stays 1.
                Log.e("Beautity", "Error:" + e.getMessage());
                if (pageIndex > 1)
                    pageIndex--;
            }

            @Override
            public void onResponse(NetBean.GetBeautifulStorysBean response, int id) {
                try {
                    if (response.isReState()) {
                        // Page 1 replaces the list contents; any later page is appended below what
                        // is already shown.
                        if (pageIndex == 1) {
                            dList.clear();
                        }
                        // An empty later page means there is no more data: with pageIndex 3 it
                        // becomes 2 and a toast is shown, and the addAll below then adds nothing.
                        if (response.getReResult().getDiarys().size() == 0 && pageIndex > 1) {
                            pageIndex--;
                            ToastUtils.showTestToast(getActivity(), "没有更多数据");
                        }
                        dList.addAll(response.getReResult().getDiarys());
                        // The response token is passed to the adapter as its current time before
                        // the redraw.
                        beautityListAdapter.setCurrent_time(response.getReToken());
                        beautityListAdapter.notifyDataSetChanged();
                    } else {
                        if (pageIndex > 1)
                            pageIndex--;
                    }
                } catch (Exception e) {
                    // Any exception, such as a null result or diary list, is swallowed and handled
                    // like a failed response.
                    if (pageIndex > 1)
                        pageIndex--;
                }
            }
        });
    }

    /**
     * Kept between calls so onResume can unregister the previous instance and onDestroy the last
     * one.
     */
    private BroadcastReceiver receiver;

    @Override
    public void onResume() {
        super.onResume();
        // Drop the receiver from an earlier resume first, so repeated onResume calls never leave
        // two receivers each applying the same broadcast.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A switch on a String throws on a null action; the filter below only admits the
                // refresh action, so that is the only case handled.
                switch (action){
                    case "com.belvoro.hmm.refresh":
                        int code = intent.getIntExtra("code", -1);
                        // Only code 9 carries diary-row changes; other codes are ignored here.
                        if (code == 9) {
                            //关注状态改变
                            boolean attention = intent.getBooleanExtra("attention", false);
                            //喜欢状态改变
                            boolean islike = intent.getBooleanExtra("islike", false);
                            //浏览次数改变
                            int viewCount = intent.getIntExtra("viewCount", -1);
                            //评论数改变
                            int commentCount = intent.getIntExtra("commentCount", -1);
                            //点赞数改变
                            int goodCount = intent.getIntExtra("goodCount", -1);
                            //改变的item的position；
                            int position = intent.getIntExtra("position", -1);

                            // Without a position nothing changes. A count extra that is absent is
                            // written to the row as -1, and an absent boolean as false. Position
                            // must be a valid index into dList, or get throws.
                            if (position != -1) {
                                //同一用户的所有日记同步关注状态
                                for (int i = 0; i < dList.size(); i++) {
                                    // Matches on the user ID of the diary at position, so every
                                    // diary by that author, including the one at position, takes
                                    // the new attention state.
                                    if (dList.get(i).getUserInfo().getUserID() == dList.get(position).getUserInfo().getUserID()) {
                                        dList.get(i).getUserInfo().setAttention(attention);
                                    }
                                }
                                dList.get(position).getUserInfo().setAttention(attention);
                                //评论数
                                dList.get(position).setCommentCount(commentCount);
                                //点赞数
                                dList.get(position).setGoodCount(goodCount);
                                //观看次数
                                dList.get(position).setViewCount(viewCount);
                                //是否喜欢
                                dList.get(position).setLike(islike);
                                // One redraw covers both the author-wide attention change and the
                                // single-row counts.
                                beautityListAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.belvoro.hmm.refresh");
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in the last onResume; it stays registered while the
        // fragment is paused or stopped and through onDestroyView.
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(receiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; dList, the adapter and the receiver live on until onDestroy.
        ButterKnife.unbind(this);
    }
}
