/*
 * Lists staff fetched page by page for an order and lets the user pick one to submit. onCreate
 * binds the views, registers the activity in the shared list in PublicStaticData, and runs
 * initData. initData reads orderID, dataID, serverType and state from the intent, wires up the
 * list and loads page 1 through getPickUpMans. Pull-down reloads page 1 and pull-up asks for the
 * next page, and taps toggle a single selection unless state is 4. The confirm text sends the
 * selected staff ID through setPickUpMan, and a successful reply closes the screen.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.StaffListEntity;
import com.belvoro.hanmm.myadapter.StaffListAdapter;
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

public class StaffListActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.staff_list_lv)
    PullToRefreshListView staffListLv;


    /**
     * Backing data shared with the adapter; later pages are appended to it, and page 1 replaces
     * its contents.
     */
    private List<StaffListEntity.StaffsBean> list = new ArrayList<>();
    private MyProgressDialog myProgressDialog;
    private String orderID = "";
    private String dataID = "";
    private String serverType = "";
    private int state = 0;//4：不可选择人员
    /**
     * Page last requested. It is stepped back when a later page fails or comes back empty, so the
     * next pull-up asks for the same number again.
     */
    private int pageIndex = 1;
    private StaffListAdapter staffListAdapter;
    @Bind(R.id.titlebar_tv_right_font_solid)
    TextView titlebar_tv_right_font_solid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_list);
        ButterKnife.bind(this);
        //添加activity进入栈中。
        PublicStaticData.activitys_if_dijie_finish.add(StaffListActivity.this);
        myProgressDialog = new MyProgressDialog(this);
        initView();
        initData();
    }

    private void initView() {
        titlebarTvTitle.setText(getString(R.string.person_list));
    }

    private void initData() {
        // Missing extras leave these fields as empty strings, which are then sent as empty request
        // parameters.
        if (getIntent().getStringExtra("orderID") != null) {
            orderID = getIntent().getStringExtra("orderID");
        }
        if (getIntent().getStringExtra("dataID") != null) {
            dataID = getIntent().getStringExtra("dataID");
        }
        if (getIntent().getStringExtra("serverType") != null) {
            serverType = getIntent().getStringExtra("serverType");
        }
        if (Integer.valueOf(getIntent().getIntExtra("state", 0)) != null) {
            state = getIntent().getIntExtra("state", 0);
        }
        // A state of 4 hides the confirm text; every other value shows it.
        if (state != 4) {
            titlebar_tv_right_font_solid.setVisibility(View.VISIBLE);
        } else {
            titlebar_tv_right_font_solid.setVisibility(View.GONE);
        }
        staffListLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 1 makes getPickUpMans clear the list, so a pull-down replaces the items
                // instead of appending.
                pageIndex = 1;
                getPickUpMans();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 1 and 2 loaded, a pull-up asks for page 3, and if that page
                // is empty onResponse sets pageIndex back to 2.
                pageIndex++;
                getPickUpMans();
            }
        });
        staffListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap clears every flag and then sets the tapped row only if it was not already
                // set. At most one row stays selected, and tapping the selected row clears it.
                if (state != 4) {
                    // Rows are read at position - 1, taking the list view's position as one past
                    // the data index.
                    if (Integer.valueOf(list.get(position - 1).getSelected()) != null) {
                        int wasSelected = list.get(position - 1).getSelected();
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelected(0);
                        }
                        if (wasSelected == 1) {
                            list.get(position - 1).setSelected(0);
                        } else {
                            list.get(position - 1).setSelected(1);
                        }
                        staffListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        getPickUpMans();
    }

    @OnClick({R.id.titlebar_tv_right_font_solid, R.id.titlebar_ib_goback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_ib_goback://返回
                finish();
                PublicStaticData.activitys_if_dijie_finish.remove(StaffListActivity.this);
                break;
            case R.id.titlebar_tv_right_font_solid://确定
                // Every entry flagged 1 is submitted in its own request, and item taps leave at
                // most one entry flagged.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSelected() == 1) {
                        setPickUpMan(list.get(i).getStaffID());
                    }
                }
                break;
        }
    }

    //提交选中的人员
    private void setPickUpMan(int staffID) {
        // Posts the order's three identifiers together with the staff ID. On a true reState the
        // activity finishes and leaves the shared list; otherwise the server message is shown.
        OkHttpUtils
                .post()
                .url(MyUrl.SET_PICK_UP_MAN)
                .addParams("orderID", "" + orderID)//订单的id
                .addParams("dataID", "" + dataID)//订单详情的id
                .addParams("serverType", "" + serverType)//订单的type
                .addParams("staffID", "" + staffID)
                .build()
                .execute(new GenericsCallback<NetBean.StaffListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        myProgressDialog.dismiss();
                        staffListLv.onRefreshComplete();
                        ToastUtils.showToast(StaffListActivity.this, getString(R.string.network_connection_failure));
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.StaffListBean response, int i) {
                        staffListLv.onRefreshComplete();
                        myProgressDialog.dismiss();
                        // A failure while reading the reply shows a parsing-error toast instead of
                        // propagating.
                        try {
                            if (response.isReState()) {
                                finish();
                                PublicStaticData.activitys_if_dijie_finish.remove(StaffListActivity.this);
                            } else {
                                ToastUtils.showToast(StaffListActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(StaffListActivity.this, getString(R.string.data_parsing_failure));
                        }
                    }
                });
    }

    //获取人员列表
    private void getPickUpMans() {
        // Fetches page pageIndex with PAGESIZE1 rows. Both callbacks end the pull-to-refresh
        // animation and dismiss the dialog before handling the result.
        OkHttpUtils
                .get()
                .url(MyUrl.GET_PICK_UP_MANS)
                .addParams("orderID", "" + orderID)//订单的id
                .addParams("dataID", "" + dataID)//订单详情的id
                .addParams("serverType", "" + serverType)//订单的type
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE1)
                .build()
                .execute(new GenericsCallback<NetBean.StaffListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Rolls back a failed pull-up so the same page is requested next time;
                        // page 1 stays at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        staffListLv.onRefreshComplete();
                        myProgressDialog.dismiss();
                        ToastUtils.showToast(StaffListActivity.this, getString(R.string.network_connection_failure));
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.StaffListBean response, int i) {
                        staffListLv.onRefreshComplete();
                        myProgressDialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // Page 1 replaces the whole list; later pages are appended.
                                if (pageIndex == 1) {
                                    list.clear();
                                }
                                list.addAll(response.getReResult().getStaffs());
                                // An empty later page means there is no more data, so the counter
                                // steps back to the last filled page.
                                if (response.getReResult().getStaffs().isEmpty() && pageIndex > 1) {
                                    pageIndex--;
                                }
                                // An adapter is built over the list on the first successful load
                                // and reused afterwards, and item taps use this field.
                                if (staffListAdapter == null) {
                                    staffListAdapter = new StaffListAdapter(list, StaffListActivity.this, R.layout.item_staff_list);
                                    staffListLv.setAdapter(staffListAdapter);
                                }
                                staffListAdapter.notifyDataSetChanged();
                            } else {
                                // A refused later page is rolled back the same way as a network
                                // failure.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                ToastUtils.showToast(StaffListActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            // The list may already have been cleared or extended before the
                            // failure, so the adapter is redrawn when it exists.
                            if (staffListAdapter != null) {
                                staffListAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showToast(StaffListActivity.this, getString(R.string.data_parsing_failure));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The activity leaves the shared list before the base class tears it down.
        PublicStaticData.activitys_if_dijie_finish.remove(StaffListActivity.this);
        super.onDestroy();
    }

}
