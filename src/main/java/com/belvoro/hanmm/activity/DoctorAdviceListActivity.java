/*
 * Shows a paged list of doctor advice items. onCreate binds the views, starts the first page
 * request, attaches the adapter and pull listeners, then registers a broadcast receiver. Each load
 * is a GET with pageIndex and pageSize, and its callback merges the page into doctorAdviceList
 * according to the ConstantEnum mode before the adapter is notified. pageIndex is shared state:
 * pull-down and the broadcast reset it to 1, pull-up raises it, and failed or empty pull-ups step
 * it back. Tapping a row opens DoctorAdviceActivity with that item's id.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.DoctorAdviceItemEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.DoctorAdviceListAdapter;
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

public class DoctorAdviceListActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;//标题
    @Bind(R.id.refresh_list_view)
    PullToRefreshListView refreshListView;
    /**
     * The load callbacks call notifyDataSetChanged on this after each successful merge into
     * doctorAdviceList.
     */
    private BaseAdapter doctorAdviceListAdapter;
    private int pageIndex = 1;//页码
    private MyProgressDialog loadingDialog;
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place, never
     * reassigned; a new list object would not reach the adapter.
     */
    private List<DoctorAdviceItemEntity> doctorAdviceList = new ArrayList<>();
    /**
     * Kept so onDestroy can unregister the same instance that initReceiver registered.
     */
    private DoctorAdviceReceiver doctorAdviceReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局
        setContentView(R.layout.activity_doctor_advice_list);
        // Added to a shared list of activities here. It is removed again on the title back button,
        // the back key or in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        //初始化Butterknife
        ButterKnife.bind(this);
        //初始化网络加载提示框
        loadingDialog = new MyProgressDialog(this);

        viewTitle.setText(R.string.mefragment_doctor_told);

        // Reset so the initial request asks for page 1.
        pageIndex = 1;
        loadData(ConstantEnum.INITDATA);

        initDoctorAdviceList();

        initReceiver();
    }

    private void initDoctorAdviceList() {
        // The adapter gets the live doctorAdviceList and the row layout; rows appear as the load
        // callbacks fill that list.
        doctorAdviceListAdapter = new DoctorAdviceListAdapter(doctorAdviceList, DoctorAdviceListActivity.this, R.layout.item_doctor_advice);
        refreshListView.setAdapter(doctorAdviceListAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded there is no next page, so pull-up falls back to a page-1
                // pull-down load; an empty list gives pageIndex 1 and FROMPULLDOWNREFRESH rather
                // than page 2.
                if (doctorAdviceList != null && doctorAdviceList.size() > 0) {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                } else {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        });
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DoctorAdviceListActivity.this, DoctorAdviceActivity.class);
                // The list index here comes from the row id passed in, not from position.
                intent.putExtra("doctorAdviceId", doctorAdviceList.get((int) id).getDoctorAdviceID());
                startActivity(intent);
            }
        });
    }

    @OnClick(value = {R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // Leaves the shared list before finishing; onDestroy removes it again as well.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData(final ConstantEnum isPullUp) {
        // The dialog is only shown when it is not already up, so overlapping loads share one
        // dialog and whichever callback arrives first dismisses it.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        OkHttpUtils.get()
                .url(MyUrl.GetDoctorAdviceList)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.DoctorAdviceEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }

                        // Only refresh-driven loads have an indicator to stop. A failed pull-up
                        // undoes its increment so the next pull-up asks for the same page:
                        // pageIndex 3 fails, drops back to 2, and the next pull-up requests 3
                        // again.
                        switch (isPullUp) {
                            case FROMPULLDOWNREFRESH:
                                refreshListView.onRefreshComplete();
                                break;
                            case FROMPULLUPTOREFRESH:
                                pageIndex--;
                                refreshListView.onRefreshComplete();
                                break;
                            case INITDATA:
                                break;
                        }
                        // Logs only when the exception carries a non-empty message.
                        if (e != null) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                LogUtil.e("DoctorAdviceListActivityError", e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onResponse(NetBean.DoctorAdviceEntity response, int id) {
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        // If getReResult() is null, or its list is null on the initial load, this
                        // throws and the catch shows the parse-failure toast.
                        try {
                            if (response.isReState()) {
                                //加载数据成功
                                switch (isPullUp) {
                                    // Pull-down replaces the whole list with page 1; a null list
                                    // from the server leaves it empty.
                                    case FROMPULLDOWNREFRESH:
                                        doctorAdviceList.clear();
                                        if (response.getReResult().getDoctorAdviceList() != null) {
                                            doctorAdviceList.addAll(response.getReResult().getDoctorAdviceList());
                                        }
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case FROMPULLUPTOREFRESH:
                                        // A null or empty page means no more data: pageIndex is
                                        // stepped back and a no-data toast is shown, so asking for
                                        // page 4 and getting nothing leaves pageIndex at 3.
                                        if (response.getReResult().getDoctorAdviceList() != null && response.getReResult().getDoctorAdviceList().size() > 0) {
                                            doctorAdviceList.addAll(response.getReResult().getDoctorAdviceList());
                                        } else {
                                            pageIndex--;
                                            ToastUtils.showToast(DeviceConfig.context,getString(R.string.no_data));
                                        }
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case INITDATA:
                                        doctorAdviceList.clear();
                                        doctorAdviceList.addAll(response.getReResult().getDoctorAdviceList());
                                        break;
                                }
                                // Runs for each successful mode, after the list has been changed.
                                doctorAdviceListAdapter.notifyDataSetChanged();
                            } else {
                                //加载数据失败
                                switch (isPullUp) {
                                    case FROMPULLDOWNREFRESH:
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case FROMPULLUPTOREFRESH:
                                        refreshListView.onRefreshComplete();
                                        pageIndex--;
                                        break;
                                    case INITDATA:
                                        break;
                                }
                                // The server's message is logged only, not shown to the user.
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Catches any exception thrown inside the try block, including from
                            // the adapter notify.
                            ToastUtils.showToast(DoctorAdviceListActivity.this,"数据解析失败");
                        }
                    }
                });
    }

    /**
     * Inner class so it can reach pageIndex and loadData. Any matching broadcast reloads page 1 as
     * an initial load, which replaces the list without touching the refresh indicator.
     */
    public class DoctorAdviceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }

    /**
     * 注册广播
     */
    private void initReceiver() {
        doctorAdviceReceiver = new DoctorAdviceReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Senders must broadcast this exact action to trigger a reload.
        intentFilter.addAction("com.doctoradvicelist");
        registerReceiver(doctorAdviceReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        // Pairs with the registerReceiver call in initReceiver, which onCreate runs.
        unregisterReceiver(doctorAdviceReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press leaves the shared list; repeats are ignored, and
        // the event still goes on to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
