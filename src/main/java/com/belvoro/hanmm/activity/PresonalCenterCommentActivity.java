/*
 * Shows received and sent comments as two PersonalCommentFragment pages in a ViewPager with two
 * tab labels above it. Tabs are flagged 1 and 2, one more than the page index, and that flag both
 * tells each fragment whose comments it shows and picks which tab resetTabCard highlights. A
 * broadcast receiver for "com.commentlist" jumps to the received page and reloads it from page 1;
 * it is registered in onCreate and unregistered in onDestroy. The activity also adds itself to a
 * shared static list and removes itself on every exit path.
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
import com.belvoro.hanmm.fragment.PersonalCommentFragment;
import com.belvoro.hanmm.myadapter.CommentAndFocusTabCardAdapter;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**个人中心(收到and发表的评论)*/
public class PresonalCenterCommentActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.viewpager)
    protected ViewPager viewPager;
    @Bind(R.id.tv_tabcard_first)
    protected TextView firstTabCard;
    @Bind(R.id.tv_tabcard_second)
    protected TextView secondTabCard;

    private CommentAndFocusTabCardAdapter viewPagerAdapter;
    private CommentReceiver commentReceiver;
    private List<Fragment> fragmentList;
    private PersonalCommentFragment myRecived, mySend;//收到和已发表的评论列表

    /**
     * The flags must stay one more than the page index, because onPageSelected turns page p into
     * flag p + 1.
     */
    public static final int MYSELF_RECEIVED = 1;//标记fragment中的数据是谁的

    public static final int MYSELF_SEND = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_tabcard);
        // Removed again on the back button, the back key and destroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        viewTitle.setText(R.string.personal_comment);
        initSetting();
        initReceiver();
    }

    private void initSetting() {
        fragmentList = new ArrayList<>();
        // Each fragment is built with its flag; the list order fixes received at page 0 and sent
        // at page 1.
        myRecived = new PersonalCommentFragment(MYSELF_RECEIVED);
        mySend = new PersonalCommentFragment(MYSELF_SEND);

        fragmentList.add(myRecived);
        fragmentList.add(mySend);

        viewPagerAdapter = new CommentAndFocusTabCardAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragmentList(fragmentList);
        viewPager.setAdapter(viewPagerAdapter);

        // Keeps the tab highlight in step with swiping: selecting page 1 calls resetTabCard(2),
        // which highlights the second tab.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                resetTabCard(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.tv_tabcard_first, R.id.tv_tabcard_second})
    public void onClick(View view) {

        switch (view.getId()) {
            // A tab click sets the highlight itself and also moves the pager to the matching page.
            case R.id.tv_tabcard_first:
                resetTabCard(MYSELF_RECEIVED);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tabcard_second:
                resetTabCard(MYSELF_SEND);
                viewPager.setCurrentItem(1);
                break;
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    /**
     * Resets both tabs to plain text and a white background, then styles only the tab for the
     * flag; any flag other than 1 or 2 leaves both plain.
     */
    public void resetTabCard(int flag) {
        firstTabCard.setTextColor(getResources().getColor(R.color.c_333333));
        firstTabCard.setBackgroundColor(Color.parseColor("#FFFFFF"));
        secondTabCard.setTextColor(getResources().getColor(R.color.c_333333));
        secondTabCard.setBackgroundColor(Color.parseColor("#FFFFFF"));

        switch (flag) {
            case MYSELF_RECEIVED:
                firstTabCard.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                firstTabCard.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
            case MYSELF_SEND:
                secondTabCard.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                secondTabCard.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
            default:
                break;
        }
    }

    /**
     * The receiver lives from onCreate until onDestroy, so broadcasts are handled even while this
     * screen is in the background.
     */
    private void initReceiver() {
        commentReceiver = new CommentReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.commentlist");
        registerReceiver(commentReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        // The null check skips unregistering when no receiver was ever created.
        if (commentReceiver != null) {
            unregisterReceiver(commentReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }


    public class CommentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "type" extra defaults to 1, so a bare broadcast refreshes the received
            // list, while type 2 is ignored. The page index is reset to 1 before loadData, so the
            // reload starts from the first page.
            if (viewPager != null && myRecived != null && intent.getIntExtra("type", 1) == MYSELF_RECEIVED) {//刷新我收到的评论列表
                viewPager.setCurrentItem(0);
                myRecived.setPageIndex(1);
                myRecived.loadData(ConstantEnum.INITDATA);
            }
        }
    }
}
