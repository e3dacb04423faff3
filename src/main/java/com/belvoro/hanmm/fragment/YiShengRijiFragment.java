/*
 * Shows one doctor's diary entries as a paged pull-to-refresh list, fetched by loadData with the
 * arguments' doctor id. Pulling down reloads page 1 and replaces the list, while pulling up
 * requests the next page and appends it. Every failed or empty later page rolls pageIndex back, so
 * the next pull asks for that page again. Tapping a row opens the detail screen with the entry's
 * data, its list index and code 1. The detail screen can later broadcast that index and code back
 * so the receiver patches the entry in place.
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
import com.belvoro.hanmm.myadapter.PersonDetailsDiaryListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.mycallback.OnAttentionInterface;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class YiShengRijiFragment extends Fragment {

    @Bind(R.id.refresh_list_view)
    PullToRefreshListView refreshListView;
    private final String TAG = "YiShengRijiFragment";
    private Context context;
    private String userId = "";

    private View view;
    private PersonDetailsDiaryListAdapter listAdapter;
    private List<GetBeautifulStorysEntity.DiarysBean> dataList;
    private int pageIndex = 1;

    private String doctorId = "";
    private String keyword;
    private BroadcastReceiver receiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tiezi, null);
        // Binding has to happen before initView, because initView configures refreshListView.
        ButterKnife.bind(this, view);
        initView();
        //注册广播
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "com.belvoro.hmm.refresh":
                        switch (intent.getIntExtra("code", -1)) {
                            case 1:
                                boolean attention = intent.getBooleanExtra("attention", false);
                                boolean islike = intent.getBooleanExtra("islike", false);
                                int viewCount = intent.getIntExtra("viewCount", -1);
                                int commentCount = intent.getIntExtra("commentCount", -1);
                                int goodCount = intent.getIntExtra("goodCount", -1);
                                int position = intent.getIntExtra("position", -1);
                                // Following is per author, so the new attention flag goes to every
                                // loaded entry whose author id compares equal to the one at
                                // position, not just the tapped entry.
                                if (position != -1) {
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (dataList.get(i).getUserInfo().getUserID() == dataList.get(position).getUserInfo().getUserID()) {
                                            dataList.get(i).getUserInfo().setAttention(attention);
                                        }
                                    }

                                    dataList.get(position).getUserInfo().setAttention(attention);
                                    dataList.get(position).setCommentCount(commentCount);
                                    dataList.get(position).setGoodCount(goodCount);
                                    dataList.get(position).setViewCount(viewCount);
                                    dataList.get(position).setLike(islike);
                                    // Redraws the rows with the patched counts and flags.
                                    listAdapter.notifyDataSetChanged();
                                }
                                break;
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.belvoro.hmm.refresh");
        // Registered with the activity's LocalBroadcastManager, so only broadcasts from inside
        // this app arrive. It is unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        // The field can hold a later page from an earlier view of this fragment, so it is reset
        // here so that the first load replaces the list.
        pageIndex = 1;
        loadData();
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so this context is set by the time initView passes it
        // to the adapter and the click handler.
        this.context = context;
    }

    private void initView() {
        // Precondition: the fragment must be created with an arguments bundle holding "doctorID".
        // That value is sent as DoctorID on every request.
        doctorId = getArguments().getString("doctorID");
        LogUtil.e(TAG, doctorId);
        dataList = new ArrayList<>();
        refreshListView.setDividerDrawable(null);
        listAdapter = new PersonDetailsDiaryListAdapter(dataList, context, R.layout.yishengshuo_item, ConstantEnum.NORMAL);
        // The host activity must implement OnAttentionInterface, otherwise this cast throws when
        // the view is created.
        listAdapter.setIsAttention((OnAttentionInterface) getActivity());
        refreshListView.setAdapter(listAdapter);
        // OnRefreshListener2 gives separate callbacks for the two pull directions.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number is advanced before the request. onResponse and onError step it
                // back if the page fails or comes back empty, so it always names the last page
                // that held data.
                pageIndex++;
                loadData();
            }
        });
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Row positions are one ahead of dataList indexes, as the uses of position - 1
                // show. Position 1 maps to dataList[0], and position 0 or anything past the last
                // entry is ignored.
                if (position > 0 && position < dataList.size() + 1) {
                    Intent intent = new Intent(context, BeautifulStoryDiaryDetailActivity.class);
                    intent.putExtra("DiaryID", dataList.get(position - 1).getDiaryID());
                    intent.putExtra("HospitalID", dataList.get(position - 1).getHospitalID());
                    intent.putExtra("HospitalName", dataList.get(position - 1).getHospitalName());
                    intent.putExtra("Address", dataList.get(position - 1).getUserInfo().getAddress());
                    intent.putExtra("Stage", dataList.get(position - 1).getStage());
                    intent.putExtra("isAttention", dataList.get(position - 1).getUserInfo().isAttention());
                    intent.putExtra("UserID", dataList.get(position - 1).getUserInfo().getUserID());
                    intent.putExtra("UserImg", dataList.get(position - 1).getUserInfo().getUserImg());
                    intent.putExtra("UserName", dataList.get(position - 1).getUserInfo().getUserName());
                    intent.putExtra("DiaryContent", dataList.get(position - 1).getDiaryContent());
                    intent.putExtra("DiaryImgs", dataList.get(position - 1).getDiaryImgs());
                    intent.putExtra("BigDiaryImgs", dataList.get(position - 1).getBigPics());
                    intent.putExtra("UserLevel", dataList.get(position - 1).getUserInfo().getUserLeve());
                    intent.putExtra("ViewCount", dataList.get(position - 1).getViewCount());
                    intent.putExtra("CommentCount", dataList.get(position - 1).getCommentCount());
                    intent.putExtra("GoodCount", dataList.get(position - 1).getGoodCount());
                    intent.putExtra("ItemName", dataList.get(position - 1).getItemName());
                    intent.putExtra("isCollect", dataList.get(position - 1).isIsCollect());
                    intent.putExtra("isLike", dataList.get(position - 1).isLike());
                    intent.putExtra("IsDaren", dataList.get(position - 1).getUserInfo().getIsDaren());
                    intent.putExtra("IsTeacher", dataList.get(position - 1).getUserInfo().getIsTeacher());
                    intent.putExtra("IsOfficial", dataList.get(position - 1).getUserInfo().getIsOfficial());
                    intent.putExtra("isHot", dataList.get(position - 1).getIsHot());
                    intent.putExtra("isTop", dataList.get(position - 1).getIsTop());
                    intent.putExtra("isRecommend", dataList.get(position - 1).getIsRecommend());
                    // The index and code 1 let the detail screen broadcast changes back, and the
                    // receiver above applies them to this same entry.
                    intent.putExtra("position", position - 1);
                    intent.putExtra("code", 1);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Issues a GET for the current pageIndex with the doctor id, Type "0" and the shared page
     * size, and parses the JSON reply into GetBeautifulStorysBean.
     */
    public void loadData() {
        OkHttpUtils.get()
                .url(MyUrl.GetBeautifulStorys)
                .addParams("DoctorID", doctorId)
                .addParams("Type", "0")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetBeautifulStorysBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // onDestroyView unbinds the view and nulls refreshListView, so a reply
                        // that arrives after that skips all UI work, including the toast.
                        if (refreshListView != null) {
                            refreshListView.onRefreshComplete();
                            // Undoes the increment from onPullUpToRefresh. For example, a failed
                            // request for page 3 leaves pageIndex at 2.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            ToastUtils.showTestToast(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetBeautifulStorysBean getBeautifulStorysBean, int i) {
                        try {
                            if (getBeautifulStorysBean.isReState()) {
                                // Page 1 replaces the list; any later page is appended to it.
                                if (pageIndex == 1) {
                                    dataList.clear();
                                }

                                // An empty later page means there is nothing further. Stepping
                                // back keeps the next pull-up asking for the same page, for
                                // example 4 becomes 3 again and the next pull requests 4.
                                if (getBeautifulStorysBean.getReResult().getDiarys().size() == 0 && pageIndex > 1) {
                                    pageIndex--;
                                }

                                // Set before the new rows are added and redrawn, so the adapter
                                // already holds this response's ReToken when it renders them.
                                listAdapter.setCurrentTime(getBeautifulStorysBean.getReToken());
                                dataList.addAll(getBeautifulStorysBean.getReResult().getDiarys());
                                listAdapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                ToastUtils.showToast(getActivity(), getBeautifulStorysBean.getReMessage());
                            }
                        } catch (Exception e) {
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Runs after success, a server refusal or a parse failure alike, so the
                        // refresh indicator always stops.
                        if (refreshListView != null) {
                            refreshListView.onRefreshComplete();
                        }
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets refreshListView to null through the ViewBinder, and the null checks in
        // the request callbacks depend on that.
        ButterKnife.unbind(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

}
