/*
 * Shows a paged list of diary entries fetched from the server. Pull down reloads from page one,
 * pull up appends the next page, and tapping an entry opens DiaryActivity. Every load goes through
 * loadData, which sends pageIndex, either replaces or extends diaryList depending on the trigger,
 * and then notifies the adapter. A full reload starts from onCreate, from onResume while
 * PublicStaticData.isPubDiarySuccess is set, and whenever the com.diarynotice broadcast arrives.
 * The activity adds itself to a static activity list when created and removes itself on back, on
 * the go-back click and on destroy.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.DiaryItemEntity;
import com.belvoro.hanmm.entity.DiaryItemListEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.ChooseDiaryListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.umeng.socialize.utils.DeviceConfig;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择日记或随记
 */
public class ChooseDiaryActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.rl_view_title)
    RelativeLayout rlViewTitle;
    @Bind(R.id.choose_diary_listview)
    PullToRefreshListView chooseDiaryListview;
    /**
     * Changed in place by loadData: a pull-up appends to it, and every other trigger clears and
     * refills it.
     */
    private List<DiaryItemEntity> diaryList = new ArrayList<>();
    /**
     * 1-based page number sent to the server. A pull-up raises it before loading and lowers it
     * again if that load fails or returns no books, so it stays at the last page that loaded.
     */
    private int pageIndex = 1;
    private BaseAdapter diaryListAdapter;
    private MyProgressDialog loadingDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy, so broadcasts cause reloads only while
     * the activity exists.
     */
    private DiaryNotesReceiver diaryNotesReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_diary);
        //添加至list集合便于销毁
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        loadingDialog = new MyProgressDialog(this);
        initReceiver();
        initData();
        //如果没有发表记录，则从后台拉取
        if (!PublicStaticData.isPubDiarySuccess) {
            loadData(ConstantEnum.INITDATA);
        }
    }

    private void initReceiver() {
        diaryNotesReceiver = new DiaryNotesReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.diarynotice");
        registerReceiver(diaryNotesReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        unregisterReceiver(diaryNotesReceiver);
    }

    private void initData() {
        titlebarTvTitle.setText(getString(R.string.choose_diary));
        diaryListAdapter = new ChooseDiaryListAdapter(diaryList, this, R.layout.item_choose_diary);
        chooseDiaryListview.setAdapter(diaryListAdapter);
        //设置监听器
        chooseDiaryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //执行跳转
                Intent intent = new Intent(ChooseDiaryActivity.this, DiaryActivity.class);
                Bundle bundle = new Bundle();
                // The serialized item is looked up by the row id, while the stage is read at
                // position shifted down by one.
                bundle.putSerializable("diaryItem", diaryList.get((int) id));
                bundle.putInt("stageId", diaryList.get(position - 1).getStage());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
        chooseDiaryListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //不执行这些代码，会多加载一页
                pageIndex = 1;
                // Pull-down is a full reload: loadData clears diaryList and refills it from page
                // 1.
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing listed yet there is no page to continue, so a pull-up falls back to
                // the same page-1 reload as a pull-down. For example, after page 1 is shown, a
                // pull-up asks for page 2 and appends it.
                if (diaryList != null && diaryList.size() > 0) {
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                } else {
                    pageIndex = 1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }

            }
        });
    }

    @OnClick({R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                //移除销毁集合，返回
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    private void loadData(final ConstantEnum isPullUp) {
        // The modal dialog is shown only for INITDATA loads. Pull gestures use the list's own
        // refresh indicator, which the callbacks close with onRefreshComplete.
        if (loadingDialog!=null&&isPullUp!=ConstantEnum.FROMPULLUPTOREFRESH&&isPullUp!=ConstantEnum.FROMPULLDOWNREFRESH){
            loadingDialog.show();
        }
        // orderDetailId and Stageid are sent empty; pageIndex and PublicStaticData.PAGESIZE choose
        // the page.
        OkHttpUtils.get().url(MyUrl.GetDiaryMomentBooks)
                .addParams("orderDetailId", "")
                .addParams("Stageid", "")
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.SendingDiaryListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loadingDialog!=null&&loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        if (chooseDiaryListview!=null&&chooseDiaryListview.isRefreshing()){
                            chooseDiaryListview.onRefreshComplete();
                        }
                        // Only a pull-up advanced pageIndex, so only a pull-up is rolled back. For
                        // example, a failed request for page 3 leaves pageIndex at 2.
                        if (isPullUp==ConstantEnum.FROMPULLUPTOREFRESH){
                            pageIndex--;
                        }
                        if (e!=null&&!TextUtils.isEmpty(e.getMessage())){
                            LogUtil.e("ChooseDiaryActivityDrowloadError",e.toString());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.SendingDiaryListBean response, int id) {
                        try {
                            if (response.isReState()){
                                if (isPullUp==ConstantEnum.FROMPULLUPTOREFRESH){
                                    // If the page comes back empty, pageIndex goes back by one.
                                    // For example, 3 returns to 2, so the next pull-up asks for
                                    // page 3 again.
                                    if (response.getReResult().getBooks()!=null&&response.getReResult().getBooks().size()>0){
                                        diaryList.addAll(response.getReResult().getBooks());
                                    }else {
                                        //防止多次无数据上拉导致的页码错乱
                                        pageIndex--;
                                        ToastUtils.showToast(DeviceConfig.context,getString(R.string.no_data));
                                    }
                                }else {
                                    // Any load other than a pull-up replaces the list. If
                                    // getBooks() is null, addAll throws after the clear, and the
                                    // catch below shows the parse-failure toast over an empty
                                    // list.
                                    diaryList.clear();
                                    diaryList.addAll(response.getReResult().getBooks());
                                }
                                if (diaryListAdapter!=null){
                                    diaryListAdapter.notifyDataSetChanged();
                                }
                            }else {
                                // A response with reState false counts as a failure: the page is
                                // rolled back and the server message is logged.
                                if (isPullUp==ConstantEnum.FROMPULLUPTOREFRESH){
                                    pageIndex--;
                                }
                                LogUtil.e(response.getReMessage());
                            }
                        }catch (Exception e){
                            if (isPullUp==ConstantEnum.FROMPULLUPTOREFRESH){
                                pageIndex--;
                            }
                            ToastUtils.showToast(ChooseDiaryActivity.this, "数据解析失败");
                        }
                        // Reached after every response path, so the dialog and the pull indicator
                        // close whether or not the data was applied.
                        if (loadingDialog!=null&&loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        if (chooseDiaryListview!=null&&chooseDiaryListview.isRefreshing()){
                            chooseDiaryListview.onRefreshComplete();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held back key repeats with a growing count. Only the first event removes the activity
        // from the static list, and every event still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //防重复点击
            //移除销毁集合
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the flag is set, returning here reloads from page 1. Clearing the flag means each
        // time it is set causes only one reload.
        if (PublicStaticData.isPubDiarySuccess) {
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
            PublicStaticData.isPubDiarySuccess = false;
        }
    }

    /**
     * Answers the com.diarynotice broadcast with the same full reload as onResume, loading dialog
     * included.
     */
    public class DiaryNotesReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            pageIndex = 1;
            loadData(ConstantEnum.INITDATA);
        }
    }
}
