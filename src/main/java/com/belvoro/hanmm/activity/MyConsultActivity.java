/*
 * Shows a paged list of post-operation consult chats loaded from the server with OkHttp, drawn by
 * an inner adapter whose rows open a chat screen or an inquiry screen. onCreate binds the views,
 * initData builds the dialog, list, adapter and broadcast registration, initView sets the title
 * and refresh callbacks, and getConsultData loads page 1. The shared page counter is reset to 1 by
 * pull-down and by the broadcast, raised by pull-up and lowered when a load fails. A response is
 * applied only if page still equals the page it was sent for, and page 1 replaces the list while
 * later pages append.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.MyConsultListEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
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
 * 我的术后 咨询
 */
public class MyConsultActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.my_consult_lv)
    PullToRefreshListView myTripLv;

    /**
     * Rows shown in the list; responses clear or append to it, then call notifyDataSetChanged on
     * the adapter built from it.
     */
    private List<MyConsultListEntity.ChatsBean> list;
    private MyConsultAdapter adapter;
    private MyProgressDialog myProgressDialog;
    /**
     * 1-based index of the latest request, sent as pageIndex and compared with the page captured
     * when each request was built.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consult);
        // Views must be bound before initData, which sets the adapter and mode on myTripLv.
        ButterKnife.bind(this);
        initData();
        initView();
        // Runs last so the dialog, list and adapter that the callbacks touch already exist.
        getConsultData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog in case a request is still pending, and unregisters the receiver that
        // initData registered.
        myProgressDialog.dismiss();
        unregisterReceiver(receiver);
    }

    private void initData() {
        myProgressDialog = new MyProgressDialog(MyConsultActivity.this);
        // Stays up until the first response or error dismisses it.
        myProgressDialog.show();

        list = new ArrayList<>();
        // The 0 passed as resid is ignored; the adapter always inflates item_my_consult.
        adapter = new MyConsultAdapter(list, this, 0);
        myTripLv.setAdapter(adapter);
        // BOTH enables pull-down and pull-up, which reach the two callbacks set in initView.
        myTripLv.setMode(PullToRefreshBase.Mode.BOTH);

        //注册广播
        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action reloads the list from page 1 through receiver.
        filter.addAction("com.shuhouzixun");
        registerReceiver(receiver, filter);
    }

    private void initView() {
        titlebarTvTitle.setText("术后咨询");
        myTripLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getConsultData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request and rolled back if it fails, so a failed
                // page 3 leaves page at 2 and the next pull-up asks for 3 again.
                page++;
                getConsultData();
            }
        });
    }

    @OnClick({R.id.titlebar_ib_goback})
    public void onViewClicked() {
        // Removes this activity from a shared static collection before finishing.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        this.finish();
    }

    /**
     * 设置适配器
     */
    private class MyConsultAdapter extends MyCommonAdapter<MyConsultListEntity.ChatsBean> {

        public MyConsultAdapter(List<MyConsultListEntity.ChatsBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_my_consult);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, final int position) {
            ImageView item_my_consult_iv = commentViewHolder.FindViewById(R.id.item_my_consult_iv);
            TextView item_my_consult_tv_hospital = commentViewHolder.FindViewById(R.id.item_my_consult_tv_hospital);
            TextView item_my_consult_tv_items = commentViewHolder.FindViewById(R.id.item_my_consult_tv_items);
            TextView item_my_consult_tv_zixun = commentViewHolder.FindViewById(R.id.item_my_consult_tv_zixun);
            TextView item_my_consult_tv_wenzhen = commentViewHolder.FindViewById(R.id.item_my_consult_tv_wenzhen);

            //设置数据
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getIcon()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(item_my_consult_iv);
            item_my_consult_tv_hospital.setText(list.get(position).getHospitalName());
            item_my_consult_tv_items.setText(list.get(position).getItem());
            item_my_consult_tv_zixun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyConsultActivity.this, ShuHouZiXunActivity.class);
                    // Passes the row's order id, hospital name and reply flag to the chat screen.
                    intent.putExtra("orderID", list.get(position).getOrderID());
                    intent.putExtra("hospitalName", list.get(position).getHospitalName());
                    intent.putExtra("canReply", list.get(position).getCanReply());
                    startActivity(intent);
                }
            });
            item_my_consult_tv_wenzhen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyConsultActivity.this, InquiryOneActivity.class);
                    intent.putExtra("hId", list.get(position).getHospitalID());
                    intent.putExtra("hName", list.get(position).getHospitalName());
                    startActivity(intent);
                }
            });
        }
    }

    //请求获取我的术后咨询
    private void getConsultData() {
        // Page size comes from PublicStaticData.PAGESIZE. The current page is captured when the
        // request is built, and the handler ignores responses for a page that is no longer current.
        final int requestPage = page;
        // pageIndex is taken from page now; the callback runs later, when page may have changed.
        OkHttpUtils.get().url(MyUrl.GetOperationChatList).addParams("pageIndex", "" + page).addParams("pageSize", "" + PublicStaticData.PAGESIZE).build().execute(new GenericsCallback<NetBean.MyConsultListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(MyConsultActivity.this, "网络连接失败");
                LogUtil.e("########### ", e.toString());
                myProgressDialog.dismiss();
                myTripLv.onRefreshComplete();
                // Rolls back only when this request is still current and past page 1, so a stale
                // failure leaves a newer page untouched.
                if (requestPage == page && page > 1) page--;
            }

            @Override
            public void onResponse(NetBean.MyConsultListBean response, int id) {
                myProgressDialog.dismiss();
                myTripLv.onRefreshComplete();
                // Stale replies are dropped after the spinners stop: if pull-up sent page 2 and
                // pull-down then reset page to 1, the page-2 reply has requestPage 2 and is
                // ignored.
                if (requestPage != page) return;
                try {
                    if (response.isReState()) {
                        // Page 1 replaces the rows; higher pages append to them.
                        if (page == 1) list.clear();
                        list.addAll(response.getReResult().getChats());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(MyConsultActivity.this, response.getReMessage());
                        if (page > 1) page--;
                    }
                } catch (Exception e) {
                    // Any exception while reading the response, such as a missing result, counts
                    // as a parse failure and undoes the page advance.
                    adapter.notifyDataSetChanged();
                    if (page > 1) page--;
                    ToastUtils.showToast(MyConsultActivity.this, "数据解析失败");
                }
            }
        });
    }

    //广播接收者
    BroadcastReceiver receiver = new BroadcastReceiver() {
        // Each matching broadcast restarts from page 1; the receiver exists from construction, so
        // initData can register it.
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getConsultData();
        }
    };


}
