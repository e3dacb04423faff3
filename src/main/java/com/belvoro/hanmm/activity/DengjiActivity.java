/*
 * Shows the user-level rules screen: three lists (daily experience, one-time experience and
 * deductions) stacked inside one scroll view and filled from a single GET request. onCreate
 * registers the activity in the shared PublicStaticData list, binds the views, builds three empty
 * lists each wrapped by its own adapter, then starts the request. The response callback clears and
 * refills those same list objects in place and notifies the adapters, so the lists must exist
 * before getData runs. The title back button, the hardware back key and onDestroy each remove the
 * activity from the shared list.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.DengjiEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DengjiActivity extends AutoLayoutActivity {

    @Bind(R.id.dengji_lv_diary)
    ListViewForScrollView dengjiLvDiary;
    @Bind(R.id.dengji_lv_once)
    ListViewForScrollView dengjiLvOnce;
    @Bind(R.id.dengji_lv_kouchu)
    ListViewForScrollView dengjiLvKouchu;
    @Bind(R.id.dengji_scv)
    ScrollView scv;
    /**
     * Backing data for the three sections; created once in initData and afterwards only cleared
     * and refilled, never reassigned.
     */
    private List<DengjiEntity.DailyExpBean> list_diary;
    private List<DengjiEntity.OnceExpBean> list_once;
    private List<DengjiEntity.ReduceExpBean> list_kouchu;
    /**
     * One adapter per section, each given its matching list from above.
     */
    private DiaryAdapter adapter_diary;
    private OnceAdapter adapter_once;
    private KouchuAdapter adapter_kouchu;
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound ids can be found, and
        // binding must precede initData, which writes to those views.
        setContentView(R.layout.dengji);
        // Added to the shared activity list; both exit paths (title back button and hardware back)
        // and onDestroy remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        initData();
        // getData comes last because its callback uses the lists and adapters set up by initData.
        getData();
    }

    private void initData() {
        titlebarTvTitle.setText("用户级别");
        list_diary = new ArrayList<>();
        list_once = new ArrayList<>();
        list_kouchu = new ArrayList<>();
        adapter_diary = new DiaryAdapter(list_diary, this, R.layout.item_dengji);
        adapter_once = new OnceAdapter(list_once, this, R.layout.item_dengji);
        adapter_kouchu = new KouchuAdapter(list_kouchu, this, R.layout.item_dengji);

        dengjiLvDiary.setAdapter(adapter_diary);
        dengjiLvOnce.setAdapter(adapter_once);
        dengjiLvKouchu.setAdapter(adapter_kouchu);
    }


    private void getData() {
        // No query parameters are sent; the body is parsed into NetBean.DengjiBean by the generic
        // JSON callback.
        OkHttpUtils.get()
                .url(MyUrl.GetUserRules)
                .build()
                .execute(new GenericsCallback<NetBean.DengjiBean>
                        (new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure leaves whatever the lists already held and only shows
                        // a toast and logs the exception.
                        ToastUtils.showToast(DengjiActivity.this, "网络连接失败");
                        LogUtil.e("########### ", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.DengjiBean response, int id) {
                        try {
                            // When the server reports failure, the lists keep their previous
                            // contents and the server's message is shown instead.
                            if (response.isReState()) {
                                // Clearing first means a repeated load replaces rows instead of
                                // appending duplicates.
                                list_diary.clear();
                                list_once.clear();
                                list_kouchu.clear();
                                // A null result or null sub-list throws here and lands in the
                                // catch. The lists may then already be cleared or partly filled,
                                // so the catch notifies the adapters as well.
                                list_diary.addAll(response.getReResult().getDailyExp());
                                list_once.addAll(response.getReResult().getOnceExp());
                                list_kouchu.addAll(response.getReResult().getReduceExp());
                                adapter_diary.notifyDataSetChanged();
                                adapter_once.notifyDataSetChanged();
                                adapter_kouchu.notifyDataSetChanged();
                                // After the nested lists change height, the scroll view is put
                                // back at the top.
                                scv.scrollTo(0,0);
                            } else {
                                ToastUtils.showToast(DengjiActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            adapter_diary.notifyDataSetChanged();
                            adapter_once.notifyDataSetChanged();
                            adapter_kouchu.notifyDataSetChanged();
                            // Any exception from the try block lands here, including one from
                            // notifying or scrolling, not only a bad response shape.
                            ToastUtils.showToast(DengjiActivity.this, "数据解析失败");
                        }

                    }
                });

    }

    @OnClick(R.id.titlebar_ib_goback)
    public void onClick() {
        // Removed before finish; onDestroy repeats the removal later.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        finish();
    }

    /**
     * Renders one daily-experience row: 1-based row number, project name, experience with a
     * leading plus, and the upper limit. For example position 0 with exp 5 and upper 0 shows 1,
     * the name, +5 and 无上限 (no limit).
     */
    public class DiaryAdapter extends MyCommonAdapter<DengjiEntity.DailyExpBean> {


        public DiaryAdapter(List<DengjiEntity.DailyExpBean> list, Context mContext, int resid) {
            // Each adapter constructor passes R.layout.item_dengji to its superclass whatever
            // resid it receives.
            super(list, mContext, R.layout.item_dengji);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            TextView item_dengji_tv1 = commentViewHolder.FindViewById(R.id.item_dengji_tv1);
            TextView item_dengji_tv2 = commentViewHolder.FindViewById(R.id.item_dengji_tv2);
            TextView item_dengji_tv3 = commentViewHolder.FindViewById(R.id.item_dengji_tv3);
            TextView item_dengji_tv4 = commentViewHolder.FindViewById(R.id.item_dengji_tv4);
            item_dengji_tv1.setText("" + (position + 1));
            item_dengji_tv2.setText(list.get(position).getProjectName());
            item_dengji_tv3.setText("+" + list.get(position).getExp());
            // An upper value of 0 is displayed as no limit rather than as the number 0.
            if (list.get(position).getUpper() == 0) {
                item_dengji_tv4.setText("无上限");
            } else {
                item_dengji_tv4.setText("" + list.get(position).getUpper());
            }
        }
    }

    /**
     * Same row layout as the daily list, but the fourth column shows the remark text instead of an
     * upper limit.
     */
    public class OnceAdapter extends MyCommonAdapter<DengjiEntity.OnceExpBean> {


        public OnceAdapter(List<DengjiEntity.OnceExpBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_dengji);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            TextView item_dengji_tv1 = commentViewHolder.FindViewById(R.id.item_dengji_tv1);
            TextView item_dengji_tv2 = commentViewHolder.FindViewById(R.id.item_dengji_tv2);
            TextView item_dengji_tv3 = commentViewHolder.FindViewById(R.id.item_dengji_tv3);
            TextView item_dengji_tv4 = commentViewHolder.FindViewById(R.id.item_dengji_tv4);
            item_dengji_tv1.setText("" + (position + 1));
            item_dengji_tv2.setText(list.get(position).getProjectName());
            item_dengji_tv3.setText("+" + list.get(position).getExp());
            item_dengji_tv4.setText(list.get(position).getRemark());
        }
    }

    /**
     * Deduction rows print exp with no added plus sign, unlike the other two lists, and use the
     * same 0-means-no-limit rule for the upper column.
     */
    public class KouchuAdapter extends MyCommonAdapter<DengjiEntity.ReduceExpBean> {


        public KouchuAdapter(List<DengjiEntity.ReduceExpBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_dengji);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            TextView item_dengji_tv1 = commentViewHolder.FindViewById(R.id.item_dengji_tv1);
            TextView item_dengji_tv2 = commentViewHolder.FindViewById(R.id.item_dengji_tv2);
            TextView item_dengji_tv3 = commentViewHolder.FindViewById(R.id.item_dengji_tv3);
            TextView item_dengji_tv4 = commentViewHolder.FindViewById(R.id.item_dengji_tv4);
            item_dengji_tv1.setText("" + (position + 1));
            item_dengji_tv2.setText(list.get(position).getProjectName());
            item_dengji_tv3.setText("" + list.get(position).getExp());
            if (list.get(position).getUpper() == 0) {
                item_dengji_tv4.setText("无上限");
            } else {
                item_dengji_tv4.setText("" + list.get(position).getUpper());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press removes the activity; the call still falls
        // through to super so normal back handling is kept.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Also covers finishes that do not go through either back path, so the shared list does
        // not keep a destroyed activity.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
