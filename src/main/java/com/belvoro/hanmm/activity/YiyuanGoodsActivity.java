/*
 * Shows a hospital's goods as a paged, pull-to-refresh collection that can be filtered by goods
 * type, sorted by price or by newness, and switched between a grid and a list layout. onCreate
 * binds the views, builds the shared lists and adapters, then sends two GET requests: one fills
 * the horizontal type strip, the other loads page 1 of goods. Every goods reload goes through
 * initData, which reads the shared state currentPage, type, priceMode and newMode plus the
 * hospital id from the launching intent. Type taps, sort choices and pull gestures only change
 * that state and call initData. Both goods adapters read the one shopGoodsList, so a response
 * refreshes whichever layout is shown, and tapping an item opens GoodsDetailActivity with its
 * GoodsId.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetGoodsTypesEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.ShopGetGoodssEntity;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.HorizontalListView;
import com.belvoro.hanmm.myview.MyPopuwindow;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 医院商品列表
 */
public class YiyuanGoodsActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.goods_tv_horizontalListView)
    HorizontalListView goodsTvHorizontalListView;
    @Bind(R.id.goods_tv_price)
    TextView goodsTvPrice;
    @Bind(R.id.goods_ll_price_sorted)
    LinearLayout goodsLlPriceSorted;
    @Bind(R.id.goods_tv_new)
    TextView goodsTvNew;
    @Bind(R.id.goods_ll_new_sorted)
    LinearLayout goodsLlNewSorted;

    @Bind(R.id.goods_iv_choose)
    ImageView goodsIvChoose;
    @Bind(R.id.goods_rl_choose)
    RelativeLayout goodsRlChoose;
    @Bind(R.id.goods_lv)
    PullToRefreshListView goodsLv;
    @Bind(R.id.goods_gv)
    PullToRefreshGridView goodsGv;


    /**
     * Stays null until the layout is first switched to list mode, which is why every notify on it
     * is guarded. gvAdapter is built in onCreate and is notified unguarded.
     */
    private MyCommonAdapter<ShopGetGoodssEntity.GoodssBean> lvAdapter;
    private MyCommonAdapter<ShopGetGoodssEntity.GoodssBean> gvAdapter;
    /**
     * Backing list shared by both goods adapters. A page-1 response clears it, and later pages
     * append to it. It is created in initView, which must run before either adapter is built.
     */
    private List<ShopGetGoodssEntity.GoodssBean> shopGoodsList;

    /**
     * Layout toggle read by onClick. 1 means the next tap shows the list and hides the grid; 2
     * means the next tap switches back to the grid.
     */
    private int num = 1;
    /**
     * Once types load, index 0 holds the added "all" entry. Strip positions therefore map directly
     * to indices in this list.
     */
    private List<GetGoodsTypesEntity.GoodsTypesBean> shopGoodsTypesList;
    /**
     * Strip position drawn in the highlight colour. It starts at 0, the position of the added
     * "all" entry.
     */
    private int fenlei_flag = 0;
    private FenLeiOneAdapter adapter_fenleiOne;
    /**
     * 1-based page sent as pageIndex. A pull-up increments it before the request, and every
     * failure path steps it back, so the next pull-up asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * The default 0 equals the id given to the added "all" entry, so the initial request matches
     * that entry's selection.
     */
    private int type = 0;//商品分类id
    private View view;
    private MyProgressDialog myProgressDialog;
    /**
     * drawable1 sits beside a sort label while its popup is closed, and drawable2 while it is
     * open.
     */
    private Drawable drawable1;
    private Drawable drawable2;
    /**
     * Values offered by both sort popups. Row p selects mode p + 1, and 0 in priceMode or newMode
     * means that sort is off.
     */
    private List<Integer> priceLists;
    /**
     * After any popup choice, at most one of priceMode and newMode is nonzero, because choosing
     * one resets the other to 0.
     */
    private int priceMode = 0;
    private int newMode = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiyuan_goods_detial);
        // The activity is added to a shared static list on create. It is removed on both exit
        // paths, the title-bar back button and the hardware back key, and again in onDestroy, so
        // the list does not keep a reference after finish.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);

        titlebarTvTitle.setText("医院商品列表");
        // The dialog is shown only when a sort option is picked, but every goods response and
        // error dismisses it.
        myProgressDialog = new MyProgressDialog(this);
        // initView must run first because it creates the lists, type adapter and icons that
        // setGvAdapter and both callbacks use. The requests are sent only after the adapters
        // exist, so responses always have something to notify.
        initView();
        setGvAdapter();
        initFenleiData();
        initData();
        // Only attaches the pull listeners. The initial page is already requested by the initData
        // call above.
        refreshData();
    }


    /**
     * 商品分类
     */
    private void initFenleiData() {
        // Types are requested once per activity. No progress dialog is shown for this request.
        OkHttpUtils
                .get()
                .url(MyUrl.GetGoodsTypes)
                .build()
                .execute(new GenericsCallback<NetBean.GetGoodsTypesBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(YiyuanGoodsActivity.this, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(NetBean.GetGoodsTypesBean response, int id) {
                        try {
                            if (response.isReState()) {
                                // The server's types are appended first, then a type with id 0 and
                                // name "全部" is inserted at index 0. For example, a response of [A,
                                // B] yields a strip of [全部, A, B], and tapping position 2 filters
                                // by B's id.
                                shopGoodsTypesList.addAll(response.getReResult().getGoodsTypes());
                                GetGoodsTypesEntity.GoodsTypesBean bean = new GetGoodsTypesEntity.GoodsTypesBean();
                                bean.setTypeID(0);
                                bean.setTypeName("全部");
                                shopGoodsTypesList.add(0, bean);
                                adapter_fenleiOne.notifyDataSetChanged();
                            } else {
                                ToastUtils.showTestToast(YiyuanGoodsActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the result is only logged, and the strip
                            // keeps whatever it already showed.
                            LogUtil.e(e.toString());
                        }

                    }
                });
    }


    private void refreshData() {
        // Both views get pull-down and pull-up, and both share currentPage. Whichever view is
        // visible drives the same paging.
        goodsGv.setMode(PullToRefreshBase.Mode.BOTH);
        goodsGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Restarting at page 1 makes the response replace the list instead of appending to
                // it.
                currentPage = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Example: while on page 3, a pull-up sends pageIndex 4. If page 4 comes back
                // empty or fails, the callback returns currentPage to 3.
                currentPage++;
                initData();
            }
        });

        goodsLv.setMode(PullToRefreshBase.Mode.BOTH);
        goodsLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage++;
                initData();
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void initData() {
        // Every goods load sends the full filter state. keyWord is always empty, and pageSize
        // comes from the shared PAGESIZE constant.
        OkHttpUtils
                .get()
                .url(MyUrl.GetGoodss)
                .addParams("orderByPrice", priceMode + "")
                .addParams("orderByNew", newMode + "")
                .addParams("goodsTypeID", type + "")
                .addParams("pageIndex", currentPage + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .addParams("keyWord", "")
                .addParams("HospitalId",getIntent().getIntExtra("hospetailID", 0) + "")
                .build()
                .execute(new GenericsCallback<NetBean.ShopGetGoodssBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both views' refresh indicators are completed whichever one is visible,
                        // so neither is left spinning.
                        myProgressDialog.dismiss();
                        goodsGv.onRefreshComplete();
                        goodsLv.onRefreshComplete();
                        // Undoes a pull-up increment. Page 1 is never decremented, which keeps
                        // currentPage at 1 or more.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        ToastUtils.showTestToast(YiyuanGoodsActivity.this, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(NetBean.ShopGetGoodssBean response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // Page 1 replaces the list, and later pages append to it.
                                if (currentPage == 1) {
                                    shopGoodsList.clear();
                                }
                                // An empty later page steps currentPage back and shows the no-data
                                // message. An empty page 1 leaves the list cleared with no
                                // message.
                                if (response.getReResult().getGoodss().size() > 0) {
                                    shopGoodsList.addAll(response.getReResult().getGoodss());
                                } else {
                                    if (currentPage > 1) {
                                        currentPage--;
                                        ToastUtils.showTestToast(YiyuanGoodsActivity.this, getResources().getString(R.string.no_data) + "");
                                    }
                                }
                                // The list adapter exists only after the first switch to list
                                // mode.
                                if (lvAdapter != null) {
                                    lvAdapter.notifyDataSetChanged();
                                }
                                gvAdapter.notifyDataSetChanged();
                                goodsGv.onRefreshComplete();
                                goodsLv.onRefreshComplete();
                            } else {
                                goodsGv.onRefreshComplete();
                                goodsLv.onRefreshComplete();
                                if (currentPage > 1) {
                                    currentPage--;
                                }
                                ToastUtils.showTestToast(YiyuanGoodsActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            // If reading the response throws, the page number is rolled back. Both
                            // adapters are still notified, since the list may already have been
                            // cleared or partly appended before the throw.
                            goodsGv.onRefreshComplete();
                            goodsLv.onRefreshComplete();
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            if (lvAdapter != null) {
                                lvAdapter.notifyDataSetChanged();
                            }
                            gvAdapter.notifyDataSetChanged();
                            ToastUtils.showTestToast(YiyuanGoodsActivity.this, "数据解析失败");
                            LogUtil.e(e.toString());
                        }
                    }
                });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The two sort options shared by both popups, as mode values 1 and 2.
        priceLists = new ArrayList<>();
        priceLists.add(1);
        priceLists.add(2);
        shopGoodsList = new ArrayList<>();
        shopGoodsTypesList = new ArrayList<>();
        adapter_fenleiOne = new FenLeiOneAdapter();
        goodsTvHorizontalListView.setAdapter(adapter_fenleiOne);
        // Tapping a type highlights its position, takes the type id from the same index in
        // shopGoodsTypesList, and reloads from page 1. This reload shows no progress dialog.
        goodsTvHorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                adapter_fenleiOne.setSelectPosition(position);
                adapter_fenleiOne.notifyDataSetChanged();
                type = shopGoodsTypesList.get(position).getTypeID();
                currentPage = 1;
                initData();
            }
        });
        // setCompoundDrawables draws with each drawable's bounds, so the bounds are fixed here
        // once at their minimum size.
        drawable1 = getResources().getDrawable(R.mipmap.shaixuan);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable2 = getResources().getDrawable(R.mipmap.uparrow);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
    }


    /**
     * Adapter for the type strip over shopGoodsTypesList. Its highlight comes from fenlei_flag,
     * which setSelectPosition writes directly. getItem returns the position itself, not the type
     * bean.
     */
    private class FenLeiOneAdapter extends BaseAdapter {
        public void setSelectPosition(int position) {
            fenlei_flag = position;
        }

        @Override
        public int getCount() {
            return shopGoodsTypesList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(YiyuanGoodsActivity.this).inflate(R.layout.item_tv, null);
            TextView tv = (TextView) convertView.findViewById(R.id.item_tv_tv);
            tv.setText(shopGoodsTypesList.get(position).getTypeName());
            // Only the selected position gets the c_ffa8b7 colour. Every other position is reset
            // to c_333333, so a recycled row cannot keep an old highlight.
            if (position == fenlei_flag) {
                tv.setTextColor(getResources().getColor(R.color.c_ffa8b7));
            } else {
                tv.setTextColor(getResources().getColor(R.color.c_333333));
            }
            return convertView;
        }
    }

    /**
     * 设置listview适配器
     */
    private void setLvAdapter() {
        // Each switch to list mode builds a new list adapter over the same shopGoodsList, so it
        // starts with whatever has loaded so far.
        LogUtil.e(shopGoodsList.size() + "");
        lvAdapter = new MyCommonAdapter<ShopGetGoodssEntity.GoodssBean>(shopGoodsList, YiyuanGoodsActivity.this, R.layout.item_shop_goods_listview) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                ShopGetGoodssEntity.GoodssBean bean = shopGoodsList.get(position);
                ImageView item_shop_goods_lv_headpic = (ImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_headpic);
                TextView item_shop_goods_lv_tv_title = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_title);
                TextView item_shop_goods_lv_tv_content = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_content);
                TextView item_shop_goods_lv_tv_price = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_price);
                item_shop_goods_lv_tv_title.setText(bean.getGoodsName());
                item_shop_goods_lv_tv_content.setText(bean.getHospitalName());
                // The price is shown with a yuan sign and formatted through Utils.priceFormat.
                item_shop_goods_lv_tv_price.setText("￥" + Utils.priceFormat(bean.getPrice()));
                // The image URL is MyUrl.URL plus the item's relative path. The noimg picture is
                // shown while loading and if loading fails.
                Glide.with(YiyuanGoodsActivity.this).load(MyUrl.URL + bean.getImgUrl()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(item_shop_goods_lv_headpic);
            }
        };
        goodsLv.setAdapter(lvAdapter);
        goodsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The pull-to-refresh list counts its header row, so position i is shopGoodsList
                // index i - 1.
                Intent intent = new Intent(YiyuanGoodsActivity.this, GoodsDetailActivity.class);
                LogUtil.e(shopGoodsList.get(i - 1).getGoodsID() + "");
                intent.putExtra("GoodsId", shopGoodsList.get(i - 1).getGoodsID());
                startActivity(intent);
            }
        });
    }

    /**
     * 设置gridview适配器
     */
    private void setGvAdapter() {
        // Called from onCreate and again on each switch back to grid mode, so gvAdapter is
        // replaced each time.
        gvAdapter = new MyCommonAdapter<ShopGetGoodssEntity.GoodssBean>(shopGoodsList, YiyuanGoodsActivity.this, R.layout.item_shop_goods_gridview) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                ShopGetGoodssEntity.GoodssBean bean = shopGoodsList.get(position);
                ImageView item_shop_goods_gv_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_gv_iv);
                TextView item_shop_goods_gv_tv_title = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_gv_tv_title);
                TextView item_shop_goods_gv_tv_content = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_gv_tv_content);
                TextView item_shop_goods_gv_tv_price = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_gv_tv_price);
                item_shop_goods_gv_tv_title.setText(bean.getGoodsName());
                item_shop_goods_gv_tv_content.setText(bean.getHospitalName());
                item_shop_goods_gv_tv_price.setText("￥" + Utils.priceFormat(bean.getPrice()));
                Glide.with(YiyuanGoodsActivity.this).load(MyUrl.URL + bean.getImgUrl()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(item_shop_goods_gv_iv);
            }
        };
        goodsGv.setAdapter(gvAdapter);
        goodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid positions are used directly as list indices. The list's click handler
                // subtracts one for its header row.
                Intent intent = new Intent(YiyuanGoodsActivity.this, GoodsDetailActivity.class);
                LogUtil.e(shopGoodsList.get(i).getGoodsID() + "");
                intent.putExtra("GoodsId", shopGoodsList.get(i).getGoodsID());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.goods_ll_price_sorted, R.id.goods_ll_new_sorted, R.id.goods_rl_choose})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.goods_ll_price_sorted://价格排序
                setPricePop(0);
                break;
            case R.id.goods_ll_new_sorted://新品上市
                setPricePop(1);
                break;
            case R.id.goods_rl_choose://切换列表样式
                // Switches layouts, rebuilds the adapter for the layout being shown, then flips
                // num. Both views keep the same shopGoodsList and the same currentPage.
                if (num == 1) {
                    goodsIvChoose.setImageResource(R.mipmap.liebiao2);
                    goodsLv.setVisibility(View.VISIBLE);
                    goodsGv.setVisibility(View.GONE);
                    setLvAdapter();
                    lvAdapter.notifyDataSetChanged();
                    num = 2;
                } else if (num == 2) {
                    goodsIvChoose.setImageResource(R.mipmap.liebiao1);
                    goodsGv.setVisibility(View.VISIBLE);
                    goodsLv.setVisibility(View.GONE);
                    setGvAdapter();
                    gvAdapter.notifyDataSetChanged();
                    num = 1;
                }
                break;
            case R.id.titlebar_ib_goback:
                // The activity is removed from the shared list before finish, as on the hardware
                // back path.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    /**
     * 价格排序或时间排序弹窗
     */
    private void setPricePop(final int mode) {
        // mode 0 builds the price-sort popup, and any other value builds the newness popup. Both
        // popups list priceLists and react to taps in the same way.
        MyPopuwindow myPopuwindow = new MyPopuwindow(this, "good") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(new MyCommonAdapter<Integer>(priceLists, YiyuanGoodsActivity.this, R.layout.item_popuwindow_tv) {
                    @Override
                    public void setDate(CommentViewHolder commentViewHolder, int position) {
                        TextView tv = (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                        ImageView iv = (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                        if (mode == 0) {
                            if (position == 0) {
                                tv.setText("价格从低向高");
                            } else {
                                tv.setText("价格从高向低");
                            }
                            // Shows the tick on row priceMode - 1. When priceMode is 0 that index
                            // is -1, so no row is ticked.
                            if (position == priceMode - 1) {
                                iv.setVisibility(View.VISIBLE);
                            } else {
                                iv.setVisibility(View.GONE);
                            }
                        } else {
                            if (position == 0) {
                                tv.setText("时间最新");
                            } else {
                                tv.setText("时间最久");
                            }
                            if (position == newMode - 1) {
                                iv.setVisibility(View.VISIBLE);
                            } else {
                                iv.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (mode == 0) {
                            // Tapping the option already in force turns off both sorts and resets
                            // both labels. Otherwise this sort takes the tapped value and the
                            // other sort is reset. Example: with priceMode 2, tapping row 1 (value
                            // 2) sets both modes to 0, while tapping row 0 sets priceMode to 1 and
                            // newMode to 0.
                            if (priceLists.get(position) == priceMode) {
                                priceMode = 0;
                                newMode = 0;
                                goodsTvPrice.setText("价格排序");
                                goodsTvNew.setText("新品上市");
                            } else {
                                priceMode = priceLists.get(position);
                                goodsTvNew.setText("新品上市");
                                newMode = 0;
                                if (priceMode == 1) {
                                    goodsTvPrice.setText("价格从低向高");
                                } else {
                                    goodsTvPrice.setText("价格从高向低");
                                }
                            }
                        } else {
                            if (priceLists.get(position) == newMode) {
                                priceMode = 0;
                                newMode = 0;
                                goodsTvNew.setText("新品上市");
                                goodsTvPrice.setText("价格排序");
                            } else {
                                newMode = priceLists.get(position);
                                goodsTvPrice.setText("价格排序");
                                priceMode = 0;
                                // Value 1 shows the newest-first label, and value 2 shows the
                                // oldest-first label.
                                if (newMode == 1) {
                                    goodsTvNew.setText("时间最新");
                                } else {
                                    goodsTvNew.setText("时间最久");
                                }
                            }
                        }
                        // Any choice reloads from page 1 with the dialog shown, then closes the
                        // popup.
                        currentPage = 1;
                        myProgressDialog.show();
                        initData();
                        dismiss();
                    }
                });
            }
        };
        // The open-state icon is set before the popup drops 2 pixels below its anchor row.
        if (mode == 0) {
            goodsTvPrice.setCompoundDrawables(null, null, drawable2, null);
            myPopuwindow.showAsDropDown(findViewById(R.id.goods_ll_price_sorted), 0, 2);
        } else {
            goodsTvNew.setCompoundDrawables(null, null, drawable2, null);
            myPopuwindow.showAsDropDown(findViewById(R.id.goods_ll_new_sorted), 0, 2);
        }
        // Dismissal by any means puts the closed-state icon back on the same label that was
        // changed when the popup opened.
        myPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mode == 0) {
                    goodsTvPrice.setCompoundDrawables(null, null, drawable1, null);
                } else {
                    goodsTvNew.setCompoundDrawables(null, null, drawable1, null);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The removal is repeated here because an activity can be destroyed without passing
        // through either back path.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event removes the activity; repeats from a held key do not. The
        // key is always passed on to super, which performs the normal back action.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

}
