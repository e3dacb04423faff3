/*
 * Shows a paged, filterable list of hospitals with region and sort drop-downs, a horizontal strip
 * of category tags, a search screen and a category-picker screen, all of which feed one query.
 * onCreate binds the views, and initData builds the lists, adapters and pop-ups that the network
 * callbacks later fill; only after that are the filter options and page 1 requested. The fields
 * regionID, sortID, typeID and keyWord hold the current query. Each filter change resets pageIndex
 * to 1 and calls getListData(1), which replaces the rows, while pull-up calls getListData(2),
 * which appends the next page. The progress dialog opened in initData closes only after both the
 * filter request and the list request have finished.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.belvoro.hanmm.entity.HeadEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.YiyuanEntity;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.myadapter.ZhuYeXiangmuAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RecyclerViewOnitemClickListener;
import com.belvoro.hanmm.myutils.StringUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyPopuwindow;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 医院列表
 */
public class YiYuanListActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.yiyuanlist_rv_fenlei)
    RecyclerView yiyuanlistRvFenlei;
    @Bind(R.id.yiyuanlist_ll_more)
    LinearLayout yiyuanlistLlMore;
    @Bind(R.id.yiyuanlist_tv_diqu)
    TextView yiyuanlistTvDiqu;
    @Bind(R.id.yiyuanlist_ll_diqu)
    LinearLayout yiyuanlistLlDiqu;
    @Bind(R.id.yiyuanlist_tv_paixu)
    TextView yiyuanlistTvPaixu;
    @Bind(R.id.yiyuanlist_ll_paixu)
    LinearLayout yiyuanlistLlPaixu;
    @Bind(R.id.yiyuanlist_lv_yiyuan)
    PullToRefreshListView yiyuanlistLvYiyuan;
    @Bind(R.id.yiyuanlist_iv_diqu)
    ImageView yiyuanlistIvDiqu;
    @Bind(R.id.yiyuanlist_iv_paixu)
    ImageView yiyuanlistIvPaixu;

    /**
     * The region and sort drop-downs are each built once in initData and reused every time they
     * are shown.
     */
    private MyPopuwindow regionPw, sortPw;
    private MyCommonAdapter adapter_region, adapter_sort;
    private MyProgressDialog pd;
    /**
     * These lists are created once in initData and afterwards only cleared and refilled, never
     * reassigned. The row binders and click handlers read these same fields by position.
     */
    private List<HeadEntity.RegionBean> region;
    private List<HeadEntity.SortingBean> sorting;
    private List<HeadEntity.ItemTypeBean> itemType;
    private List<YiyuanEntity.HospitalListBean> hospitalList;
    private YiYuanListAdapter adapter_yiyuan;
    private ZhuYeXiangmuAdapter xiangmuAdapter;
    /**
     * These hold the current query filters. A value of 0 means no filter; the toggle-off path in
     * the drop-downs and the '全部' tag both produce it.
     */
    private int regionID = 0;
    private int sortID = 0;
    private int typeID = 0;
    /**
     * This is the 1-based page to request next. It is reset to 1 before each fresh query and moves
     * forward only after a response whose rows are kept.
     */
    private int pageIndex = 1;
    private String keyWord = "";
    /**
     * This buffer is reused by every row bind in YiYuanListAdapter to build the specialty line, so
     * it is reset at the start of each bind.
     */
    private String goodProject = "";
    /**
     * Both flags start false, so the dialog from initData stays up until both first requests
     * finish, whether they succeed or fail. They are never reset, so later list loads close the
     * dialog as soon as they complete.
     */
    private boolean isLoadAllShaixuan = false;//是否已加载完筛选项
    private boolean isLoadAllList = false;//是否已加载完列表

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiyuanlist);
        // The activity registers itself in this shared list and removes itself again on back,
        // through the title-bar button or the back key, and in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must come before initData, which configures the bound RecyclerView and list
        // view.
        ButterKnife.bind(this);
        initData();
        initView();
        // The requests start only after initData because their callbacks fill the lists and use
        // the adapters and dialog created there.
        GetHospitalTopList();
        getListData(1);
    }

    private void initData() {
        // This is a sort preset from the launching Intent. When the filter options arrive,
        // setShaixuanData writes the matching sort name into the sort label.
        sortID = getIntent().getIntExtra("sortID", 0);
        pd = new MyProgressDialog(this);
        pd.show();

        //地区数据适配器及popupwindow
        region = new ArrayList<>();
        // The check icon is shown only on the row whose id equals regionID, so the drop-down marks
        // the current choice. notifyDataSetChanged after a load redraws the marks.
        adapter_region = new MyCommonAdapter<HeadEntity.RegionBean>(region, this, R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                TextView item_popuwindodw_tv = (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                ImageView item_popuwindodw_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                item_popuwindodw_tv.setText(region.get(position).getRegionName());
                if (regionID == region.get(position).getRegionID()) {
                    item_popuwindodw_iv.setVisibility(View.VISIBLE);
                } else {
                    item_popuwindodw_iv.setVisibility(View.GONE);
                }
            }
        };
        regionPw = new MyPopuwindow(this, "") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(adapter_region);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        pd.show();
                        // Tapping the selected region again clears the filter. With regionID 5,
                        // tapping region 5 sets 0 and restores the '地区选择' label, while tapping
                        // region 7 sets 7 and shows that region's name.
                        if (regionID == region.get(position).getRegionID()) {
                            regionID = 0;
                            yiyuanlistTvDiqu.setText("地区选择");
                        } else {
                            regionID = region.get(position).getRegionID();
                            yiyuanlistTvDiqu.setText(region.get(position).getRegionName());
                        }
                        // Any filter change restarts at page 1 and passes flag 1, so the current
                        // rows are replaced rather than appended to.
                        pageIndex = 1;
                        getListData(1);
                        regionPw.dismiss();
                    }
                });
            }
        };
        // This restores the closed-arrow icon however the pop-up closes, undoing the up arrow that
        // onClick set before showing it.
        regionPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yiyuanlistIvDiqu.setImageResource(R.mipmap.shaixuan);
            }
        });
        //排序数据适配器及popupwindow
        sorting = new ArrayList<>();
        adapter_sort = new MyCommonAdapter<HeadEntity.SortingBean>(sorting, this, R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                TextView item_popuwindodw_tv = (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                item_popuwindodw_tv.setText(sorting.get(position).getSortName());
                ImageView item_popuwindodw_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                if (sortID == sorting.get(position).getSortID()) {
                    item_popuwindodw_iv.setVisibility(View.VISIBLE);
                } else {
                    item_popuwindodw_iv.setVisibility(View.GONE);
                }
            }
        };
        sortPw = new MyPopuwindow(this, "") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(adapter_sort);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        pd.show();
                        // This works like the region toggle: picking the active sort returns
                        // sortID to 0 and the label to '智能排序'.
                        if (sortID == sorting.get(position).getSortID()) {
                            sortID = 0;
                            yiyuanlistTvPaixu.setText("智能排序");
                        } else {
                            sortID = sorting.get(position).getSortID();
                            yiyuanlistTvPaixu.setText(sorting.get(position).getSortName());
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
                yiyuanlistIvPaixu.setImageResource(R.mipmap.shaixuan);
            }
        });

        //标签数据适配器及点击事件
        itemType = new ArrayList<>();
        xiangmuAdapter = new ZhuYeXiangmuAdapter(this, itemType);
        // This is the horizontal strip of category tags. Index 0 is the '全部' entry that
        // setShaixuanData inserts ahead of the server's types.
        yiyuanlistRvFenlei.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        yiyuanlistRvFenlei.setAdapter(xiangmuAdapter);
        yiyuanlistRvFenlei.addOnItemTouchListener(new RecyclerViewOnitemClickListener(this, new RecyclerViewOnitemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int posotion) {
                pd.show();
                // refresh receives the tapped position, and typeID is read from the same index of
                // itemType. Tapping index 0 gives typeID 0, the unfiltered '全部' entry.
                xiangmuAdapter.refresh(posotion);
                typeID = itemType.get(posotion).getTypeID();
                pageIndex = 1;
                getListData(1);
            }

            @Override
            public void onLongClick(View view, int posotion) {

            }
        }));
        //医院列表视图设置
        hospitalList = new ArrayList<>();
        adapter_yiyuan = new YiYuanListAdapter(hospitalList, this, R.layout.item_yiyuan);
        yiyuanlistLvYiyuan.setAdapter(adapter_yiyuan);
        yiyuanlistLvYiyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position runs one ahead of hospitalList, so only positions 1 through
                // size map to a hospital. With 10 hospitals, position 1 opens index 0 and position
                // 10 opens index 9, while positions 0 and 11 are ignored.
                if (position > 0 && position < hospitalList.size() + 1) {
                    Intent intent = new Intent(YiYuanListActivity.this, YiyuanZhuyeActivity.class);
                    intent.putExtra("hospetailID", hospitalList.get(position - 1).getID());
                    startActivity(intent);
                }
            }
        });
        // Pull-down repeats the current query from page 1. Pull-up requests the page held in
        // pageIndex and appends it.
        yiyuanlistLvYiyuan.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                getListData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getListData(2);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getListData(final int flag) {
        // Every call sends all the current filter fields as string parameters, so a changed field
        // takes effect on the next request. flag only decides how the reply is merged: 1 replaces
        // the rows and any other value appends.
        OkHttpUtils.get()
                .url(MyUrl.GetHospitalList)
                .addParams("keyWord", keyWord)
                .addParams("regionID", regionID + "")
                .addParams("sortID", sortID + "")
                .addParams("typeID", typeID + "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.YiyuanBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(YiYuanListActivity.this, "网络连接失败");
                        LogUtil.e("########### ", e.toString());
                        // A failed load still counts as finished, so the dialog can close; the
                        // refresh indicator is also stopped.
                        isLoadAllList = true;
                        if (isLoadAllList && isLoadAllShaixuan) {
                            pd.dismiss();
                        }
                        yiyuanlistLvYiyuan.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(NetBean.YiyuanBean response, int id) {
                        try {
                            if (response.isReState()) {
                                // An empty page is reported only when appending. With flag 1, an
                                // empty reply falls through to the else branch: the list is
                                // cleared and stays empty, and pageIndex still advances to 2.
                                if (response.getReResult().getHospitalList().size() == 0 && flag != 1) {
                                    ToastUtils.showToast(YiYuanListActivity.this, getResources().getString(R.string.no_data));
                                } else {
                                    // After page 1 loads, pageIndex becomes 2, so the next pull-up
                                    // asks for page 2. An empty appended page leaves pageIndex
                                    // unchanged, so the same page is requested again next time.
                                    pageIndex = pageIndex + 1;
                                    if (flag == 1) {
                                        hospitalList.clear();
                                    }
                                    hospitalList.addAll(response.getReResult().getHospitalList());
                                    adapter_yiyuan.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast(YiYuanListActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the reply, such as a missing result
                            // object, becomes a toast, so the completion steps below still run.
                            ToastUtils.showToast(YiYuanListActivity.this, "数据解析失败");
                        }
                        // These steps run after every reply, including rejected or unreadable
                        // ones, so the dialog and the refresh indicator are always released.
                        isLoadAllList = true;
                        if (isLoadAllList && isLoadAllShaixuan) {
                            pd.dismiss();
                        }
                        yiyuanlistLvYiyuan.onRefreshComplete();
                    }
                });
    }

    //给地区，排序，分类赋值
    private void setShaixuanData(NetBean.HeadBean response) {
        //地区数据赋值
        region.clear();
        // The region and sort lists are refilled in place and their adapters notified, so open or
        // later drop-downs show the new options.
        region.addAll(response.getReResult().getRegion());
        adapter_region.notifyDataSetChanged();
        //排序数据赋值
        sorting.clear();
        sorting.addAll(response.getReResult().getSorting());
        adapter_sort.notifyDataSetChanged();
        // This relabels the sort button with the name whose id matches sortID, which may have come
        // from the launching Intent. If nothing matches, the label is left unchanged.
        for (int i = 0; i < sorting.size(); i++) {
            if (sortID == sorting.get(i).getSortID()) {
                yiyuanlistTvPaixu.setText(sorting.get(i).getSortName());
            }
        }
        //添加分类全部
        itemType.clear();
        // A synthetic '全部' entry with typeID 0 goes first, so the server's item types start at
        // index 1 of itemType.
        HeadEntity.ItemTypeBean itb = new HeadEntity.ItemTypeBean();
        itb.setTypeID(0);
        itb.setTypeName("全部");
        itemType.add(itb);
        itemType.addAll(response.getReResult().getItemType());
        xiangmuAdapter.notifyDataSetChanged();
    }

    /**
     * 获取筛选项（地区、排序、分类）
     */
    private void GetHospitalTopList() {
        // This fetches the region, sort and category options with the fixed parameter type=1 and
        // is requested once, from onCreate.
        OkHttpUtils.get()
                .url(MyUrl.GetHospitalTopList)
                .addParams("type", "1")
                .build()
                .execute(new GenericsCallback<NetBean.HeadBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(YiYuanListActivity.this, "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        // Failure still marks the filter load as finished, so the dialog is not
                        // held open; the option lists stay empty.
                        isLoadAllShaixuan = true;
                        if (isLoadAllList && isLoadAllShaixuan) {
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(NetBean.HeadBean response, int id) {
                        try {
                            if (response.isReState()) {
                                setShaixuanData(response);
                            } else {
                                ToastUtils.showToast(YiYuanListActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(YiYuanListActivity.this, "数据解析失败");
                        }
                        // This is set after any reply, including a rejected one, before checking
                        // whether the list request has also finished.
                        isLoadAllShaixuan = true;
                        if (isLoadAllList && isLoadAllShaixuan) {
                            pd.dismiss();
                        }
                    }
                });
    }

    private void initView() {
        // This only sets the static title-bar text and reveals the search entry on the right.
        titlebarTvTitle.setText("医院列表");
        titlebarTvRightFont.setVisibility(View.VISIBLE);
        titlebarTvRightFont.setText("搜索");
    }

    //*******************************************************注册点击事件********************************************************/
    @OnClick({R.id.yiyuanlist_ll_more, R.id.yiyuanlist_ll_diqu, R.id.yiyuanlist_ll_paixu, R.id.titlebar_tv_right_font, R.id.titlebar_ib_goback})
    public void onClick(View view) {
        // Each case handles one of the five ids registered in @OnClick, which the view binder
        // wires to this method.
        switch (view.getId()) {
            case R.id.yiyuanlist_ll_more:
                Intent intent2 = new Intent(this, CategrayActivity.class);
                intent2.putExtra("cat_flag", 2);
                // The category picker opens for a result; onActivityResult reads threeItemId and
                // oneItemId from its reply.
                startActivityForResult(intent2, PublicStaticData.HOSPETAIL_MORE);
                break;
            case R.id.yiyuanlist_ll_diqu:
                // The arrow flips up before the pop-up shows, and the dismiss listener set in
                // initData flips it back.
                yiyuanlistIvDiqu.setImageResource(R.mipmap.uparrow);
                regionPw.showAsDropDown(yiyuanlistLlDiqu);
                break;
            case R.id.yiyuanlist_ll_paixu:
                yiyuanlistIvPaixu.setImageResource(R.mipmap.uparrow);
                sortPw.showAsDropDown(yiyuanlistLlPaixu);
                break;
            case R.id.titlebar_tv_right_font:
                Intent intent1 = new Intent(this, SearchActivity.class);
                startActivityForResult(intent1, PublicStaticData.SEARCH);
                break;
            case R.id.titlebar_ib_goback:
                // The activity leaves the shared list before finishing. onDestroy repeats the
                // removal, and List.remove on an absent entry just returns false.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This acts only when the child returned an Intent. resultCode is not checked, so any
        // reply that carries data triggers a reload.
        if (data != null) {
            if (PublicStaticData.tagAdapter != null) {
                // When the shared tag adapter exists, its selected list is reset through
                // setSelectedList and the adapter is redrawn before the new filter is applied.
                PublicStaticData.tagAdapter.setSelectedList();
                PublicStaticData.tagAdapter.notifyDataChanged();
            }
            if (requestCode == PublicStaticData.SEARCH) {
                keyWord = data.getStringExtra("searchContent");
            }
            if (requestCode == PublicStaticData.HOSPETAIL_MORE) {
                typeID = data.getIntExtra("threeItemId", 0);
                // The +1 skips the '全部' entry at index 0 of itemType, so an oneItemId of 0
                // highlights index 1, the first type from the server.
                xiangmuAdapter.refresh(data.getIntExtra("oneItemId", 0) + 1);
            }
            // Whichever screen replied, the list reloads from page 1 with flag 1, replacing the
            // current rows.
            pd.show();
            pageIndex = 1;
            getListData(1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, not auto-repeats, removes the entry. Returning
        // super.onKeyDown keeps the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {//捕获返回键
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // This last removal covers any way the activity ends, including ones that bypass both back
        // handlers.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    //***********************************************医院列表适配器*****************************************************//
    private class YiYuanListAdapter extends MyCommonAdapter<YiyuanEntity.HospitalListBean> {

        public YiYuanListAdapter(List<YiyuanEntity.HospitalListBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_yiyuan);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, final int position) {
            ImageView item_yiyuan_iv_icon = (ImageView) commentViewHolder.FindViewById(R.id.item_yiyuan_iv_icon);
            // Server image paths are appended to MyUrl.URL. The noimg image shows while loading
            // and on error.
            Glide.with(YiYuanListActivity.this).load(MyUrl.URL + hospitalList.get(position).getHospitalPic()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(item_yiyuan_iv_icon);
            TextView item_yiyuan_tv_name = (TextView) commentViewHolder.FindViewById(R.id.item_yiyuan_tv_name);
            item_yiyuan_tv_name.setText(StringUtils.ToDBC(list.get(position).getHospitalName()));
            TextView item_yiyuan_tv_address = (TextView) commentViewHolder.FindViewById(R.id.item_yiyuan_tv_address);
            item_yiyuan_tv_address.setText(list.get(position).getAddress());
            ImageView item_yiyuan_iv_renzheng = (ImageView) commentViewHolder.FindViewById(R.id.item_yiyuan_iv_renzheng);
            // The attestation field holds an image path. An empty string hides the badge, and any
            // other value is loaded as the badge image.
            if (!"".equals(hospitalList.get(position).getIsAttestation())) {
                item_yiyuan_iv_renzheng.setVisibility(View.VISIBLE);
                Glide.with(YiYuanListActivity.this).load(MyUrl.URL + hospitalList.get(position).getIsAttestation()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(item_yiyuan_iv_renzheng);
            } else {
                item_yiyuan_iv_renzheng.setVisibility(View.GONE);
            }

            LinearLayout item_yiyun_ll_icons = (LinearLayout) commentViewHolder.FindViewById(R.id.item_yiyun_ll_icons);
            // The container is cleared first so each bind starts with no icons, even when the same
            // row view is bound again. Empty entries in getIconsUrl are skipped.
            item_yiyun_ll_icons.removeAllViews();
            for (int i = 0; i < list.get(position).getIconsUrl().size(); i++) {
                if (!"".equals(list.get(position).getIconsUrl().get(i))) {
                    View view = LayoutInflater.from(YiYuanListActivity.this).inflate(R.layout.yiyuanlist_image, null);
                    ImageView iv = (ImageView) view.findViewById(R.id.yiyuanlist_image_iv);
                    Glide.with(YiYuanListActivity.this).load(MyUrl.URL + list.get(position).getIconsUrl().get(i)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv);
                    item_yiyun_ll_icons.addView(view);
                }
            }

            TextView item_yiyuan_tv_case = (TextView) commentViewHolder.FindViewById(R.id.item_yiyuan_tv_case);
            item_yiyuan_tv_case.setText("案例 " + list.get(position).getCaseCount());
            TextView item_yiyuan_tv_consultation = (TextView) commentViewHolder.FindViewById(R.id.item_yiyuan_tv_consultation);
            item_yiyuan_tv_consultation.setText("咨询 " + list.get(position).getAdvisoryCount());
            TextView item_yiyuan_tv_wenzhen = (TextView) commentViewHolder.FindViewById(R.id.item_yiyuan_tv_wenzhen);
            // position is final, so the listener opens the hospital of the row it was bound for.
            item_yiyuan_tv_wenzhen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the stored isLogin flag and cookies for MyUrl.SetAttention are
                    // required; if either is missing, the login screen opens instead.
                    if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                        Intent i = new Intent(YiYuanListActivity.this, InquiryOneActivity.class);
                        i.putExtra("hId", list.get(position).getID());
                        i.putExtra("hName", list.get(position).getHospitalName());
                        startActivity(i);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

            LinearLayout ll_goodproject = (LinearLayout) commentViewHolder.FindViewById(R.id.item_yiyuan_ll_goodproject);
            TextView tv_goodproject = (TextView) commentViewHolder.FindViewById(R.id.item_yiyuan_tv_goodproject);
            // goodProject is shared by all rows, so it is reset on each bind. Each item is
            // followed by two spaces, so ["A","B"] becomes "A  B  ".
            goodProject = "";
            if (list.get(position).getBegoodat().length > 0) {
                ll_goodproject.setVisibility(View.VISIBLE);
                for (int i = 0; i < list.get(position).getBegoodat().length; i++) {
                    goodProject += list.get(position).getBegoodat()[i] + "  ";
                }
                tv_goodproject.setText(goodProject);
            } else {
                ll_goodproject.setVisibility(View.GONE);
            }
        }
    }
}
