package com.belvoro.hanmm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.ServiceInfoEntity;
import com.belvoro.hanmm.myadapter.OrderServiceAdapter;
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
 * 已取消服务Fragment
 */

public class OrderServiceFragment extends Fragment {
    private Context context;
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    @Bind(R.id.rl_no_order)
    protected RelativeLayout orderNull;


    /**
     * 1-based page number. It is raised before a pull-up and lowered on every failed or empty
     * pull-up, so it tracks the last page actually loaded.
     */
    private int pageIndex = 1;
    private MyProgressDialog loadingDialog;
    private OrderServiceAdapter serviceListAdapter;
    /**
     * The adapter holds this same list, so it is only cleared and refilled, never replaced.
     */
    private List<ServiceInfoEntity> dataList = new ArrayList<>();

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
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_order_service, null);
        ButterKnife.bind(this, view);
        loadingDialog = new MyProgressDialog(context);
        // The adapter is created before the first request, so onResponse finds it already set.
        serviceListAdapter = new OrderServiceAdapter(dataList, context, R.layout.item_order_service);
        refreshListView.setAdapter(serviceListAdapter);
        pageIndex = 1;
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

        // The list is empty on first creation, so the placeholder shows until the first response.
        if (dataList.size() == 0) {
            orderNull.setVisibility(View.VISIBLE);
        } else {
            orderNull.setVisibility(View.GONE);
        }
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, and the result replaces the list.
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // With nothing loaded, a pull-up behaves as a pull-down so that page 1 is not
                // skipped.
                if (dataList != null && dataList.size() > 0) {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                } else {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }

            }
        });

        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * 设置该Fragment是否是用户可见的，可用getUserVisibleHint方法得到这个布尔值。用于同一个Activity下的Fragment之间的懒加载。
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When shown, existing rows are redrawn. An empty list reloads in pull-down mode, without
        // the blocking dialog.
        if (isVisibleToUser) {
            if (dataList != null && dataList.size() > 0) {
                serviceListAdapter.notifyDataSetChanged();
            } else {
                //更新
                if (dataList == null || dataList.size() == 0) {
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        }
    }


    /**
     * 加载已取消服务列表，上拉时追加下一页，其他情况重新加载
     */
    public void loadData(ConstantEnum isPullUp) {
        // The blocking dialog is shown only for non-pull modes such as INITDATA. Pull gestures use
        // the list's own indicator.
        if (loadingDialog != null && (isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) && !loadingDialog.isShowing()) {
            loadingDialog.show();
            Log.e("已取消服务DialogShow", "已取消服务DialogShow");
        }
        // Only paging parameters are sent, with pages of PublicStaticData.PAGESIZE.
        OkHttpUtils.get().url(MyUrl.GetMyServiceOrder)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build().execute(new GenericsCallback<NetBean.CancelServiceBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is dismissed only if showing, since pull loads never show it.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    Log.e("已取消服务DialogOnError", "已取消服务OnErrorDialogDismiss");

                }
                if (refreshListView != null) {
                    if (refreshListView.isRefreshing()) {
                        refreshListView.onRefreshComplete();
                    }
                }
                // Undo the pull-up increment so the same page is requested again next time.
                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                    pageIndex--;
                }
                ToastUtils.showToast(getActivity(), "网络加载失败");
            }

            @Override
            public void onResponse(NetBean.CancelServiceBean response, int id) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    Log.e("已取消服务DialogOnResponse", "已取消服务OnResponseDialogDismiss");

                }
                // Any exception while reading the response, such as a missing result, rolls back a
                // pull-up page and shows the parse-failure toast.
                try {
                    if (response.isReState()) {
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            // A null or empty page on pull-up means no more data. The page is
                            // rolled back and the current rows are kept.
                            if (response.getReResult().getServiceInfo() != null && response.getReResult().getServiceInfo().size() > 0) {
                                dataList.addAll(response.getReResult().getServiceInfo());
                            } else {
                                pageIndex--;
                                ToastUtils.showToast(context, getString(R.string.no_data));
                            }
                        } else {
                            // Other modes replace the list. A null list leaves it empty.
                            dataList.clear();
                            if (response.getReResult().getServiceInfo() != null)
                                dataList.addAll(response.getReResult().getServiceInfo());
                        }
                        if (serviceListAdapter != null)
                            serviceListAdapter.notifyDataSetChanged();

                    } else {
                        // The server reported failure. The rows are kept, and only a pull-up page
                        // is rolled back.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            pageIndex--;
                        }
                    }

                    // The placeholder is refreshed after both success and a server-reported
                    // failure, but not after an exception.
                    if (dataList.size() == 0) {
                        orderNull.setVisibility(View.VISIBLE);
                    } else {
                        orderNull.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                        pageIndex--;
                    }
                    ToastUtils.showToast(getActivity(), "数据解析失败");
                }
                // Runs on every path, so the pull indicator is always cleared.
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
