/*
 * Shows a paged list of liked items fetched from MyUrl.GetMyLikeList. pageIndex is shared state:
 * onCreate, pull-down and the "com.goodlist" broadcast reset it to 1 and replace dataList, while
 * pull-up increments it and appends. Every pull-up that fails, is rejected or returns an empty
 * page rolls it back by one, so the next pull-up retries the same page. Responses change dataList
 * and then notify the adapter that wraps it. While alive, the activity is listed in
 * PublicStaticData.activitys_if_dijie_finish, and it removes itself on back, on the title-bar back
 * button and in onDestroy.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GoodItemEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.GoodListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.umeng.socialize.utils.DeviceConfig;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GoodActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.refresh_list_view)
    PullToRefreshListView refreshListView;
    /**
     * Starts at 1 and is read when loadData builds its query, so it must be set before each call.
     */
    private int pageIndex = 1;
    private List<GoodItemEntity> dataList = new ArrayList<>();
    private BaseAdapter goodListAdapter;
    private MyProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_layout);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        initReceiver();
        loadingDialog = new MyProgressDialog(this);
        viewTitle.setText(R.string.mefragment_good);
        pageIndex = 1;
        // loadData runs before initGoodList creates the adapter, which is why onResponse checks
        // goodListAdapter for null before notifying.
        loadData(ConstantEnum.INITDATA);
        initGoodList();
    }

    private void initGoodList() {
        // dataList is only cleared and appended to, never reassigned, so the list handed to the
        // adapter here stays the one that responses change.
        goodListAdapter = new GoodListAdapter(dataList, this, R.layout.fragment_personal_myself_focus);
        refreshListView.setAdapter(goodListAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //        下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            //                加载更多
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded there is no next page, so a pull-up becomes a page-1 reload;
                // for example, after a failed first load, pulling up fetches page 1 and replaces
                // the list rather than appending.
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

    //    点击事件
    @OnClick({R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                this.finish();
                break;
        }
    }

    private void loadData(final ConstantEnum isPullUp) {
        if (loadingDialog != null) {
            // Only INITDATA loads show the dialog; both pull gestures skip it.
            if (isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) {
                loadingDialog.show();
            }
        }

        // Sends the current pageIndex with PublicStaticData.PAGESIZE; for example, after the
        // initial load and two successful pull-ups, the next pull-up sends pageIndex=4.
        OkHttpUtils.get().url(MyUrl.GetMyLikeList)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build().execute(new GenericsCallback<NetBean.GetGoodListEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                    // Undoes the increment from onPullUpToRefresh so a later pull-up asks for the
                    // same page again.
                    pageIndex -= 1;
                }
                // Ends the pull indicator on failure as well; the isRefreshing check makes this a
                // no-op for INITDATA loads.
                if (refreshListView != null && refreshListView.isRefreshing()) refreshListView.onRefreshComplete();
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    LogUtil.e("GoodActivityError", e.getMessage());
                }
            }

            @Override
            public void onResponse(NetBean.GetGoodListEntity response, int id) {
                if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                try {
                    // When the server reports failure, dataList is left unchanged and only the
                    // message is logged.
                    if (response.isReState()) {
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            // An empty or null page on pull-up means there is nothing further:
                            // pageIndex drops back, for example from 4 to 3, and a no-data toast
                            // is shown.
                            if (response.getReResult().getMyLikeList() != null && response.getReResult().getMyLikeList().size() > 0) {
                                dataList.addAll(response.getReResult().getMyLikeList());
                            } else {
                                pageIndex -= 1;
                                ToastUtils.showToast(DeviceConfig.context, getString(R.string.no_data));
                            }

                        } else {
                            // Page-1 loads replace the list. A null list leaves it empty.
                            dataList.clear();
                            if (response.getReResult().getMyLikeList() != null) dataList.addAll(response.getReResult().getMyLikeList());
                        }
                        if (goodListAdapter != null) goodListAdapter.notifyDataSetChanged();

                    } else {
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) pageIndex -= 1;
                        LogUtil.e(response.getReMessage());
                    }
                } catch (Exception e) {
                    // Any exception while reading the response lands here and is handled like a
                    // failed pull-up, plus a parse-failure toast.
                    if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) pageIndex -= 1;
                    ToastUtils.showToast(GoodActivity.this, "数据解析失败");
                }

                // Runs after every outcome of onResponse, so a pull always ends its refresh state.
                if (refreshListView != null && refreshListView.isRefreshing()) refreshListView.onRefreshComplete();

            }
        });
    }

    /**
     * Registered in initReceiver from onCreate and unregistered in onDestroy; the null check skips
     * unregistering if it was never created.
     */
    private GoodListBroadcastReceiver goodReceiver;

    private void initReceiver() {
        goodReceiver = new GoodListBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.goodlist");
        this.registerReceiver(goodReceiver, filter);
    }

    public class GoodListBroadcastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // A "com.goodlist" broadcast restarts from page 1 with the loading dialog, just like
            // onCreate.
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from the shared list however it ends, including paths that skip the
        // back button and the back key.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        if (goodReceiver != null) {
            unregisterReceiver(goodReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first BACK event (repeat count 0) removes the activity; the key still goes to
        // super, so default back handling proceeds.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
