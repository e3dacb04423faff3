/*
 * Shows one of three paged lists, chosen by the "num" string extra: community posts, doctor posts
 * or diaries. Each list has its own backing list and adapter. onCreate must run initData before
 * initBroadcastReceiver and getData, because both branch on num and initData is what reads it from
 * the intent. A pull-down resets pageIndex to 1 and reloads, while a pull-up increments it and
 * appends, and a failed append steps the counter back. Local broadcasts that carry a row position
 * and updated counts are written back into that row by the receiver.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.DocMomentEntity;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.entity.GetCommunityPostsEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.BeautityListAdapter;
import com.belvoro.hanmm.myadapter.HotPostYishengshuoAdapter;
import com.belvoro.hanmm.myadapter.SheQuInfoAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 热帖、医生说和日记的列表Activity
 */
public class HotPostActivity extends AutoLayoutActivity {

    /**
     * These fields are filled by the companion ViewBinder when ButterKnife.bind runs in onCreate,
     * so they are null before that call.
     */
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.hotpost_lv)
    PullToRefreshListView hotpostLv;

    /**
     * The receiver is registered in initBroadcastReceiver and unregistered in onDestroy through
     * this same manager instance.
     */
    private LocalBroadcastManager localBroadcastManager;
    private ReceiveBroadCast receiveBroadCast;

    /**
     * initData creates only the list and adapter pair that matches num. The other pairs stay null
     * for the activity's lifetime, so any code touching them must sit behind the same num check.
     */
    private List<GetCommunityPostsEntity.PostMomentInfoBean> infoList;
    private SheQuInfoAdapter spAdapter;
    private HotPostYishengshuoAdapter adapter_yss;
    private List<DocMomentEntity.DocMomentsBean> list_yss;
    private BeautityListAdapter beautityListAdapter;
    private List<GetBeautifulStorysEntity.DiarysBean> dList;
    /**
     * Holds the diary category id, read from the "threeItemId" extra with a default of 0 and sent
     * as FItemTypeID in the diary request.
     */
    private int threeItemId = 0;

    /**
     * Shown in initData. It is dismissed at the end of every getData callback and again in
     * onDestroy.
     */
    private MyProgressDialog myProgressDialog;

    private String num = "";//1代表精选热帖，2代表医生说，3代表日记

    /**
     * This is the 1-based page number sent with every request. A pull-up increments it before
     * requesting, and a failed pull-up decrements it, so the next pull-up asks for the same page
     * again.
     */
    private int pageIndex = 1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the entry even when the activity ends without the back button being pressed.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        myProgressDialog.dismiss();
        // Without this the local broadcast manager would keep a reference to the receiver and go
        // on delivering to it after the activity is gone.
        localBroadcastManager.unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotpost);
        // Added to a shared static list. It is removed again in onClick, when the Home key is
        // reported and in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Must run before initData, which writes to titlebarTvTitle and hotpostLv.
        ButterKnife.bind(this);
        // initData sets num, and the next two calls depend on it. If the extra is missing or holds
        // another value, no adapter is set, no action is subscribed and no request is sent.
        initData();
        initBroadcastReceiver();
        // The first load uses flag 1 with pageIndex still 1, so the callback treats it like a
        // pull-down refresh.
        getData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化广播接收器
     */
    private void initBroadcastReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        // Only the action for the current list is subscribed. The receiver's branches for the
        // other two lists, whose backing lists are null, are therefore never reached.
        if ("1".equals(num)) {
            intentFilter.addAction("TIEZI_REFRSH_DATA");
        } else if ("2".equals(num)) {
            intentFilter.addAction("DOCTOR_POST_REFRSH_DATA");
        } else if ("3".equals(num)) {
            intentFilter.addAction("com.belvoro.hmm.refresh");
        }
        localBroadcastManager.registerReceiver(receiveBroadCast, intentFilter);
    }


    /**
     * @param flag 1，直接获取数据，2进行加载操作
     */
    private void getData(final int flag) {
        // Each branch sends a GET with the current pageIndex and PAGESIZE. flag 1 replaces the
        // rows and flag 2 appends them. Both callbacks of every branch end by stopping the refresh
        // indicator and dismissing the dialog.
        if ("1".equals(num)) {
            OkHttpUtils.get().url(MyUrl.GetCommunityPosts)
                    .addParams("UserID", "")
                    .addParams("topicID", "")
                    .addParams("Keyword", "")
                    .addParams("Type", "2")
                    .addParams("pageIndex", pageIndex + "")
                    .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                    .build().execute(new GenericsCallback<NetBean.GetCommunityPostsBean>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Rolls back a failed pull-up. For example, on page 3 a pull-up sets pageIndex
                    // to 4, and a network error here turns it back to 3, so the next pull-up
                    // requests page 4 again.
                    if (flag == 2) pageIndex--;
                    hotpostLv.onRefreshComplete();
                    ToastUtils.showToast(HotPostActivity.this, "网络连接失败");
                    LogUtil.e("#########", e.toString());
                    myProgressDialog.dismiss();
                }

                @Override
                public void onResponse(NetBean.GetCommunityPostsBean response, int id) {
                    try {
                        if (response.isReState()) {
                            if (flag == 1) {
                                // Clearing only for flag 1 means a pull-down shows page 1 alone,
                                // while a pull-up keeps the earlier rows and adds the new page
                                // after them.
                                infoList.clear();
                            }
                            infoList.addAll(response.getReResult().getPostMomentInfo());
                            // The response's reToken is handed to the adapter's setCurrentTime
                            // before the list is redrawn.
                            spAdapter.setCurrentTime(response.getReToken());
                            spAdapter.notifyDataSetChanged();
                        } else {
                            // A response with reState false is handled like a failed load: a
                            // pull-up is rolled back and the server's reMessage is shown.
                            if (flag == 2) pageIndex--;
                            ToastUtils.showToast(HotPostActivity.this, response.getReMessage());
                        }
                    } catch (Exception e) {
                        if (flag == 2) pageIndex--;
                        spAdapter.notifyDataSetChanged();
                        ToastUtils.showToast(HotPostActivity.this, "数据解析失败");
                    }
                    hotpostLv.onRefreshComplete();
                    myProgressDialog.dismiss();
                }
            });
        } else if ("2".equals(num)) {
            // Doctor posts follow the same paging and rollback rules as the community branch, but
            // fill list_yss and adapter_yss.
            OkHttpUtils.get().url(MyUrl.GetDoctotMoments)
                    .addParams("Keyword", "")
                    .addParams("DoctorID", "")
                    .addParams("pageIndex", pageIndex + "")
                    .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                    .build().execute(new GenericsCallback<NetBean.DocMomentResult>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (flag == 2) pageIndex--;
                    ToastUtils.showToast(HotPostActivity.this, "网络连接失败");
                    hotpostLv.onRefreshComplete();
                    LogUtil.e("###########", e.toString());
                    myProgressDialog.dismiss();
                }

                @Override
                public void onResponse(NetBean.DocMomentResult response, int id) {
                    try {
                        if (response.isReState()) {
                            if (flag == 1) {
                                list_yss.clear();
                            }
                            list_yss.addAll(response.getReResult().getDocMoments());
                            adapter_yss.setCurrentTime(response.getReToken());
                            adapter_yss.notifyDataSetChanged();
                        } else {
                            if (flag == 2) pageIndex--;
                            ToastUtils.showToast(HotPostActivity.this, response.getReMessage());
                        }
                    } catch (Exception e) {
                        if (flag == 2) pageIndex--;
                        adapter_yss.notifyDataSetChanged();
                        ToastUtils.showToast(HotPostActivity.this, "数据解析失败");
                    }

                    hotpostLv.onRefreshComplete();
                    myProgressDialog.dismiss();
                }
            });
        } else if ("3".equals(num)) {
            // Diaries are filtered by threeItemId, sent as FItemTypeID, together with ItemType
            // "3".
            OkHttpUtils.get().url(MyUrl.GetBeautifulStorys)
                    .addParams("UserID", "")
                    .addParams("DoctorID", "")
                    .addParams("HFItemID", "")
                    .addParams("hospitalID", "")
                    .addParams("FItemTypeID", threeItemId + "")
                    .addParams("ItemType", "3")
                    .addParams("Typeid", "")
                    .addParams("pageIndex", pageIndex + "")
                    .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                    .build().execute(new GenericsCallback<NetBean.GetBeautifulStorysBean>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (flag == 2) pageIndex--;
                    hotpostLv.onRefreshComplete();
                    ToastUtils.showToast(HotPostActivity.this, "网络连接失败");
                    LogUtil.e("#########", e.toString());
                    myProgressDialog.dismiss();
                }

                @Override
                public void onResponse(NetBean.GetBeautifulStorysBean response, int id) {
                    try {
                        if (response.isReState()) {
                            // This branch decides on clearing by pageIndex rather than by flag. A
                            // pull-down always sets pageIndex to 1 first and the initial load
                            // starts at 1, so both refresh paths still clear, while a pull-up runs
                            // with pageIndex 2 or higher and appends.
                            if (pageIndex == 1) {
                                dList.clear();
                            }
                            dList.addAll(response.getReResult().getDiarys());
                            // This adapter's setter is named setCurrent_time, unlike the
                            // setCurrentTime used by the other two adapters.
                            beautityListAdapter.setCurrent_time(response.getReToken());
                            beautityListAdapter.notifyDataSetChanged();
                        } else {
                            if (flag == 2) pageIndex--;
                            ToastUtils.showToast(HotPostActivity.this, response.getReMessage());
                        }
                    } catch (Exception e) {
                        if (flag == 2) pageIndex--;
                        beautityListAdapter.notifyDataSetChanged();
                        ToastUtils.showToast(HotPostActivity.this, "数据解析失败");
                    }
                    hotpostLv.onRefreshComplete();
                    myProgressDialog.dismiss();
                }
            });
        }
    }

    private void initData() {
        myProgressDialog = new MyProgressDialog(this);
        // Shown before any request goes out, so it covers the first load started right after in
        // onCreate.
        myProgressDialog.show();
        num = getIntent().getStringExtra("num");
        if ("1".equals(num)) {
            titlebarTvTitle.setText("精选热帖");
            infoList = new ArrayList<>();
            // getData only changes this list in place and then calls notifyDataSetChanged on
            // spAdapter, so the field must keep pointing at this same instance.
            spAdapter = new SheQuInfoAdapter(infoList, this, R.layout.yishengshuo_item);
            hotpostLv.setAdapter(spAdapter);
            hotpostLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // PullToRefreshListView puts a header row at position 0, so rows 1 to size map
                    // to list indexes 0 to size-1. For example, with 20 posts, position 1 opens
                    // index 0, position 20 opens index 19, and positions 0 and 21 are ignored.
                    if (position > 0 && position < infoList.size() + 1) {
                        int pos = position - 1;
                        TextView tv = (TextView) view.findViewById(R.id.yishengshuo_item_tv_liulan);
                        infoList.get(pos).setViewCount(infoList.get(pos).getViewCount());
                        tv.setText(infoList.get(pos).getViewCount() + "");
                        // The detail screen is started with "num" "1", and the post's fields are
                        // copied from the row into extras.
                        Intent intent = new Intent(HotPostActivity.this, PostDetailsActivity.class);
                        intent.putExtra("num", "1");
                        intent.putExtra("MomentID", infoList.get(pos).getPostMomentID());
                        intent.putExtra("UserID", infoList.get(pos).getUserInfo().getUserID());
                        intent.putExtra("UserImg", infoList.get(pos).getUserInfo().getUserImg());
                        intent.putExtra("UserName", infoList.get(pos).getUserInfo().getUserName());
                        intent.putExtra("Items", infoList.get(pos).getTags());
                        intent.putExtra("CreateDate", infoList.get(pos).getCreateDate());
                        intent.putExtra("PostContent", infoList.get(pos).getPostContent());
                        intent.putExtra("PostImgs", infoList.get(pos).getPostImgs());
                        intent.putExtra("BigImgs", infoList.get(pos).getBigPics());
                        intent.putExtra("CommentCount", infoList.get(pos).getCommentCount());
                        intent.putExtra("ViewCount", infoList.get(pos).getViewCount());
                        intent.putExtra("GoodCount", infoList.get(pos).getGoodCount());
                        intent.putExtra("isLike", infoList.get(pos).getLike());
                        intent.putExtra("isCollect", infoList.get(pos).isCollect());
                        intent.putExtra("UserLevel", infoList.get(pos).getUserInfo().getUserLevel());
                        intent.putExtra("IsDaren", infoList.get(pos).getUserInfo().getIsDaren());
                        intent.putExtra("IsTeacher", infoList.get(pos).getUserInfo().getIsTeacher());
                        intent.putExtra("IsOfficial", infoList.get(pos).getUserInfo().getIsOfficial());
                        intent.putExtra("isHot", infoList.get(pos).getIsHot());
                        intent.putExtra("isTop", infoList.get(pos).getIsTop());
                        intent.putExtra("isRecommend", infoList.get(pos).getIsRecommend());
                        // The "type" 3 and "position" pos extras are what the receiver later
                        // checks in a TIEZI_REFRSH_DATA broadcast to find and update this same
                        // row.
                        intent.putExtra("type", 3);
                        intent.putExtra("position", pos);
                        startActivity(intent);
                    }
                }
            });

        } else if (("2").equals(num)) {
            titlebarTvTitle.setText("医生说");
            list_yss = new ArrayList<>();
            adapter_yss = new HotPostYishengshuoAdapter(list_yss, this, R.layout.yishengshuo_item);
            hotpostLv.setAdapter(adapter_yss);
            hotpostLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This uses the same header offset rule as the post list: valid positions are
                    // 1 to list_yss.size(), and pos is one less.
                    if (position > 0 && position < list_yss.size() + 1) {
                        int pos = position - 1;
                        TextView yishengshuo_item_tv_liulan = (TextView) view.findViewById(R.id.yishengshuo_item_tv_liulan);
                        list_yss.get(pos).setViewCount(list_yss.get(pos).getViewCount());
                        yishengshuo_item_tv_liulan.setText(list_yss.get(pos).getViewCount() + "");
                        Intent intent = new Intent(HotPostActivity.this, PostDetailsActivity.class);
                        intent.putExtra("num", "2");
                        intent.putExtra("MomentID", list_yss.get(pos).getDoctorMomentID());
                        intent.putExtra("UserID", list_yss.get(pos).getDoctorInfo().getDoctorID());
                        intent.putExtra("UserImg", list_yss.get(pos).getDoctorInfo().getDocIcon());
                        intent.putExtra("UserName", list_yss.get(pos).getDoctorInfo().getDoctorName());
                        intent.putExtra("Position", list_yss.get(pos).getDoctorInfo().getPosition());
                        intent.putExtra("HospitalName", list_yss.get(pos).getDoctorInfo().getHospitalName());
                        // CreateDate is a string in this entity and is parsed to a long here. A
                        // value that is not a number throws NumberFormatException inside the click
                        // handler, and the screen is not opened.
                        intent.putExtra("CreateDate", Long.parseLong(list_yss.get(pos).getCreateDate()));
                        intent.putExtra("PostContent", list_yss.get(pos).getDocMomentContent());
                        // Picture lists are passed as String arrays. Each array is sized to its
                        // list, so toArray fills it directly.
                        intent.putExtra("PostImgs", list_yss.get(pos).getPics().toArray(new String[list_yss.get(pos).getPics().size()]));
                        intent.putExtra("BigImgs", list_yss.get(pos).getBigPics().toArray(new String[list_yss.get(pos).getBigPics().size()]));
                        intent.putExtra("CommentCount", list_yss.get(pos).getCommentCount());
                        intent.putExtra("ViewCount", list_yss.get(pos).getViewCount());
                        intent.putExtra("GoodCount", list_yss.get(pos).getGoodCount());
                        // For doctor posts, the like and collect flags are read from the doctor
                        // info rather than from the post itself.
                        intent.putExtra("isLike", list_yss.get(pos).getDoctorInfo().islike());
                        intent.putExtra("isCollect", list_yss.get(pos).getDoctorInfo().isCollect());
                        intent.putExtra("type", 3);
                        intent.putExtra("position", pos);
                        startActivity(intent);
                    }
                }
            });
        } else if ("3".equals(num)) {
            // Unlike the other two lists, no item click listener is set for diaries here.
            titlebarTvTitle.setText("日记");
            threeItemId = getIntent().getIntExtra("threeItemId", 0);
            dList = new ArrayList<>();
            beautityListAdapter = new BeautityListAdapter(dList, this, R.layout.yishengshuo_item, 4);
            hotpostLv.setAdapter(beautityListAdapter);
        }

        // One refresh listener serves all three lists, because getData picks its branch by num.
        hotpostLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 before getData(1) makes the request fetch the first page and
                // makes the callback clear the old rows.
                pageIndex = 1;
                getData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter is incremented before the request. The flag 2 paths in the callbacks
                // undo this if the load fails or is rejected.
                pageIndex++;
                getData(2);
            }
        });
    }


    @OnClick({R.id.titlebar_ib_goback})
    public void onClick(View view) {
        // Leaves the shared list before finishing. onDestroy repeats the removal when the activity
        // is actually destroyed.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        finish();
    }

    /**
     * 监听系统Home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only removes this activity from the shared list. The key is still passed to the
        // superclass, so default key handling is unchanged.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action updates one row of its own list at the "position" extra. A position of
            // -1, meaning the extra is absent, leaves the list untouched.
            if (intent.getAction().equals("DOCTOR_POST_REFRSH_DATA")) {
                // type 3 is the value put into the intent when a row opened the detail screen.
                // Broadcasts with any other type are ignored.
                if (intent.getIntExtra("type", 0) == 3) {
                    int position = intent.getIntExtra("position", -1);
                    // Count extras default to 0 when absent, so a broadcast that omits them writes
                    // 0 into the row.
                    int commentCount = intent.getIntExtra("commentCount", 0);
                    int goodCount = intent.getIntExtra("goodCount", 0);
                    boolean isLike = intent.getBooleanExtra("isLike", false);
                    int viewCount = intent.getIntExtra("viewCount", 0);
                    if (position != -1) {
                        list_yss.get(position).setCommentCount(commentCount);
                        list_yss.get(position).setGoodCount(goodCount);
                        list_yss.get(position).getDoctorInfo().setIslike(isLike);
                        list_yss.get(position).setViewCount(viewCount);
                        adapter_yss.notifyDataSetChanged();
                    }
                }
            }

            if (intent.getAction().equals("TIEZI_REFRSH_DATA")) {
                if (intent.getIntExtra("type", 0) == 3) {
                    // The same position and count rules as the doctor branch apply, but they are
                    // written into infoList and the like flag is set on the post itself.
                    int position = intent.getIntExtra("position", -1);
                    int commentCount = intent.getIntExtra("commentCount", 0);
                    int goodCount = intent.getIntExtra("goodCount", 0);
                    boolean isLike = intent.getBooleanExtra("isLike", false);
                    int viewCount = intent.getIntExtra("viewCount", 0);
                    if (position != -1) {
                        infoList.get(position).setCommentCount(commentCount);
                        infoList.get(position).setGoodCount(goodCount);
                        infoList.get(position).setLike(isLike);
                        infoList.get(position).setViewCount(viewCount);
                        spAdapter.notifyDataSetChanged();
                    }
                }
            }

            if (intent.getAction().equals("com.belvoro.hmm.refresh")) {
                // Only code 4 triggers an update. Here the counts default to -1 when absent,
                // unlike the 0 default in the other two branches.
                if (intent.getIntExtra("code", -1) == 4) {
                    //需要刷新数据
                    boolean attention = intent.getBooleanExtra("attention", false);//关注或取消关注
                    boolean islike = intent.getBooleanExtra("islike", false);//点赞或取消点赞
                    int viewCount = intent.getIntExtra("viewCount", -1);
                    int commentCount = intent.getIntExtra("commentCount", -1);
                    int goodCount = intent.getIntExtra("goodCount", -1);
                    int position = intent.getIntExtra("position", -1);
                    if (position != -1) {
                        // Attention is a per-author flag, so every diary whose author has the same
                        // UserID as the updated row gets the new value. For example, if rows 0, 3
                        // and 7 share an author and position is 3, all three are set.
                        for (int i = 0; i < dList.size(); i++) {
                            if (dList.get(i).getUserInfo().getUserID() == dList.get(position).getUserInfo().getUserID()) {
                                dList.get(i).getUserInfo().setAttention(attention);
                            }
                        }
                        dList.get(position).getUserInfo().setAttention(attention);
                        // The counts and like flag belong to the single diary at position only, so
                        // they are set after the loop on that row alone.
                        dList.get(position).setCommentCount(commentCount);
                        dList.get(position).setGoodCount(goodCount);
                        dList.get(position).setViewCount(viewCount);
                        dList.get(position).setLike(islike);
                        beautityListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
