/*
 * Search screen with a keyword box and three tabbed result pages held in a ViewPager. onCreate
 * registers the activity in the shared list in PublicStaticData, binds the views and calls
 * initData. initData restores the last keyword and the comma-separated history from shared
 * preferences, then builds the tabs and pages. Tapping search hides the keyboard, adds a new
 * non-empty keyword to the history (at most five entries), stores it as keyWords and asks each of
 * the three pages to refresh. The back button, the back key and onDestroy each remove the activity
 * from the shared list.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.fragment.SerachRijiFragment;
import com.belvoro.hanmm.fragment.SerachXiangmuFragment;
import com.belvoro.hanmm.fragment.SerachYishengFragment;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.StringUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchMainActivity extends AutoLayoutActivity {

    @Bind(R.id.title_serach_ibtn_back)
    ImageButton titleSerachIbtnBack;
    @Bind(R.id.title_serach_edt)
    EditText titleSerachEdt;
    @Bind(R.id.title_serach_tv_serach)
    TextView titleSerachTvSerach;
    @Bind(R.id.serach_main_vp)
    ViewPager serachMainVp;
    @Bind(R.id.search_main_tab)
    TabLayout searchMainTab;
    /**
     * Index of the page being shown; set from the "index" extra and kept in step by the
     * page-change listener.
     */
    private int currentIndex = 0;
    private SerachRijiFragment mSerachRijiFragment;
    private SerachYishengFragment mSerachYishengFragment;
    private SerachXiangmuFragment mSerachXiangmuFragment;
    /**
     * Recent keywords joined by commas, as stored under "search_history"; an empty string means
     * there is no history yet.
     */
    private String searchHistory = "";
    /**
     * Split form of searchHistory, read by isHave; it stays an empty array while the history is
     * empty.
     */
    private String[] array_list = new String[]{};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach_main);
        //添加activity进入栈中。
        PublicStaticData.activitys_if_dijie_finish.add(SearchMainActivity.this);

        // Binding has to come before initData, which writes to the bound edit box and tab layout.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        searchHistory = PublicStaticData.sharedPreferences.getString("search_history", "");
        // Splitting an empty string would give one empty entry, so the array is filled only when
        // some history exists.
        if (!"".equals(searchHistory)) {
            array_list = searchHistory.split(",");
        }
        titleSerachEdt.setText(PublicStaticData.sharedPreferences.getString("keyWords", ""));
        currentIndex = getIntent().getIntExtra("index", 0);
        // Only indexes 0 to 2 have pages, so a requested index of 3 opens page 2 and shows a
        // toast.
        if (currentIndex == 3) {
            currentIndex = 2;
            ToastUtils.showToast(this, "\u5546\u54c1\u6682\u4e0d\u5f00\u653e\uff01");
        }
        List<String> titles = new ArrayList<>();
        titles.add("\u76f8\u5173\u9879\u76ee");
        titles.add("\u533b\u751f\u8bf4");
        titles.add("\u65e5\u8bb0\u5e16\u5b50");

        // Tab labels follow the same order as the fragments in the list below.
        searchMainTab.addTab(searchMainTab.newTab().setText(titles.get(0)));
        searchMainTab.addTab(searchMainTab.newTab().setText(titles.get(1)));
        searchMainTab.addTab(searchMainTab.newTab().setText(titles.get(2)));


        mSerachXiangmuFragment = new SerachXiangmuFragment();
        mSerachYishengFragment = new SerachYishengFragment();
        Bundle bundle = new Bundle();
        // Only the second page receives arguments, and both of them are empty strings.
        bundle.putString("keyWords", "");
        bundle.putString("doctorID", "");
        mSerachYishengFragment.setArguments(bundle);
        mSerachRijiFragment = new SerachRijiFragment();

        List<Fragment> list = new ArrayList<>();
        list.add(mSerachXiangmuFragment);
        list.add(mSerachYishengFragment);
        list.add(mSerachRijiFragment);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), list, titles);
        serachMainVp.setAdapter(adapter);
        // With a limit of 2, all three pages stay attached around any current page, so onClick can
        // refresh every one of them.
        serachMainVp.setOffscreenPageLimit(2);
        //将TabLayout和ViewPager关联起来。
        searchMainTab.setupWithViewPager(serachMainVp);
        //给TabLayout设置适配器
        searchMainTab.setTabsFromPagerAdapter(adapter);
        // The requested page is selected only after the adapter and the tabs are linked to the
        // pager.
        serachMainVp.setCurrentItem(currentIndex);
        serachMainVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Serves the fragments in list order, with tabTitles as their labels. getCount is fixed at
     * PAGE_COUNT, so both lists need at least three entries.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {

        final int PAGE_COUNT = 3;
        private List<Fragment> list;//存放fragment的集合
        private List<String> tabTitles;//存放标题的集合
        //构造方法。
        public MyPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> tabTitles) {
            super(fm);
            this.list = list;
            this.tabTitles = tabTitles;
        }

        /**
         * Returns the instances held by the activity rather than new ones. After recreation the
         * adapter keeps its restored fragments, so onClick looks them up through instantiateItem.
         */
        @Override
        public Fragment getItem(int position) {
            //得到要显示的fragment页面
            return list.get(position);
        }

        @Override
        public int getCount() {
            //一共显示多少页面
            return PAGE_COUNT;
        }

        //得到每个页面的标题
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        //FragmentPagerAdapter和FragmentStatePagerAdapter都有这个方法
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Only delegates to the base class.
            super.setPrimaryItem(container, position, object);
        }
    }

    //判断搜索是否有重复
    private boolean isHave() {
        // Re-splits the current history so that entries added during this session count too, then
        // reports whether any entry equals the box text exactly, case included.
        if (!"".equals(searchHistory)) {
            array_list = searchHistory.split(",");
        }
        for (int i = 0; i < array_list.length; i++) {
            if (array_list[i].equals(titleSerachEdt.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.title_serach_ibtn_back, R.id.title_serach_tv_serach})
    public void onClick(View v) {
        InputMethodManager imm;
        switch (v.getId()) {
            case R.id.title_serach_ibtn_back://返回
                PublicStaticData.activitys_if_dijie_finish.remove(SearchMainActivity.this);
                finish();
                break;
            case R.id.title_serach_tv_serach://搜索
                // The keyboard is hidden before any searching so the result pages are visible.
                imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(titleSerachEdt.getWindowToken(), 0);

                // The history grows only for text that is neither empty nor already listed. The
                // keyWords write below runs on every tap, so repeating an old search still
                // refreshes the pages.
                if (!isHave() && !StringUtils.isEditTextEmpty(titleSerachEdt)) {
                    String[] list2 = searchHistory.split(",");
                    // From five entries on, the oldest ones and their commas are cut off until four
                    // remain. Example: "a,b,c,d,e" becomes "b,c,d,e", and then ",f" is appended.
                    while (list2.length >= 5) {
                        searchHistory = searchHistory.substring(list2[0].length() + 1, searchHistory.length());
                        list2 = searchHistory.split(",");
                    }
                    // An empty history takes the text without a leading comma. Example: "" plus
                    // "a" gives "a", then "a" plus "b" gives "a,b".
                    if ("".equals(searchHistory)) {
                        searchHistory = searchHistory + titleSerachEdt.getText().toString();
                    } else {
                        searchHistory = searchHistory + "," + titleSerachEdt.getText().toString();
                    }
                    SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                    editor.putString("search_history", searchHistory);
                    editor.commit();
                }
                // The current text, even when empty, replaces the stored keyWords on every search.
                SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                editor.putString("keyWords", titleSerachEdt.getText().toString());
                editor.commit();

                ((SerachXiangmuFragment) serachMainVp.getAdapter().instantiateItem(serachMainVp, 0)).reFreshData();
                ((SerachYishengFragment) serachMainVp.getAdapter().instantiateItem(serachMainVp, 1)).reFreshData();
                ((SerachRijiFragment) serachMainVp.getAdapter().instantiateItem(serachMainVp, 2)).reFreshData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The activity leaves the shared list before the base class tears it down.
        PublicStaticData.activitys_if_dijie_finish.remove(SearchMainActivity.this);
        super.onDestroy();
    }

    //按下返回键时从栈中移除
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press removes the activity, because held-key repeats have
        // a repeat count above 0. super still handles the key in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(SearchMainActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }


}
