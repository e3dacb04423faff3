/*
 * Shows the notices screen: a title bar, a pull-to-refresh scroll area and a container of notice
 * rows. onCreate registers the activity in the shared list, binds the views, starts a notice-list
 * request, fills the container with rows built from layouts, and sets the pull-to-refresh texts
 * and listener. Every row opens NoticeDetailsActivity without extras. The activity leaves the
 * shared list through the back button, the back key or onDestroy.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.MyBean;
import com.belvoro.hanmm.entity.NoticeInfoListEntity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 通知Activity页面
 */

public class NoticeActivity extends AutoLayoutActivity {

    /**
     * These fields stay non-private so that NoticeActivity$$ViewBinder, in the same package, can
     * assign them.
     */
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.ll_notice)
    protected LinearLayout llNoticeLayout;
    @Bind(R.id.notice_pulltorefresh)
    PullToRefreshScrollView noticePullToRefresh;

    /**
     * The ScrollView inside noticePullToRefresh; it stays null until initSetting runs.
     */
    ScrollView mScrollView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

//        初始化缓存的Activity
        PublicStaticData.activitys_if_dijie_finish.add(this);

        // Must follow setContentView, because the binder looks up the views in the content view
        // that call sets.
        ButterKnife.bind(this);
        viewTitle.setText(R.string.mefragment_notice);
//        加载数据
        loadData();
        // loadData only starts an asynchronous request, so the rows built here appear whatever its
        // outcome.
        initData();
        initSetting();
    }

    /**
     * Builds two groups from activity_notice_item_inflate, the first with two rows and the second
     * with one. Each row is inflated from fragment_personal_myself_focus and added to its group's
     * ll_notice_content_layout before the group goes into llNoticeLayout.
     */
    private void initData() {
        // Both layouts are inflated with no parent, so the layout_ attributes on their root
        // elements are ignored and addView supplies default layout params.
        View noticeLayout = View.inflate(this, R.layout.activity_notice_item_inflate, null);
        View noticeItem = View.inflate(this, R.layout.fragment_personal_myself_focus, null);

        noticeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoticeActivity.this,NoticeDetailsActivity.class);
                NoticeActivity.this.startActivity(intent);
            }
        });
        // Every row hides the city, county and top border views and shows job, publish time and
        // text. Only this first row also sets view_border_single_line visible; the other two leave
        // it at its layout default.
        noticeItem.findViewById(R.id.view_border_line).setVisibility(View.GONE);
        noticeItem.findViewById(R.id.tv_city).setVisibility(View.GONE);
        noticeItem.findViewById(R.id.tv_county).setVisibility(View.GONE);
        noticeItem.findViewById(R.id.tv_job).setVisibility(View.VISIBLE);
        noticeItem.findViewById(R.id.tv_published_time).setVisibility(View.VISIBLE);
        noticeItem.findViewById(R.id.tv_text_content).setVisibility(View.VISIBLE);
        noticeItem.findViewById(R.id.view_border_single_line).setVisibility(View.VISIBLE);
        ((LinearLayout) noticeLayout.findViewById(R.id.ll_notice_content_layout)).addView(noticeItem);

        // noticeLayout still holds the first group, so this second row joins that same group.
        noticeItem = View.inflate(this, R.layout.fragment_personal_myself_focus, null);
        noticeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoticeActivity.this,NoticeDetailsActivity.class);
                NoticeActivity.this.startActivity(intent);
            }
        });
        noticeItem.findViewById(R.id.view_border_line).setVisibility(View.GONE);
        noticeItem.findViewById(R.id.tv_city).setVisibility(View.GONE);
        noticeItem.findViewById(R.id.tv_county).setVisibility(View.GONE);
        noticeItem.findViewById(R.id.tv_job).setVisibility(View.VISIBLE);
        noticeItem.findViewById(R.id.tv_published_time).setVisibility(View.VISIBLE);
        noticeItem.findViewById(R.id.tv_text_content).setVisibility(View.VISIBLE);

        ((LinearLayout) noticeLayout.findViewById(R.id.ll_notice_content_layout)).addView(noticeItem);
        // The first group is attached only after both of its rows are in it.
        llNoticeLayout.addView(noticeLayout);

        // A new container starts the second group, which gets one row.
        noticeLayout = View.inflate(this, R.layout.activity_notice_item_inflate, null);
        noticeItem = View.inflate(this, R.layout.fragment_personal_myself_focus, null);
        noticeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoticeActivity.this,NoticeDetailsActivity.class);
                NoticeActivity.this.startActivity(intent);
            }
        });
        noticeItem.findViewById(R.id.view_border_line).setVisibility(View.GONE);
        noticeItem.findViewById(R.id.tv_city).setVisibility(View.GONE);
        noticeItem.findViewById(R.id.tv_county).setVisibility(View.GONE);
        noticeItem.findViewById(R.id.tv_job).setVisibility(View.VISIBLE);
        noticeItem.findViewById(R.id.tv_published_time).setVisibility(View.VISIBLE);
        noticeItem.findViewById(R.id.tv_text_content).setVisibility(View.VISIBLE);

        ((LinearLayout) noticeLayout.findViewById(R.id.ll_notice_content_layout)).addView(noticeItem);
        llNoticeLayout.addView(noticeLayout);
    }

    private void initSetting() {
        // Sets the three header texts: the one for the last-update time, the one shown while
        // pulling, and the one shown once a release will refresh.
        noticePullToRefresh.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");
        noticePullToRefresh.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        noticePullToRefresh.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");
        noticePullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        // Takes the ScrollView that PullToRefreshScrollView wraps, which is where scrollable
        // content lives.
        mScrollView = noticePullToRefresh.getRefreshableView();
    }

    @OnClick({R.id.titlebar_ib_goback/*后退*/})
    public void onClick(View view) {
        switch (view.getId()) {
            // Unregisters and finishes; onDestroy removes the activity again later.
            case R.id.titlebar_ib_goback://back key
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    /**
     * 加载列表信息
     */
    private void loadData() {
        OkHttpUtils
                .get()
                .url(MyUrl.GetNoticeList)
                .addParams("keyWord", "str")
                .build()
                .execute(new GenericsCallback<MyBean<NoticeInfoListEntity>>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows a fixed toast and logs the exception text.
                        ToastUtils.showToast(NoticeActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(MyBean<NoticeInfoListEntity> response, int id) {
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This runs only for the first back press (repeat count 0); super still runs, so the
        // default back handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Covers every way the activity is destroyed, including exits that use neither back path.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
