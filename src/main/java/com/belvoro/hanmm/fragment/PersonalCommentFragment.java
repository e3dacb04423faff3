/*
 * Shows a paged list of comment entries from the GetMyComment endpoint, of the kind chosen by
 * whichFragment, which is sent as the Type parameter and also given to the adapter. Loads start
 * with INITDATA from onCreateView and again each time the fragment becomes visible, and these
 * loads show a progress dialog. Pull-down reloads page 1 and pull-up appends the next page.
 * dataList is shared with the adapter, which is notified after each successful change. pageIndex
 * moves forward before a pull-up and moves back when that pull-up fails, is rejected, cannot be
 * parsed or comes back empty.
 */
package com.belvoro.hanmm.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.PresonalCenterCommentActivity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.PersonalCenterCommentBean;
import com.belvoro.hanmm.myadapter.CommentItemAdapter;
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
 * 我的评论
 *
 */
public class PersonalCommentFragment extends Fragment {
    private Context context;
    private CommentItemAdapter listAdapter;
    @Bind(R.id.refresh_list_view)
    PullToRefreshListView refreshListView;
    private List<PersonalCenterCommentBean> listData;
    /**
     * Used when no arguments were set.
     */
    private int whichFragment = PresonalCenterCommentActivity.MYSELF_RECEIVED;
    private List<PersonalCenterCommentBean> dataList = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Created in onCreateView. Until then, loadData skips showing it.
     */
    private MyProgressDialog loadingDialog;

    public PersonalCommentFragment() {
    }

    /**
     * When the framework recreates a fragment it uses the no-arg constructor, so whichFragment is
     * also kept in the arguments, which onAttach reads back.
     */
    @SuppressLint("ValidFragment")
    public PersonalCommentFragment(int whichFragment) {
        this();
        this.whichFragment = whichFragment;
        Bundle args = new Bundle();
        args.putInt("whichFragment", whichFragment);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // onAttach runs before onCreateView, so the restored value is in place for the first
        // request and for the adapter. If the arguments lack the key, getInt gives 0.
        if (getArguments() != null) {
            whichFragment = getArguments().getInt("whichFragment");
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview_no_split_line, null);
        ButterKnife.bind(this, view);
        // Must be created before loadData below so that the initial load shows it.
        loadingDialog = new MyProgressDialog(context);
        pageIndex = 1;
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // whichFragment goes to the adapter as well as to the request, so rows are shown for the
        // same Type the server was asked for.
        listAdapter = new CommentItemAdapter(dataList, context, R.layout.fragment_personal_comment_item, whichFragment);
        refreshListView.setAdapter(listAdapter);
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

    }

    /**
     * Each time the fragment becomes visible it reloads page 1 as INITDATA. This can run before
     * onCreateView, which is why loadData checks loadingDialog, listAdapter and refreshListView
     * for null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }

    public void loadData(final ConstantEnum isPullUp) {
        // The dialog is shown only for INITDATA, because the two refresh modes already show the
        // list's own spinner.
        if (loadingDialog != null && isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) {
            loadingDialog.show();
        }
        OkHttpUtils.get().url(MyUrl.GetMyComment)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .addParams("Type", "" + whichFragment)
                .build().execute(new GenericsCallback<NetBean.MyCommentEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // For example, a failed pull-up for page 3 sets pageIndex back to 2, so the next
                // pull-up asks for page 3 again.
                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                    pageIndex = pageIndex - 1;
                }
                // The isRefreshing check means completion is only signalled when a pull gesture
                // actually started a spinner, which INITDATA loads do not.
                if (refreshListView != null && refreshListView.isRefreshing()) {
                    refreshListView.onRefreshComplete();
                }
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    LogUtil.e("CommentActivityError", e.getMessage());
                }
            }

            @Override
            public void onResponse(NetBean.MyCommentEntity response, int id) {
                if (listAdapter != null) {
                    // Runs before the reState check and outside the try, so the adapter gets the
                    // response's reToken even when the rest is rejected.
                    listAdapter.setCurrentTime(response.getReToken());
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    if (response.isReState()) {
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            // An empty page on pull-up means there is no more data, so the page
                            // step is undone and the no-data toast is shown.
                            if (response.getReResult().getComments() != null && response.getReResult().getComments().size() > 0) {
                                dataList.addAll(response.getReResult().getComments());
                            } else {
                                pageIndex = pageIndex - 1;
                                ToastUtils.showToast(context, getString(R.string.no_data));
                            }
                        } else {
                            // INITDATA and pull-down both replace the list with the returned page.
                            // Clearing in place keeps the adapter bound to the same list.
                            dataList.clear();
                            if (response.getReResult().getComments() != null) {
                                dataList.addAll(response.getReResult().getComments());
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
                    // A null reResult throws inside the try and ends up here, so a pull-up's page
                    // step is undone as for any other failure.
                    if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                        pageIndex = pageIndex - 1;
                    }
                    ToastUtils.showToast(getActivity(), "数据解析失败");
                }
                // Runs after every branch, including the catch, so the spinner stops whatever the
                // outcome.
                if (refreshListView != null && refreshListView.isRefreshing()) {
                    refreshListView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Sets the page the next request will use. The refresh paths and setUserVisibleHint still
     * reset it to 1 themselves.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
