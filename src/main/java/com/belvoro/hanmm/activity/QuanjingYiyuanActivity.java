/*
 * Shows a paged list of hospital entries loaded from the server and opens a detail screen for a
 * tapped entry. onCreate binds the views and runs initData to build the progress dialog, list,
 * adapter and listeners. Only then does it call getData, whose callbacks use all three. getData
 * requests the page named by pageIndex and either replaces the list (flag 1, for the first load or
 * a pull-down) or appends to it (flag 2, for a pull-up), advancing pageIndex after each accepted
 * page. The activity registers itself in PublicStaticData.activitys_if_dijie_finish and is removed
 * on the back button, the back key and destruction.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.QuanJingYiyuanEntity;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.DensityUtil;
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

public class QuanjingYiyuanActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.quanjingyiyuan_lv)
    PullToRefreshListView quanjingyiyuanLv;
    /**
     * Shown in initData before the first request; each response or error callback dismisses it.
     */
    private MyProgressDialog pd;
    /**
     * Backing list shared with the adapter; it is only changed in place, never reassigned, so
     * notifyDataSetChanged sees every change.
     */
    private List<QuanJingYiyuanEntity.AllViewHospitalListBean> list;
    private YiyuanAdapter adapter;
    /**
     * Next page to request, starting at 1; it is raised only on an accepted response and reset to
     * 1 on pull-down.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanjingyiyuan);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        initData();
        getData(1);
    }

    /**
     * flag 1 replaces the list, and any other value appends. An empty page on an append keeps
     * pageIndex and shows the no-data toast, while an empty page on flag 1 still clears the list.
     * Example: the first load asks for page 1 and sets pageIndex to 2; a pull-up asks for page 2
     * and sets it to 3; a later pull-up that returns nothing leaves it at 3.
     */
    private void getData(final int flag) {
        OkHttpUtils.get()
                .url(MyUrl.GetAllViewHospital)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.QuanJingYiyuanBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(QuanjingYiyuanActivity.this, "网络连接失败");
                        LogUtil.e("########### ", e.toString());
                        pd.dismiss();
                        // Ends the pull animation so the list can be pulled again after a failure.
                        quanjingyiyuanLv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(NetBean.QuanJingYiyuanBean response, int id) {
                        try {
                            if (response.isReState()) {
                                if (response.getReResult().getAllViewHospitalList().size() == 0 && flag != 1) {
                                    ToastUtils.showToast(QuanjingYiyuanActivity.this, getResources().getString(R.string.no_data));
                                } else {
                                    pageIndex++;
                                    if (flag == 1) {
                                        list.clear();
                                    }
                                    list.addAll(response.getReResult().getAllViewHospitalList());
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast(QuanjingYiyuanActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(QuanjingYiyuanActivity.this, "数据解析失败");
                        }
                        quanjingyiyuanLv.onRefreshComplete();
                        pd.dismiss();
                    }
                });
    }

    private void initData() {
        pd = new MyProgressDialog(this);
        pd.show();
        titlebarTvTitle.setText("全景医院");
        titlebarIbGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicStaticData.activitys_if_dijie_finish.remove(QuanjingYiyuanActivity.this);
                finish();
            }
        });
        list = new ArrayList<>();
        adapter = new YiyuanAdapter(list, this, R.layout.item_quanjingyiyuan);
        quanjingyiyuanLv.setAdapter(adapter);
        quanjingyiyuanLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are shifted by one against the list: position 0 is treated as a
                // non-item row, and position n maps to list index n-1. With 3 items, positions 1
                // to 3 open items 0 to 2, and positions 0 and 4 are ignored.
                if (position > 0 && position < list.size() + 1) {
                    Intent intent = new Intent(QuanjingYiyuanActivity.this, QuanjingYiyuanDetailsActivity.class);
                    intent.putExtra("articleId", list.get(position - 1).getArticleId());
                    startActivity(intent);
                }
            }
        });
        quanjingyiyuanLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting before the request makes a pull-down always fetch the first page, and
                // flag 1 then clears what was loaded.
                pageIndex = 1;
                getData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(2);
            }
        });
    }

    private class YiyuanAdapter extends MyCommonAdapter<QuanJingYiyuanEntity.AllViewHospitalListBean> {

        public YiyuanAdapter(List<QuanJingYiyuanEntity.AllViewHospitalListBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_quanjingyiyuan);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            ImageView iv = commentViewHolder.FindViewById(R.id.quanjingyiyuan_iv_image);
            // Image height follows the x value of the screen size at 5/13 with integer division;
            // an x of 1080 gives 5400 / 13 = 415 pixels.
            iv.getLayoutParams().height = DensityUtil.getScreenSize(mContext).x * 5 / 13;
            TextView tv = commentViewHolder.FindViewById(R.id.quanjingyiyuan_tv);
            // The image address is MyUrl.URL followed by the entry's picture path, and the
            // no-image drawable shows while loading and on failure.
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getHospitalPic()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv);
            tv.setText(list.get(position).getArticleTitle());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
