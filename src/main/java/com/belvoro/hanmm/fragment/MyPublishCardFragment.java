/*
 * Shows the signed-in user's community posts in a paged pull-to-refresh list. loadData fetches one
 * page from the GetCommunityPosts endpoint and either replaces dataList (first load, pull-down,
 * becoming visible) or appends to it (pull-up). pageIndex is shared state: pull-up raises it
 * before the request, and every failure path lowers it again. Tapping a row opens
 * PostDetailsActivity with that post's fields and its index. While the fragment is resumed, a
 * local broadcast receiver writes updated counts from that screen back into the same row. onAttach
 * must run before onCreateView, which uses the stored context.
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
import com.belvoro.hanmm.myadapter.MyPublishCardListAdapter;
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

/**
 * 我的发布
 */
public class MyPublishCardFragment extends Fragment {
    /**
     * Set by the view binder in onCreateView; it is null until then.
     */
    @Bind(R.id.refresh_list_view)
    PullToRefreshListView refreshListView;
    /**
     * 1-based page number sent with each request; after a failed or empty pull-up it is moved back
     * to the last page that actually loaded.
     */
    private int pageIndex = 1;
    private Context context;
    private MyPublishCardListAdapter listAdapter;
    private MyProgressDialog loadingDialog;
    /**
     * Handed to the adapter at construction; the code changes this list in place and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<GetCommunityPostsEntity.PostMomentInfoBean> dataList = new ArrayList<>();
    /**
     * Kept in a field so the next onResume and onDestroy can unregister this exact instance.
     */
    private BroadcastReceiver receiver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved for later inflating, dialog creation, intents and toasts.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is not used for layout.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview_no_split_line, null);
        ButterKnife.bind(this, view);
        // Created only here, so a loadData call made before the view exists, such as from
        // setUserVisibleHint, finds a null dialog and skips showing it.
        loadingDialog = new MyProgressDialog(context);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置分割线
        refreshListView.setDividerDrawable(null);


        listAdapter = new MyPublishCardListAdapter(dataList, context, R.layout.yishengshuo_item);
        refreshListView.setAdapter(listAdapter);
        // Starts on page 1 in INITDATA mode, so the loading dialog is shown and the list is
        // replaced.
        pageIndex = 1;
        loadData(ConstantEnum.INITDATA);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 有数据时加载下一页，否则重新加载第一页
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
                Intent intent = new Intent(context, PostDetailsActivity.class);
                intent.putExtra("num", "1");
                // The row id is used as the dataList index and is also sent as "position", so the
                // detail screen can return it in its update broadcast.
                intent.putExtra("MomentID", dataList.get((int)id).getPostMomentID());
                intent.putExtra("UserID", dataList.get((int)id).getUserInfo().getUserID());
                intent.putExtra("UserImg", dataList.get((int)id).getUserInfo().getUserImg());
                intent.putExtra("UserName", dataList.get((int)id).getUserInfo().getUserName());
                intent.putExtra("Items", dataList.get((int)id).getTags());
                intent.putExtra("CreateDate", dataList.get((int)id).getCreateDate());
                intent.putExtra("PostContent", dataList.get((int)id).getPostContent());
                intent.putExtra("PostImgs", dataList.get((int)id).getPostImgs());
                intent.putExtra("BigImgs", dataList.get((int) id).getBigPics());
                intent.putExtra("CommentCount", dataList.get((int)id).getCommentCount());
                intent.putExtra("ViewCount",dataList.get((int)id).getViewCount());
                intent.putExtra("GoodCount", dataList.get((int)id).getGoodCount());
                intent.putExtra("isLike", dataList.get((int)id).isLike());
                intent.putExtra("isCollect", dataList.get((int)id).isCollect());
                intent.putExtra("UserLevel", dataList.get((int)id).getUserInfo().getUserLevel());
                intent.putExtra("IsDaren", dataList.get((int)id).getUserInfo().getIsDaren());
                intent.putExtra("IsTeacher", dataList.get((int)id).getUserInfo().getIsTeacher());
                intent.putExtra("IsOfficial", dataList.get((int)id).getUserInfo().getIsOfficial());
                intent.putExtra("isHot", dataList.get((int)id).getIsHot());
                intent.putExtra("isTop",dataList.get((int)id).getIsTop());
                intent.putExtra("isRecommend", dataList.get((int)id).getIsRecommend());
                // Type 4 tags this list; the receiver set up in onResume ignores broadcasts that
                // carry any other type.
                intent.putExtra("type", 4);
                intent.putExtra("position", (int)id);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes the receiver from an earlier onResume so that resuming several times does not
        // leave several receivers registered.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("TIEZI_REFRSH_DATA")) {
                    if (intent.getIntExtra("type", 0) == 4) {
                        // Example: position 3 with commentCount 5 overwrites row 3's counts and
                        // redraws the list. A missing position gives -1 and skips the update, and
                        // missing counts default to 0 or false.
                        int position = intent.getIntExtra("position", -1);
                        int commentCount = intent.getIntExtra("commentCount", 0);
                        int goodCount = intent.getIntExtra("goodCount", 0);
                        boolean isLike = intent.getBooleanExtra("isLike", false);
                        int viewCount = intent.getIntExtra("viewCount", 0);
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
        IntentFilter filter = new IntentFilter("TIEZI_REFRSH_DATA");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver that onResume registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads page 1 in INITDATA mode and replaces
        // the list.
        if (isVisibleToUser) {
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }

    /**
     * isPullUp selects the mode. FROMPULLUPTOREFRESH appends to the list and rolls back pageIndex
     * on failure. The other values replace the list, and only INITDATA shows the dialog. Both
     * callbacks dismiss the dialog and end the pull indicator.
     */
    private void loadData(final ConstantEnum isPullUp) {
        // Pull modes already show the list's own refresh indicator, so the dialog is shown only
        // for other modes.
        if (loadingDialog != null && (!(isPullUp == ConstantEnum.FROMPULLUPTOREFRESH || isPullUp == ConstantEnum.FROMPULLDOWNREFRESH))) {
            loadingDialog.show();
        }
        OkHttpUtils
                .get()
                .url(MyUrl.GetCommunityPosts)
                .addParams("UserID", "" + PublicStaticData.sharedPreferences.getInt("userID", 0))
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.GetCommunityPostsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            // Undoes the increment from onPullUpToRefresh so the next pull-up asks
                            // for the same page again.
                            pageIndex = pageIndex - 1;
                        }
                        // Checked for null because the bound view field can be unset.
                        if (null != refreshListView && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                        if (null != e && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtil.e("MyPublishActivity", e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(NetBean.GetCommunityPostsBean response, int id) {
                        if (listAdapter != null) {
                            // Hands the response's reToken to the adapter through setCurrentTime.
                            listAdapter.setCurrentTime(response.getReToken());
                        }

                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        try {
                            // reState marks a successful reply. Otherwise reMessage is only
                            // logged, and a pull-up's page is rolled back.
                            if (response.isReState()) {
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    // Only a non-empty page is appended. Example: if page 3 comes
                                    // back empty, pageIndex returns to 2 and a no_data toast
                                    // appears.
                                    if (response.getReResult().getPostMomentInfo() != null
                                            && response.getReResult().getPostMomentInfo().size() > 0) {
                                        dataList.addAll(response.getReResult().getPostMomentInfo());
                                    } else {
                                        pageIndex = pageIndex - 1;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else {
                                    // Replacing modes clear the list first, so a null post list
                                    // leaves it empty.
                                    dataList.clear();
                                    if (response.getReResult().getPostMomentInfo() != null) {
                                        dataList.addAll(response.getReResult().getPostMomentInfo());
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
                            // Any exception while reading the result, such as a null reResult,
                            // rolls back a pull-up page and shows a parse-failure toast.
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                pageIndex = pageIndex - 1;
                            }
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Runs after the success path, the reState-false path and the catch, so
                        // each of them stops the refresh indicator.
                        if (null != refreshListView && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                    }
                });
    }
}
