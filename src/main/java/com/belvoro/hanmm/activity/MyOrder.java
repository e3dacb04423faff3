/*
 * Shows the user's orders as five swipeable pages under a row of five text tabs, keeping the
 * highlighted tab in step with the visible page. initViewPager builds the page fragments in a
 * fixed order whose indexes are the int constants, and both tab clicks and page swipes end in
 * resetTabCard, which repaints all five tabs. The starting page comes from the intent's isPay
 * extra, and a type extra of 5, two broadcast receivers and three activity results can later
 * switch pages and make a page reload. The activity sits in a shared static list from onCreate
 * until it is left or destroyed.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.fragment.AllOrderFragment;
import com.belvoro.hanmm.fragment.CancelOrderFragment;
import com.belvoro.hanmm.fragment.CanceledOrderFragment;
import com.belvoro.hanmm.fragment.FinishOrderFragment;
import com.belvoro.hanmm.fragment.NoPayOrderFragment;
import com.belvoro.hanmm.myadapter.CommentAndFocusTabCardAdapter;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrder extends AutoLayoutActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields through MyOrder$$ViewBinder, which writes
     * them directly, so they cannot be private.
     */
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.viewpager)
    protected ViewPager viewPager;
    @Bind(R.id.tv_tabcard_first)
    protected TextView tvAllOrder;
    @Bind(R.id.tv_tabcard_second)
    protected TextView tvFinishOrder;
    @Bind(R.id.tv_tabcard_third)
    protected TextView tvNoPayOrder;
    @Bind(R.id.tv_tabcard_fourth)
    protected TextView tvPayOrder;
    @Bind(R.id.tv_tabcard_fifth)
    protected TextView tvCancelOrder;

    /**
     * The page at each position is the one added at that index in initViewPager: 0
     * AllOrderFragment, 1 FinishOrderFragment, 2 NoPayOrderFragment, 3 CanceledOrderFragment, 4
     * CancelOrderFragment.
     */
    private CommentAndFocusTabCardAdapter viewPagerAdapter;
    private List<Fragment> fragmentList;
    private AllOrderFragment allOrderFragment;
    private FinishOrderFragment noPayOrderFragment;
    private NoPayOrderFragment payOrderFragment;
    private CanceledOrderFragment cancelOrderFragment;
    private CancelOrderFragment toevaluateFragment;

    /**
     * These are page indexes into fragmentList and flags for resetTabCard, and they must equal the
     * add order in initViewPager, since onActivityResult and WaitingCommentReceiver cast the
     * fragment at ALLORDER, NOPAYORDER and CANCELORDER to a fixed type.
     */
    public static final int ALLORDER=0;
    public static final int FINISHORDER=1;
    public static final int NOPAYORDER=2;
    public static final int PAYORDER=3;
    public static final int CANCELORDER=4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Adds this activity to a shared static list. The go-back button, the first back key
        // press and onDestroy remove it.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must come after setContentView because the binder looks every view up in the
        // content just set, and initViewPager below needs viewPager.
        ButterKnife.bind(this);

        viewTitle.setText(R.string.mefragment_myself_order_form);
        initViewPager();

        // The isPay extra defaults to 0, so a plain launch opens the first page. resetTabCard is
        // also called directly because setCurrentItem(0) on a fresh pager is no page change and
        // fires no onPageSelected. ViewPager clamps out-of-range values, e.g. 7 shows page 4,
        // while resetTabCard(7) then highlights no tab.
        if (getIntent() != null) {
            viewPager.setCurrentItem(getIntent().getIntExtra("isPay", 0));
            resetTabCard(getIntent().getIntExtra("isPay", 0));
        }

        // A type extra of 5 (default 1) overrides isPay with the last page; if that page was not
        // already showing, onPageSelected updates the tabs. The load goes to the instance held in
        // toevaluateFragment, with page index 1 set first.
        if (getIntent()!=null&&viewPager!=null&&toevaluateFragment!=null&&getIntent().getIntExtra("type",1)==5){
            viewPager.setCurrentItem(CANCELORDER);
            toevaluateFragment.setPageIndex(1);
            toevaluateFragment.loadData(ConstantEnum.INITDATA);
        }

        // Receivers are registered last, once viewPager and the tab views they touch are bound.
        initReceiver();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // The order of the adds below fixes each fragment's page index; every call builds a new
        // list and new fragments, and onCreate is the only caller.
        fragmentList = new ArrayList<>();
        allOrderFragment = new AllOrderFragment();
        noPayOrderFragment = new FinishOrderFragment();
        payOrderFragment = new NoPayOrderFragment();
        cancelOrderFragment = new CanceledOrderFragment();
        toevaluateFragment = new CancelOrderFragment();

        fragmentList.add(allOrderFragment);
        fragmentList.add(noPayOrderFragment);
        fragmentList.add(payOrderFragment);
        fragmentList.add(cancelOrderFragment);
        fragmentList.add(toevaluateFragment);

        viewPagerAdapter = new CommentAndFocusTabCardAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragmentList(fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        // Swipes reach resetTabCard through onPageSelected, so the tab highlight follows the page
        // without going through onClick.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                resetTabCard(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.tv_tabcard_first, R.id.tv_tabcard_second, R.id.tv_tabcard_third, R.id.tv_tabcard_fourth, R.id.titlebar_ib_goback,R.id.tv_tabcard_fifth})
    public void onClick(View view) {
        // Each tab repaints the tabs and then changes page; when the page really changes,
        // onPageSelected repaints them again with the same flag, which gives the same result.
        switch (view.getId()) {
            case R.id.tv_tabcard_first:
                resetTabCard(ALLORDER);
                viewPager.setCurrentItem(ALLORDER);
                break;
            case R.id.tv_tabcard_second:
                resetTabCard(FINISHORDER);
                viewPager.setCurrentItem(FINISHORDER);
                break;
            case R.id.tv_tabcard_third:
                resetTabCard(NOPAYORDER);
                viewPager.setCurrentItem(NOPAYORDER);
                break;
            case R.id.tv_tabcard_fourth:
                resetTabCard(PAYORDER);
                viewPager.setCurrentItem(PAYORDER);
                break;
            case R.id.tv_tabcard_fifth:
                resetTabCard(CANCELORDER);
                viewPager.setCurrentItem(CANCELORDER);
                break;
            // onDestroy removes the activity from the static list again later.
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    /**
     * @param flag 重置tabCard状态
     *             0代表全部订单，1代表待付款，2代表已付款，
     *             3代表已取消，4代表待评价
     */
    public void resetTabCard(int flag) {
        // All five tabs are first painted plain (c_333333 text on white), then only the tab
        // matching flag gets c_ffa8b7 text and the bottom_border_tabcard background; a flag
        // outside 0 to 4 leaves every tab plain.
        tvAllOrder.setTextColor(getResources().getColor(R.color.c_333333));
        tvAllOrder.setBackgroundColor(Color.parseColor("#FFFFFF"));

        tvFinishOrder.setTextColor(getResources().getColor(R.color.c_333333));
        tvFinishOrder.setBackgroundColor(Color.parseColor("#FFFFFF"));

        tvNoPayOrder.setTextColor(getResources().getColor(R.color.c_333333));
        tvNoPayOrder.setBackgroundColor(Color.parseColor("#FFFFFF"));

        tvPayOrder.setTextColor(getResources().getColor(R.color.c_333333));
        tvPayOrder.setBackgroundColor(Color.parseColor("#FFFFFF"));

        tvCancelOrder.setTextColor(getResources().getColor(R.color.c_333333));
        tvCancelOrder.setBackgroundColor(Color.parseColor("#FFFFFF"));

        switch (flag) {
            case ALLORDER:
                tvAllOrder.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tvAllOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
            case FINISHORDER:
                tvFinishOrder.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tvFinishOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
            case NOPAYORDER:
                tvNoPayOrder.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tvNoPayOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
            case PAYORDER:
                tvPayOrder.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tvPayOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
            case CANCELORDER:
                tvCancelOrder.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tvCancelOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each handled result needs RESULT_OK plus one of three request codes: 2004 reloads the
        // last page, 2000 the first and 2002 the third; any other code changes nothing here.
        if (requestCode == 2004 && resultCode == RESULT_OK) {

            viewPager.setCurrentItem(CANCELORDER);

            // The fragment is taken from the adapter's instantiateItem for that position rather
            // than from the field and cast to the type added at that index; the field check only
            // decides whether the call is made.
            if (toevaluateFragment != null) {
                ((CancelOrderFragment) viewPager.getAdapter().instantiateItem(viewPager, CANCELORDER)).loadData(ConstantEnum.INITDATA);
            }
        }

        if (requestCode == 2000 && resultCode == RESULT_OK) {

            viewPager.setCurrentItem(ALLORDER);

            if (allOrderFragment != null) {
                ((AllOrderFragment) viewPager.getAdapter().instantiateItem(viewPager, ALLORDER)).loadData(ConstantEnum.INITDATA);
            }
        }

        if (requestCode == 2002 && resultCode == RESULT_OK) {

            viewPager.setCurrentItem(NOPAYORDER);

            if (payOrderFragment != null) {
                ((NoPayOrderFragment) viewPager.getAdapter().instantiateItem(viewPager, NOPAYORDER)).loadData(ConstantEnum.INITDATA);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        // Each receiver is unregistered only when set, and waitingCommentReceiver stays null until
        // initReceiver runs at the end of onCreate.
        if (receiver!=null)
            unregisterReceiver(receiver);
        if (waitingCommentReceiver!=null)
            unregisterReceiver(waitingCommentReceiver);
    }

    private WaitingCommentReceiver waitingCommentReceiver;
    /**
     * 广播接收者，切换到指定页面并刷新标签状态
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the com.hmm.yiquxiao action moves to the page in its isPay extra
            // (default 0) and also sets the tabs directly, since an unchanged page fires no
            // onPageSelected.
            viewPager.setCurrentItem(intent.getIntExtra("isPay", 0));
            resetTabCard(intent.getIntExtra("isPay", 0));
        }
    };

    /**
     * Both receivers are registered on this activity, so they act only between this call and
     * onDestroy, and each needs viewPager and the tab views to be bound.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.hmm.yiquxiao");
        registerReceiver(receiver, filter);


        waitingCommentReceiver=new WaitingCommentReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.waitingcomment");
        registerReceiver(waitingCommentReceiver,intentFilter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key removes the activity from the static list, because
        // held-key repeats have a nonzero count; returning super's result keeps the usual back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles com.waitingcomment broadcasts: only a type extra of 5 (default 1) acts, switching to
     * the last page and reloading, from page index 1, the instance the adapter returns for it; any
     * other type does nothing.
     */
    public class WaitingCommentReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (viewPager!=null&&toevaluateFragment!=null&&intent.getIntExtra("type",1)==5){
                viewPager.setCurrentItem(CANCELORDER);
                CancelOrderFragment shown = (CancelOrderFragment) viewPager.getAdapter().instantiateItem(viewPager, CANCELORDER);
                shown.setPageIndex(1);
                shown.loadData(ConstantEnum.INITDATA);
            }
        }
    }
}
