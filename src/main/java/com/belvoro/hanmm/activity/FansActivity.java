/*
 * Shows a paged list of users fetched from the attention endpoint, with the Type parameter taken
 * from whichFragment. onCreate binds views, starts the first load, then sets up MyselfFocusAdapter
 * and the pull listeners. Each response is merged into dataList according to the ConstantEnum
 * mode; reported failures and parse errors stop the refresh indicator and roll back a pull-up's
 * page increment. Tapping a row opens PersonDetailsActivity with that user's id.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.MyFocuseItemEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.MyselfFocusAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FansActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;//标题
    @Bind(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    private int pageIndex = 1;//页码
    /**
     * Notified after each successful merge into dataList.
     */
    private BaseAdapter listAdapter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place, never reassigned.
     */
    private List<MyFocuseItemEntity> dataList = new ArrayList<>();
    /**
     * Sent as the Type request parameter and also passed to the adapter, so both use the same
     * value.
     */
    private int whichFragment = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局
        setContentView(R.layout.activity_fans);
        // Added to the shared activity list. It is removed on the title back button, the back
        // key or when the activity is destroyed.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        //初始化Butterknife
        ButterKnife.bind(this);

        viewTitle.setText(getString(R.string.mefragment_my_fans));

        // Reset so the initial request asks for page 1.
        pageIndex = 1;
        loadData(ConstantEnum.INITDATA);
        initSetting();

    }

    private void initSetting() {
        // The adapter gets the live dataList, the row layout and whichFragment.
        listAdapter = new MyselfFocusAdapter(dataList, FansActivity.this, R.layout.fragment_personal_myself_focus, whichFragment);
        refreshListView.setAdapter(listAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // An empty list turns pull-up into a page-1 pull-down load; otherwise pageIndex
                // goes up by one, for example from 1 to 2.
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
                Intent intent = new Intent(FansActivity.this,PersonDetailsActivity.class);
                // position is shifted down by one to index dataList, so position 1 reads element
                // 0; the user id goes into the extra as a string.
                intent.putExtra("UserID","" + dataList.get(position-1).getUserInfo().getUserID());
                startActivity(intent);
            }
        });
    }

    @OnClick(value = {R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData(final ConstantEnum isPullUp) {
        // There is no loading dialog here; the refresh indicator and toasts are the only feedback.
        OkHttpUtils.get()
                .url(MyUrl.GetAttentionList)
                .addParams("Type","" + whichFragment)
                .addParams("pageIndex",""+pageIndex)
                .addParams("pageSize",""+ PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.MyFocuseEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // A failed pull-up stops the indicator and undoes its increment: a failed
                        // page 2 sets pageIndex back to 1, and the next pull-up asks for page 2
                        // again.
                        switch (isPullUp) {
                            case FROMPULLDOWNREFRESH:
                                refreshListView.onRefreshComplete();
                                break;
                            case FROMPULLUPTOREFRESH:
                                refreshListView.onRefreshComplete();
                                pageIndex--;
                                break;
                            case INITDATA:
                                break;
                        }
                        ToastUtils.showTestToast(FansActivity.this,e.getMessage());
                    }

                    @Override
                    public void onResponse(NetBean.MyFocuseEntity response, int id) {
                        // A null getReResult(), or a null attentions list on a pull-up, throws. The
                        // catch turns that into the parse-failure toast.
                        try {
                            if (response.isReState()) {
                                //加载数据成功
                                switch (isPullUp) {
                                    // Pull-down replaces the list; a null attentions list leaves
                                    // it empty.
                                    case FROMPULLDOWNREFRESH:
                                        dataList.clear();
                                        if (response.getReResult().getAttentions() != null) {
                                            dataList.addAll(response.getReResult().getAttentions());
                                        }
                                        refreshListView.onRefreshComplete();
                                        break;
                                    // Appends the page as is; an empty page adds nothing and
                                    // pageIndex keeps its increment.
                                    case FROMPULLUPTOREFRESH:
                                        dataList.addAll(response.getReResult().getAttentions());
                                        refreshListView.onRefreshComplete();
                                        break;
                                    // The initial load replaces the list like pull-down, but there
                                    // is no indicator to stop.
                                    case INITDATA:
                                        dataList.clear();
                                        if (response.getReResult().getAttentions() != null) {
                                            dataList.addAll(response.getReResult().getAttentions());
                                        }
                                        break;
                                }
                                // Runs for each successful mode once dataList has been updated.
                                listAdapter.notifyDataSetChanged();
                            } else {
                                //加载数据失败
                                switch (isPullUp) {
                                    case FROMPULLDOWNREFRESH:
                                        refreshListView.onRefreshComplete();
                                        break;
                                    case FROMPULLUPTOREFRESH:
                                        refreshListView.onRefreshComplete();
                                        pageIndex--;
                                        break;
                                    case INITDATA:
                                        break;
                                }
                                ToastUtils.showToast(FansActivity.this,response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Parse failures get the same cleanup as a reported failure: the
                            // indicator stops unless this was the initial load, and a pull-up
                            // gives back its increment.
                            if (isPullUp != ConstantEnum.INITDATA) refreshListView.onRefreshComplete();
                            if (isPullUp == ConstantEnum.FROMPULLUPTOREFRESH) pageIndex--;
                            ToastUtils.showToast(FansActivity.this,"数据解析失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Leaves the shared list before the framework teardown; no receiver is registered here, so
        // there is nothing to unregister.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press leaves the shared list; repeats are ignored, and
        // the event still reaches the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
