/*
 * Shows the user's orders as five pages in a ViewPager tied to a TabLayout whose titles match the
 * pages in order. initView registers three broadcast receivers, sets up the title bar and go-back
 * button, builds the fragment and title lists, then opens the page named by the intent's isPay
 * extra. The receivers only move the pager, and one of them also refreshes the paid page; all
 * three are unregistered in onDestroy. The activity sits in a shared static list from onCreate
 * until it is left or destroyed.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.fragment.myorder.AllOrderFragment;
import com.belvoro.hanmm.fragment.myorder.CancleOrderFragment;
import com.belvoro.hanmm.fragment.myorder.NoEvaluateFragment;
import com.belvoro.hanmm.fragment.myorder.NoPayFragment;
import com.belvoro.hanmm.fragment.myorder.PayOrderFragment;
import com.belvoro.hanmm.myadapter.MyFragmentPagerAdapter;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.myorder_tab)
    TabLayout myorderTab;
    @Bind(R.id.myorder_vp)
    ViewPager myorderVp;

    /**
     * list and titles are index-aligned, and position 2 must stay a PayOrderFragment because
     * receiver casts list.get(2).
     */
    private MyFragmentPagerAdapter adapter;
    private List<Fragment> list = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        ButterKnife.bind(this);

        PublicStaticData.activitys_if_dijie_finish.add(this);

        initView();
    }

    private void initView() {

        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.hmm.yiquxiao");
        // Each of the three receivers is registered once here and unregistered without a check in
        // onDestroy, so this registration and those calls must stay paired.
        registerReceiver(receiver, filter);

        waitingCommentReceiver=new WaitingCommentReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.waitingcomment");
        registerReceiver(waitingCommentReceiver,intentFilter);

        IntentFilter intentFilter1=new IntentFilter();
        intentFilter1.addAction("com.myorder");
        registerReceiver(receiver1,intentFilter1);

        titlebarTvTitle.setText("我的订单");

        titlebarIbGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicStaticData.activitys_if_dijie_finish.remove(MyOrderActivity.this);
                MyOrderActivity.this.finish();
            }
        });

        titles.add("全部");
        titles.add("待付款");
        titles.add("已付款");
        titles.add("已取消");
        titles.add("待评价");

        myorderTab.addTab(myorderTab.newTab().setText(titles.get(0)));
        myorderTab.addTab(myorderTab.newTab().setText(titles.get(1)));
        myorderTab.addTab(myorderTab.newTab().setText(titles.get(2)));
        myorderTab.addTab(myorderTab.newTab().setText(titles.get(3)));
        myorderTab.addTab(myorderTab.newTab().setText(titles.get(4)));

        list.add(new AllOrderFragment());
        list.add(new NoPayFragment());
        list.add(new PayOrderFragment());
        list.add(new CancleOrderFragment());
        list.add(new NoEvaluateFragment());

        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list, titles);

        myorderVp.setAdapter(adapter);
        // setupWithViewPager links the two so a tab tap changes page and a swipe moves the
        // selection; setTabsFromPagerAdapter then fills the tabs from the adapter, which holds the
        // same titles list.
        myorderTab.setupWithViewPager(myorderVp);
        myorderTab.setTabsFromPagerAdapter(adapter);

        // isPay defaults to 0, so a plain launch opens the first page, and the pager clamps values
        // past the last index to page 4.
        if (getIntent()!=null){
            myorderVp.setCurrentItem(getIntent().getIntExtra("isPay",0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls myorderVp before the receivers are unregistered, which is why
        // WaitingCommentReceiver checks for null; receiver and receiver1 have no such check.
        ButterKnife.unbind(this);
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        unregisterReceiver(receiver);
        unregisterReceiver(receiver1);
        unregisterReceiver(waitingCommentReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    //广播接收者
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The paid page loads itself when first shown; one loaded before is reloaded.
            PayOrderFragment fragment = (PayOrderFragment) list.get(2);
            // The flag is read before switching pages so it reflects the state before this
            // broadcast; e.g. isPay 2 with loaded false only switches, while with loaded true it
            // also calls refreshData. Other isPay values only switch.
            boolean loaded = fragment.hasLoadedOnce();
            myorderVp.setCurrentItem(intent.getIntExtra("isPay",0));
            if (intent.getIntExtra("isPay",0)==2 && loaded){
                fragment.refreshData();
            }
        }
    };
    BroadcastReceiver receiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any com.myorder broadcast moves to page 1, the second tab, and ignores its extras.
            myorderVp.setCurrentItem(1);
        }
    };

    /**
     * Handles com.waitingcomment broadcasts by moving to the isPay page (default 0); unlike
     * receiver, it first checks for an unbound pager.
     */
    public class WaitingCommentReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (myorderVp!=null){
                myorderVp.setCurrentItem(intent.getIntExtra("isPay",0));
            }
        }
    }

    private WaitingCommentReceiver waitingCommentReceiver;
}
