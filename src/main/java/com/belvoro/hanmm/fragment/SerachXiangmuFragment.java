/*
 * Shows items that match the stored search keyword in a pull-to-refresh list, loading them one
 * page at a time from the server. onCreateView inflates and binds the layout, lets initData build
 * the progress dialog, backing list, adapter and listeners, then marks the fragment prepared and
 * calls lazyLoad, which fetches only if the fragment is also visible. Every fetch goes through
 * getData: flag 1 replaces list_item and flag 2 appends to it, while the shared pageIndex picks
 * the requested page. A click opens the detail screen for the item, after correcting the row
 * position by one.
 */
package com.belvoro.hanmm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.entity.GetItemsListEntity;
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
import com.belvoro.hanmm.myview.BaseFragment;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索项目界面
 */
public class SerachXiangmuFragment extends BaseFragment {
    @Bind(R.id.fl_serach_xiangmu_lv)
    PullToRefreshListView flSerachXiangmuLv;
    /**
     * Next page to request. It is reset to 1 before a refresh and raised by one after each
     * accepted response, so after page 1 loads a pull-up asks for page 2.
     */
    private int pageIndex=1;
    private MyProgressDialog myProgressDialog;
    private List<GetItemsListEntity.ItemsBean> list_item;
    private MyCommonAdapter adapter_item;
    private View view;
    /**
     * Stays false until the views and adapter exist, so an earlier lazyLoad call does nothing.
     */
    private boolean isPrepared=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_serach_xiangmu,container,false);
        ButterKnife.bind(this,view);
        // Must come after bind, because initData configures the bound list, and before lazyLoad,
        // because getData needs the dialog and list that initData creates.
        initData();
        isPrepared=true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Both conditions are required; otherwise no request is made here.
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
        // Shown for each request; the response handler and the error handler (when an activity is
        // present) dismiss it.
        myProgressDialog.show();
        // The keyword is read from shared preferences on every request. Item type, item id, sort
        // and region are sent as empty strings.
        OkHttpUtils.get().url(MyUrl.GetItemsList).addParams("keyWord", PublicStaticData.sharedPreferences.getString("keyWords", ""))
                .addParams("ItemType", "")
                .addParams("ItemId", "")
                .addParams("sortID", "")
                .addParams("regionID", "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build().execute(new GenericsCallback<NetBean.GetItemsListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // When the fragment has no activity, all error handling is skipped, so the
                // indicator and the dialog are left as they are.
                if(getActivity()!=null){
                    ToastUtils.showToast(getActivity(), "网络连接失败");
                    flSerachXiangmuLv.onRefreshComplete();
                    LogUtil.e("###########", e.toString());
                    myProgressDialog.dismiss();
                }
            }

            @Override
            public void onResponse(NetBean.GetItemsListBean response, int id) {
                try {
                    if(response.isReState()){
                        // An empty page on pull-up only shows a no-data toast and leaves pageIndex
                        // unchanged, so the next pull-up retries the same page. An empty refresh
                        // reaches the else branch and clears the list.
                        if(flag==2&&response.getReResult().getItems().size()==0){
                            ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_data));
                        }else {
                            pageIndex++;
                            if(flag==1){
                                list_item.clear();
                            }
                            list_item.addAll(response.getReResult().getItems());
                            adapter_item.notifyDataSetChanged();
                        }
                    }else {
                        ToastUtils.showToast(getActivity(),response.getReMessage());
                    }
                }catch (Exception e){
                    ToastUtils.showToast(getActivity(),"数据解析失败");
                }
                // Runs after success and after a caught failure alike, stopping the pull indicator
                // and closing the dialog.
                flSerachXiangmuLv.onRefreshComplete();
                myProgressDialog.dismiss();
            }
        });
    }

    //初始化数据
    private void initData() {
        myProgressDialog=new MyProgressDialog(getActivity());//获取加载dialog
        list_item=new ArrayList<>();
        // list_item is passed to the adapter, and getData only changes it in place before calling
        // notifyDataSetChanged; it never reassigns it.
        adapter_item=new MyCommonAdapter<GetItemsListEntity.ItemsBean>(list_item,getActivity(),R.layout.item_shop_goods_listview) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                ImageView item_shop_goods_lv_headpic=(ImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_headpic);
                TextView item_shop_goods_lv_tv_title=(TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_title);
                TextView item_shop_goods_lv_tv_content=(TextView)commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_content);
                TextView item_shop_goods_lv_tv_price=(TextView)commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_price);
                // The image path is appended to MyUrl.URL and center-cropped, and noimg is shown
                // while the image loads or if loading fails.
                Glide.with(getActivity()).load(MyUrl.URL+ list_item.get(position).getItemImg())
                        .placeholder(R.mipmap.noimg).error(R.mipmap.noimg).centerCrop().into(item_shop_goods_lv_headpic);
                item_shop_goods_lv_tv_title.setText(list_item.get(position).getItemName());
                item_shop_goods_lv_tv_content.setText(list_item.get(position).getHospitalName());
                // The price is formatted by Utils.priceFormat and prefixed with the currency sign.
                item_shop_goods_lv_tv_price.setText("￥"+ Utils.priceFormat(list_item.get(position).getPrice()));
            }
        };
        flSerachXiangmuLv.setAdapter(adapter_item);
        flSerachXiangmuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions here are one ahead of list_item indexes, so only positions 1
                // through size are accepted and mapped to position-1. For example, with three
                // items, positions 1 to 3 open indexes 0 to 2, while position 0 or 4 does nothing.
                if(position>0&&position<list_item.size()+1){
                    Intent intent=new Intent(getActivity(), YiyuanProjectDetailActivity1.class);
                    intent.putExtra("itemID",list_item.get(position-1).getItemID());
                    startActivity(intent);
                }
            }
        });

        //设置刷新和加载
        flSerachXiangmuLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Same as reFreshData: restarts at page 1 and replaces the list.
                pageIndex=1;
                getData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Keeps the current pageIndex, so it fetches the page after the last accepted one.
                getData(2);
            }
        });
    }
}
