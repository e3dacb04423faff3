/*
 * Shows a paged list of moments loaded from MyUrl.GetMyCollectMoments in a pull-to-refresh list,
 * and keeps the rows in step with broadcasts from other screens. onCreateView builds the broadcast
 * receiver and starts the first page load. onViewCreated then attaches the adapter and the refresh
 * and click listeners, and onResume registers the receiver for three actions. dataList is the one
 * row list used by the adapter, the receiver and the network callbacks, and each change to it is
 * followed by notifyDataSetChanged. pageIndex holds the last page requested and is stepped back
 * whenever a pull-up load fails or returns nothing.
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
import com.belvoro.hanmm.activity.PostDetailsActivity;
import com.belvoro.hanmm.entity.MomentsEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.DiaryListAdapter;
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

/**
 * des:    我的收藏帖子
 */

public class DiaryFragment extends Fragment{

    /**
     * ButterKnife.bind in onCreateView fills this field, and the binder's unbind sets it back to
     * null, so the network callbacks check it for null before stopping the refresh animation.
     */
    @Bind(R.id.refresh_list_view)
    PullToRefreshListView refreshListView;

    /**
     * This is the 1-based page number sent as the pageIndex query parameter. First loads and
     * pull-downs reset it to 1, a pull-up increments it before the request, and a failed or empty
     * pull-up decrements it again. For example, with page 3 shown, a pull-up asks for page 4, and
     * an empty reply leaves it at 3.
     */
    private int pageIndex = 1;
    /**
     * These are the rows behind the list. They are passed to the adapter when it is built, and the
     * receiver and onResponse change them in place, calling notifyDataSetChanged after each
     * change.
     */
    private List<MomentsEntity.MomentsBean> dataList = new ArrayList<>();

    /**
     * Created in onCreateView and shown only for the first load; both callbacks and onDestroy
     * dismiss it if it is still showing.
     */
    private MyProgressDialog loadingDialog;
    /**
     * onAttach sets this before onCreateView runs, so it is ready when the layout is inflated and
     * the dialog and adapter are built.
     */
    private Context context;
    /**
     * A new receiver is built in each onCreateView and registered in onResume, and the field keeps
     * the current instance so it can be unregistered later.
     */
    private BroadcastReceiver receiver;
    private DiaryListAdapter listAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout parameters from container are not
        // applied to the root view.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tabcard_listview_no_split_line, null);
        ButterKnife.bind(this, view);
        // A receiver from an earlier view may still be registered from a previous onResume.
        // Unregistering it before the field is overwritten stops it from receiving broadcasts
        // after no reference to it is left.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if(action.equals("com.belvoro.hmm.refresh")){
                    // Only broadcasts whose code extra is 2 are handled, and a missing code reads
                    // as -1 and is ignored.
                    if(intent.getIntExtra("code",-1)!=2)return;
                    boolean attention=intent.getBooleanExtra("attention",false);
                    boolean islike=intent.getBooleanExtra("islike",false);
                    boolean isCollect=intent.getBooleanExtra("isCollect",true);
                    // Missing counts default to -1 and are written into the row as they are, while
                    // a missing position skips the update entirely.
                    int viewCount=intent.getIntExtra("viewCount",-1);
                    int commentCount=intent.getIntExtra("commentCount",-1);
                    int goodCount=intent.getIntExtra("goodCount",-1);
                    int position=intent.getIntExtra("position",-1);
                    if(position!=-1){
                        for(int i=0;i<dataList.size();i++){
                            // The new attention flag is copied to every row by the same user as
                            // the row at position. If rows 0, 3 and 5 share that user ID, all
                            // three change together.
                            if(dataList.get(i).getUserInfo().getUserID()==dataList.get(position).getUserInfo().getUserID()){
                                dataList.get(i).getUserInfo().setAttention(attention);
                            }
                        }
                        dataList.get(position).getUserInfo().setAttention(attention);
                        dataList.get(position).setCommentCount(commentCount);
                        dataList.get(position).setGoodCount(goodCount);
                        dataList.get(position).setViewCount(viewCount);
                        dataList.get(position).setIslike(islike);
                        // isCollect defaults to true, so the row is removed only when the sender
                        // passes false, and the updates above still run first.
                        if(!isCollect){
                            dataList.remove(position);
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                }
                // This applies the same kind of update but reads isLike with a capital L, defaults
                // the counts to 0 and leaves the attention flag alone. The type extra must be 2.
                if(action.equals("TIEZI_REFRSH_DATA")){
                    int type = intent.getIntExtra("type", 0);
                    if (type == 2 ) {
                        int position = intent.getIntExtra("position", -1);
                        int commentCount = intent.getIntExtra("commentCount", 0);
                        int goodCount = intent.getIntExtra("goodCount", 0);
                        boolean isLike = intent.getBooleanExtra("isLike", false);
                        int viewCount = intent.getIntExtra("viewCount", 0);
                        boolean isCollect = intent.getBooleanExtra("isCollect", true);
                        if (position != -1) {
                            dataList.get(position).setCommentCount(commentCount);
                            dataList.get(position).setGoodCount(goodCount);
                            dataList.get(position).setIslike(isLike);
                            dataList.get(position).setViewCount(viewCount);
                            if (!isCollect) {
                                dataList.remove(position);
                            }
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Handled the same way as the previous action, with identical extras, defaults and
                // type check.
                if(action.equals("DOCTOR_POST_REFRSH_DATA")){
                    int type = intent.getIntExtra("type", 0);
                    if (type == 2) {
                        int position = intent.getIntExtra("position", -1);
                        int commentCount = intent.getIntExtra("commentCount", 0);
                        int goodCount = intent.getIntExtra("goodCount", 0);
                        boolean isLike = intent.getBooleanExtra("isLike", false);
                        int viewCount = intent.getIntExtra("viewCount", 0);
                        boolean isCollect = intent.getBooleanExtra("isCollect", true);
                        if (position != -1) {
                            dataList.get(position).setCommentCount(commentCount);
                            dataList.get(position).setGoodCount(goodCount);
                            dataList.get(position).setIslike(isLike);
                            dataList.get(position).setViewCount(viewCount);
                            if (!isCollect) {
                                dataList.remove(position);
                            }
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        // Created before loadData so the first load can show it.
        loadingDialog = new MyProgressDialog(context);
        // Paging is reset so a recreated view starts again from the first page, and the reply
        // replaces whatever dataList held.
        pageIndex = 1;
        loadData(ConstantEnum.INITDATA);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshListView.setDividerDrawable(null);
        // The adapter is built here, after onCreateView has already sent the first request, and it
        // gets the same dataList that the callbacks fill.
        listAdapter = new DiaryListAdapter(dataList, context, R.layout.yishengshuo_item);
        refreshListView.setAdapter(listAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down always reloads page 1, and the reply replaces the whole list.
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With no rows loaded there is no next page to fetch, so a pull-up falls back to
                // the page-1 reload. Otherwise the next page is requested and appended.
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
                // The row id, cast to int, is used as the dataList index and sent as the position
                // extra, which the broadcast handlers later use to find the row. Only moment types
                // 2 and 3 open details, and other types do nothing.
                if(dataList.get((int)id).getMomentType()==2){
                    Intent intent = new Intent(context, PostDetailsActivity.class);
                    // num is "1" for type 2 and "2" for type 3, and the two branches send
                    // different sets of extras.
                    intent.putExtra("num", "1");
                    intent.putExtra("MomentID", dataList.get((int) id).getMomentID());
                    intent.putExtra("UserID", dataList.get((int) id).getUserInfo().getUserID());
                    intent.putExtra("UserImg", dataList.get((int) id).getUserInfo().getUserImg());
                    intent.putExtra("UserName", dataList.get((int) id).getUserInfo().getUserName());
                    // Tags, images and big pictures are sent as String arrays sized to their
                    // lists.
                    intent.putExtra("Items", dataList.get((int) id).getTags().toArray(new String[dataList.get((int) id).getTags().size()]));
                    intent.putExtra("CreateDate", dataList.get((int) id).getCreateDate());
                    intent.putExtra("PostContent", dataList.get((int) id).getMomentContent());
                    intent.putExtra("PostImgs", dataList.get((int) id).getImgs().toArray(new String[dataList.get((int) id).getImgs().size()]));
                    intent.putExtra("BigImgs", dataList.get((int) id).getBigPics().toArray(new String[dataList.get((int) id).getBigPics().size()]));
                    intent.putExtra("CommentCount", dataList.get((int)id).getCommentCount());
                    intent.putExtra("ViewCount", dataList.get((int)id).getViewCount());
                    intent.putExtra("GoodCount", dataList.get((int)id).getGoodCount());
                    intent.putExtra("isLike",dataList.get((int)id).islike());
                    intent.putExtra("isCollect",dataList.get((int)id).isIsCollect());
                    intent.putExtra("UserLevel",dataList.get((int)id).getUserInfo().getUserLeve());
                    intent.putExtra("IsDaren",dataList.get((int)id).getUserInfo().getIsDaren());
                    intent.putExtra("IsTeacher",dataList.get((int)id).getUserInfo().getIsTeacher());
                    intent.putExtra("IsOfficial",dataList.get((int)id).getUserInfo().getIsOfficial());
                    intent.putExtra("isHot",dataList.get((int)id).getIsHot());
                    intent.putExtra("isTop",dataList.get((int)id).getIsTop());
                    intent.putExtra("isRecommend",dataList.get((int)id).getIsRecommend());

                    // type 2 is the value that the TIEZI_REFRSH_DATA and DOCTOR_POST_REFRSH_DATA
                    // handlers require.
                    intent.putExtra("type", 2);
                    intent.putExtra("position", (int) id);
                    startActivity(intent);
                }else if(dataList.get((int)id).getMomentType()==3){
                    Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                    intent.putExtra("num", "2");
                    intent.putExtra("MomentID", dataList.get((int) id).getMomentID());
                    intent.putExtra("UserID", dataList.get((int) id).getUserInfo().getUserID());
                    intent.putExtra("UserImg", dataList.get((int) id).getUserInfo().getUserImg());
                    intent.putExtra("UserName", dataList.get((int) id).getUserInfo().getUserName());
                    // The Position extra carries getStage, which is separate from the lowercase
                    // position index sent below.
                    intent.putExtra("Position", dataList.get((int) id).getStage());
                    intent.putExtra("HospitalName", dataList.get((int) id).getHospitalName());
                    // Unlike type 2, CreateDate is sent as a long here, and Long.parseLong throws
                    // NumberFormatException if the string is not a plain decimal number.
                    intent.putExtra("CreateDate", Long.parseLong(dataList.get((int) id).getCreateDate()));
                    intent.putExtra("PostContent", dataList.get((int) id).getMomentContent());
                    intent.putExtra("PostImgs", dataList.get((int) id).getImgs().toArray(new String[dataList.get((int) id).getImgs().size()]));
                    intent.putExtra("BigImgs", dataList.get((int) id).getBigPics().toArray(new String[dataList.get((int) id).getBigPics().size()]));
                    intent.putExtra("CommentCount", dataList.get((int)id).getCommentCount());
                    intent.putExtra("ViewCount", dataList.get((int)id).getViewCount());
                    intent.putExtra("GoodCount", dataList.get((int)id).getGoodCount());
                    intent.putExtra("isLike",dataList.get((int)id).islike());
                    intent.putExtra("isCollect",dataList.get((int)id).isIsCollect());

                    intent.putExtra("type", 2);
                    intent.putExtra("position", (int) id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The filter lists the three actions the receiver handles. The receiver stays registered
        // until onDestroy, the next onResume or the next onCreateView removes it.
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.belvoro.hmm.refresh");
        filter.addAction("TIEZI_REFRSH_DATA");
        filter.addAction("DOCTOR_POST_REFRSH_DATA");
        // avoid stacking duplicate registrations on every resume
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        // A dialog left showing by an unfinished load is dismissed so it does not outlive the
        // fragment.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Asynchronously requests page pageIndex with PublicStaticData.PAGESIZE rows.
     * FROMPULLUPTOREFRESH appends the reply, and any other value clears and replaces the list.
     * Only a value that is neither pull-up nor pull-down, such as INITDATA, shows the loading
     * dialog.
     */
    private void loadData(final ConstantEnum isPullUp) {
        if (loadingDialog != null) {
            if(isPullUp!=ConstantEnum.FROMPULLUPTOREFRESH&&isPullUp!=ConstantEnum.FROMPULLDOWNREFRESH){
                loadingDialog.show();
            }
        }
        OkHttpUtils.get().url(MyUrl.GetMyCollectMoments)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build().execute
                (new GenericsCallback<NetBean.MomentsResult>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // pageIndex was already incremented for this pull-up, so it is stepped
                        // back and the next pull-up retries the same page.
                        if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) {
                            pageIndex--;
                        }
                        // The null check covers a view that has been unbound since the request was
                        // sent.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // The error is logged only when it carries a non-empty message.
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtil.e("CollectionActivityDrownLoadError", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.MomentsResult response, int id) {
                        // The reply's reToken is passed to the adapter on every response, before
                        // reState is checked.
                        listAdapter.setCurrentTime(response.getReToken());
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Any exception in this block lands in the catch and rolls back a pull-up
                        // page. One example is a null result.
                        try {
                            // When reState is false, the list is left as it is, a pull-up page is
                            // rolled back and reMessage is logged.
                            if (response.isReState()) {
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) { //上提加载
                                    // A null or empty page on pull-up adds nothing, so pageIndex
                                    // goes back and a toast shows the no_data text.
                                    if (response.getReResult().getMoments() != null && response.getReResult().getMoments().size() > 0) {
                                        //将新数据添加到原有集合中
                                        dataList.addAll(response.getReResult().getMoments());
                                    } else {
                                        pageIndex--;
                                        ToastUtils.showToast(context, getString(R.string.no_data));
                                    }
                                } else {  //首次加载或者下拉加载重置集合
                                    // Clearing first makes a first load or pull-down show exactly
                                    // the returned page, so a null or empty page leaves the list
                                    // empty.
                                    dataList.clear();
                                    if (response.getReResult().getMoments() != null) {
                                        dataList.addAll(response.getReResult().getMoments());
                                    }
                                }
                                if (listAdapter != null) {
                                    listAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) { //上提加载
                                    pageIndex--;
                                }
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            // The catch applies the same pull-up rollback as the other failure
                            // paths, then shows a toast saying the data could not be parsed.
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) { //上提加载
                                pageIndex--;
                            }
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }

                        // This runs after every outcome of the try, so the refresh animation ends
                        // whether the page loaded or not.
                        if (refreshListView != null && refreshListView.isRefreshing()) {
                            refreshListView.onRefreshComplete();
                        }
                    }
                });
    }

}
