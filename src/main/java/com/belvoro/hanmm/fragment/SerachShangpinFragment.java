/*
 * Shows goods that match the stored search keyword in a two-column pull-to-refresh grid, loading
 * them one page at a time from the server. onCreateView binds the grid, lets initData build the
 * progress dialog, backing list, adapter and listeners, then marks the fragment prepared and calls
 * lazyLoad, which fetches only if the fragment is also visible. Every fetch goes through getData:
 * flag 1 replaces the list and flag 2 appends to it, while the shared pageIndex decides which page
 * is requested. The keyword is read from shared preferences under "keyWords" on each request.
 */
package com.belvoro.hanmm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.GoodsDetailActivity;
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
import com.belvoro.hanmm.myview.BaseFragment;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索商品界面
 */
public class SerachShangpinFragment extends BaseFragment {
    @Bind(R.id.fl_serach_shangpin_gv)
    PullToRefreshGridView flSerachShangpinGv;
    /**
     * Next page to request. It is set to 1 before a refresh and raised by one after each accepted
     * response, so once page 1 loads it becomes 2 and a pull-up asks for page 2.
     */
    private int pageIndex=1;
    private MyProgressDialog myProgressDialog;
    private List<ShopGetGoodssEntity.GoodssBean> shopGoodsList;
    private MyCommonAdapter gvAdapter;
    /**
     * Stays false until the views and adapter exist, so an earlier lazyLoad call does nothing.
     */
    private Boolean isPrepared=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_serach_shangpin,container,false);
        ButterKnife.bind(this, view);
        // Must come after bind, because initData configures the bound grid, and before lazyLoad,
        // because getData uses the dialog and list that initData creates.
        initData();
        isPrepared=true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Both conditions are required; if the fragment is not flagged visible, no request is made
        // here.
        if(isPrepared&&isVisible){
            reFreshData();
        }
    }

    //加载数据
    public void reFreshData(){
        pageIndex=1;
        getData(1);
    }

    /**
     * 获取数据
     * flag 1是刷新 2是加载
     */
    public void getData(final int flag){
        // Shown for each request; onError and onResponse both dismiss it.
        myProgressDialog.show();
        // Order type and goods type are sent as empty strings, and the page size comes from
        // PublicStaticData.PAGESIZE.
        OkHttpUtils.get().url(MyUrl.GetGoodss).addParams("orderType","").addParams("goodsTypeID","")
                .addParams("pageIndex",pageIndex+"").addParams("pageSize",PublicStaticData.PAGESIZE+"")
                .addParams("keyWord",PublicStaticData.sharedPreferences.getString("keyWords",""))
                .build().execute(new GenericsCallback<NetBean.ShopGetGoodssBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(getActivity(),"网络连接失败");
                flSerachShangpinGv.onRefreshComplete();
                LogUtil.e("###########",e.toString());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.ShopGetGoodssBean response, int id) {
                try{
                    if(response.isReState()){
                        // An empty page on pull-up only shows a no-data toast and leaves pageIndex
                        // unchanged, so the next pull-up asks for the same page again. An empty
                        // refresh still reaches the else branch and clears the list.
                        if(flag==2&&response.getReResult().getGoodss().size()==0){
                            ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_data));
                        }else {
                            pageIndex++;
                            if(flag==1){
                                shopGoodsList.clear();
                            }
                            shopGoodsList.addAll(response.getReResult().getGoodss());
                            gvAdapter.notifyDataSetChanged();
                        }
                    }else {
                        ToastUtils.showToast(getActivity(),response.getReMessage());
                    }
                }catch (Exception e){
                    ToastUtils.showToast(getActivity(),"数据解析失败");
                }
                // Runs after success and after a caught failure alike, so the pull indicator stops
                // and the dialog closes.
                flSerachShangpinGv.onRefreshComplete();
                myProgressDialog.dismiss();
            }
        });
    }

    //初始化数据
    private void initData() {
        myProgressDialog=new MyProgressDialog(getActivity());//获取加载dialog
        shopGoodsList=new ArrayList<>();
        // shopGoodsList is passed to the adapter, and getData only changes that list in place
        // before calling notifyDataSetChanged; it never reassigns the list.
        gvAdapter=new MyCommonAdapter<ShopGetGoodssEntity.GoodssBean>(shopGoodsList,getActivity(),R.layout.item_shop_goods_gridview) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                ImageView item_shop_goods_gv_iv=(ImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_gv_iv);
                TextView item_shop_goods_gv_tv_title=(TextView)commentViewHolder.FindViewById(R.id.item_shop_goods_gv_tv_title);
                TextView item_shop_goods_gv_tv_content=(TextView)commentViewHolder.FindViewById(R.id.item_shop_goods_gv_tv_content);
                TextView item_shop_goods_gv_tv_price=(TextView)commentViewHolder.FindViewById(R.id.item_shop_goods_gv_tv_price);
                // Each image path is appended to MyUrl.URL, and noimg is shown while the image
                // loads and if loading fails.
                Glide.with(getActivity()).load(MyUrl.URL+list.get(position).getImgUrl())
                        .placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(item_shop_goods_gv_iv);
                item_shop_goods_gv_tv_title.setText(shopGoodsList.get(position).getGoodsName());
                item_shop_goods_gv_tv_content.setText(shopGoodsList.get(position).getHospitalName());
                // The price is formatted by Utils.priceFormat and prefixed with the currency sign.
                item_shop_goods_gv_tv_price.setText("￥"+Utils.priceFormat(shopGoodsList.get(position).getPrice()));
            }
        };
        flSerachShangpinGv.setAdapter(gvAdapter);
        flSerachShangpinGv.getRefreshableView().setNumColumns(2);
        flSerachShangpinGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), GoodsDetailActivity.class);
                // The clicked position indexes shopGoodsList directly, and the item's GoodsID is
                // passed to the detail screen under the key "GoodsId".
                intent.putExtra("GoodsId",shopGoodsList.get(position).getGoodsID());
                startActivity(intent);
            }
        });
        //设置刷新和加载
        flSerachShangpinGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Does the same as reFreshData: restarts at page 1 and replaces the list.
                pageIndex=1;
                getData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Keeps the current pageIndex, so it fetches the page after the last accepted one.
                getData(2);
            }
        });
    }
}
