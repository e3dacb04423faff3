/*
 * Shows a paged list of beauty diary stories with two filters: a project category picked in
 * another activity and a sort type picked from a drop-down popup. onCreate binds views, builds the
 * popup and list adapter, then requests the sort options and story page 1. A filter change, a
 * pull-down or a reload broadcast resets pageIndex to 1 and calls getBeautifulStorys; its response
 * clears dList for page 1 and appends for later pages. A pull-up advances pageIndex, and isLoad
 * with isNoData decides when an empty or failed page stops paging or steps it back. A local
 * broadcast receiver either patches one row's counts in place or reloads the sort list and page 1.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.entity.HeadEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.BeautityListAdapter;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyPopuwindow;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 美丽日记（美丽故事）
 */
public class BeautifulStoryActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.rl_view_title)
    RelativeLayout rlViewTitle;
    @Bind(R.id.beautiful_story_tv_all)
    TextView beautifulStoryTvAll;
    @Bind(R.id.beautiful_story_iv_all)
    ImageView beautifulStoryIvAll;
    @Bind(R.id.beautiful_story_ll_all)
    LinearLayout beautifulStoryLlAll;
    @Bind(R.id.beautiful_story_tv_new)
    TextView beautifulStoryTvNew;
    @Bind(R.id.beautiful_story_iv_new)
    ImageView beautifulStoryIvNew;
    @Bind(R.id.beautiful_story_ll_new)
    LinearLayout beautifulStoryLlNew;
    @Bind(R.id.beautiful_story_pulllv)
    PullToRefreshListView beautifulStoryPulllv;
    private BroadcastReceiver receiver;
    /**
     * The 1-based page last requested. getBeautifulStorys has a parameter with the same name that
     * shadows this field, so its callbacks write BeautifulStoryActivity.this.pageIndex explicitly.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 until a category result arrives, then becomes 3; it is sent as ItemType together
     * with FItemTypeID.
     */
    private int itemType = 0;
    private int FItemTypeID = 0;
    /**
     * Shown in beautifulStoryTvAll after every activity result, whether or not a new category was
     * picked.
     */
    private String itemName = "全部项目";
    /**
     * A value of 0 means no sort type is chosen; choosing the current type again in the popup sets
     * it back to 0.
     */
    private int typeId = 0;//类型ID
    /**
     * The same list is handed to beautityListAdapter in initView, so every change here is followed
     * by notifyDataSetChanged on that adapter.
     */
    private List<GetBeautifulStorysEntity.DiarysBean> dList;
    private MyCommonAdapter adapter_sort;
    /**
     * Filled by GetHospitalTopList and read by adapter_sort and the popup's item click handler.
     */
    private List<HeadEntity.SortingBean> sorting;
    private MyPopuwindow sortPw;
    private BeautityListAdapter beautityListAdapter;
    private MyProgressDialog myProgressDialog;
    /**
     * Set once a pull-up page comes back empty. While it is true, pull-up stops advancing
     * pageIndex. A page 1 load clears it.
     */
    private boolean isNoData = false;
    /**
     * Set to true by a pull-up and to false by a pull-down; filter changes and broadcasts leave it
     * unchanged. That is safe for the empty-page and error checks because they also require a page
     * above 1.
     */
    private boolean isLoad = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautiful_story);
        // Joins the shared activity list. It is taken out again on the back button, the back key
        // or in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding has to come before initData and initView, which use the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
        // Both requests start at once, and nothing orders their responses relative to each other.
        GetHospitalTopList();
        getBeautifulStorys(pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // drop the receiver registered by an earlier onResume
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        // A fresh receiver is built on each resume, and the one instance listens for both actions.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "com.belvoro.hmm.refresh":
                        // Only code 3 carries per-row updates. position is an index into dList; a
                        // value of -1 means no row is updated.
                        if (intent.getIntExtra("code", -1) == 3) {
                            boolean attention = intent.getBooleanExtra("attention", false);
                            boolean islike = intent.getBooleanExtra("islike", false);
                            int viewCount = intent.getIntExtra("viewCount", -1);
                            int commentCount = intent.getIntExtra("commentCount", -1);
                            int goodCount = intent.getIntExtra("goodCount", -1);
                            int position = intent.getIntExtra("position", -1);//列表上的位置
                            if (position != -1) {
                                // The follow flag belongs to the author, so every row by the same
                                // user gets it. Example: rows 0 and 4 share user 12 and position
                                // is 4, so both rows take the new attention value.
                                for (int i = 0; i < dList.size(); i++) {
                                    if (dList.get(i).getUserInfo().getUserID() == dList.get(position).getUserInfo().getUserID()) {
                                        dList.get(i).getUserInfo().setAttention(attention);
                                    }
                                }
                                // The counts and like state change only for the row at position;
                                // extras that are missing arrive as -1 or false.
                                dList.get(position).setCommentCount(commentCount);
                                dList.get(position).setGoodCount(goodCount);
                                dList.get(position).setViewCount(viewCount);
                                dList.get(position).setLike(islike);
                                beautityListAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    // Reloads the sort options and page 1 with the current filters; isLoad and
                    // isNoData keep their values until the response arrives.
                    case "com.belvoro.hmm.refresh1":
                        GetHospitalTopList();
                        pageIndex = 1;
                        getBeautifulStorys(pageIndex);
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.belvoro.hmm.refresh");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        IntentFilter filter1 = new IntentFilter("com.belvoro.hmm.refresh1");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        // Unregisters the receiver created by the last onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    private void initData() {
        myProgressDialog = new MyProgressDialog(this);
        // The dialog stays up until the first story response or error dismisses it; the sort-list
        // request never dismisses it.
        myProgressDialog.show();
        sorting = new ArrayList<>();
        // Row adapter for the sort popup. The check icon is visible only on the row whose SortID
        // equals typeId, so redrawing rows after typeId changes moves the check mark.
        adapter_sort = new MyCommonAdapter<HeadEntity.SortingBean>(sorting, this, R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                TextView item_popuwindodw_tv = (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                ImageView item_popuwindow_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                item_popuwindodw_tv.setText(sorting.get(position).getSortName());
                if (typeId == sorting.get(position).getSortID()) {
                    item_popuwindow_iv.setVisibility(View.VISIBLE);
                } else {
                    item_popuwindow_iv.setVisibility(View.GONE);
                }
            }
        };
        sortPw = new MyPopuwindow(this, "") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(adapter_sort);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Acts as a toggle. Example: with typeId 5, tapping the row with SortID 5
                        // sets typeId to 0 and restores the default label; tapping the row with
                        // SortID 7 sets typeId to 7 and shows that row's name.
                        if (sorting.get(i).getSortID() == typeId) {
                            typeId = 0;
                            beautifulStoryTvNew.setText("最新日记");
                        } else {
                            typeId = sorting.get(i).getSortID();
                            beautifulStoryTvNew.setText(sorting.get(i).getSortName());
                        }
                        // Every sort change restarts from page 1, so the response replaces dList
                        // instead of appending to it.
                        BeautifulStoryActivity.this.pageIndex = 1;
                        getBeautifulStorys(1);
                        sortPw.dismiss();
                        // The dialog is shown after the request is sent and is dismissed by that
                        // request's response or error.
                        myProgressDialog.show();
                    }
                });
            }
        };
        // Restores the filter arrow however the popup closes, whether by an item tap or an outside
        // touch.
        sortPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                beautifulStoryIvNew.setImageResource(R.mipmap.shaixuan);
            }
        });
    }

    private void initView() {
        titlebarTvTitle.setText("美丽故事");
        dList = new ArrayList<>();
        beautityListAdapter = new BeautityListAdapter(dList, this, R.layout.yishengshuo_item, 3);
        beautifulStoryPulllv.setAdapter(beautityListAdapter);
        // BOTH enables pull-down to reload and pull-up to fetch the next page.
        beautifulStoryPulllv.setMode(PullToRefreshBase.Mode.BOTH);
        beautifulStoryPulllv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Marks this load as a reload, so an empty or failed response is not treated as
                // the end of paging.
                isLoad = false;
                pageIndex = 1;
                getBeautifulStorys(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isLoad = true;
                // Once the end is reached, a pull-up asks for the same page again instead of
                // moving past it. Example: page 3 came back empty, so isNoData is true, pageIndex
                // stays at 3 and the next pull-up requests page 3 again.
                if (!isNoData) {
                    pageIndex++;
                }
                getBeautifulStorys(pageIndex);
            }
        });
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.beautiful_story_ll_all, R.id.beautiful_story_ll_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // Removes the activity from the shared list before finishing, the same way
                // onKeyDown does for the back key.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.beautiful_story_ll_all:
                Intent intent = new Intent(BeautifulStoryActivity.this, CategrayActivity.class);
                intent.putExtra("cat_flag", 5);
                // RIJI_ALL is passed as the request code, but onActivityResult compares it against
                // resultCode.
                BeautifulStoryActivity.this.startActivityForResult(intent, PublicStaticData.RIJI_ALL);
                break;
            case R.id.beautiful_story_ll_new:
                beautifulStoryIvNew.setImageResource(R.mipmap.uparrow);
                sortPw.showAsDropDown(beautifulStoryLlNew);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, and CategrayActivity is the only activity this screen starts
        // for a result. A result code other than RIJI_ALL keeps the previous category, and data is
        // read only inside this branch. Either way the label is rewritten and page 1 is reloaded.
        if (resultCode == PublicStaticData.RIJI_ALL) {
            FItemTypeID = data.getIntExtra("threeItemId", 0);
            itemName = data.getStringExtra("threeItemName");
            itemType = 3;
        }
        beautifulStoryTvAll.setText(itemName);
        pageIndex = 1;
        getBeautifulStorys(1);
    }

    private void GetHospitalTopList() {
        // Fetches the sort options with the fixed type 4 and replaces sorting, which feeds the
        // popup.
        OkHttpUtils.get().url(MyUrl.GetHospitalTopList).addParams("type", "4").build().execute(new GenericsCallback<NetBean.HeadBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showToast(BeautifulStoryActivity.this, "网络连接失败");
                LogUtil.e("#########", e.toString());
            }

            @Override
            public void onResponse(NetBean.HeadBean entity, int i) {
                try {
                    // A false reState shows the server message. An exception while reading the
                    // result shows a parse-failure toast and leaves sorting unchanged.
                    if (entity.isReState()) {
                        sorting.clear();
                        sorting.addAll(entity.getReResult().getSorting());
                        adapter_sort.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(BeautifulStoryActivity.this, entity.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(BeautifulStoryActivity.this, "数据解析失败");
                }
            }
        });
    }

    /**
     * Requests the given page with the current category and sort filters; the unused ID filters
     * are sent as empty strings.
     */
    private void getBeautifulStorys(final int pageIndex) {
        OkHttpUtils.get().url(MyUrl.GetBeautifulStorys)
                .addParams("UserID", "")
                .addParams("DoctorID", "")
                .addParams("HFItemID", "")
                .addParams("hospitalID", "")
                .addParams("ItemType", itemType + "")
                .addParams("FItemTypeID", FItemTypeID + "")
                .addParams("Typeid", typeId + "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetBeautifulStorysBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        myProgressDialog.dismiss();
                        // Stops the pull-to-refresh spinner even when the request fails.
                        beautifulStoryPulllv.onRefreshComplete();
                        ToastUtils.showToast(BeautifulStoryActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                        // A failed pull-up steps the page back, so the next pull-up asks for it
                        // again.
                        if (isLoad && !isNoData && pageIndex > 1) {
                            // The condition reads the parameter, and the decrement changes the
                            // field. Example: a pull-up moved the field from 2 to 3, and page 3
                            // fails, so the field returns to 2 and the next pull-up requests 3
                            // again.
                            BeautifulStoryActivity.this.pageIndex--;
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetBeautifulStorysBean entity, int i) {
                        myProgressDialog.dismiss();
                        try {
                            if (entity.isReState()) {
                                // An empty page only ends paging after a pull-up past page 1. An
                                // empty page 1 falls through, clears the list and leaves it empty.
                                if (entity.getReResult().getDiarys().size() == 0 && isLoad && pageIndex != 1) {
                                    // Example: a pull-up to page 4 returns no diaries. isNoData
                                    // becomes true, dList is left unchanged and a no-data toast
                                    // appears.
                                    isNoData = true;
                                    ToastUtils.showToast(BeautifulStoryActivity.this, getResources().getString(R.string.no_data));
                                } else {
                                    // Page 1 replaces the whole list and turns paging back on.
                                    if (pageIndex == 1) {
                                        dList.clear();
                                        isNoData = false;
                                    }
                                    dList.addAll(entity.getReResult().getDiarys());
                                    // The response's reToken goes to the adapter through
                                    // setCurrent_time before the list redraws.
                                    beautityListAdapter.setCurrent_time(entity.getReToken());
                                    beautityListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast(BeautifulStoryActivity.this, entity.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(BeautifulStoryActivity.this, "数据解析失败");
                        }
                        // Runs after the success, server-failure and parse-failure paths alike, so
                        // the spinner always stops.
                        beautifulStoryPulllv.onRefreshComplete();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, without key repeats, removes the activity from the shared
        // list; super still receives the key, so back handling goes on as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
