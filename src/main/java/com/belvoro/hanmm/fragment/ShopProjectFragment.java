/*
 * Shows a pageable set of cheap items in either a pull-to-refresh grid or a list, with a
 * horizontal category strip above them and price and popularity sort controls. onCreateView binds
 * the views, builds the shared lists and the grid adapter, then sends two GET requests:
 * GetlTopList fills the category strip and initData loads pages of items. A category tap, a sort
 * choice, a result from the category screen or a pull gesture first updates the shared fields
 * itemId, ItemType, priceMode, hotMode and currentPage, then calls initData, which reads those
 * fields to build its query. The grid and list adapters wrap the same shopGoodsGvList, so one
 * notify updates whichever view is visible.
 */
package com.belvoro.hanmm.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.CategrayActivity;
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.entity.GetCheapHItemsEntity;
import com.belvoro.hanmm.entity.HeadEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.myadapter.ZhuYeXiangmuAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RecyclerViewOnitemClickListener;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.MyPopuwindow;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopProjectFragment extends Fragment {

    @Bind(R.id.shopproject_rv_fenlei)
    RecyclerView shopprojectRvFenlei;
    @Bind(R.id.shopproject_ll_more)
    LinearLayout shopprojectLlMore;
    @Bind(R.id.shopproject_ll_price_sorted)
    LinearLayout shopprojectLlPriceSorted;
    @Bind(R.id.shopproject_tv_hot)
    TextView shopprojectTvHot;
    @Bind(R.id.shopproject_iv_choose)
    ImageView shopprojectIvChoose;
    @Bind(R.id.shopproject_lv)
    PullToRefreshListView shopprojectLv;
    @Bind(R.id.shopproject_gv)
    PullToRefreshGridView shopprojectGv;
    @Bind(R.id.shopproject_ll_hot_sorted)
    LinearLayout shopprojectLlHotSorted;
    private View view;
    /**
     * Records which view is showing: 1 means the grid is visible and 2 means the list is visible.
     * The choose button flips it.
     */
    private int num = 1;
    //适配器
    private ZhuYeXiangmuAdapter xiangmuAdapter;
    //价格排序的数据
    private List<Integer> priceLists;
    //商品数据
    private List<GetCheapHItemsEntity.CheapHItemsBean> shopGoodsGvList;
    /**
     * gvAdapter exists from onCreateView onward. lvAdapter stays null until the user first
     * switches to the list, which is why the refresh code checks it for null.
     */
    private MyCommonAdapter gvAdapter, lvAdapter;
    private MyProgressDialog myProgressDialog;

    @Bind(R.id.shopproject_tv_price)
    TextView shopprojectTvPrice;
    private int fenlei_flag = 0;

    /**
     * A 1-based page index sent as pageIndex. It is reset to 1 on every filter or sort change and
     * incremented on pull-up. It is stepped back when a later page fails or comes back empty.
     */
    private int currentPage = 1;
    private List<HeadEntity.ItemTypeBean> itemType;
    /**
     * itemId and ItemType travel together as the item filter. A category tap sets ItemType 1 with
     * the tapped TypeID; a result from CategrayActivity sets ItemType 3 with its threeItemId
     * extra.
     */
    private int itemId = 0;//项目ID
    private int priceMode = 0;//价格排序：0不排序；1由低到高；2由高到低
    private int hotMode = 0;//是否按人气排序 ：0否；1是
    private Drawable drawable1, drawable2;//价格排序的箭头图标
    private int threeItemId = 3;
    private int ItemType = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shopproject, null);
        // Binding has to come first, because initView and the adapter setup dereference the bound
        // views.
        ButterKnife.bind(this, view);
        //实例化进度条
        myProgressDialog = new MyProgressDialog(getActivity());
        //显示进度条
        myProgressDialog.show();
        // initView creates shopGoodsGvList, itemType and priceLists. It must therefore run before
        // setGvAdapter wraps the list and before either request's callback writes into these
        // lists.
        initView();
        //设置展示框的样式以及适配器
        setGvAdapter();
        //获取上面的导航栏
        GetlTopList();
        // The dialog shown above is dismissed only by initData's callbacks; GetlTopList's
        // callbacks leave it alone.
        initData();
        //刷新数据的监听
        refreshData();

        return view;
    }


    @OnClick({R.id.shopproject_ll_more, R.id.shopproject_ll_hot_sorted, R.id.shopproject_iv_choose, R.id.shopproject_ll_price_sorted})
    public void onClick(View view) {
        switch (view.getId()) {
            //更多
            case R.id.shopproject_ll_more:
                Intent intent = new Intent(getActivity(), CategrayActivity.class);
                // onActivityResult acts on any result that carries an Intent; it does not compare
                // the request code.
                intent.putExtra("cat_flag", 3);
                startActivityForResult(intent, PublicStaticData.HOSPETAIL_MORE);
                break;
            //价格排序
            case R.id.shopproject_ll_price_sorted:
                setPricePop(0);
                break;
            //人气排序
            case R.id.shopproject_ll_hot_sorted:
                // Popularity and price sorting exclude each other. Turning hot on clears priceMode
                // and resets the price label, and choosing a price order in the popup clears
                // hotMode. Example: with priceMode 2, a tap here gives hotMode 1 and priceMode 0,
                // so the next request sends orderByPrice=0 and orderByHot=1.
                if (hotMode == 0) {
                    hotMode = 1;
                    priceMode = 0;
                    shopprojectTvPrice.setText("价格排序");
                    shopprojectTvHot.setTextColor(getResources().getColor(R.color.pink));
                } else {
                    shopprojectTvHot.setTextColor(getResources().getColor(R.color.c_333333));
                    hotMode = 0;
                }
                myProgressDialog.show();
                //重置页码
                currentPage = 1;
                initData();
                break;
            //切换按钮
            case R.id.shopproject_iv_choose:
                // num 1 means the grid is showing, so this branch switches to the list. Each
                // switch builds a fresh adapter over the same shopGoodsGvList, so the pages
                // already loaded carry over without a new request.
                if (num == 1) {
                    shopprojectIvChoose.setImageResource(R.mipmap.liebiao2);
                    shopprojectLv.setVisibility(View.VISIBLE);
                    shopprojectGv.setVisibility(View.GONE);
                    setLvAdapter();
                    num = 2;
                } else {
                    shopprojectIvChoose.setImageResource(R.mipmap.liebiao1);
                    shopprojectGv.setVisibility(View.VISIBLE);
                    shopprojectLv.setVisibility(View.GONE);
                    setGvAdapter();
                    num = 1;
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves the filters and the loaded data untouched.
        if (data != null) {
            //重置标签
            if (PublicStaticData.tagAdapter != null) {
                PublicStaticData.tagAdapter.setSelectedList();
                PublicStaticData.tagAdapter.notifyDataChanged();
            }

            // Switches to the third-level filter: itemId comes from the threeItemId extra (0 if
            // the extra is absent) and ItemType becomes 3.
            itemId = data.getIntExtra("threeItemId", 0);
            ItemType = 3;
            //收到从类目页面回传的数据调用接口并刷新页面
            //前端默认第一个为“全部”，因此在传值的时候，需要把index+1
            xiangmuAdapter.refresh(data.getIntExtra("oneItemId", 0) + 1);

            myProgressDialog.show();
            //重置页码
            currentPage = 1;
            initData();
        }
    }

    //设置弹出框
    private void setPricePop(final int mode) {
        // Builds the sort popup from priceLists [1, 2]. Only mode 0, the price sort, is handled.
        // The popup's rows and click handler read and write the fragment's priceMode and hotMode
        // directly.
        final MyPopuwindow myPopuwindow = new MyPopuwindow(getActivity(), "good") {


            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(new MyCommonAdapter<Integer>(priceLists, getActivity(), R.layout.item_popuwindow_tv) {
                    @Override
                    public void setDate(CommentViewHolder commentViewHolder, int i) {
                        TextView tv = (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                        ImageView iv = (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                        //价格
                        if (mode == 0) {
                            if (i == 0) {
                                tv.setText("价格由低到高");
                            } else {
                                tv.setText("价格由高到低");
                            }
                            // priceMode is 1 or 2 while a price order is active, so priceMode - 1
                            // is the row index of that order. With priceMode 0 the index is -1 and
                            // no row shows the mark. Example: priceMode 2 marks row 1, the
                            // high-to-low row.
                            if (i == priceMode - 1) {
                                iv.setVisibility(View.VISIBLE);
                            } else {
                                iv.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                //设置点击监听
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        //价格
                        if (mode == 0) {
                            // The Integer from the list is unboxed, so this compares values.
                            // Tapping the order that is already active turns price sorting off
                            // (priceMode 0); any other row sets priceMode to that row's value.
                            // Both paths clear hotMode and restore its text colour.
                            if (priceLists.get(i) == priceMode) {
                                priceMode = 0;
                                hotMode = 0;
                                shopprojectTvPrice.setText("价格排序");
                                shopprojectTvHot.setTextColor(getResources().getColor(R.color.c_333333));
                            } else {
                                priceMode = priceLists.get(i);
                                hotMode = 0;
                                shopprojectTvHot.setTextColor(getResources().getColor(R.color.c_333333));
                                if (priceMode == 1) {
                                    shopprojectTvPrice.setText("价格由低到高");
                                } else {
                                    shopprojectTvPrice.setText("价格由高到低");
                                }
                            }
                        }
                        //请求数据
                        myProgressDialog.show();
                        //重置页码
                        currentPage = 1;
                        // Every tap, including one that turns sorting off, reloads from page 1
                        // before the popup closes.
                        initData();
                        //让对话框消失
                        dismiss();
                    }
                });
            }
        };
        //价格
        if (mode == 0) {
            // drawable2 is swapped in while the popup is open, and the dismiss listener below puts
            // drawable1 back.
            shopprojectTvPrice.setCompoundDrawables(null, null, drawable2, null);
            // The anchor is looked up through the activity's view tree, and the popup drops 2
            // pixels below it.
            myPopuwindow.showAsDropDown(getActivity().findViewById(R.id.shopproject_ll_price_sorted), 0, 2);
        }
        //关闭监听
        myPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mode == 0) {
                    shopprojectTvPrice.setCompoundDrawables(null, null, drawable1, null);
                }
            }
        });

    }

    //刷新数据的监听
    private void refreshData() {
        //刷新
        shopprojectGv.setMode(PullToRefreshBase.Mode.BOTH);
        // Both pull-to-refresh views get identical listeners, since either one may be the visible
        // one. Pulling down reloads page 1 and pulling up asks for the next page. Example: after
        // pages 1 and 2 have loaded, a pull-up requests pageIndex 3.
        shopprojectGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                currentPage = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                currentPage = currentPage + 1;
                initData();
            }
        });
        //刷新
        shopprojectLv.setMode(PullToRefreshBase.Mode.BOTH);
        shopprojectLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = currentPage + 1;
                initData();
            }
        });
    }

    private void initData() {
        // Each call builds its query from the current field values, so callers change itemId,
        // ItemType, priceMode, hotMode and currentPage first. keyWord and CheapItemID are sent
        // empty, and the page size comes from PublicStaticData.PAGESIZE.
        OkHttpUtils.get().url(MyUrl.GetCheapHItems).addParams("keyWord", "").addParams("ItemType", ItemType + "").addParams("ItemId", itemId + "").addParams("orderByPrice", priceMode + "")
                .addParams("orderByHot", hotMode + "").addParams("CheapItemID", "").addParams("pageIndex", currentPage + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "").build().execute(new GenericsCallback<NetBean.GetCheapHItemsBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Callbacks can arrive after the view is destroyed. By then unbind has nulled
                // shopprojectGv, and returning here keeps the code below away from the null views.
                if (getActivity() == null || shopprojectGv == null) {
                    return;
                }
                myProgressDialog.dismiss();
                // Both widgets are completed, because the request may have come from either
                // widget's gesture.
                shopprojectGv.onRefreshComplete();
                shopprojectLv.onRefreshComplete();
                ToastUtils.showTestToast(getActivity(), "请检查网络连接");
                // Rolls back the page that a failed pull-up asked for, so the next pull-up retries
                // the same page. The counter never drops below 1.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onResponse(NetBean.GetCheapHItemsBean response, int id) {
                if (getActivity() == null || shopprojectGv == null) {
                    return;
                }
                myProgressDialog.dismiss();
                shopprojectGv.onRefreshComplete();
                shopprojectLv.onRefreshComplete();
                try {
                    if (response.isReState()) {
                        // A first page replaces the list contents; later pages are appended to it.
                        if (currentPage == 1) {
                            shopGoodsGvList.clear();
                        }
                        //适配器刷新
                        if (response.getReResult().getCheapHItems().size() > 0) {
                            shopGoodsGvList.addAll(response.getReResult().getCheapHItems());
                        } else {
                            // An empty later page means the end has been reached, so the counter
                            // steps back. Example: with 2 pages loaded, a pull-up that gets
                            // nothing for page 3 leaves currentPage at 2.
                            if (currentPage > 1) {
                                currentPage--;
                                ToastUtils.showTestToast(getActivity(), getResources().getString(R.string.no_data));
                            }
                        }
                        // lvAdapter is null until the list has been shown once; gvAdapter is
                        // always set by onCreateView.
                        if (lvAdapter != null) {
                            lvAdapter.notifyDataSetChanged();
                        }
                        gvAdapter.notifyDataSetChanged();
                    } else {
                        // A failed status on page 1 empties the displayed items, so results from a
                        // previous filter do not linger. On later pages only the page counter is
                        // rolled back.
                        if (currentPage == 1) {
                            shopGoodsGvList.clear();
                            if (lvAdapter != null) {
                                lvAdapter.notifyDataSetChanged();
                            }
                            gvAdapter.notifyDataSetChanged();
                        }
                        //当数据已经全部刷完的时候
                        if (currentPage > 1) {
                            currentPage--;
                            ToastUtils.showTestToast(getActivity(), getResources().getString(R.string.no_data));
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                    // A response that cannot be read is logged and the page counter is stepped
                    // back. The adapters are not notified on this path.
                    if (currentPage > 1) {
                        --currentPage;
                    }
                }
            }
        });
    }

    //获取顶部导航栏的数据
    private void GetlTopList() {
        // Loads the category strip, sending type 3 as a fixed parameter.
        OkHttpUtils.get().url(MyUrl.GetHospitalTopList).addParams("type", "3").build().execute(new GenericsCallback<NetBean.HeadBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(getActivity(), "网络连接失败");
                LogUtil.e("###########", e.toString());
            }

            @Override
            public void onResponse(NetBean.HeadBean response, int id) {
                try {
                    if (response.isReState()) {
                        setShaixuanData(response);
                    } else {
                        ToastUtils.showToast(getActivity(), response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(getActivity(), "数据解析失败");
                }
            }
        });
    }

    private void setShaixuanData(NetBean.HeadBean response) {
        // Rebuilds itemType in place, because xiangmuAdapter holds this same list object from
        // initView. An added first entry with TypeID 0 comes before the server's types, so tapping
        // it sends ItemId=0. That entry is also why the index from the category screen is shifted
        // by one.
        itemType.clear();
        HeadEntity.ItemTypeBean itb = new HeadEntity.ItemTypeBean();
        itb.setTypeID(0);
        itb.setTypeName("全部");
        itemType.add(itb);
        itemType.addAll(response.getReResult().getItemType());
        xiangmuAdapter.notifyDataSetChanged();

    }


    private void initView() {
        // Row i of the price popup carries the value i + 1, which is the priceMode it selects.
        priceLists = new ArrayList<>();
        priceLists.add(1);
        priceLists.add(2);

        shopGoodsGvList = new ArrayList<>();
        itemType = new ArrayList<>();

        xiangmuAdapter = new ZhuYeXiangmuAdapter(getActivity(), itemType);
        shopprojectRvFenlei.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        shopprojectRvFenlei.setAdapter(xiangmuAdapter);
        // A category tap switches to ItemType 1 with the tapped entry's TypeID and reloads page 1.
        // It then passes the tapped position to the strip's adapter.
        shopprojectRvFenlei.addOnItemTouchListener(new RecyclerViewOnitemClickListener(getActivity(), new RecyclerViewOnitemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                myProgressDialog.show();
                itemId = itemType.get(position).getTypeID();
                ItemType = 1;
                //重置页码
                currentPage = 1;
                initData();
                xiangmuAdapter.refresh(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Bounds are set from each drawable's minimum size because setCompoundDrawables draws with
        // the bounds already on the drawable. drawable1 is the resting icon and drawable2 is shown
        // while the price popup is open.
        drawable1 = getResources().getDrawable(R.mipmap.shaixuan);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable2 = getResources().getDrawable(R.mipmap.uparrow);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
    }

    private void setLvAdapter() {
        // The row binder reads shopGoodsGvList by position, the same list the grid uses, so both
        // views show the same loaded items.
        lvAdapter = new MyCommonAdapter<GetCheapHItemsEntity.CheapHItemsBean>(shopGoodsGvList, getActivity(), R.layout.item_shop_goods_listview) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int i) {

                ImageView item_shop_goods_lv_headpic = (ImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_headpic);
                ImageView item_shop_goods_iv_tese = (ImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_iv_tese);
                TextView item_shop_goods_lv_tv_title = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_title);
                TextView item_shop_goods_lv_tv_content = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_content);
                TextView item_shop_goods_lv_tv_price = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_price);
                // Image paths are joined onto MyUrl.URL. The noimg picture is shown while the
                // image loads and when it fails.
                Glide.with(getActivity()).load(MyUrl.URL + shopGoodsGvList.get(i).getImgUrl())
                        .error(R.mipmap.noimg)
                        .placeholder(R.mipmap.noimg)
                        .into(item_shop_goods_lv_headpic);
                item_shop_goods_lv_tv_title.setText(shopGoodsGvList.get(i).getHItemName());
                item_shop_goods_lv_tv_content.setText(shopGoodsGvList.get(i).getHospitalName());
                item_shop_goods_lv_tv_price.setText("￥" + Utils.priceFormat(shopGoodsGvList.get(i).getPrice()));
                //产品特色的图片
                if (!TextUtils.isEmpty(shopGoodsGvList.get(i).getIsFeature())) {
                    item_shop_goods_iv_tese.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(MyUrl.URL + shopGoodsGvList.get(i).getIsFeature())
                            .placeholder(R.mipmap.noimg)
                            .error(R.mipmap.noimg)
                            .into(item_shop_goods_iv_tese);
                } else {
                    item_shop_goods_iv_tese.setVisibility(View.GONE);
                }
            }
        };
        shopprojectLv.setAdapter(lvAdapter);
        shopprojectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), YiyuanProjectDetailActivity1.class);
                // This handler reads the entry at i - 1, whereas the grid's handler reads at i.
                // Positions here are therefore taken as offset by one leading row.
                intent.putExtra("itemID",shopGoodsGvList.get(i-1).getItemId());
                startActivity(intent);
            }
        });
    }

    private void setGvAdapter() {
        // Rebuilt each time the grid is shown again. The new adapter wraps the same list, so no
        // reload is needed.
        gvAdapter = new MyCommonAdapter<GetCheapHItemsEntity.CheapHItemsBean>(shopGoodsGvList, getActivity(), R.layout.item_shop_goods_gridview) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int i) {
                ImageView item_shop_goods_gv_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_gv_iv);
                ImageView item_shop_goods_gv_iv_tese = (ImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_gv_iv_tese);
                TextView item_shop_goods_gv_tv_title = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_gv_tv_title);
                TextView item_shop_goods_gv_tv_content = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_gv_tv_content);
                TextView item_shop_goods_gv_tv_price = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_gv_tv_price);
                Glide.with(getActivity()).load(MyUrl.URL + shopGoodsGvList.get(i).getImgUrl()).
                        placeholder(R.mipmap.noimg).
                        error(R.mipmap.noimg)
                        .into(item_shop_goods_gv_iv);
                item_shop_goods_gv_tv_title.setText(shopGoodsGvList.get(i).getHItemName());
                item_shop_goods_gv_tv_content.setText(shopGoodsGvList.get(i).getHospitalName());
                item_shop_goods_gv_tv_price.setText("￥" + Utils.priceFormat(shopGoodsGvList.get(i).getPrice()));
                //产品特色的图片
                if (!TextUtils.isEmpty(shopGoodsGvList.get(i).getIsFeature())) {
                    item_shop_goods_gv_iv_tese.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(MyUrl.URL + shopGoodsGvList.get(i).getIsFeature())
                            .placeholder(R.mipmap.noimg)
                            .error(R.mipmap.noimg)
                            .into(item_shop_goods_gv_iv_tese);
                } else {
                    item_shop_goods_gv_iv_tese.setVisibility(View.GONE);
                }
            }

        };
        shopprojectGv.setAdapter(gvAdapter);
        shopprojectGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), YiyuanProjectDetailActivity1.class);
                // Passes the tapped item's id to the detail screen under the itemID key.
                intent.putExtra("itemID", shopGoodsGvList.get(i).getItemId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog can still be open while a request is in flight, so it is dismissed here.
        // unbind then nulls the bound fields that initData's callbacks test.
        myProgressDialog.dismiss();
        ButterKnife.unbind(this);
    }
}
