/*
 * Goods browsing screen: a horizontal category strip on top, a goods grid or list below, and two
 * sort buttons (price, newness) that open a drop-down. Category, sort modes and page number live
 * in fields that initData sends to the goods endpoint; its callback fills the one shared
 * shopGoodsList, which backs both the grid and the list adapters. Pull down reloads page 1, pull
 * up asks for the next page, and failed or empty loads step currentPage back. onCreateView must
 * allocate the lists and adapters before any request runs, because the callbacks write into them.
 */
package com.belvoro.hanmm.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.GoodsDetailActivity;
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
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述：商品
 */
public class ShopGoodsFragment extends Fragment {


    @Bind(R.id.shop_fragment_tv_horizontalListView)
    HorizontalListView shopFragmentTvHorizontalListView;
    @Bind(R.id.shop_fragment_ll_price_sorted)
    LinearLayout shopFragmentLlPriceSorted;
    @Bind(R.id.shop_fragment_iv_choose)
    ImageView shopFragmentIvChoose;
    @Bind(R.id.shop_fragment_lv)
    PullToRefreshListView shopFragmentLv;
    @Bind(R.id.shop_fragment_gv)
    PullToRefreshGridView shopFragmentGv;
    @Bind(R.id.shop_fragment_tv_price)
    TextView shopFragmentTvPrice;
    @Bind(R.id.shop_fragment_tv_new)
    TextView shopFragmentTvNew;
    @Bind(R.id.shop_fragment_ll_new_sorted)
    LinearLayout shopFragmentLlNewSorted;
    /**
     * Root of the inflated layout; kept so onCreateView can return it after binding.
     */
    private View view;
    private MyCommonAdapter lvAdapter, gvAdapter;
    /**
     * Backs the category strip; its selected row is kept in fenlei_flag.
     */
    private FenLeiOneAdapter adapter_fenleiOne;
    /**
     * Layout toggle: 1 while the grid is shown, 2 while the list is shown.
     */
    private int num = 1;
    private int fenlei_flag = 0;
    /**
     * Page requested by the next initData call; reset to 1 on category change, sort change or
     * pull-down.
     */
    private int currentPage = 1;

    private List<ShopGetGoodssEntity.GoodssBean> shopGoodsList;
    private List<GetGoodsTypesEntity.GoodsTypesBean> shopGoodsTypesList;
    /**
     * drawable1 is the sort-label icon while its drop-down is closed, drawable2 while it is open.
     */
    private Drawable drawable1, drawable2;
    private List<Integer> priceLists;  //排序选项集合
    /**
     * Category id sent as goodsTypeID; 0 is the id given to the leading all-goods entry.
     */
    private int type = 0;
    private int priceMode = 0; // 0默认 1由低到高 2由高到低
    private int newMode = 0; // 0默认 1时间最新 2 时间最久

    private MyProgressDialog myProgressDialog;

    /**
     * The dialog is shown before the first request and dismissed in initData's callbacks, so a
     * first load that fails still hides it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shopgoods, null);
        ButterKnife.bind(this, view);
        myProgressDialog = new MyProgressDialog(getActivity());
        myProgressDialog.show();
        // initView allocates shopGoodsList and the category adapter, so it has to run before
        // setGvAdapter and initFenleiData, which use them.
        initView();
        setGvAdapter();
        initFenleiData();
        initData();
        refreshData();
        return view;
    }

    private void initFenleiData() {
        // Loads the category list once; the response goes straight into shopGoodsTypesList, so a
        // second call would append duplicates.
        OkHttpUtils.get().url(MyUrl.GetGoodsTypes).build().execute(new GenericsCallback<NetBean.GetGoodsTypesBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showTestToast(getActivity(), "请检查网络连接");
            }

            @Override
            public void onResponse(NetBean.GetGoodsTypesBean response, int id) {
                try {
                    if (response.isReState()) {
                        shopGoodsTypesList.addAll(response.getReResult().getGoodsTypes());
                        GetGoodsTypesEntity.GoodsTypesBean typesBean = new GetGoodsTypesEntity.GoodsTypesBean();
                        typesBean.setTypeID(0);
                        typesBean.setTypeName("全部");
                        // A leading entry with TypeID 0 is inserted after the server types, so
                        // position 0 of the strip selects type 0 and the server's types start at
                        // position 1.
                        shopGoodsTypesList.add(0, typesBean);
                        adapter_fenleiOne.notifyDataSetChanged();
                    } else {
                        ToastUtils.showTestToast(getActivity(), response.getReMessage());
                    }
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }
            }
        });
    }

    /**
     * Both views get the same paging rules because either one can be on screen and both show
     * shopGoodsList.
     */
    private void refreshData() {
        shopFragmentGv.setMode(PullToRefreshBase.Mode.BOTH);
        shopFragmentGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                currentPage = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is advanced before the request; initData's callbacks step it back if
                // that page turns out to be empty or the request fails.
                currentPage++;
                initData();
            }
        });

        shopFragmentLv.setMode(PullToRefreshBase.Mode.BOTH);
        shopFragmentLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
     * Sends the current sort modes, category and page with an empty keyword and merges the result
     * into shopGoodsList. Example: showing page 3, pull-up sets currentPage to 4; an empty goods
     * list sets it back to 3 and shows the no-data toast, while a non-empty one is appended after
     * the existing items.
     */
    private void initData() {
        OkHttpUtils.get().url(MyUrl.GetGoodss).addParams(
                "orderByPrice", priceMode + ""
        ).addParams(
                "orderByNew", newMode + ""
        ).addParams(
                "goodsTypeID", type + ""
        ).addParams(
                "pageIndex", currentPage + ""
        ).addParams(
                "pageSize", PublicStaticData.PAGESIZE + ""
        ).addParams("keyWord", "").build().execute(new GenericsCallback<NetBean.ShopGetGoodssBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                // The views can be unbound by onDestroyView before the callback arrives;
                // ButterKnife then leaves these fields null, so the check keeps a late response
                // from touching them.
                if (shopFragmentGv != null) {
                    shopFragmentGv.onRefreshComplete();
                    shopFragmentLv.onRefreshComplete();
                }
                // Undo the page increment of a failed pull-up so the next pull-up asks for the
                // same page again; page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtils.showTestToast(getActivity(), "请检查网络连接");
            }

            @Override
            public void onResponse(NetBean.ShopGetGoodssBean response, int id) {
                myProgressDialog.dismiss();
                if (shopFragmentGv != null) {
                    shopFragmentGv.onRefreshComplete();
                    shopFragmentLv.onRefreshComplete();
                }
                try {
                    if (response.isReState()) {
                        // Page 1 replaces the list, so a new category or sort never shows goods
                        // left over from the previous query.
                        if (currentPage == 1) {
                            shopGoodsList.clear();
                        }
                        if (response.getReResult().getGoodss().size() > 0) {
                            shopGoodsList.addAll(response.getReResult().getGoodss());
                        } else {
                            if (currentPage > 1) {
                                currentPage--;
                                ToastUtils.showTestToast(getActivity(), getResources().getString(R.string.no_data));
                            }
                        }
                        // lvAdapter stays null until the user first switches to the list layout,
                        // while gvAdapter is set during onCreateView.
                        if (lvAdapter != null) {
                            lvAdapter.notifyDataSetChanged();
                        }
                        gvAdapter.notifyDataSetChanged();
                    } else {
                        // A rejected page-1 request empties the list so the screen does not keep
                        // showing results for the old filter.
                        if (currentPage == 1) {
                            shopGoodsList.clear();
                            if (lvAdapter != null) {
                                lvAdapter.notifyDataSetChanged();
                            }
                            gvAdapter.notifyDataSetChanged();
                        }
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        ToastUtils.showTestToast(getActivity(), response.getReMessage());
                    }
                } catch (Exception e) {
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    LogUtil.e(e.toString());
                }
            }
        });
    }

    private void initView() {
        // The two values are the sort codes sent to the server: popup row 0 maps to mode 1 and row
        // 1 to mode 2, which is why the popup compares position with mode minus one.
        priceLists = new ArrayList<>();
        priceLists.add(1);
        priceLists.add(2);
        shopGoodsList = new ArrayList<>();
        shopGoodsTypesList = new ArrayList<>();
        adapter_fenleiOne = new FenLeiOneAdapter();
        shopFragmentTvHorizontalListView.setAdapter(adapter_fenleiOne);
        shopFragmentTvHorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a category highlights that row, stores its TypeID in type and reloads
                // from page 1 with the current sort modes.
                myProgressDialog.show();
                adapter_fenleiOne.setSelectPosition(position);
                adapter_fenleiOne.notifyDataSetChanged();
                type = shopGoodsTypesList.get(position).getTypeID();
                // 切换分类后从第一页重新加载
                currentPage = 1;
                initData();
            }
        });
        drawable1 = getResources().getDrawable(R.mipmap.shaixuan);
        // setCompoundDrawables draws a drawable only within bounds it already has, so bounds are
        // set here once from the drawable's minimum size.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable2 = getResources().getDrawable(R.mipmap.uparrow);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
    }

    /**
     * Builds a new list adapter over the same shopGoodsList each time the list layout is chosen;
     * the rows show name, hospital name, formatted price and an image loaded from MyUrl.URL plus
     * the item's path.
     */
    private void setLvAdapter() {
        LogUtil.e(shopGoodsList.size() + "");
        lvAdapter = new MyCommonAdapter<ShopGetGoodssEntity.GoodssBean>(shopGoodsList, getActivity(), R.layout.item_shop_goods_listview) {
            @Override
            public void setDate(CommentViewHolder viewHolder, int position) {
                ShopGetGoodssEntity.GoodssBean goodsBean = shopGoodsList.get(position);

                ImageView imageView = (ImageView) viewHolder.FindViewById(R.id.item_shop_goods_lv_headpic);
                TextView title = (TextView) viewHolder.FindViewById(R.id.item_shop_goods_lv_tv_title);
                TextView content = (TextView) viewHolder.FindViewById(R.id.item_shop_goods_lv_tv_content);
                TextView price = (TextView) viewHolder.FindViewById(R.id.item_shop_goods_lv_tv_price);

                title.setText(goodsBean.getGoodsName());
                content.setText(goodsBean.getHospitalName());
                price.setText("￥" + Utils.priceFormat(goodsBean.getPrice()));
                Glide.with(getActivity()).load(MyUrl.URL + goodsBean.getImgUrl()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(imageView);
            }
        };
        shopFragmentLv.setAdapter(lvAdapter);
        shopFragmentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The pull-to-refresh list puts its loading header as row 0 of the inner ListView,
                // so the clicked position is one higher than the index in shopGoodsList.
                LogUtil.e(shopGoodsList.get(position - 1).getGoodsID() + "");
                intent.putExtra("GoodsId", shopGoodsList.get(position - 1).getGoodsID());
                startActivity(intent);
            }
        });
    }

    /**
     * Grid counterpart of setLvAdapter, also called again whenever the user switches back to the
     * grid.
     */
    private void setGvAdapter() {
        gvAdapter = new MyCommonAdapter<ShopGetGoodssEntity.GoodssBean>(shopGoodsList, getActivity(), R.layout.item_shop_goods_gridview) {
            @Override
            public void setDate(CommentViewHolder viewHolder, int position) {
                ShopGetGoodssEntity.GoodssBean goodsBean = shopGoodsList.get(position);

                ImageView imageView = (ImageView) viewHolder.FindViewById(R.id.item_shop_goods_gv_iv);
                TextView title = (TextView) viewHolder.FindViewById(R.id.item_shop_goods_gv_tv_title);
                TextView content = (TextView) viewHolder.FindViewById(R.id.item_shop_goods_gv_tv_content);
                TextView price = (TextView) viewHolder.FindViewById(R.id.item_shop_goods_gv_tv_price);
                int height = imageView.getLayoutParams().height;
                int width = imageView.getLayoutParams().width;
                LogUtil.e("kuangao===" + height + "-----" + width);
                title.setText(goodsBean.getGoodsName());
                content.setText(goodsBean.getHospitalName());
                price.setText("￥" + Utils.priceFormat(goodsBean.getPrice()));
                Glide.with(getActivity()).load(MyUrl.URL + goodsBean.getImgUrl()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(imageView);
            }
        };
        shopFragmentGv.setAdapter(gvAdapter);
        shopFragmentGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The grid has no header row, so position indexes shopGoodsList directly.
                LogUtil.e(shopGoodsList.get(position).getGoodsID() + "");
                intent.putExtra("GoodsId", shopGoodsList.get(position).getGoodsID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; network callbacks that arrive later rely on this to skip
        // the views.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.shop_fragment_ll_price_sorted, R.id.shop_fragment_rl_choose, R.id.shop_fragment_ll_new_sorted})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_fragment_ll_price_sorted:
                setPricePop(0);
                break;
            case R.id.shop_fragment_ll_new_sorted:
                setPricePop(1);
                break;
            case R.id.shop_fragment_rl_choose:
                // num == 1 means the grid is showing: switch the icon, show the list, rebuild its
                // adapter over the current goods and mark the list as active; num == 2 does the
                // reverse.
                if (num == 1) {
                    shopFragmentIvChoose.setImageResource(R.mipmap.liebiao2);
                    shopFragmentLv.setVisibility(View.VISIBLE);
                    shopFragmentGv.setVisibility(View.GONE);
                    setLvAdapter();
                    lvAdapter.notifyDataSetChanged();
                    num++;
                } else if (num == 2) {
                    shopFragmentIvChoose.setImageResource(R.mipmap.liebiao1);
                    shopFragmentGv.setVisibility(View.VISIBLE);
                    shopFragmentLv.setVisibility(View.GONE);
                    setGvAdapter();
                    gvAdapter.notifyDataSetChanged();
                    num--;
                }
                break;
        }
    }

    /**
     * mode 0 opens the price sort drop-down and mode 1 the newness drop-down; both list the two
     * entries of priceLists and share one selection handler.
     */
    private void setPricePop(final int mode) {
        MyPopuwindow myPopuwindow = new MyPopuwindow(getActivity(), "good") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(new MyCommonAdapter<Integer>(priceLists, getActivity(), R.layout.item_popuwindow_tv) {
                    @Override
                    public void setDate(CommentViewHolder viewHolder, int position) {
                        TextView textView = (TextView) viewHolder.FindViewById(R.id.item_popuwindodw_tv);
                        ImageView imageView = (ImageView) viewHolder.FindViewById(R.id.item_popuwindodw_iv);

                        if (mode == 0) {
                            if (position == 0) {
                                textView.setText("价格由低到高");
                            } else {
                                textView.setText("价格由高到低");
                            }
                            // The check mark goes on the row of the active price mode; with
                            // priceMode 0 the target row is -1, so no row is marked.
                            if (position == priceMode - 1) {
                                imageView.setVisibility(View.VISIBLE);
                            } else {
                                imageView.setVisibility(View.GONE);
                            }
                        } else {
                            if (position == 0) {
                                textView.setText("时间最新");
                            } else {
                                textView.setText("时间最久");
                            }
                            if (position == newMode - 1) {
                                imageView.setVisibility(View.VISIBLE);
                            } else {
                                imageView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Tapping the active option again turns sorting off. Otherwise the tapped
                        // mode is set and the other sort is reset to 0, so only one sort is sent
                        // at a time. Example: priceMode 1, tap row 0 (value 1) sets priceMode to
                        // 0; tap row 1 sets priceMode to 2 and newMode to 0.
                        if (mode == 0) {
                            if (priceLists.get(position) == priceMode) {
                                priceMode = 0;
                                newMode = 0;
                                shopFragmentTvPrice.setText("价格排序");
                                shopFragmentTvNew.setText("新品上市");
                            } else {
                                priceMode = priceLists.get(position);
                                newMode = 0;
                                shopFragmentTvNew.setText("新品上市");
                                if (priceMode == 1) {
                                    shopFragmentTvPrice.setText("价格由低到高");
                                } else {
                                    shopFragmentTvPrice.setText("价格由高到低");
                                }
                            }
                        } else {
                            if (priceLists.get(position) == newMode) {
                                newMode = 0;
                                priceMode = 0;
                                shopFragmentTvPrice.setText("价格排序");
                                shopFragmentTvNew.setText("新品上市");
                            } else {
                                newMode = priceLists.get(position);
                                priceMode = 0;
                                shopFragmentTvPrice.setText("价格排序");
                                if (newMode == 1) {
                                    shopFragmentTvNew.setText("时间最新");
                                } else {
                                    shopFragmentTvNew.setText("时间最久");
                                }
                            }
                        }
                        // Any choice reloads from page 1 and closes the popup, which in turn fires
                        // the dismiss listener that restores the label icon.
                        myProgressDialog.show();
                        // 排序改变后从第一页重新加载
                        currentPage = 1;
                        initData();
                        dismiss();
                    }
                });
            }
        };
        // The label of the opened drop-down shows the open icon until the popup is dismissed, and
        // the popup is anchored just under that label's container.
        if (mode == 0) {
            shopFragmentTvPrice.setCompoundDrawables(null, null, drawable2, null);
            myPopuwindow.showAsDropDown(getActivity().findViewById(R.id.shop_fragment_ll_price_sorted), 0, 2);
        } else {
            shopFragmentTvNew.setCompoundDrawables(null, null, drawable2, null);
            myPopuwindow.showAsDropDown(getActivity().findViewById(R.id.shop_fragment_ll_new_sorted), 0, 2);
        }
        // Restores the closed icon on the same label that was switched when the popup opened.
        myPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mode == 0) {
                    shopFragmentTvPrice.setCompoundDrawables(null, null, drawable1, null);
                } else {
                    shopFragmentTvNew.setCompoundDrawables(null, null, drawable1, null);
                }
            }
        });
    }

    /**
     * 分类
     */
    private class FenLeiOneAdapter extends BaseAdapter {
        /**
         * Stores the highlighted row; the caller has to call notifyDataSetChanged for the strip to
         * redraw.
         */
        public void setSelectPosition(int position) {
            fenlei_flag = position;
        }

        @Override
        public int getCount() {
            return shopGoodsTypesList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; callers read the category from shopGoodsTypesList
            // instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View fenLeiView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tv, null);
            TextView textView = (TextView) fenLeiView.findViewById(R.id.item_tv_tv);
            textView.setText(shopGoodsTypesList.get(position).getTypeName());
            if (position == fenlei_flag) {
                textView.setTextColor(getResources().getColor(R.color.c_ffa8b7));
            } else {
                textView.setTextColor(getResources().getColor(R.color.c_333333));
            }
            return fenLeiView;
        }
    }
}
