/*
 * Shows a paged, pull-to-refresh list of items for the id supplied by the hosting
 * ProDetailAndHospitalList activity, each row showing an image, an optional feature image, the
 * item name, the hospital name, a formatted price and an inquiry button. onCreateView binds the
 * view, builds the list and adapter, then loads page 1. Pulling down reloads page 1 into a cleared
 * list, and pulling up loads the next page and appends it, using a shared pageIndex that is raised
 * before the request and lowered when it fails. Tapping a row opens that item's detail screen, and
 * tapping the inquiry button opens an inquiry for the row's hospital when the user is logged in,
 * or the login screen otherwise.
 */
package com.belvoro.hanmm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.belvoro.hanmm.activity.InquiryOneActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.ProDetailAndHospitalList;
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.entity.GetItemsListEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProIntrHosFragment extends Fragment {
    @Bind(R.id.pro_intr_hos_fragment_lv)
    PullToRefreshListView proIntrHosFragmentLv;
    private View view;
    /**
     * Page number sent with each request: 1 after a pull-down, raised by one before a pull-up, and
     * lowered when that request fails, never below 1 on the failure paths.
     */
    private int pageIndex = 1;

    //项目数据
    private List<GetItemsListEntity.ItemsBean> list_item;
    /**
     * Built in initData over list_item; setDate reads each row straight from list_item by
     * position, so the list must be edited in place and not reassigned.
     */
    private MyCommonAdapter adapter_item;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pro_intr_hos_fragment, null);
        ButterKnife.bind(this, view);
        // initData must run first, because the response callback writes into list_item and
        // adapter_item, which initData creates.
        initData();
        getListData(1);
        return view;
    }

    private void getListData(final int requestFlag) {
        // Requests one page of items with ItemType 3 and the activity's getThreeItemId value as
        // ItemId; requestFlag 1 replaces the list and any other value appends. The cast requires
        // the host activity to be ProDetailAndHospitalList.
        OkHttpUtils.get().url(MyUrl.GetItemsList)
                .addParams("ItemType", "3")
                .addParams("ItemId", ((ProDetailAndHospitalList) getActivity()).getThreeItemId() + "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetItemsListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed next-page request steps pageIndex back so the next pull-up asks
                        // for the same page. For example, a pull-up moves 2 to 3, the request
                        // fails, and it returns to 2; the > 1 guard keeps it from going below 1.
                        if (requestFlag != 1 && pageIndex > 1) pageIndex--;
                        // Once the view is unbound, no toast is shown and no refresh call is made.
                        if (proIntrHosFragmentLv != null) {
                            ToastUtils.showToast(getActivity(), "网络连接失败");
                            LogUtil.e("###########", e.toString());
                            proIntrHosFragmentLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetItemsListBean response, int id) {
                        // The whole reply is ignored after onDestroyView, so list_item is not
                        // changed then either.
                        if (proIntrHosFragmentLv != null) {
                            try {
                                if (response.isReState()) {
                                    if (requestFlag == 1) {
                                        list_item.clear();
                                    }
                                    // A null items list or reResult throws here and lands in the
                                    // catch, where it is handled like a parse failure and the page
                                    // number is stepped back.
                                    list_item.addAll(response.getReResult().getItems());
                                    Log.e("aaaaa", list_item.size() + "");
                                    adapter_item.notifyDataSetChanged();
                                } else {
                                    if (requestFlag != 1 && pageIndex > 1) pageIndex--;
                                    ToastUtils.showToast(getActivity(), response.getReMessage());
                                }
                            } catch (Exception e) {
                                if (requestFlag != 1 && pageIndex > 1) pageIndex--;
                                ToastUtils.showToast(getActivity(), "数据解析失败");
                            }
                            // Ends the refresh indicator after every outcome above, including the
                            // catch.
                            proIntrHosFragmentLv.onRefreshComplete();
                        }
                    }
                });
    }

    private void initData() {
        list_item = new ArrayList<>();
        adapter_item = new MyCommonAdapter<GetItemsListEntity.ItemsBean>(list_item, getActivity(), R.layout.item_shop_goods_listview) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, final int position) {
                ImageView item_shop_goods_lv_headpic = (ImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_headpic);
                ImageView item_shop_goods_iv_tese = (ImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_iv_tese);
                TextView item_shop_goods_lv_tv_title = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_title);
                TextView item_shop_goods_lv_tv_content = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_content);
                TextView item_shop_goods_lv_tv_price = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_price);
                TextView item_shop_goods_lv_tv_wenzhen = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_wenzhen);
                item_shop_goods_lv_tv_wenzhen.setVisibility(View.VISIBLE);
                // Image paths are prefixed with MyUrl.URL; noimg shows while loading and if
                // loading fails.
                Glide.with(getActivity()).load(MyUrl.URL + list_item.get(position).getItemImg()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(item_shop_goods_lv_headpic);
                // IsFeature holds an image path: an empty string hides the feature icon, and any
                // other value shows it, loaded from the same base URL.
                if (!"".equals(list_item.get(position).getIsFeature())) {
                    item_shop_goods_iv_tese.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(MyUrl.URL + list_item.get(position).getIsFeature()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(item_shop_goods_iv_tese);
                } else {
                    item_shop_goods_iv_tese.setVisibility(View.GONE);
                }
                item_shop_goods_lv_tv_title.setText(list_item.get(position).getItemName());
                item_shop_goods_lv_tv_content.setText(list_item.get(position).getHospitalName());
                // The price goes through Utils.priceFormat and is shown after a yuan sign.
                item_shop_goods_lv_tv_price.setText("￥" + Utils.priceFormat(list_item.get(position).getPrice()));
                item_shop_goods_lv_tv_wenzhen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The user counts as logged in only if the isLogin preference is true and
                        // a cookie exists for the SetAttention URL; otherwise the login screen
                        // opens instead.
                        if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                            Intent intent = new Intent(getActivity(), InquiryOneActivity.class);
                            //医院的id和名字
                            intent.putExtra("hId", list_item.get(position).getHospitalId());
                            intent.putExtra("hName", list_item.get(position).getHospitalName());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        proIntrHosFragmentLv.setAdapter(adapter_item);
        proIntrHosFragmentLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                getListData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = pageIndex + 1;
                getListData(2);
            }
        });

        proIntrHosFragmentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The code treats list position 0 as not an item, so position i maps to list_item
                // entry i - 1; with 3 items, taps at 1 to 3 open entries 0 to 2, and any other
                // position is ignored.
                if (i > 0 && i < list_item.size() + 1) {
                    Intent intent = new Intent(getActivity(), YiyuanProjectDetailActivity1.class);
                    // The detail screen receives only the item's ID under the key itemID.
                    intent.putExtra("itemID", list_item.get(i - 1).getItemID());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears proIntrHosFragmentLv; the request callbacks check it for null and skip their UI
        // work afterwards.
        ButterKnife.unbind(this);
    }
}
