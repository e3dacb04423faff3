/*
 * Feeds a fragment pager from two parallel lists: the fragment at index i becomes page i and the
 * string at index i becomes its tab title. The page count comes from the fragment list alone, so
 * the titles list must be at least as long.
 */
package com.belvoro.hanmm.myadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter for the personal details tabs; fragments and titles are paired by index.
 */
public class PersonalInfoPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;
    private List<String> titles;

    public PersonalInfoPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
