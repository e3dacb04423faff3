/*
 * Shows a paged, pull-to-refresh list of items that can be filtered by region and sorted, with
 * both choices offered in drop-down popups. onCreate binds the views and calls initData, which
 * reads the launch mode from the intent and builds the adapters, popups and list listeners. Two
 * requests then run side by side: one fills the region and sort options, and the other loads the
 * first page of items. Both requests share one progress dialog, which closes only after each has
 * finished once. Every later filter, sort or pull action resets or advances pageIndex and calls
 * getListData again with the same query fields.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetItemsListEntity;
import com.belvoro.hanmm.entity.HeadEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.MyPopuwindow;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProHosListActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.pro_host_list_tv_diqu)
    TextView proHostListTvDiqu;
    @Bind(R.id.pro_host_list_ll_diqu)
    LinearLayout proHostListLlDiqu;
    @Bind(R.id.pro_host_list_tv_paixu)
    TextView proHostListTvPaixu;
    @Bind(R.id.pro_host_list_ll_paixu)
    LinearLayout proHostListLlPaixu;
    @Bind(R.id.pro_host_list_lv_yiyuan)
    PullToRefreshListView proHostListLvYiyuan;
    @Bind(R.id.pro_host_list_iv_diqu)
    ImageView proHostListIvDiqu;
    @Bind(R.id.pro_host_list_iv_paixu)
    ImageView proHostListIvPaixu;
    /**
     * Query fields sent by getListData; initData overwrites some of them from intent extras,
     * depending on the launch mode.
     */
    private String ItemName = "";
    private int ItemId = 0;
    private int IsHot = 0;
    /**
     * Launch mode read from the intent (1, 2 or 3); it is separate from getListData's flag
     * parameter, which chooses between replacing and appending.
     */
    private int flag = 0;
    private int appPageItemid = 0;
    /**
     * Zero sends no region or sort choice; each popup toggles its value back to 0 when the current
     * choice is tapped again.
     */
    private int regionID = 0;
    private int sortID = 0;
    /**
     * The 1-based page that getListData requests; pull-up increments it before the request, and a
     * failed append decrements it back.
     */
    private int pageIndex = 1;
    private String ItemType = "3";

    private List<HeadEntity.RegionBean> region;
    private List<HeadEntity.SortingBean> sorting;
    private MyCommonAdapter adapter_region;
    private MyCommonAdapter adapter_sort;
    private MyCommonAdapter adapter_item;
    private MyPopuwindow regionPw;
    private MyPopuwindow sortPw;
    private List<GetItemsListEntity.ItemsBean> list_item;
    private MyProgressDialog pd;
    /**
     * Each flag is set when its first request completes, whether it succeeds or fails, and the
     * dialog is dismissed only when both are true. They are never reset, so later loads dismiss
     * the dialog as soon as they finish.
     */
    private boolean isLoadAllShaixuan = false;
    private boolean isLoadAllList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_host_list);
        // Adds this activity to a shared static list. It is removed on the title-bar back button,
        // the first hardware back press, or when the activity is destroyed.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Must run before initData, which writes to the bound title and list views.
        ButterKnife.bind(this);
        // initData creates the dialog, lists and adapters that both request callbacks use, so it
        // has to run before the requests start.
        initData();
        GetHospitalTopList();
        getListData(1);
    }


    //地区排序头布局
    private void GetHospitalTopList() {
        // The head request with type 3 returns the region and sorting option lists; a failure only
        // shows a toast and leaves both popups empty.
        OkHttpUtils.get().url(MyUrl.GetHospitalTopList)
                .addParams("type", "3")
                .build().execute(new GenericsCallback<NetBean.HeadBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(ProHosListActivity.this, "网络连接失败");
                LogUtil.e("###########", e.toString());
                isLoadAllShaixuan = true;
                if (isLoadAllList && isLoadAllShaixuan) {
                    pd.dismiss();
                }
            }

            @Override
            public void onResponse(NetBean.HeadBean response, int id) {
                try {
                    // A false reState means the server rejected the request, so reMessage is shown
                    // instead of data; parsing or null errors inside the block are caught and
                    // reported with a toast.
                    if (response.isReState()) {
                        setShaixuanData(response);
                    } else {
                        ToastUtils.showToast(ProHosListActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(ProHosListActivity.this, "数据解析失败");
                }
                isLoadAllShaixuan = true;
                if (isLoadAllList && isLoadAllShaixuan) {
                    pd.dismiss();
                }
            }
        });
    }

    //赋值头布局排序
    private void setShaixuanData(NetBean.HeadBean response) {
        // Clears and refills the same lists the popup adapters were built on, so
        // notifyDataSetChanged redraws them; replacing the lists would leave the adapters pointing
        // at the old ones.
        region.clear();
        region.addAll(response.getReResult().getRegion());
        adapter_region.notifyDataSetChanged();
        sorting.clear();
        sorting.addAll(response.getReResult().getSorting());
        adapter_sort.notifyDataSetChanged();
    }


    //获取列表数据
    private void getListData(final int flag) {
        // Sends every filter field as text, with pageSize taken from a shared constant; flag 1
        // replaces the shown items and flag 2 appends a further page.
        OkHttpUtils.get().url(MyUrl.GetItemsList)
                .addParams("keyWord", "")
                .addParams("ItemType", ItemType)
                .addParams("ItemId", ItemId + "")
                .addParams("appPageItemid", appPageItemid + "")
                .addParams("IsHot", IsHot + "")
                .addParams("sortID", sortID + "")
                .addParams("regionID", regionID + "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build().execute(new GenericsCallback<NetBean.GetItemsListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(ProHosListActivity.this, "网络连接失败");
                LogUtil.e("###########", e.toString());
                // Undoes the pull-up increment so the same page is retried next time; for example,
                // pageIndex goes from 3 to 4 on pull-up and returns to 3 here.
                if (flag == 2) {
                    pageIndex--;
                }
                isLoadAllList = true;
                if (isLoadAllList && isLoadAllShaixuan) {
                    pd.dismiss();
                }
                // Ends the pull indicator whether the load came from a pull or from a filter
                // change.
                proHostListLvYiyuan.onRefreshComplete();
            }

            @Override
            public void onResponse(NetBean.GetItemsListBean response, int id) {
                try {
                    if (response.isReState()) {
                        if (flag == 1) {
                            // Clearing for a replacing load avoids duplicate rows after a refresh
                            // or a filter change, while an append keeps the earlier pages.
                            list_item.clear();
                        }
                        list_item.addAll(response.getReResult().getItems());
                        adapter_item.notifyDataSetChanged();
                    } else {
                        // A rejected append is rolled back the same way as a network failure.
                        if (flag == 2) {
                            pageIndex--;
                        }
                        ToastUtils.showToast(ProHosListActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(ProHosListActivity.this, "数据解析失败");
                }
                isLoadAllList = true;
                if (isLoadAllList && isLoadAllShaixuan) {
                    pd.dismiss();
                }
                proHostListLvYiyuan.onRefreshComplete();
            }
        });
    }


    @OnClick({R.id.titlebar_ib_goback, R.id.pro_host_list_ll_diqu, R.id.pro_host_list_ll_paixu})
    public void onClick(View view) {

        // The back button removes the activity from the shared list before finishing. Each filter
        // bar flips its arrow icon up and opens its popup below the bar, and the popup's dismiss
        // listener turns the icon back.
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.pro_host_list_ll_diqu:
                proHostListIvDiqu.setImageResource(R.mipmap.uparrow);
                regionPw.showAsDropDown(proHostListLlDiqu);
                break;
            case R.id.pro_host_list_ll_paixu:
                proHostListIvPaixu.setImageResource(R.mipmap.uparrow);
                sortPw.showAsDropDown(proHostListLlPaixu);
                break;
        }
    }

    private void initData() {

        pd = new MyProgressDialog(this);
        pd.show();

        // Mode 1 filters by appPageItemid, mode 2 by IsHot with a fixed title, and mode 3 by
        // ItemId with ItemType 3; any other value keeps the field defaults.
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 1) {
            appPageItemid = getIntent().getIntExtra("appPageItemid", 0);
            ItemName = getIntent().getStringExtra("ItemName");
            ItemType = "0";
        } else if (flag == 2) {
            IsHot = getIntent().getIntExtra("IsHot", 0);
            ItemName = "热门项目";
            ItemType = "0";
        } else if (flag == 3) {
            ItemId = getIntent().getIntExtra("threeItemId", 0);
            ItemName = getIntent().getStringExtra("threeItemName");
            ItemType = "3";
        }
        titlebarTvTitle.setText(ItemName);

        region = new ArrayList<>();
        // Only the row whose ID equals the current regionID gets the check icon, so the icon
        // follows the selection each time the rows are drawn.
        adapter_region = new MyCommonAdapter<HeadEntity.RegionBean>(region, this, R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                TextView item_popuwindodw_tv = commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                item_popuwindodw_tv.setText(region.get(position).getRegionName());
                ImageView item_popuwindodw_iv = commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                if (regionID == region.get(position).getRegionID()) {
                    item_popuwindodw_iv.setVisibility(View.VISIBLE);
                } else {
                    item_popuwindodw_iv.setVisibility(View.GONE);
                }
            }
        };
        regionPw = new MyPopuwindow(ProHosListActivity.this, "") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(adapter_region);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Tapping the current region clears the filter and restores the default
                        // label, and any other tap selects that region. In both cases the list
                        // restarts from page 1 with a replacing load and the popup closes.
                        pd.show();
                        if (regionID == region.get(position).getRegionID()) {
                            regionID = 0;
                            proHostListTvDiqu.setText("地区选择");
                        } else {
                            regionID = region.get(position).getRegionID();
                            proHostListTvDiqu.setText(region.get(position).getRegionName());
                        }
                        pageIndex = 1;
                        getListData(1);
                        regionPw.dismiss();
                    }
                });
            }
        };
        // Restores the down arrow whenever the popup is dismissed, including the dismiss after a
        // selection.
        regionPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                proHostListIvDiqu.setImageResource(R.mipmap.shaixuan);
            }
        });

        sorting = new ArrayList<>();
        adapter_sort = new MyCommonAdapter<HeadEntity.SortingBean>(sorting, this, R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                TextView item_popuwindodw_tv = commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                item_popuwindodw_tv.setText(sorting.get(position).getSortName());
                ImageView item_popuwindodw_iv = commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                if (sortID == sorting.get(position).getSortID()) {
                    item_popuwindodw_iv.setVisibility(View.VISIBLE);
                } else {
                    item_popuwindodw_iv.setVisibility(View.GONE);
                }
            }
        };
        sortPw = new MyPopuwindow(ProHosListActivity.this, "") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(adapter_sort);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        pd.show();
                        // Same toggle as the region popup: tapping the current sort again returns
                        // sortID to 0 and restores the default label.
                        if (sortID == sorting.get(position).getSortID()) {
                            sortID = 0;
                            proHostListTvPaixu.setText("智能排序");
                        } else {

                            sortID = sorting.get(position).getSortID();
                            proHostListTvPaixu.setText(sorting.get(position).getSortName());
                        }
                        pageIndex = 1;
                        getListData(1);
                        sortPw.dismiss();
                    }
                });
            }
        };
        sortPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                proHostListIvPaixu.setImageResource(R.mipmap.shaixuan);
            }
        });

        list_item = new ArrayList<>();
        // Binds each item row: Glide loads the main image from the base URL plus the item's
        // relative path, showing a placeholder while loading and on error.
        adapter_item = new MyCommonAdapter<GetItemsListEntity.ItemsBean>(list_item, this, R.layout.item_shop_goods_listview) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                ImageView item_shop_goods_lv_headpic = commentViewHolder.FindViewById(R.id.item_shop_goods_lv_headpic);
                ImageView item_shop_goods_iv_tese = commentViewHolder.FindViewById(R.id.item_shop_goods_iv_tese);
                TextView item_shop_goods_lv_tv_title = commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_title);
                TextView item_shop_goods_lv_tv_content = commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_content);
                TextView item_shop_goods_lv_tv_price = commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_price);
                Glide.with(ProHosListActivity.this)
                        .load(MyUrl.URL + list_item.get(position).getItemImg()).
                        placeholder(R.mipmap.noimg).
                        error(R.mipmap.noimg).
                        into(item_shop_goods_lv_headpic);
                // A non-empty isFeature value is used as the badge image path, and an empty one
                // hides the badge. Rows are reused, so the badge must be hidden explicitly or an
                // earlier row's image would stay visible.
                if (!"".equals(list_item.get(position).getIsFeature())) {
                    item_shop_goods_iv_tese.setVisibility(View.VISIBLE);
                    Glide.with(ProHosListActivity.this)
                            .load(MyUrl.URL + list_item.get(position).getIsFeature()).
                            placeholder(R.mipmap.noimg).
                            error(R.mipmap.noimg).
                            into(item_shop_goods_iv_tese);
                } else {
                    item_shop_goods_iv_tese.setVisibility(View.GONE);
                }
                item_shop_goods_lv_tv_title.setText(list_item.get(position).getItemName());
                item_shop_goods_lv_tv_content.setText(list_item.get(position).getHospitalName());
                // The price is formatted by Utils.priceFormat and prefixed with a currency sign.
                item_shop_goods_lv_tv_price.setText("￥"+Utils.priceFormat(list_item.get(position).getPrice()));

            }
        };
        proHostListLvYiyuan.setAdapter(adapter_item);
        proHostListLvYiyuan.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads from page 1 and replaces the list; pull-up requests the next
                // page and appends it.
                pageIndex = 1;
                getListData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex++;
                getListData(2);
            }
        });
        proHostListLvYiyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Click positions run one past the data index, so only positions 1 to size map to
                // list_item[i - 1]; for example, i = 1 opens the first item and 0 is ignored.
                if (i > 0 && i < list_item.size() + 1) {
                    Intent intent = new Intent(ProHosListActivity.this, YiyuanProjectDetailActivity1.class);
                    intent.putExtra("itemID", list_item.get(i - 1).getItemID());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, not auto-repeats, removes this activity from the shared list;
        // the key is then passed on so normal back handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes the activity again in case it is finished some other way than the back button or
        // key, so the shared list does not keep a destroyed activity.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
