/*
 * Shows a collection screen with two swipeable pages in a ViewPager, a ProjectFragment and a
 * DiaryFragment; the third tab label and the column view are hidden. Tab taps and page swipes both
 * end in resetTabCard, which keeps the label highlight in step with the pager position. The
 * activity is added to PublicStaticData.activitys_if_dijie_finish in onCreate and removed on
 * go-back, on the back key and in onDestroy.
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
import com.belvoro.hanmm.fragment.DiaryFragment;
import com.belvoro.hanmm.fragment.ProjectFragment;
import com.belvoro.hanmm.myadapter.CommentAndFocusTabCardAdapter;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends AutoLayoutActivity {

    /**
     * Each tab index is both a ViewPager page position and a resetTabCard flag, so it must match
     * the order in which initSetting adds the fragments.
     */
    public static final int PROJECT = 0;
    public static final int DIARY = 1;
    public static final int GOODS = 2;
    private CommentAndFocusTabCardAdapter adapter;
    private List<Fragment> list;

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.tv_tabcard_first)
    protected TextView tvProject;
    @Bind(R.id.tv_tabcard_second)
    protected TextView tvDiary;
    @Bind(R.id.tv_tabcard_third)
    protected TextView tvGoods;
    @Bind(R.id.view_column)
    protected View viewColumn;
    @Bind(R.id.viewpager)
    protected ViewPager viewPager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_tabcard);
        // Registers this activity in the shared list. onDestroy removes it again, however the
        // activity ends.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Fills the @Bind fields, so it has to run before any view call below; before it they are
        // still null.
        ButterKnife.bind(this);

        tvGoods.setVisibility(View.GONE);//只有项目收藏和日志收藏两个tab，隐藏起来
        viewColumn.setVisibility(View.GONE);//只有项目收藏和日志收藏两个tab，隐藏起来

        viewTitle.setText(R.string.goodsDetail_collection);
        tvProject.setText(getString(R.string.shop_project));
        tvDiary.setText(R.string.mefragment_diary);
        tvGoods.setText(R.string.mefragment_goods);

        // Nothing in onCreate calls resetTabCard, so the starting highlight is whatever the layout
        // defines.
        initSetting();
    }


    /**
     * 初始化设置
     */
    private void initSetting() {
        list = new ArrayList<Fragment>();

        ProjectFragment projectFragment = new ProjectFragment();//项目
        // List order fixes page order: index 0 is PROJECT and index 1 is DIARY.
        list.add(projectFragment);

        DiaryFragment diaryFragment = new DiaryFragment();//日志
        list.add(diaryFragment);


        //设置adapter
        adapter = new CommentAndFocusTabCardAdapter(getSupportFragmentManager());
        adapter.setFragmentList(list);
        viewPager.setAdapter(adapter);

        //ViewPager滑动事件
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlight in step with swipes; for example, swiping to page 1 calls
                // resetTabCard(1) and highlights tvDiary.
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
                // Highlights the tab directly, then moves the pager; when the page actually
                // changes, onPageSelected runs resetTabCard again with the same index.
                resetTabCard(PROJECT);
                viewPager.setCurrentItem(PROJECT);
                break;
            case R.id.tv_tabcard_second:
                resetTabCard(DIARY);
                viewPager.setCurrentItem(DIARY);
                break;
            case R.id.tv_tabcard_third:
                resetTabCard(GOODS);
                viewPager.setCurrentItem(GOODS);
                break;
            default:
                break;
        }
    }

    public void resetTabCard(int flag) {
        // Every label is first reset to the plain text colour and a white background, so only the
        // one chosen below ends up highlighted, whatever was highlighted before.
        tvProject.setTextColor(getResources().getColor(R.color.c_333333));
        tvProject.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvDiary.setTextColor(getResources().getColor(R.color.c_333333));
        tvDiary.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvGoods.setTextColor(getResources().getColor(R.color.c_333333));
        tvGoods.setBackgroundColor(Color.parseColor("#FFFFFF"));


        // A flag outside 0 to 2 leaves all labels in the reset state; for example, resetTabCard(5)
        // falls through to default.
        switch (flag) {
            case PROJECT:
                tvProject.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tvProject.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
            case DIARY:
                tvDiary.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tvDiary.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
            case GOODS:
                tvGoods.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                tvGoods.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_border_tabcard));
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press counts, because held-key repeats have a repeat
        // count above 0. The super call still handles the key, so back behaves as the platform
        // normally does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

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
