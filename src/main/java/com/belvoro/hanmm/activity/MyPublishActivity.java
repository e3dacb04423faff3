/*
 * Shows a two-tab screen for cards and diary entries, with a ViewPager holding one fragment per
 * tab and the tab labels restyled to mark the current page. onCreate inflates the layout, adds the
 * activity to the shared static list PublicStaticData.activitys_if_dijie_finish, binds views, sets
 * the label texts and then runs initSetting to build the pager. Tab taps and swipes both end in
 * resetTabCard, so label styling follows the page either way. The activity takes itself out of the
 * shared list on a back key press, on the title-bar back button and in onDestroy.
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
import com.belvoro.hanmm.fragment.MyPublishCardFragment;
import com.belvoro.hanmm.fragment.MyPublishDiaryFragment;
import com.belvoro.hanmm.myadapter.CommentAndFocusTabCardAdapter;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    // 卡片
    @Bind(R.id.tv_tabcard_first)
    protected TextView tvCard;
    // 日记
    @Bind(R.id.tv_tabcard_second)
    protected TextView tvDiary;
    private List<Fragment> list;
    private CommentAndFocusTabCardAdapter adapter;
    @Bind(R.id.viewpager)
    protected ViewPager viewPager;
    /**
     * These values serve both as pager page indices and as keys for resetTabCard, so they must
     * match the order of fragments added in initSetting.
     */
    public static final int CARD = 0;
    public static final int DIARY = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_tabcard);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Must follow setContentView so the views exist, and precede the setText calls, which use
        // the bound fields.
        ButterKnife.bind(this);
        viewTitle.setText(R.string.mefragment_my_publish);
        tvCard.setText(R.string.mefragment_my_publish_card);
        tvDiary.setText(R.string.mefragment_my_publish_diary);
        initSetting();
    }

    private void initSetting() {
        // Insertion order fixes page indices: card fragment at 0 (CARD), diary fragment at 1
        // (DIARY).
        list = new ArrayList<Fragment>();
        list.add(new MyPublishCardFragment());
        list.add(new MyPublishDiaryFragment());
        adapter = new CommentAndFocusTabCardAdapter(getSupportFragmentManager());
        adapter.setFragmentList(list);
        viewPager.setAdapter(adapter);
        // onPageSelected passes the page index straight to resetTabCard; this works only because
        // the indices equal CARD and DIARY, e.g. a swipe to page 1 highlights the diary tab.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                resetTabCard(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.tv_tabcard_first,
            R.id.tv_tabcard_second,
            R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tabcard_first:
                resetTabCard(CARD);
                // Styling is applied before the page switch; if the page actually changes,
                // onPageSelected calls resetTabCard again with the same value, which is harmless.
                viewPager.setCurrentItem(CARD);
                break;
            case R.id.tv_tabcard_second:
                resetTabCard(DIARY);
                viewPager.setCurrentItem(DIARY);
                break;

            case R.id.titlebar_ib_goback:
                // Leaves the shared list before finishing; onDestroy removes it again.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;

        }
    }

    /**
     * Both labels are first set to the default color and white background, then only the chosen
     * one is highlighted; a value other than CARD or DIARY leaves both plain.
     */
    public void resetTabCard(int which) {
        // 还原字体颜色
        tvCard.setTextColor(getResources().getColor(R.color.c_333333));
        tvCard.setBackgroundColor(Color.parseColor("#FFFFFF"));

        tvDiary.setTextColor(getResources().getColor(R.color.c_333333));
        tvDiary.setBackgroundColor(Color.parseColor("#FFFFFF"));

        switch (which) {

            case CARD:
                tvCard.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                // Replaces the white background set above with the bordered drawable that marks
                // the selected tab.
                tvCard.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));

                break;

            case DIARY:
                tvDiary.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tvDiary.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;


        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first event of a held key; the key is still
        // passed to super, so default back handling continues.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes the activity on every exit path, including those that skip the back key and back
        // button.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
