/*
 * Shows a three-tab screen whose ViewPager holds three MyselfFocusFragment instances, each built
 * with a different constant. onCreate inflates the layout, adds the activity to the shared static
 * list PublicStaticData.activitys_if_dijie_finish, binds views, sets the title and builds the
 * pager in initSetting. Tab taps and swipes both call resetTabCard, which highlights one label.
 * Page indices (0 to 2) differ from the constants passed to fragments and resetTabCard (5, 4, 3),
 * so both onClick and the page listener translate between them. The activity leaves the shared
 * list on back key, back button and onDestroy.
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
import com.belvoro.hanmm.fragment.MyselfFocusFragment;
import com.belvoro.hanmm.myadapter.CommentAndFocusTabCardAdapter;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class MySelfFocusActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.tv_tabcard_first)
    protected TextView myFriends;
    @Bind(R.id.tv_tabcard_second)
    protected TextView doctor;
    @Bind(R.id.tv_tabcard_third)
    protected TextView hospital;

    private List<Fragment> fragmentList;
    private CommentAndFocusTabCardAdapter viewPagerAdapter;
    @Bind(R.id.viewpager)
    protected ViewPager viewPager;

    /**
     * These are category keys, not page positions: FRIENDS, DOCTOR and HOSPITAL go to the
     * fragments and to resetTabCard, while pages are numbered 0 to 2.
     */
    public static final int MYFOCUSED = 1;
    public static final int MYFANS = 2;
    public static final int HOSPITAL = 3;
    public static final int DOCTOR = 4;
    public static final int FRIENDS = 5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_focus);
        // Registered before binding; the three removal points below keep the shared list from
        // holding a finished activity.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Must run after setContentView and before anything touches viewTitle or viewPager.
        ButterKnife.bind(this);
        viewTitle.setText(getString(R.string.personal_focuse));
        initSetting();
    }

    private void initSetting() {
        fragmentList = new ArrayList<>();

        // Add order fixes positions: FRIENDS at page 0, DOCTOR at 1, HOSPITAL at 2. Changing it
        // means changing the index mapping in onPageSelected and onClick too.
        fragmentList.add(new MyselfFocusFragment(FRIENDS));
        fragmentList.add(new MyselfFocusFragment(DOCTOR));
        fragmentList.add(new MyselfFocusFragment(HOSPITAL));

        viewPagerAdapter = new CommentAndFocusTabCardAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragmentList(fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Maps page index to category key, e.g. a swipe to page 2 calls
                // resetTabCard(HOSPITAL), i.e. 3. Any other index changes no styling.
                switch (i) {
                    case 0:
                        resetTabCard(FRIENDS);
                        break;
                    case 1:
                        resetTabCard(DOCTOR);
                        break;
                    case 2:
                        resetTabCard(HOSPITAL);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.tv_tabcard_first,
            R.id.tv_tabcard_second,
            R.id.tv_tabcard_third,
            R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_tabcard_first:
                resetTabCard(FRIENDS);
                // Highlights first, then moves the pager; if the page actually changes,
                // onPageSelected repeats the same styling.
                viewPager.setCurrentItem(0);
                break;

            case R.id.tv_tabcard_second:
                resetTabCard(DOCTOR);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_tabcard_third:
                resetTabCard(HOSPITAL);
                viewPager.setCurrentItem(2);
                break;

            case R.id.titlebar_ib_goback:
                // Removes itself from the shared list before finishing; onDestroy repeats the
                // removal.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;

        }
    }

    /**
     * Resets all three labels to the default color and white background, then highlights the one
     * matching which; a key outside FRIENDS, DOCTOR and HOSPITAL leaves all three plain.
     */
    public void resetTabCard(int which) {
        // 还原字体颜色
        myFriends.setTextColor(getResources().getColor(R.color.c_333333));
        myFriends.setBackgroundColor(Color.parseColor("#FFFFFF"));

        doctor.setTextColor(getResources().getColor(R.color.c_333333));
        doctor.setBackgroundColor(Color.parseColor("#FFFFFF"));

        hospital.setTextColor(getResources().getColor(R.color.c_333333));
        hospital.setBackgroundColor(Color.parseColor("#FFFFFF"));

        switch (which) {

            case FRIENDS:
                myFriends.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                // The bordered drawable replaces the white background set above, marking this tab
                // as selected.
                myFriends.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));

                break;

            case DOCTOR:
                doctor.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                doctor.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;

            case HOSPITAL:
                hospital.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                hospital.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the first back event of a press (repeat count 0), then still hands the
        // key to super for normal back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Covers exits that bypass both the back key and the back button.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
