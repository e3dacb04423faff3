/*
 * Shows a paged list of the user's followed entries (hospitals, doctors or people) and loads more
 * with pull-down and pull-up gestures. The constructor turns the activity's tab code into the
 * userType request value and saves it in the arguments, which onAttach reads back. onCreateView
 * binds the list, starts a first load, and sets up the refresh and click listeners. onStart and
 * setUserVisibleHint trigger further page-1 loads. Every load goes through loadData, whose
 * callback replaces or extends dataList, rolls pageIndex back when a pull-up fails, and notifies
 * the adapter.
 */
package com.belvoro.hanmm.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.MySelfFocusActivity;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.activity.YiShengDetailActivity;
import com.belvoro.hanmm.activity.YiyuanZhuyeActivity;
import com.belvoro.hanmm.entity.MyFocuseItemEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.MyselfFocusAdapter;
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

public class MyselfFocusFragment extends Fragment {
    @Bind(R.id.refresh_list_view)
    PullToRefreshListView refreshListView;

    /**
     * Passed to the adapter in onCreateView. loadData only clears it and appends to it in place,
     * never reassigns it, and then notifies the adapter.
     */
    private List<MyFocuseItemEntity> dataList = new ArrayList<>();
    private BaseAdapter listAdapter;
    private Context context;
    private MyProgressDialog loadingDialog;
    /**
     * Page to request next, starting at 1. A pull-up raises it before loading, and any failed or
     * empty pull-up lowers it again, so it stays at the last page that returned data.
     */
    private int pageIndex = 1;
    private int whichFragment = 1;  //医院1  医生2 人3
    /**
     * Sent as the userType request parameter: 3 for hospitals, 2 for doctors and 1 for people, the
     * reverse of whichFragment's numbering.
     */
    private int fragmentType = 1;

    public MyselfFocusFragment() {
    }

    /**
     * If the system recreates this fragment, it uses the no-argument constructor, so both fields
     * are also kept in the arguments, which onAttach reads back.
     */
    @SuppressLint("ValidFragment")
    public MyselfFocusFragment(int whichFragment) {
        this();
        // For example, HOSPITAL gives whichFragment 1 and fragmentType 3. A code matching none of
        // the three cases leaves both fields at their default of 1, and those 1s are still saved
        // in the arguments.
        switch (whichFragment) {
            case MySelfFocusActivity.HOSPITAL:
                this.whichFragment = 1;      //医院类型
                fragmentType = 3;
                break;
            case MySelfFocusActivity.DOCTOR:
                this.whichFragment = 2;   //医生类型
                fragmentType = 2;
                break;
            case MySelfFocusActivity.FRIENDS:
                this.whichFragment = 3;   //人类型
                fragmentType = 1;

                break;
        }
        Bundle args = new Bundle();
        args.putInt("whichFragment", this.whichFragment);
        args.putInt("fragmentType", fragmentType);
        setArguments(args);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads page 1 only when no rows have arrived yet; otherwise it just redraws the rows
        // already held.
        if(dataList.size()==0){
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }else
            listAdapter.notifyDataSetChanged();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Without arguments, as with the no-argument constructor, both fields keep their default
        // of 1, so the request uses userType 1.
        if (getArguments() != null) {
            whichFragment = getArguments().getInt("whichFragment");
            fragmentType = getArguments().getInt("fragmentType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, so the container's layout parameters are not applied to the
        // root view.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview, null);
        ButterKnife.bind(this, view);
        loadingDialog = new MyProgressDialog(context);
        pageIndex = 1;
        // The load starts before the adapter exists. The callback checks listAdapter for null, so
        // rows received early are still shown once the adapter is set.
        loadData(ConstantEnum.INITDATA);

        listAdapter = new MyselfFocusAdapter(dataList, context, R.layout.fragment_personal_myself_focus, 1);

        refreshListView.setAdapter(listAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up on an empty list is treated as a pull-down, so page 1 replaces the
                // list instead of page 2 being appended. Otherwise, for example, pageIndex 2
                // becomes 3, and loadData either appends page 3 or rolls back to 2.
                if (dataList == null || dataList.size() <= 0) {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                } else {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                }
            }
        });
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list puts its header row at position 0, hence position - 1
                // into dataList. Here the item type codes are 1 hospital, 2 doctor and 3 person,
                // unlike fragmentType. Any other type opens nothing.
                switch (dataList.get(position - 1).getType()) {
                    case 1:   //医院
                        Intent intent1 = new Intent(context, YiyuanZhuyeActivity.class);
                        intent1.putExtra("hospetailID", dataList.get(position - 1).getHospitalInfo().getHospitalId());
                        context.startActivity(intent1);
                        break;
                    case 2:  //医生
                        Intent intent2 = new Intent(context, YiShengDetailActivity.class);
                        intent2.putExtra("doctorID", dataList.get(position - 1).getDoctorInfo().getDoctorId());
                        context.startActivity(intent2);
                        break;
                    case 3:  //人
                        Intent intent3 = new Intent(context, PersonDetailsActivity.class);
                        // The user id goes out as a string extra, built by concatenating it with
                        // an empty string.
                        intent3.putExtra("UserID", dataList.get(position - 1).getUserInfo().getUserID() + "");
                        context.startActivity(intent3);
                        break;
                }

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the list reloads from page 1. This can run before
        // onCreateView, while loadingDialog, listAdapter and refreshListView are still null;
        // loadData and its callbacks check each of them for null.
        if (isVisibleToUser) {
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }

    /**
     * Any kind other than the two pull kinds, such as INITDATA, shows the blocking dialog; pulls
     * rely on the list's own refresh indicator. The request asks for page pageIndex with PAGESIZE
     * items, Type fixed at 1 and userType taken from fragmentType.
     */
    private void loadData(final ConstantEnum isPullUp) {
        if (loadingDialog != null && isPullUp != ConstantEnum.FROMPULLUPTOREFRESH && isPullUp != ConstantEnum.FROMPULLDOWNREFRESH)
            loadingDialog.show();

        OkHttpUtils
                .get()
                .url(MyUrl.GetAttentionList)
                .addParams("Type", "1")
                .addParams("userType", fragmentType + "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.MyFocuseEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        // Undoes the increment made before the call, so the next pull-up asks for
                        // the same page again.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) pageIndex--;
                        if (refreshListView != null && refreshListView.isRefreshing())
                            refreshListView.onRefreshComplete();
                        // Only a non-empty exception message is logged, and nothing is shown to
                        // the user on this path.
                        if (e != null && !TextUtils.isEmpty(e.getMessage()))
                            LogUtil.e("MySelfFocusActivityError", e.getMessage());
                    }

                    @Override
                    public void onResponse(NetBean.MyFocuseEntity response, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // An empty or missing page on pull-up marks the end of the list.
                                // The page number is rolled back and a no-data toast is shown,
                                // leaving the rows unchanged.
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                                    if (response.getReResult().getAttentions() != null && response.getReResult().getAttentions().size() > 0)
                                        dataList.addAll(response.getReResult().getAttentions());
                                    else {
                                        pageIndex--;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else {
                                    // INITDATA and pull-down replace the whole list. A null list
                                    // here leaves it empty.
                                    dataList.clear();
                                    if (response.getReResult().getAttentions() != null)
                                        dataList.addAll(response.getReResult().getAttentions());
                                }

                                if (listAdapter != null)
                                    listAdapter.notifyDataSetChanged();

                            } else {
                                // A reply flagged as failed leaves the list unchanged and logs the
                                // server's message.
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) pageIndex--;
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) pageIndex--;
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Runs after success, a failed flag and a caught exception alike, ending
                        // the pull animation.
                        if (refreshListView != null && refreshListView.isRefreshing())
                            refreshListView.onRefreshComplete();

                    }
                });
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
}
