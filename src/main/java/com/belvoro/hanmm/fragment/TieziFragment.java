/*
 * Shows one user's posts in a pull-to-refresh list, loading them page by page from the
 * GetCommunityPosts endpoint using userId and pageIndex. onCreateView registers a local broadcast
 * receiver and loads the first page, and onViewCreated builds the adapter over the shared dataList
 * and sets up the refresh and item-click listeners. The initial load and pull-down replace
 * dataList, pull-up appends to it, and a pull-up that fails or returns nothing takes pageIndex
 * back one step. Tapping a row opens PostDetailsActivity with the post's fields and its index, and
 * a TIEZI_REFRSH_DATA broadcast carrying that index updates the row's counts in place.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.PostDetailsActivity;
import com.belvoro.hanmm.entity.GetCommunityPostsEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.SheQuInfoAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.mycallback.OnAttentionInterface;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 说明：个人页面--帖子界面
 */
public class TieziFragment extends Fragment {


    /**
     * The generated ViewBinder fills this in onCreateView, and onDestroyView sets it to null,
     * which is why the error path checks it before use.
     */
    @Bind(R.id.refresh_list_view)
    PullToRefreshListView refreshListView;
    private Context context;
    private View view;
    private String userId = "";
    /**
     * 1-based page number sent with each request. Pull-up raises it before asking the server, and
     * a failed or empty pull-up lowers it again so the next pull-up asks for the same page.
     */
    private int pageIndex = 1;
    private SheQuInfoAdapter listAdapter;
    /**
     * The one list that the adapter, the receiver and the click handler all read. It is changed in
     * place and never reassigned, so the adapter keeps working on the same instance.
     */
    private List<GetCommunityPostsEntity.PostMomentInfoBean> dataList = new ArrayList<>();
    private BroadcastReceiver receiver;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle that holds "userId".
        userId = getArguments().getString("userId");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tiezi, null);
        ButterKnife.bind(this, view);
        // The fragment can outlive its view and create it again, so the old receiver is removed
        // first and only one stays registered.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("TIEZI_REFRSH_DATA")) {
                    int type = intent.getIntExtra("type", 0);
                    // Type 8 and the position extra match what onItemClick puts on the detail
                    // intent, so a broadcast carrying them back refers to a row of dataList.
                    if (type == 8) {
                        int position = intent.getIntExtra("position", -1);
                        int commentCount = intent.getIntExtra("commentCount", 0);
                        int goodCount = intent.getIntExtra("goodCount", 0);
                        boolean isLike = intent.getBooleanExtra("isLike", false);
                        int viewCount = intent.getIntExtra("viewCount", 0);
                        // -1 means the position extra was missing. Any other value is used
                        // directly as a dataList index, so it must be within the current list.
                        if (position != -1) {
                            dataList.get(position).setCommentCount(commentCount);
                            dataList.get(position).setGoodCount(goodCount);
                            dataList.get(position).setLike(isLike);
                            dataList.get(position).setViewCount(viewCount);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("TIEZI_REFRSH_DATA");
        // Registered on every view creation but removed only in onDestroy or when the next view is
        // created, so it keeps receiving while the view is gone.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        pageIndex = 1;
        // INITDATA starts no refresh gesture, so the response paths do not call onRefreshComplete
        // for it.
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshListView.setDividerDrawable(null);
        listAdapter = new SheQuInfoAdapter(dataList, context, R.layout.yishengshuo_item, ConstantEnum.PERSONDETAILSACTIVITY);
        // The host activity must implement OnAttentionInterface, or this cast throws
        // ClassCastException.
        listAdapter.setIsAttention((OnAttentionInterface) getActivity());
        refreshListView.setAdapter(listAdapter);


        //下拉上拉刷新数据
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up on an empty list acts like a pull-down and asks for page 1 again, rather
                // than page 2 of nothing.
                if (dataList != null && dataList.size() > 0) {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                } else {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        });

        //列表点击项事件
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row id, not the click position, is used as the dataList index for every
                // field copied here.
                Intent intent = new Intent(context, PostDetailsActivity.class);
                intent.putExtra("num", "1");
                intent.putExtra("MomentID", dataList.get((int) id).getPostMomentID());
                intent.putExtra("UserID", dataList.get((int) id).getUserInfo().getUserID());
                intent.putExtra("UserImg", dataList.get((int) id).getUserInfo().getUserImg());
                intent.putExtra("UserName", dataList.get((int) id).getUserInfo().getUserName());
                intent.putExtra("Items", dataList.get((int) id).getTags());
                intent.putExtra("CreateDate", dataList.get((int) id).getCreateDate());
                intent.putExtra("PostContent", dataList.get((int) id).getPostContent());
                intent.putExtra("PostImgs", dataList.get((int) id).getPostImgs());
                intent.putExtra("BigImgs", dataList.get((int) id).getBigPics());
                intent.putExtra("CommentCount", dataList.get((int) id).getCommentCount());
                intent.putExtra("ViewCount", dataList.get((int) id).getViewCount());
                intent.putExtra("GoodCount", dataList.get((int) id).getGoodCount());
                intent.putExtra("isLike", dataList.get((int) id).isLike());
                intent.putExtra("isCollect", dataList.get((int) id).isCollect());
                intent.putExtra("UserLevel", dataList.get((int) id).getUserInfo().getUserLevel());
                intent.putExtra("IsDaren", dataList.get((int) id).getUserInfo().getIsDaren());
                intent.putExtra("IsTeacher", dataList.get((int) id).getUserInfo().getIsTeacher());
                intent.putExtra("IsOfficial", dataList.get((int) id).getUserInfo().getIsOfficial());
                intent.putExtra("isHot", dataList.get((int) id).getIsHot());
                intent.putExtra("isTop", dataList.get((int) id).getIsTop());
                intent.putExtra("isRecommend", dataList.get((int) id).getIsRecommend());

                // Type 8 and the index let the receiver registered in onCreateView match the
                // TIEZI_REFRSH_DATA broadcast back to this row.
                intent.putExtra("type", 8);
                intent.putExtra("position", (int) id);

                startActivity(intent);
            }
        });
    }

    /**
     * Requests the page in pageIndex for userId, and isPullUp decides whether the result replaces
     * or extends dataList and whether the refresh indicator must be stopped. The callback uses
     * listAdapter, which onViewCreated creates after onCreateView has started the first request.
     */
    public void loadData(final ConstantEnum isPullUp) {
        OkHttpUtils
                .get()
                .url(MyUrl.GetCommunityPosts)
                .addParams("UserID", userId)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetCommunityPostsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // INITDATA has no case here: there is no refresh indicator to stop, and
                        // pageIndex stays at 1.
                        switch (isPullUp) {
                            case FROMPULLDOWNREFRESH:
                                if (refreshListView != null) refreshListView.onRefreshComplete();
                                break;
                            case FROMPULLUPTOREFRESH:
                                if (refreshListView != null) refreshListView.onRefreshComplete();
                                // Undoes the pull-up increment. For example, after pages 1 and 2
                                // loaded, a failed request for page 3 sets pageIndex back to 2, so
                                // the next pull-up asks for 3 again.
                                pageIndex--;
                                break;
                        }
                        if (e != null) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                LogUtil.e("PersonDetailsActivityError", e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetCommunityPostsBean response, int id) {
                        try {
                            // reState false means the server rejected the request; that branch
                            // only stops the indicator, rolls pageIndex back and logs reMessage.
                            if (response.isReState()) {
                                switch (isPullUp) {
                                    case FROMPULLDOWNREFRESH:
                                        // A pull-down drops every loaded page and keeps only page
                                        // 1. A null result list leaves the list empty.
                                        dataList.clear();
                                        if (response.getReResult().getPostMomentInfo() != null) {
                                            dataList.addAll(response.getReResult().getPostMomentInfo());
                                        }
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case FROMPULLUPTOREFRESH:
                                        // An empty or null page means there is nothing more to
                                        // load. pageIndex steps back, so with 3 pages loaded and
                                        // page 4 empty it returns to 3, and a toast says there is
                                        // no data.
                                        if (response.getReResult().getPostMomentInfo() != null && response.getReResult().getPostMomentInfo().size() > 0) {
                                            dataList.addAll(response.getReResult().getPostMomentInfo());
                                        } else {
                                            pageIndex--;
                                            ToastUtils.showToast(context, getString(R.string.no_data));
                                        }
                                        refreshListView.onRefreshComplete();
                                        break;
                                    // Same replacement as pull-down, but without onRefreshComplete
                                    // because no gesture started this load.
                                    case INITDATA:
                                        dataList.clear();
                                        if (response.getReResult().getPostMomentInfo() != null) {
                                            dataList.addAll(response.getReResult().getPostMomentInfo());
                                        }
                                        break;
                                }
                                // The reToken from the response is passed to the adapter as its
                                // current time before the list is redrawn.
                                listAdapter.setCurrentTime(response.getReToken());
                                listAdapter.notifyDataSetChanged();
                            } else {
                                switch (isPullUp) {
                                    case FROMPULLDOWNREFRESH:
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case FROMPULLUPTOREFRESH:
                                        refreshListView.onRefreshComplete();
                                        pageIndex--;
                                        break;
                                }
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears refreshListView through the ViewBinder's unbind, so later callbacks see null
        // instead of a detached view.
        ButterKnife.unbind(this);
    }

}
