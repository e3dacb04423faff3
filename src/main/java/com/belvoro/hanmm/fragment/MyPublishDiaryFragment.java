/*
 * Shows a paged, pull-to-refresh list of diary entries fetched for the stored user ID, and opens a
 * detail screen when an entry is tapped. onViewCreated builds the adapter over the shared dataList
 * and starts the first load. loadData sends the request, then on reply either appends a page or
 * replaces the whole list, taking back the page increment when a pull-up load fails or comes back
 * empty. A local broadcast receiver, replaced on each onResume, writes counts and flags sent back
 * for a list position into the same dataList, so loader, receiver and adapter all work on one list
 * and one pageIndex.
 */
package com.belvoro.hanmm.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.BeautifulStoryDiaryDetailActivity;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.MyPublishDiaryListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyPublishDiaryFragment extends Fragment{
    /**
     * Filled in by ButterKnife.bind in onCreateView and used from onViewCreated onward.
     */
    @Bind(R.id.refresh_list_view)
    PullToRefreshListView refreshListView;
    private MyProgressDialog loadingDialog;//加载耗时操作的dileog
    private String keyword;
    /**
     * Starts at 1 and is reset to 1 for initial and pull-down loads; a pull-up raises it before
     * the request and lowers it again if that page cannot be used.
     */
    private int pageIndex = 1;//翻页码
    private Context context;
    private MyPublishDiaryListAdapter listAdapter;
    /**
     * The adapter is built on this same list instance, so it is only ever cleared and refilled in
     * place, never reassigned.
     */
    private List<GetBeautifulStorysEntity.DiarysBean> dataList = new ArrayList<>();
    private BroadcastReceiver receiver;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root view.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview_no_split_line, null);
        ButterKnife.bind(this, view);
        // 加载耗时操作的dileog
        loadingDialog = new MyProgressDialog(context);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Drops the receiver from the previous resume so that only one receiver is registered at a
        // time.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action=intent.getAction();
                switch(action){
                    case "com.belvoro.hmm.refresh":
                        int code = intent.getIntExtra("code", -1);
                        // Code 5 is the value onItemClick puts on the detail intent, so only
                        // replies about an entry opened from this list are applied.
                        if (code==5){
                            boolean attention=intent.getBooleanExtra("attention", false);
                            boolean islike=intent.getBooleanExtra("islike", false);
                            int viewCount=intent.getIntExtra("viewCount", -1);
                            int commentCount=intent.getIntExtra("commentCount", -1);
                            int goodCount=intent.getIntExtra("goodCount", -1);
                            int position=intent.getIntExtra("position", -1);
                            // -1 is the default when no position was sent; in that case nothing is
                            // changed.
                            if (position!=-1){
                                // The follow state belongs to the user, so every row by the same
                                // user is updated; e.g. if rows 0 and 3 share user ID 42 and row 3
                                // comes back with attention true, both rows show it.
                                for (int i=0;i<dataList.size();i++){
                                    if (dataList.get(i).getUserInfo().getUserID()==dataList.get(position).getUserInfo().getUserID()){
                                        dataList.get(i).getUserInfo().setAttention(attention);
                                    }
                                }
                                dataList.get(position).getUserInfo().setAttention(attention);
                                // The counts and like flag belong to the single diary entry, so
                                // they are written only at the given position.
                                dataList.get(position).setCommentCount(commentCount);
                                dataList.get(position).setGoodCount(goodCount);
                                dataList.get(position).setViewCount(viewCount);
                                dataList.get(position).setLike(islike);
                                listAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        };
        // Only this action reaches the receiver, matching the single case in the switch.
        IntentFilter filter=new IntentFilter("com.belvoro.hmm.refresh");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,filter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume, so the receiver stops getting updates once the
        // fragment is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        // Closes the loading dialog if a request was still running, so it does not stay on screen
        // after the fragment is gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    //初始化数据
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshListView.setDividerDrawable(null);
        // Sharing dataList lets loadData and the receiver change rows and then just call
        // notifyDataSetChanged.
        listAdapter = new MyPublishDiaryListAdapter(dataList, context, R.layout.yishengshuo_item);
        refreshListView.setAdapter(listAdapter);

        //首先加载数据
        pageIndex = 1;
        // INITDATA is neither pull kind, so this load shows the loading dialog and replaces the
        // list.
        loadData(ConstantEnum.INITDATA, "");

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH, "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling up on an empty list acts like a pull-down: page 1 is requested and the
                // list replaced, rather than requesting page 2 for nothing.
                if (dataList != null && dataList.size() > 0) {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH, "");
                } else {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH, "");
                }
            }
        });

        /**
         * 绑定监听
         */
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(context, BeautifulStoryDiaryDetailActivity.class);
                // Every extra is read from the entry at the clicked row's id cast to int; the same
                // index is sent as "position" along with code 5 so onReceive can find this entry
                // again.
                intent.putExtra("DiaryID",dataList.get((int) id).getDiaryID());
                intent.putExtra("HospitalID",dataList.get((int) id).getHospitalID());
                intent.putExtra("HospitalName",dataList.get((int) id).getHospitalName());
                intent.putExtra("Address",dataList.get((int) id).getUserInfo().getAddress());
                intent.putExtra("Stage",dataList.get((int) id).getStage());
                intent.putExtra("UserLevel",dataList.get((int) id).getUserInfo().getUserLeve());
                intent.putExtra("IsDaren",dataList.get((int) id).getUserInfo().getIsDaren());
                intent.putExtra("IsTeacher",dataList.get((int) id).getUserInfo().getIsTeacher());
                intent.putExtra("IsOfficial",dataList.get((int) id).getUserInfo().getIsOfficial());
                intent.putExtra("isAttention",dataList.get((int) id).getUserInfo().isAttention());
                intent.putExtra("UserID",dataList.get((int) id).getUserInfo().getUserID());
                intent.putExtra("UserImg",dataList.get((int) id).getUserInfo().getUserImg());
                intent.putExtra("UserName",dataList.get((int) id).getUserInfo().getUserName());
                intent.putExtra("DiaryContent",dataList.get((int) id).getDiaryContent());
                intent.putExtra("DiaryImgs",dataList.get((int) id).getDiaryImgs());
                intent.putExtra("BigDiaryImgs",dataList.get((int)id).getBigPics());
                intent.putExtra("ViewCount",dataList.get((int) id).getViewCount());
                intent.putExtra("CommentCount",dataList.get((int) id).getCommentCount());
                intent.putExtra("GoodCount",dataList.get((int) id).getGoodCount());
                intent.putExtra("ItemName",dataList.get((int) id).getItemName());
                intent.putExtra("isCollect",dataList.get((int) id).isIsCollect());
                intent.putExtra("isLike",dataList.get((int) id).isLike());
                intent.putExtra("isHot",dataList.get((int) id).getIsHot());
                intent.putExtra("isTop",dataList.get((int) id).getIsTop());
                intent.putExtra("isRecommend",dataList.get((int) id).getIsRecommend());
                intent.putExtra("position",(int) id);
                intent.putExtra("code", 5);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, page 1 is loaded again and the list is replaced.
        if (isVisibleToUser){
        //首先加载数据
        pageIndex = 1;
        loadData(ConstantEnum.INITDATA, "");
        }
    }

    /**
     * The load kind decides whether the dialog is shown and whether the reply is appended or
     * replaces the list.
     */
    private void loadData(final ConstantEnum isPullUp, String keyWord) {
        // Pull loads already show the list's own refresh indicator, so the dialog appears only for
        // other loads.
        if (loadingDialog != null && isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH) {
            loadingDialog.show();
        }

        OkHttpUtils.get()
                .url(MyUrl.GetBeautifulStorys)
                .addParams("UserID", PublicStaticData.sharedPreferences.getInt("userID", 0) + "")
                .addParams("DoctorID", "")
                .addParams("HFItemID", "")
                .addParams("hospitalID", "")
                .addParams("FItemTypeID", "")
                .addParams("ItemType", "")
                .addParams("Typeid", 0 + "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetBeautifulStorysBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // Takes back the increment made by onPullUpToRefresh; e.g. a failed
                        // request for page 3 leaves pageIndex at 2, so the next pull-up asks for
                        // page 3 again.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            pageIndex--;
                        }
                        // Stops the pull indicator on failure as well, otherwise the list would
                        // stay in its refreshing state.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                        if (e != null) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                LogUtil.e("MyPublishActivity", e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetBeautifulStorysBean response, int id) {
                        if (listAdapter!=null){
                            // Passes the reply's reToken to the adapter as its current time, even
                            // when the reply reports failure.
                            listAdapter.setCurrentTime(response.getReToken());
                        }
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        try {
                            // A false reState means the server refused the request; the list is
                            // left as it is and only the message is logged.
                            if (response.isReState()) {
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    // An empty page ends paging: e.g. with pageIndex 4 and no
                                    // entries returned, pageIndex goes back to 3 and a "no data"
                                    // toast is shown.
                                    if (response.getReResult().getDiarys() != null && response.getReResult().getDiarys().size() > 0) {
                                        dataList.addAll(response.getReResult().getDiarys());
                                    } else {
                                        pageIndex--;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else {
                                    // Initial and pull-down loads replace everything; a null diary
                                    // list leaves the list empty.
                                    dataList.clear();
                                    if (response.getReResult().getDiarys() != null) {
                                        dataList.addAll(response.getReResult().getDiarys());
                                    }
                                }
                                if (listAdapter!=null){
                                listAdapter.notifyDataSetChanged();
                                 }
                            } else {
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    pageIndex--;
                                }
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                pageIndex--;
                            }
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Runs after every outcome of the reply, so the pull indicator is stopped
                        // whether the data was used or not.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                    }
                });
    }
}
