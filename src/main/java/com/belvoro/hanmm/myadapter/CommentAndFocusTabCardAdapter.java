package com.belvoro.hanmm.myadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter for the tab-card screens; the pages are the given fragments in list order. The
 * tabs are drawn by the screens themselves, so there are no page titles.
 */
public class CommentAndFocusTabCardAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public CommentAndFocusTabCardAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Must be called before the adapter is set on the ViewPager.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
