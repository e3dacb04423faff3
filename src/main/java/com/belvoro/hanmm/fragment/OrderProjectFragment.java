package com.belvoro.hanmm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.OrderDetailActivity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.myadapter.PayOrderListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 已取消项目&&已取消服务界面的得到Fragment
 */

public class OrderProjectFragment extends Fragment {
    /**
     * Assigned by the generated binder during ButterKnife.bind and set to null by its unbind, so
     * code that can run after the view is gone checks refreshListView for null first.
     */
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    @Bind(R.id.rl_no_order)
    protected RelativeLayout noOrder;
    private BaseAdapter listAdapter;
    private Context context;
    private MyProgressDialog loadingDialog;
    /**
     * The adapter is built over this same list, so it is only cleared and refilled, never
     * replaced, and notifyDataSetChanged follows each change.
     */
    public List<OrderItemEntity> dataList = new ArrayList<>();
    /**
     * 1-based page sent to the server. A pull-up raises it before loading, and every failed or
     * empty pull-up lowers it again, so it stays at the last page actually loaded. For example,
     * after page 2 loads a pull-up sends 3, and an empty page 3 returns it to 2.
     */
    private int pageIndex = 1;


    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * <p>
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview, null);
        ButterKnife.bind(this, view);
        loadingDialog = new MyProgressDialog(context);
        // The view can be recreated while this instance and dataList survive, so the first load
        // after that always starts at page 1 and replaces the list.
        pageIndex = 1;
        // The request starts before onViewCreated creates listAdapter, which is why onResponse
        // null-checks the adapter.
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // On first creation the list is still empty, so the placeholder shows until a response
        // fills it.
        if (dataList.size() == 0) {
            noOrder.setVisibility(View.VISIBLE);
        } else {
            noOrder.setVisibility(View.GONE);
        }
        //初始化列表的适配器
        listAdapter = new PayOrderListAdapter(dataList, context, R.layout.activity_my_appointment_list_item);
        refreshListView.setAdapter(listAdapter);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-down always restarts at page 1, and the result replaces the list.
            pageIndex = 1;
            loadData(ConstantEnum.FROMPULLDOWNREFRESH);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // With nothing loaded, a pull-up acts as a pull-down so that page 1 is not skipped.
            if (dataList != null && dataList.size() > 0) {
                pageIndex++;
                loadData(ConstantEnum.FROMPULLUPTOREFRESH);
            } else {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }
            }
        });

        //列表的点击监听
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            int whichFragment=3;
            intent.putExtra("whichFragment", whichFragment);     //还有加上Fragment标记
            Bundle bundle = new Bundle();
            // The row id is used as the index into dataList. The entity goes in whole through
            // putSerializable, so OrderItemEntity has to be Serializable.
            bundle.putSerializable("orderDetails", dataList.get((int) id));
            bundle.putString("orderState", "" + dataList.get((int) id).getOrderState());
            bundle.putInt("orderItemCount", dataList.get((int) id).getOrderItemCount());
            bundle.putInt("itemTypeCount", dataList.get((int) id).getItemTypeCount());
            intent.putExtras(bundle);
            startActivity(intent);
        }
        });

    }

    /**
     * 设置该Fragment是否是用户可见的，可用getUserVisibleHint方法得到这个布尔值。用于同一个Activity下的Fragment之间的懒加载。
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When shown, existing rows are only redrawn. An empty list triggers a reload in pull-down
        // mode, which does not show the blocking dialog.
        if (isVisibleToUser){
            if (dataList!=null&&dataList.size()>0){
                //NotifyList
                listAdapter.notifyDataSetChanged();
            }else{
                //更新
                if(dataList==null||dataList.size()==0){
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        }
    }



    /**
     * 加载已取消项目的订单列表，上拉时追加下一页，其他情况重新加载
     */
    private void loadData(ConstantEnum isPullUp) {
        // The blocking dialog appears only for INITDATA and any other non-pull mode. Pull gestures
        // rely on the list's own refresh indicator instead.
        if (loadingDialog != null && (isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) && !loadingDialog.isShowing()) {
            loadingDialog.show();
            Log.e("已取消项目DialogShow", "已取消项目DialogShow");
        }
        // This list always requests orderState 3 with no keyword filter, in pages of
        // PublicStaticData.PAGESIZE.
        OkHttpUtils.get().url(MyUrl.GetMyOrderList)
                .addParams("keyWord", "")//根据关键字筛选
                .addParams("orderState", "3")
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build().execute(new GenericsCallback<NetBean.PayOrderBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    Log.e("已取消项目DialogOnError", "已取消项目OnErrorDialogDismiss");
                }
                // Undo the increment made before the pull-up, so the next pull-up asks for the
                // same page again.
                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                    pageIndex--;
                }
                if (refreshListView != null) {
                    if (refreshListView.isRefreshing()) {
                        refreshListView.onRefreshComplete();
                    }
                }
                ToastUtils.showToast(getActivity(), "网络加载失败");
            }

            @Override
            public void onResponse(NetBean.PayOrderBean response, int id) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    Log.e("已取消项目DialogOnResponse", "已取消项目OnResponseDialogDismiss");
                }
                // Any exception while reading the response, such as a missing result object, is
                // handled like a parse failure: a pull-up page is rolled back and a toast is
                // shown.
                try {
                    if (response.isReState()) {
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            // A null or empty page on pull-up means there is nothing more. The
                            // page is rolled back and the rows already shown are kept.
                            if (response.getReResult().getMyOrderList() != null && response.getReResult().getMyOrderList().size() > 0) {
                                dataList.addAll(response.getReResult().getMyOrderList());
                            } else {
                                pageIndex--;
                                ToastUtils.showToast(context, getString(R.string.no_data));
                            }
                        } else {
                            // Any other mode replaces the list. A null list from the server leaves
                            // it empty.
                            dataList.clear();
                            if (response.getReResult().getMyOrderList() != null) {
                                dataList.addAll(response.getReResult().getMyOrderList());
                            }
                        }

                        if (dataList.size() == 0) {
                            noOrder.setVisibility(View.VISIBLE);
                        } else {
                            noOrder.setVisibility(View.GONE);
                        }
                        if (listAdapter != null)
                            listAdapter.notifyDataSetChanged();
                    } else {
                        // The server reported failure. The list is left unchanged, only a pull-up
                        // page is rolled back, and no toast is shown.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            pageIndex--;
                        }
                    }
                } catch (Exception e) {
                    if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                        pageIndex--;
                    }
                    ToastUtils.showToast(getActivity(), "数据解析失败");
                }
                // Runs on every path, including parse failure, so the pull indicator never stays
                // spinning.
                if (refreshListView != null) {
                    if (refreshListView.isRefreshing()) {
                        refreshListView.onRefreshComplete();
                    }
                }
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        });
    }
}
