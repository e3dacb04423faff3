/*
 * Shows three appointment fragments in a ViewPager with three clickable tab labels above it,
 * keeping the highlighted label in step with the visible page. onCreate binds the views, registers
 * the activity in the shared PublicStaticData list and reads an optional push notice before
 * initSetting builds the pager, so the notice is available during setup. Tab clicks call
 * resetTabCard and then move the pager, and swipes reach resetTabCard through the page-change
 * listener. The back button, the back key and onDestroy each remove the activity from the shared
 * list.
 */
package com.belvoro.hanmm.activity;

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
import com.belvoro.hanmm.entity.PushNoticeEntity;
import com.belvoro.hanmm.fragment.MyAppointmentFirstFragment;
import com.belvoro.hanmm.fragment.MyAppointmentSecondFragment;
import com.belvoro.hanmm.fragment.MyAppointmentThirdFragment;
import com.belvoro.hanmm.myadapter.CommentAndFocusTabCardAdapter;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约
 */
public class MyAppointmentActivity extends AutoLayoutActivity {

    @Bind(R.id.viewpager)
    protected ViewPager viewPager;
    @Bind(R.id.tv_tabcard_first)
    protected TextView tabcardFirst;
    @Bind(R.id.tv_tabcard_second)
    protected TextView tabcardSecond;
    @Bind(R.id.tv_tabcard_third)
    protected TextView tabcardThird;
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    /**
     * Page indexes shared by the pager and resetTabCard; they match the order in which initSetting
     * adds the fragments: first 0, second 1, third 2.
     */
    public final static int TABCARDFIRST = 0;
    public final static int TABCARDSECOND = 1;
    public final static int TABCARDTHIRD = 2;

    private MyAppointmentFirstFragment fillForm;

    private MyAppointmentSecondFragment filledForm;

    private MyAppointmentThirdFragment haveEarned;

    private List<Fragment> fragmentList;

    private CommentAndFocusTabCardAdapter viewPagerAdapter;

    private PushNoticeEntity noticeEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        viewTitle.setText(R.string.mefragment_my_appointment);
        if (getIntent() != null) {
            // getSerializableExtra returns null when no PushNotice extra was sent, leaving
            // noticeEntity null and the pager on its default page.
            noticeEntity = (PushNoticeEntity) getIntent().getSerializableExtra("PushNotice");
        }
        initSetting();
    }

    private void initSetting() {
        fragmentList = new ArrayList<>();
        fillForm = new MyAppointmentFirstFragment();
        filledForm = new MyAppointmentSecondFragment();
        haveEarned = new MyAppointmentThirdFragment();
        fragmentList.add(fillForm);
        fragmentList.add(filledForm);
        fragmentList.add(haveEarned);
        // The adapter receives the list after all three fragments are added, so indexes 0 to 2 map
        // to fillForm, filledForm and haveEarned.
        viewPagerAdapter = new CommentAndFocusTabCardAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragmentList(fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        if (noticeEntity != null) {

            // A push notice opens the third tab (index 2) and hands the notice to that fragment.
            // This runs before the page-change listener is set, so resetTabCard is called directly
            // for this jump.
            viewPager.setCurrentItem(TABCARDTHIRD);
            resetTabCard(TABCARDTHIRD);
            haveEarned.setNoticeEntity(noticeEntity);

        }

        // Keeps the tab highlight in step when the user swipes; scroll offsets and scroll-state
        // changes are ignored.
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


    @OnClick({R.id.titlebar_ib_goback, R.id.tv_tabcard_first, R.id.tv_tabcard_second, R.id.tv_tabcard_third})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.tv_tabcard_first:
                resetTabCard(TABCARDFIRST);
                // resetTabCard runs before setCurrentItem; when the page actually changes,
                // onPageSelected calls it again with the same index and paints the same result.
                viewPager.setCurrentItem(TABCARDFIRST);
                break;
            case R.id.tv_tabcard_second:
                resetTabCard(TABCARDSECOND);
                viewPager.setCurrentItem(TABCARDSECOND);
                break;
            case R.id.tv_tabcard_third:
                resetTabCard(TABCARDTHIRD);
                viewPager.setCurrentItem(TABCARDTHIRD);
                break;
        }
    }

    /**
     * Resets all three labels to the plain text colour and a white background, then highlights the
     * one at index flag with the accent colour and the bottom-border drawable. An index outside 0
     * to 2 leaves all three plain. For example, resetTabCard(1) paints first and third plain and
     * second highlighted.
     */
    public void resetTabCard(int flag) {

        tabcardFirst.setTextColor(getResources().getColor(R.color.c_333333));
        tabcardFirst.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tabcardSecond.setTextColor(getResources().getColor(R.color.c_333333));
        tabcardSecond.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tabcardThird.setTextColor(getResources().getColor(R.color.c_333333));
        tabcardThird.setBackgroundColor(Color.parseColor("#FFFFFF"));

        switch (flag) {
            case TABCARDFIRST:
                tabcardFirst.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tabcardFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
            case TABCARDSECOND:
                tabcardSecond.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tabcardSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
            case TABCARDTHIRD:
                tabcardThird.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tabcardThird.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key removes the activity from the list; super still
        // handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Also covers exits that pass through neither the back button nor the back key.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
