/*
 * Shows a paged list of doctor's advice entries fetched with OkHttp, and each row opens
 * DoctorAdviceActivity for its advice id. onCreate binds views, registers with EventBus, then runs
 * initData for the dialog, list, adapter and row clicks, initView for the title and refresh
 * callbacks, and the first getDoctorTipData request. The page counter is reset to 1 by pull-down
 * and by a matching DeleteAdviceEvent, raised by pull-up and lowered when a load fails. A response
 * is applied only if page still equals the page it was sent for; page 1 replaces the list and
 * later pages append.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.DeleteAdviceEvent;
import com.belvoro.hanmm.entity.MyDoctorAdviceEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的医嘱
 */
public class MyDoctorTipActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.my_trip_lv)
    PullToRefreshListView myDoctorTipLv;
    @Bind(R.id.mytrip_rl_no)
    RelativeLayout mytripRlNo;

    private List<MyDoctorAdviceEntity.DoctorAdvicesBean> list;
    private MyDoctorTipAdapter adapter;
    private MyProgressDialog myProgressDialog;
    /**
     * 1-based index sent as pageIndex; each request captures it so replies for an older page can
     * be ignored.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trip);
        ButterKnife.bind(this);
        //注册广播
        EventBus.getDefault().register(this);
        initData();
        initView();
        getDoctorTipData();
    }

    //解注册广播
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog in case a request is still pending when the screen goes away.
        myProgressDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    //订阅事件， 接收到post传送过来的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DeleteAdviceEvent deleteAdviceEvent) {
        // Only events whose message equals this exact text reload from page 1; other
        // DeleteAdviceEvent posts are ignored.
        if ("DeleteAdviceEvent".equals(deleteAdviceEvent.getMsg())) {
            page = 1;
            getDoctorTipData();
        }
    }

    private void initData() {
        myProgressDialog = new MyProgressDialog(MyDoctorTipActivity.this);
        myProgressDialog.show();

        list = new ArrayList<>();
        // The 0 passed as resid is ignored; the adapter always uses item_my_doctor_tip.
        adapter = new MyDoctorTipAdapter(list, this, 0);
        myDoctorTipLv.setAdapter(adapter);
        myDoctorTipLv.setMode(PullToRefreshBase.Mode.BOTH);
        myDoctorTipLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicked positions are offset by one from list: position 0 and positions past
                // list.size() do nothing, and position p opens list.get(p - 1). With 3 rows only
                // positions 1 to 3 act, and position 1 opens the first advice.
                if (position > 0 && position < list.size() + 1) {
                    Intent intent = new Intent(MyDoctorTipActivity.this, DoctorAdviceActivity.class);
                    intent.putExtra("doctorAdviceId", list.get(position - 1).getDoctorAdviceID());
                    startActivity(intent);
                }
            }
        });
    }

    private void initView() {
        mytripRlNo.setVisibility(View.GONE);
        titlebarTvTitle.setText("我的医嘱");
        myDoctorTipLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getDoctorTipData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request; the failure paths in getDoctorTipData step it back.
                page++;
                getDoctorTipData();
            }
        });
    }

    @OnClick({R.id.titlebar_ib_goback})
    public void onViewClicked() {
        // Removes this activity from a shared static collection before finishing.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        this.finish();
    }

    /**
     * 设置适配器
     */
    private class MyDoctorTipAdapter extends MyCommonAdapter<MyDoctorAdviceEntity.DoctorAdvicesBean> {

        public MyDoctorTipAdapter(List<MyDoctorAdviceEntity.DoctorAdvicesBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_my_doctor_tip);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            TextView item_my_doctor_tip_orderNum = commentViewHolder.FindViewById(R.id.item_my_doctor_tip_orderNum);
            ImageView item_my_doctor_tip_iv = commentViewHolder.FindViewById(R.id.item_my_doctor_tip_iv);
            TextView item_my_doctor_tip_hospital = commentViewHolder.FindViewById(R.id.item_my_doctor_tip_hospital);
            TextView item_my_doctor_tip_items = commentViewHolder.FindViewById(R.id.item_my_doctor_tip_items);
            TextView item_my_doctor_tip_context = commentViewHolder.FindViewById(R.id.item_my_doctor_tip_context);

            //设置数据
            item_my_doctor_tip_orderNum.setText("订单号：" + list.get(position).getOrderNo());
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getIcon()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(item_my_doctor_tip_iv);
            item_my_doctor_tip_hospital.setText(list.get(position).getHospitalName());
            item_my_doctor_tip_items.setText(list.get(position).getItem());
            item_my_doctor_tip_context.setText(list.get(position).getIntroduce());
        }
    }

    //请求获取我的医嘱列表
    private void getDoctorTipData() {
        // Same paging parameters as the consult list. The page is captured when the request is
        // built, and a response for a page that is no longer current is ignored.
        final int requestPage = page;
        // pageIndex is taken from page now; the callbacks run later, when page may have changed.
        OkHttpUtils.get().url(MyUrl.GetDoctorAdviceList1).addParams("pageIndex", "" + page).addParams("pageSize", "" + PublicStaticData.PAGESIZE).build().execute(new GenericsCallback<NetBean.MyDoctorAdviceBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(MyDoctorTipActivity.this, "网络连接失败");
                LogUtil.e("########### ", e.toString());
                // Steps page back whenever it is above 1, so a failed page 3 leaves page at 2 and
                // the next pull-up retries 3.
                if (page > 1) page--;
                myProgressDialog.dismiss();
                myDoctorTipLv.onRefreshComplete();
            }

            @Override
            public void onResponse(NetBean.MyDoctorAdviceBean response, int id) {
                // A reply for a page that is no longer current only stops the spinner and dialog;
                // a page-2 reply arriving after pull-down reset page to 1 is discarded.
                if (requestPage != page) {
                    myDoctorTipLv.onRefreshComplete();
                    myProgressDialog.dismiss();
                    return;
                }
                try {
                    if (response.isReState()) {
                        // Page 1 replaces the rows; later pages append.
                        if (page == 1) list.clear();
                        list.addAll(response.getReResult().getDoctorAdvices());
                        adapter.notifyDataSetChanged();
                    } else {
                        if (page > 1) page--;
                        ToastUtils.showToast(MyDoctorTipActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    // Any exception while reading the response counts as a parse failure and
                    // undoes the page advance.
                    adapter.notifyDataSetChanged();
                    if (page > 1) page--;
                    ToastUtils.showToast(MyDoctorTipActivity.this, "数据解析失败");
                }
                // Completion runs after every non-stale path, including the error-message and
                // catch branches.
                myDoctorTipLv.onRefreshComplete();
                myProgressDialog.dismiss();
            }
        });
    }


}
