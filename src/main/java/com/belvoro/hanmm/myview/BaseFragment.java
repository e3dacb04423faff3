package com.belvoro.hanmm.myview;

import android.support.v4.app.Fragment;

/**
 * Base for ViewPager pages that load their data only once shown. isVisible follows
 * setUserVisibleHint, and lazyLoad runs each time the page becomes the visible one.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The pager reports visibility before onCreateView too, so lazyLoad must also check that the
     * views exist.
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
