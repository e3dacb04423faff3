/*
 * Shows the user's appointments as two tabs in a ViewPager, one fragment per page, with two text
 * labels acting as tab headers. onCreate builds the fragments and adapter, may jump straight to
 * the second tab, and then registers a receiver for the "com.formnotice" action. Label clicks and
 * page swipes both go through resetTabCard, so the highlighted label follows the visible page. The
 * receiver switches the page and reloads the matching fragment. onDestroy unregisters the receiver
 * and removes the activity from the shared static list it joined in onCreate.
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
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.PushNoticeEntity;
import com.belvoro.hanmm.fragment.NotSignTheBillFragment;
import com.belvoro.hanmm.fragment.SignTheBillFragment;
import com.belvoro.hanmm.myadapter.CommentAndFocusTabCardAdapter;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class AppointmentHospitalActivity extends AutoLayoutActivity {
    /**
     * These tab indices double as ViewPager positions and match the order in which initSetting
     * adds the fragments.
     */
    public static final int TABCARDFIRST = 0;
    public static final int TABCARDSECOND = 1;

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;

    @Bind(R.id.tv_tabcard_first)
    protected TextView tvNoFillInForm;

    @Bind(R.id.tv_tabcard_second)
    protected TextView tvHadFillInForm;

    @Bind(R.id.viewpager)
    protected ViewPager viewPager;
    private CommentAndFocusTabCardAdapter viewPagerAdapter;
    private List<Fragment> fragmentList;
    private NotSignTheBillFragment fillForm;
    private SignTheBillFragment filledForm;
    private FormReceiver formReceiver;
    private PushNoticeEntity noticeEntity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_hospital);
        // The activity joins a shared static list here; both the back button and onDestroy remove
        // it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must come before initSetting, which calls setAdapter on viewPager.
        ButterKnife.bind(this);
        viewTitle.setText(getString(R.string.mefragment_my_appointment));
        initSetting();
        // type 2 opens the second tab directly
        if(getIntent() != null && viewPager != null && filledForm != null && getIntent().getIntExtra("type",1) ==2) {
            viewPager.setCurrentItem(TABCARDSECOND);
            // With the default extra of 1, an intent without "type" stays on the first tab.
            // Otherwise the second fragment's page index is reset to 1 before it loads its initial
            // data.
            filledForm.setPageIndex(1);
            filledForm.loadData(ConstantEnum.INITDATA);
        }

        initReceiver();
    }

    private void initSetting() {
        // The order of adds fixes the positions: fillForm is 0 and filledForm is 1.
        fragmentList = new ArrayList<>();
        fillForm = new NotSignTheBillFragment();
        filledForm = new SignTheBillFragment();

        fragmentList.add(fillForm);
        fragmentList.add(filledForm);

        viewPagerAdapter = new CommentAndFocusTabCardAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragmentList(fragmentList);
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager fires this callback after a swipe or a setCurrentItem call, which
                // keeps the label highlight in step with the page.
                resetTabCard(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_tabcard_first,R.id.tv_tabcard_second,R.id.titlebar_ib_goback})
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.tv_tabcard_first:
                // resetTabCard is called directly because setCurrentItem on the page already shown
                // does not fire onPageSelected.
                resetTabCard(TABCARDFIRST);
                viewPager.setCurrentItem(TABCARDFIRST);
                break;

            case R.id.tv_tabcard_second:

                    resetTabCard(TABCARDSECOND);
                    viewPager.setCurrentItem(TABCARDSECOND);

                break;

            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;

            default:
                break;
        }
    }

    public void resetTabCard(int flag)
    {
        // Both labels are first reset to the plain look, then the one matching flag is
        // highlighted. Any other flag leaves both labels plain.
        tvNoFillInForm.setTextColor(getResources().getColor(R.color.c_333333));
        tvNoFillInForm.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvHadFillInForm.setTextColor(getResources().getColor(R.color.c_333333));
        tvHadFillInForm.setBackgroundColor(Color.parseColor("#FFFFFF"));

        switch(flag) {
            case TABCARDFIRST:
                tvNoFillInForm.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tvNoFillInForm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;

            case TABCARDSECOND:
                tvHadFillInForm.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tvHadFillInForm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;

            default:
                break;
        }
    }

    private void initReceiver() {
        formReceiver = new FormReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.formnotice");
        // The receiver listens for this one action until onDestroy unregisters it.
        registerReceiver(formReceiver, intentFilter);
    }

    public class FormReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

                if(viewPager != null)
                {
                    // type defaults to 1, so a broadcast without the extra refreshes the first
                    // tab. For example, type 2 moves to position 1 and reloads filledForm from
                    // page index 1, and any value other than 1 or 2 changes nothing.
                    if (fillForm != null && intent.getIntExtra("type",1) ==1) {
                        viewPager.setCurrentItem(TABCARDFIRST);
                        fillForm.setPageIndex(1);
                        fillForm.loadData(ConstantEnum.INITDATA);
                    } else if (filledForm != null && intent.getIntExtra("type",1) ==2) {
                        viewPager.setCurrentItem(TABCARDSECOND);
                        filledForm.setPageIndex(1);
                        filledForm.loadData(ConstantEnum.INITDATA);
                    }
                }

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        // Unregistering happens only when initReceiver has assigned the field.
        if (formReceiver != null) {
            unregisterReceiver(formReceiver);
        }
    }
}
