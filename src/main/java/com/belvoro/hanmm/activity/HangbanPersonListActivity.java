/*
 * Shows a paged list of pickup staff for one order, lets the user choose one, and posts that
 * choice with a state to the server. onCreate reads OrderID, type and state from the intent,
 * highlights one of three tabs by type, attaches the adapter and pull-up paging, then fetches page
 * 1; each pull-up requests the next page and appends it to pList. The chosen staff ID comes from a
 * tapped row or from the last loaded row flagged haveOrder, and the save button sends it. The
 * activity adds itself to PublicStaticData.activitys_if_dijie_finish on create and removes itself
 * on the back button, the back key, a successful save and onDestroy.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetPickUpStaffListEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.HanBanPListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 航班号人员选择界面
 */
public class HangbanPersonListActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.activity_hbperson_tv_jieji)
    TextView activityHbpersonTvJieji;
    @Bind(R.id.activity_hbperson_tv_songji)
    TextView activityHbpersonTvSongji;
    @Bind(R.id.lv_hangbanpersonlist)
    ListViewForScrollView lvHangbanpersonlist;
    @Bind(R.id.activity_hbperson_btn_save)
    Button activityHbpersonBtnSave;
    @Bind(R.id.hbp_scrollview)
    PullToRefreshScrollView hbpScrollview;
    @Bind(R.id.activity_hbperson_tv_yiliao)
    TextView activityHbpersonTvYiliao;

    /**
     * Sent as OrderID with both requests; it is 0 if the intent has no extra.
     */
    private int orderID;
    /**
     * 1, 2 or 3 selects which tab is highlighted, and the value is also sent with both requests.
     */
    private int type;
    /**
     * A value of 3 makes the screen read-only, with save hidden and no row taps; saving raises 0
     * or 1 to 2 before posting.
     */
    private int state;
    private MyProgressDialog myProgressDialog;
    private HanBanPListAdapter hanBanPListAdapter;
    /**
     * Static, so every instance shares one counter, which is why initData resets it.
     */
    private static int pageIndex = 1;
    /**
     * Once true, pull-ups stop advancing pageIndex and request the same page again.
     */
    private boolean isNoData = false;
    /**
     * Stays false for the first fetch, so an empty first page is still shown instead of being
     * treated as the end of the list.
     */
    private boolean isLoad = false;
    /**
     * The adapter is built on this same list, so clearing or appending here followed by a notify
     * call updates the ListView.
     */
    private List<GetPickUpStaffListEntity.PickUpStaffListData> pList = new ArrayList();
    /**
     * Stays 0 until a row is tapped or a loaded row is flagged haveOrder.
     */
    private int pickUpStaffID;

    /**
     * Order matters: views are bound before initData touches them, and the adapter is created
     * before the fetch whose response fills it. The progress dialog is dismissed by either fetch
     * callback.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangbanpersonlist);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.show();
        titlebarTvTitle.setText("人员列表");
        initData();
        setData();
        getPickUpStaffList();
    }

    private void initData() {
        orderID = getIntent().getIntExtra("OrderID", 0);
        type = getIntent().getIntExtra("type", 0);
        state = getIntent().getIntExtra("state", 0);
        // 页码是静态的，每次打开界面从第一页开始
        pageIndex = 1;

        // All three tabs are first reset to the unselected look, so only the one chosen below
        // appears highlighted.
        activityHbpersonTvJieji.setBackgroundResource(R.drawable.shop_rb_goods_nor);
        activityHbpersonTvJieji.setTextColor(getResources().getColor(R.color.c_333333));
        activityHbpersonTvSongji.setBackgroundResource(R.drawable.bg_wirte_border_gray);
        activityHbpersonTvSongji.setTextColor(getResources().getColor(R.color.c_333333));
        activityHbpersonTvYiliao.setBackgroundResource(R.drawable.shop_rb_project_nor);
        activityHbpersonTvYiliao.setTextColor(getResources().getColor(R.color.c_333333));
        // For example, type 2 turns the middle tab pink with white text; any other value,
        // including the default 0, leaves no tab highlighted.
        if (type == 1) {
            activityHbpersonTvJieji.setBackgroundResource(R.drawable.shop_rb_goods_select);
            activityHbpersonTvJieji.setTextColor(getResources().getColor(R.color.white));

        } else if (type == 2) {
            activityHbpersonTvSongji.setBackgroundResource(R.drawable.bg_pink);
            activityHbpersonTvSongji.setTextColor(getResources().getColor(R.color.white));
        } else if (type == 3) {
            activityHbpersonTvYiliao.setBackgroundResource(R.drawable.shop_rb_project_select);
            activityHbpersonTvYiliao.setTextColor(getResources().getColor(R.color.white));
        }

        //当state为3时不能编辑，隐藏保存按钮
        if (state == 3){
            activityHbpersonBtnSave.setVisibility(View.GONE);
        }else{
            activityHbpersonBtnSave.setVisibility(View.VISIBLE);
        }
    }

    private void setData() {
        hanBanPListAdapter = new HanBanPListAdapter(pList, this, R.layout.item_hbpersonlist);
        lvHangbanpersonlist.setAdapter(hanBanPListAdapter);

        // Only the pull from the bottom is enabled, so onPullDownToRefresh is never triggered.
        hbpScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // 上拉加载下一页
        hbpScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Trace: on page 2, a pull-up moves pageIndex to 3 and fetches; after an empty
                // page has set isNoData, pageIndex stays put.
                isLoad = true;
                if (!isNoData) {
                    pageIndex++;
                }
                getPickUpStaffList();
            }
        });


        //当state为3时不能选择人员
        if (state!=3){
            lvHangbanpersonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // position indexes pList directly; notifyDataSetInvalidated redraws the rows
                    // so the new selection shows.
                    pickUpStaffID = pList.get(position).getID();
                    hanBanPListAdapter.setSelectedPosition(position);
                    hanBanPListAdapter.notifyDataSetInvalidated();
                }
            });
        }
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.activity_hbperson_btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                this.finish();
                break;
            case R.id.activity_hbperson_btn_save:
                    // Trace: state 0 or 1 is sent as 2, and state 2 is sent unchanged. State 3
                    // cannot get here because the button is hidden. pickUpStaffID is sent even if
                    // it is still 0.
                    if (state<=1){
                        state=2;
                    }
                    setFltNoState();
                break;
        }
    }

    /**
     * 获取接送人员列表
     */
    private void getPickUpStaffList() {
        OkHttpUtils
                .get()
                .url(MyUrl.GetPickUpStaffList)
                .addParams("OrderID", orderID + "")
                .addParams("type", type + "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetPickUpStaffListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        hbpScrollview.onRefreshComplete();
                        // Undoes the increment made by the pull-up, so the next pull retries the
                        // same page. Page 1 is never decremented, and when isNoData is set no
                        // increment was made.
                        if (pageIndex > 1 && !isNoData) {
                            pageIndex--;
                        }
                        ToastUtils.showToast(HangbanPersonListActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }
                    @Override
                    public void onResponse(NetBean.GetPickUpStaffListBean response, int id) {
                        hbpScrollview.onRefreshComplete();
                        myProgressDialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // An empty page counts as the end of the list only after a
                                // pull-up; an empty first load takes the else branch and clears
                                // the list.
                                if (response.getReResult().getPickUpStaffList().size() == 0 && isLoad) {
                                    isNoData = true;
                                    ToastUtils.showToast(HangbanPersonListActivity.this, getResources().getString(R.string.no_data));
                                } else {
                                    // Page 1 replaces the list; later pages are appended after the
                                    // existing rows.
                                    if (pageIndex == 1) {
                                        pList.clear();
                                    }
                                    pList.addAll(response.getReResult().getPickUpStaffList());
                                    hanBanPListAdapter.notifyDataSetChanged();
                                    // The loop scans the whole list, so the last flagged row wins.
                                    // For example, with rows 2 and 5 flagged, row 5 is selected
                                    // and its ID is kept.
                                    for (int j = 0; j < pList.size(); j++) {
                                        if (pList.get(j).isHaveOrder()) {
                                            pickUpStaffID = pList.get(j).getID();
                                            hanBanPListAdapter.setSelectedPosition(j);
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(HangbanPersonListActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception raised while reading the response, such as a missing
                            // result object, ends up here.
                            ToastUtils.showToast(HangbanPersonListActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * 提交所选人员和状态
     */
    private void setFltNoState() {
        // Posts the order, type, chosen staff ID and state, all sent as strings.
        OkHttpUtils
                .post()
                .url(MyUrl.SetFltNoState)
                .addParams("OrderID", orderID + "")
                .addParams("type", type + "")
                .addParams("PickUpStaffID", pickUpStaffID + "")
                .addParams("State", state + "")
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(HangbanPersonListActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        LogUtil.e("orderID==" + orderID + "--type==" + type+"--PickUpStaffID===" +pickUpStaffID+ "---state==" + state);
                        // Only a successful save closes the screen; on failure the screen stays
                        // open and the server's message is shown.
                        if (response.isReState()) {
                            PublicStaticData.activitys_if_dijie_finish.remove(HangbanPersonListActivity.this);
                            HangbanPersonListActivity.this.finish();
                            ToastUtils.showToast(HangbanPersonListActivity.this, response.getReMessage());
                        } else {
                            ToastUtils.showToast(HangbanPersonListActivity.this, response.getReMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key removes the activity from the list;
        // super.onKeyDown still handles the back action itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
