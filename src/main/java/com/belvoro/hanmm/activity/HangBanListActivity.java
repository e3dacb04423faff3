package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetPickUpListEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.HangBanListAdapter;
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
 * 航班信息
 */
public class HangBanListActivity extends AutoLayoutActivity {

    private static final int JIEJI = 1;
    private static final int SONGJI = 2;
    private static final int YILIAO = 3;
    @Bind(R.id.activity_hangbanlist_et_sousuo)
    EditText activityHangbanlistEtSousuo;
    @Bind(R.id.home_rg)
    LinearLayout homeRg;
    @Bind(R.id.hblist_setting)
    ImageButton hblistSetting;
    @Bind(R.id.hblist_iv_jieji_red_dot)
    ImageView hblistIvJiejiRedDot;
    @Bind(R.id.activity_hangbanlist_rl_jieji)
    RelativeLayout activityHangbanlistRlJieji;
    @Bind(R.id.hblist_iv_songji_red_dot)
    ImageView hblistIvSongjiRedDot;
    @Bind(R.id.activity_hangbanlist_rl_songji)
    RelativeLayout activityHangbanlistRlSongji;
    @Bind(R.id.hblist_iv_yiliao_red_dot)
    ImageView hblistIvYiliaoRedDot;
    @Bind(R.id.activity_hangbanlist_rl_yiliao)
    RelativeLayout activityHangbanlistRlYiliao;
    @Bind(R.id.lv_hangbanlist)
    PullToRefreshListView lvHangbanlist;

    @Bind(R.id.hangbanlist_tv_jieji)
    TextView hangbanlistTvJieji;
    @Bind(R.id.hangbanlist_tv_songji)
    TextView hangbanlistTvSongji;
    @Bind(R.id.hangbanlist_tv_yiliao)
    TextView hangbanlistTvYiliao;
    private MyProgressDialog myProgressDialog;

    private int pickUpType = 1;
    private int pageIndex = 1;
    private List<GetPickUpListEntity.ServersBean> pList = new ArrayList<>();
    private HangBanListAdapter hangBanListAdapter;

    private boolean isNoData = false;
    private boolean isLoad = false;
    private FlightReceiver flightReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangbanlist);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);

        myProgressDialog = new MyProgressDialog(this);
        setData();
        initReceiver();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getPickUpUnRead();
        isNoData = false;
        isLoad = false;
        myProgressDialog.show();
        pageIndex = 1;
        if (getIntent() != null && getIntent().getIntExtra("type", 0) == 1) {
            pickUpType = 1;
            getPickUpList();
            selectTabCard(JIEJI);
        } else if (getIntent() != null && getIntent().getIntExtra("type", 0) == 2) {
            pickUpType = 2;
            getPickUpList();
            selectTabCard(SONGJI);
        } else if (getIntent() != null && getIntent().getIntExtra("type", 0) == 3) {
            pickUpType = 3;
            getPickUpList();
            selectTabCard(YILIAO);
        } else {
            getPickUpList();
        }
        if (getIntent() != null) {
            getIntent().removeExtra("type");
        }

    }

    private void setData() {
        // 设置右边的点击事件
        activityHangbanlistEtSousuo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = activityHangbanlistEtSousuo.getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() > activityHangbanlistEtSousuo.getWidth() - activityHangbanlistEtSousuo.getPaddingRight() - drawable.getIntrinsicWidth()) {
                        myProgressDialog.show();
                        isLoad = false;
                        isNoData = false;
                        pageIndex = 1;
                        getPickUpList();
                    }
                }
                return false;
            }
        });

        // 适配器
        hangBanListAdapter = new HangBanListAdapter(pList, this, R.layout.item_hangbaninfo);
        lvHangbanlist.setAdapter(hangBanListAdapter);


        lvHangbanlist.setMode(PullToRefreshBase.Mode.BOTH);
        lvHangbanlist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新，重置刷新状态，清空原数据，加载第一页
                isLoad = false;
                isNoData = false;
                pageIndex = 1;
                getPickUpList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载下一页数据
                isLoad = true;
                if (!isNoData)
                    pageIndex++;
                getPickUpList();
            }
        });

        lvHangbanlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pickUpType == 3) {
                    Intent intent = new Intent(HangBanListActivity.this, HBShuttleActivity.class);
                    intent.putExtra("orderID", pList.get(position - 1).getOrderID() + "");
                    intent.putExtra("dataID", pList.get(position - 1).getDataID() + "");
                    intent.putExtra("serverType", "3");
                    startActivity(intent);
                } else if (pickUpType == 1) {
                    Intent intent = new Intent(HangBanListActivity.this, HBServiceShuttleActivity.class);
                    intent.putExtra("orderID", pList.get(position - 1).getOrderID() + "");
                    intent.putExtra("dataID", pList.get(position - 1).getDataID() + "");
                    intent.putExtra("serverType", "1");
                    startActivity(intent);
                } else if (pickUpType == 2) {
                    Intent intent = new Intent(HangBanListActivity.this, HBServiceShuttleActivity.class);
                    intent.putExtra("orderID", pList.get(position - 1).getOrderID() + "");
                    intent.putExtra("dataID", pList.get(position - 1).getDataID() + "");
                    intent.putExtra("serverType", "2");
                    startActivity(intent);
                }

            }
        });
    }


    @OnClick({R.id.hblist_setting, R.id.activity_hangbanlist_rl_jieji, R.id.activity_hangbanlist_rl_songji, R.id.activity_hangbanlist_rl_yiliao})
    public void onClick(View view) {
        isLoad = false;
        isNoData = false;
        myProgressDialog.show();
        pageIndex = 1;
        switch (view.getId()) {
            case R.id.hblist_setting:
                Intent intent = new Intent(this, HanbanSetting.class);
                startActivity(intent);
                break;
            case R.id.activity_hangbanlist_rl_jieji:
                pickUpType = 1;
                getPickUpList();
                selectTabCard(JIEJI);
                break;
            case R.id.activity_hangbanlist_rl_songji:
                pickUpType = 2;
                getPickUpList();
                selectTabCard(SONGJI);
                break;
            case R.id.activity_hangbanlist_rl_yiliao:
                pickUpType = 3;
                getPickUpList();
                selectTabCard(YILIAO);
                break;

        }
    }

    /**
     * 获取接送机列表
     */
    private void getPickUpList() {
        OkHttpUtils
                .get()
                .url(MyUrl.GET_PICKUP_LIST)
                .addParams("pageIndex", pageIndex + "") // 当前一页
                .addParams("pageSize", PublicStaticData.PAGESIZE1 + "") // 页面数量
                .addParams("serverType", pickUpType + "") // 1接机 2 送机 3 医疗
                .addParams("keyWord", activityHangbanlistEtSousuo.getText().toString()) // 关键字
                .build()
                .execute(new GenericsCallback<NetBean.GetPickUpListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        if (isLoad && !isNoData) {
                            pageIndex--;
                        }
                        lvHangbanlist.onRefreshComplete();
                        ToastUtils.showToast(HangBanListActivity.this, getString(R.string.network_connection_failure));
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetPickUpListBean response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            if (response.isReState()) {

                                if (response.getReResult().getServers().size() == 0 && isLoad) {
                                    isNoData = true;
                                    ToastUtils.showToast(HangBanListActivity.this, getResources().getString(R.string.no_data));
                                } else {
                                    if (pageIndex == 1) {
                                        pList.clear();
                                    }
                                    pList.addAll(response.getReResult().getServers());
                                    hangBanListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast(HangBanListActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(HangBanListActivity.this, getString(R.string.data_parsing_failure));
                        }

                        lvHangbanlist.onRefreshComplete();
                    }
                });
    }

    /**
     * 获取未读数量
     */
    private void getPickUpUnRead() {
        OkHttpUtils
                .get()
                .url(MyUrl.GET_PICK_UP_UN_READ)
                .build()
                .execute(new GenericsCallback<NetBean.GetPickUpUnReadBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(HangBanListActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetPickUpUnReadBean response, int id) {
                        try {
                            if (response.isReState()) {
                                if (response.getReResult().getComeUnReadCount() > 0) {
                                    hblistIvJiejiRedDot.setVisibility(View.VISIBLE);
                                } else {
                                    hblistIvJiejiRedDot.setVisibility(View.GONE);
                                }

                                if (response.getReResult().getLeaveUnReadCount() > 0) {
                                    hblistIvSongjiRedDot.setVisibility(View.VISIBLE);
                                } else {
                                    hblistIvSongjiRedDot.setVisibility(View.GONE);
                                }

                                if (response.getReResult().getMedicalUnReadCount() > 0) {
                                    hblistIvYiliaoRedDot.setVisibility(View.VISIBLE);
                                } else {
                                    hblistIvYiliaoRedDot.setVisibility(View.GONE);
                                }

                            } else {
                                ToastUtils.showToast(HangBanListActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(HangBanListActivity.this, "数据解析失败");
                        }

                    }
                });

    }

    private void initReceiver() {
        //注册广播
        flightReceiver = new FlightReceiver();
        IntentFilter flightIntentFilter = new IntentFilter();
        flightIntentFilter.addAction("com.hangbannotice");
        registerReceiver(flightReceiver, flightIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        //取消
        unregisterReceiver(flightReceiver);
    }


    public class FlightReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getPickUpUnRead();
            isNoData = false;
            isLoad = false;

            if (intent != null) {
                if (intent.getIntExtra("type", 0) == 1) {
                    myProgressDialog.show();
                    pageIndex = 1;
                    pickUpType = 1;
                    getPickUpList();
                    selectTabCard(JIEJI);
                } else if (intent.getIntExtra("type", 0) == 2) {
                    myProgressDialog.show();
                    pageIndex = 1;
                    pickUpType = 2;
                    getPickUpList();
                    selectTabCard(SONGJI);
                } else if (intent.getIntExtra("type", 0) == 3) {
                    myProgressDialog.show();
                    pageIndex = 1;
                    pickUpType = 3;
                    getPickUpList();
                    selectTabCard(YILIAO);
                }
            }

        }
    }

    public void selectTabCard(int whichTabCard) {
        activityHangbanlistRlJieji.setBackgroundResource(R.drawable.shop_rb_goods_nor);
        hangbanlistTvJieji.setTextColor(getResources().getColor(R.color.c_333333));

        activityHangbanlistRlSongji.setBackgroundResource(R.drawable.bg_wirte_border_gray);
        hangbanlistTvSongji.setTextColor(getResources().getColor(R.color.c_333333));

        activityHangbanlistRlYiliao.setBackgroundResource(R.drawable.shop_rb_project_nor);
        hangbanlistTvYiliao.setTextColor(getResources().getColor(R.color.c_333333));
        switch (whichTabCard) {
            case JIEJI:
                activityHangbanlistRlJieji.setBackgroundResource(R.drawable.shop_rb_goods_select);
                hangbanlistTvJieji.setTextColor(getResources().getColor(R.color.white));
                break;
            case SONGJI:
                activityHangbanlistRlSongji.setBackgroundResource(R.drawable.bg_pink);
                hangbanlistTvSongji.setTextColor(getResources().getColor(R.color.white));
                break;
            case YILIAO:
                activityHangbanlistRlYiliao.setBackgroundResource(R.drawable.shop_rb_project_select);
                hangbanlistTvYiliao.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * 返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }

        return super.onKeyDown(keyCode, event);
    }
}
