/*
 * Shows a paged, pull-to-refresh list of diary entries for the item id supplied by the hosting
 * ProDetailAndHospitalList activity. onCreateView binds the view, sets up the list and adapter,
 * then loads page 1. Pulling down reloads page 1 into a cleared list, and pulling up requests the
 * next page and appends it. Both paths share pageIndex, which is raised before a next-page request
 * and lowered again when that request fails. From onResume until onDestroy, a local broadcast
 * receiver patches the attention, like and count fields of one entry when another screen reports
 * changes, then redraws the list.
 */
package com.belvoro.hanmm.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.ProDetailAndHospitalList;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.BeautityListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 项目简介页面：
 */
public class ProIntrExamFragment extends Fragment {
    @Bind(R.id.pro_intr_exam_fragment_lv)
    PullToRefreshListView proIntrExamFragmentLv;
    private View view;
    /**
     * Page number sent with each request: reset to 1 on pull-down, raised before a pull-up request
     * and lowered if that request fails, so a failed load of page 3 leaves it at 2.
     */
    private int pageIndex = 1;

    //日记数据
    private List<GetBeautifulStorysEntity.DiarysBean> list_riji;
    /**
     * Built in initData over list_riji; responses and broadcasts only clear, append to or edit
     * that list in place, and then call notifyDataSetChanged.
     */
    private BeautityListAdapter rijiAdapter;

    /**
     * Kept so onResume can drop the previous receiver before registering a new one, and onDestroy
     * can unregister it.
     */
    private BroadcastReceiver receiver;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pro_intr_exam_fragment, null);
        ButterKnife.bind(this, view);
        // initData must run before the first request, because the response callback writes into
        // list_riji and rijiAdapter, which initData creates.
        initData();
        getRijiData(1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without this, each resume would add another receiver and the same broadcast would be
        // applied several times.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "com.belvoro.hmm.refresh":
                        // Only broadcasts whose code extra is 10 are applied; others, or ones
                        // without a code (default -1), are ignored.
                        if (intent.getIntExtra("code", -1) == 10) {
                            boolean attention = intent.getBooleanExtra("attention", false);
                            boolean islike = intent.getBooleanExtra("islike", false);
                            int viewCount = intent.getIntExtra("viewCount", -1);
                            int commentCount = intent.getIntExtra("commentCount", -1);
                            int goodCount = intent.getIntExtra("goodCount", -1);

                            int position = intent.getIntExtra("position", -1);
                            // position indexes list_riji directly; a missing extra (-1) means no
                            // entry is touched.
                            if (position != -1) {
                                // Attention is copied to every entry by the same user as the entry
                                // at position, so following an author updates all their diaries;
                                // if entries 0, 2 and 5 share that user ID, all three change.
                                for (int i = 0; i < list_riji.size(); i++) {
                                    if (list_riji.get(i).getUserInfo().getUserID() == list_riji.get(position).getUserInfo().getUserID()) {
                                        list_riji.get(i).getUserInfo().setAttention(attention);
                                    }
                                }
                                list_riji.get(position).getUserInfo().setAttention(attention);
                                // Counts and the like flag change only on the entry at position; a
                                // missing count extra stores -1.
                                list_riji.get(position).setCommentCount(commentCount);
                                list_riji.get(position).setGoodCount(goodCount);
                                list_riji.get(position).setViewCount(viewCount);
                                list_riji.get(position).setLike(islike);
                                rijiAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belvoro.hmm.refresh");
        // Only broadcasts sent through the same LocalBroadcastManager in this process reach this
        // receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onPause means the receiver keeps updating the list
        // while the fragment is paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    private void initData() {
        list_riji = new ArrayList<>();
        rijiAdapter = new BeautityListAdapter(list_riji, getActivity(), R.layout.yishengshuo_item, 10);
        proIntrExamFragmentLv.setAdapter(rijiAdapter);
        proIntrExamFragmentLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1; flag 1 tells the callback to clear the list before
                // adding.
                pageIndex = 1;
                getRijiData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number is raised first so the request carries it; flag 2 makes the
                // callback append and roll the number back on failure.
                pageIndex = pageIndex + 1;
                getRijiData(2);
            }
        });
    }

    //日记列表的网络请求
    private void getRijiData(final int flag) {
        // Requests one page of diaries for the activity's getThreeItemId value with ItemType 3,
        // the shared pageIndex and PublicStaticData.PAGESIZE; the cast requires the host activity
        // to be ProDetailAndHospitalList.
        OkHttpUtils.get().url(MyUrl.GetBeautifulStorys)
                .addParams("FItemTypeID", ((ProDetailAndHospitalList) getActivity()).getThreeItemId() + "")
                .addParams("ItemType", "3")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetBeautifulStorysBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed next-page request gives its page number back, so the next
                        // pull-up retries the same page; a refresh leaves pageIndex at 1.
                        if (flag == 2) {
                            pageIndex = pageIndex - 1;
                        }
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("#########", e.toString());
                        // The field is null once onDestroyView has unbound the view, so a late
                        // reply skips the refresh call.
                        if (proIntrExamFragmentLv != null) {
                            proIntrExamFragmentLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetBeautifulStorysBean response, int id) {
                        try {
                            if (response.isReState()) {
                                if (flag == 1) {
                                    // Clearing only on a refresh lets a next-page load add to what
                                    // is already shown.
                                    list_riji.clear();
                                }
                                // A null diary list still counts as success: nothing is added, but
                                // the adapter's time value is still updated.
                                if (response.getReResult().getDiarys() != null) {
                                    list_riji.addAll(response.getReResult().getDiarys());
                                }
                                rijiAdapter.setCurrent_time(response.getReToken());
                                rijiAdapter.notifyDataSetChanged();
                            } else {
                                if (flag == 2) {
                                    pageIndex = pageIndex - 1;
                                }
                                ToastUtils.showToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a null reResult,
                            // ends here with a parse-failure toast.
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Ends the refresh indicator whatever the outcome, as long as the view is
                        // still bound.
                        if (proIntrExamFragmentLv != null) {
                            proIntrExamFragmentLv.onRefreshComplete();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears proIntrExamFragmentLv; the request callbacks check it for null before touching
        // the view.
        ButterKnife.unbind(this);
    }
}
