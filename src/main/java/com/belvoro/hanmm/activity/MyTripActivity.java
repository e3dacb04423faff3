/*
 * Shows the user's trips in a pull-to-refresh list that is loaded page by page from the
 * journey-list endpoint. An empty-state layout appears whenever no trips are loaded. onCreate
 * binds the views, then initData builds the dialog, backing list and adapter, initView wires the
 * pull listeners, and getTripData fetches the first page. The page field is shared by the request
 * callback and the refresh listeners: pull-down resets it to 1 so the next success replaces the
 * list, while pull-up resends the current page. Tapping a row opens that trip's page link in a web
 * view screen.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.MyJourneyListEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的行程
 */

public class MyTripActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.my_trip_lv)
    PullToRefreshListView myTripLv;
    @Bind(R.id.mytrip_rl_no)
    RelativeLayout mytripRlNo;
    private MyProgressDialog myProgressDialog;
    /**
     * Next page to request. It advances only after a response that carries at least one journey.
     */
    private int page = 1;
    private List<MyJourneyListEntity.JourneysBean> list;
    private MyTripAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trip);
        // Binding must come first, because initData and initView use the bound views.
        ButterKnife.bind(this);

        // initData must run before initView, because initView reads list.size() and list is
        // created in initData.
        initData();
        initView();

        getTripData();

    }

    private void getTripData() {

        OkHttpUtils.get()
                .url(MyUrl.GetJourneyList)
                .addParams("pageIndex", page + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.MyJourneyListBean>(new JsonGenericsSerializator()) {
                    // On a network failure page stays unchanged, so the next pull asks for the
                    // same page again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(MyTripActivity.this, "网络连接失败");
                        myProgressDialog.dismiss();
                        myTripLv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(NetBean.MyJourneyListBean response, int id) {
                        try {
                            // If the server reports failure, its message is shown and the list is
                            // left as it was.
                            if (response.isReState()) {

                                // Page 1 means a first load or a pull-down, so old rows are
                                // dropped rather than duplicated.
                                if (page == 1) {
                                    list.clear();
                                }
                                // Example: page is 2 and 10 journeys come back, so they are
                                // appended and page becomes 3. If none come back, page stays 2 and
                                // the "no data" toast appears, but only beyond the first page.
                                if (response.getReResult().getJourneys() != null && response.getReResult().getJourneys().size() > 0) {
                                    list.addAll(response.getReResult().getJourneys());
                                    page++;
                                } else {
                                    if (page > 1) {
                                        ToastUtils.showToast(MyTripActivity.this, getResources().getString(R.string.no_data));
                                    }
                                }

                                adapter.notifyDataSetChanged();


                                // The empty-state layout is re-evaluated after every successful
                                // response, including a pull-down that comes back empty.
                                if (list.size() == 0) {
                                    mytripRlNo.setVisibility(View.VISIBLE);
                                } else {
                                    mytripRlNo.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showToast(MyTripActivity.this, response.getReMessage());
                            }

                        } catch (Exception e) {
                            // Any exception thrown while handling the response lands here,
                            // including a null result object being dereferenced.
                            ToastUtils.showToast(MyTripActivity.this, "数据解析失败");

                        }
                        // These run on every response path, so the dialog and the pull indicator
                        // always end.
                        myProgressDialog.dismiss();
                        myTripLv.onRefreshComplete();

                    }
                });

    }

    private void initData() {
        // The dialog is shown only here, for the first load. Later pulls still call dismiss, which
        // then has nothing visible to hide.
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.show();

        list = new ArrayList<>();
        adapter = new MyTripAdapter(list, this, 0);
        myTripLv.setAdapter(adapter);
        //添加上拉下拉刷新
        myTripLv.setMode(PullToRefreshBase.Mode.BOTH);
        myTripLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row i of list arrives as position i + 1, so the index is shifted back by one.
                // Example: with 3 trips, positions 1 to 3 open pages, and 0 or 4 are ignored.
                if (position > 0 && position < list.size() + 1) {
                    Intent intent = new Intent(MyTripActivity.this, CommenWebviewActivity.class);
                    intent.putExtra("title", "行程详情");
                    // The detail URL is the base URL with the trip's relative page link appended.
                    intent.putExtra("url", MyUrl.URL + list.get(position - 1).getPageLink());
                    startActivity(intent);
                }
            }
        });

    }

    private void initView() {
        titlebarTvTitle.setText("我的行程");
        myTripLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 before the request makes onResponse clear the list.
                page = 1;
                getTripData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up reuses page, which the last non-empty response already advanced.
                getTripData();
            }
        });

        // This runs before any response, so with an empty list the empty-state layout shows until
        // the first load completes.
        if (list.size() == 0) {
            mytripRlNo.setVisibility(View.VISIBLE);
        } else {
            mytripRlNo.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.titlebar_ib_goback)
    public void onViewClicked() {
        // Takes this screen out of the shared static activity list before closing it.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        finish();
    }

    private class MyTripAdapter extends MyCommonAdapter<MyJourneyListEntity.JourneysBean> {

        /**
         * Every row uses the item_my_trip layout.
         */
        public MyTripAdapter(List<MyJourneyListEntity.JourneysBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_my_trip);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            //预约日期
            TextView item_my_trip_time = (TextView) commentViewHolder.FindViewById(R.id.item_my_trip_time);
            //行程中的图标
            ImageView item_item_my_trip_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_item_my_trip_iv);
            //医院名称
            TextView item_item_my_trip_title1 = (TextView) commentViewHolder.FindViewById(R.id.item_item_my_trip_title1);
            //行程的介绍
            TextView item_item_my_trip_title2 = (TextView) commentViewHolder.FindViewById(R.id.item_item_my_trip_title2);

            // Only when both dates are empty does the row say the date is pending. Otherwise both
            // timestamps are formatted as yyyy-MM-dd and joined with " ~ ".
            if (TextUtils.isEmpty(list.get(position).getFromDate()) && TextUtils.isEmpty(list.get(position).getEndDate())) {
                item_my_trip_time.setText("预约日期：待定");

            } else {
                item_my_trip_time.setText("预约日期：" + MyDateUtils.timeStampToData(list.get(position).getFromDate(), "yyyy-MM-dd") + " ~ " + MyDateUtils.timeStampToData(list.get(position).getEndDate(), "yyyy-MM-dd"));

            }


            // The icon path is relative to the base URL. The noimg image shows while loading and
            // if loading fails.
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getIcon()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(item_item_my_trip_iv);
            item_item_my_trip_title1.setText(list.get(position).getHospitalName() + "相关行程");
            item_item_my_trip_title2.setText(list.get(position).getIntroduce());

        }
    }
}
