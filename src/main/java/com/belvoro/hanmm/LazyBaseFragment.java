package com.belvoro.hanmm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * 懒加载的Fragment基类：在ViewPager里第一次对用户可见时才调用onFragmentFirstVisible加载数据
 */

public class LazyBaseFragment extends Fragment {
    /**
     * True while the view exists, from onActivityCreated (after the subclass's onViewCreated) to
     * onDestroyView.
     */
    private boolean isViewPrepared = false;
    /**
     * Once per fragment instance: a view rebuilt after being destroyed by the ViewPager keeps the
     * data already loaded and does not load again.
     */
    private boolean hasLoadedOnce = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewPrepared = true;
        tryFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryFirstVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewPrepared = false;
    }

    private void tryFirstVisible() {
        if (isViewPrepared && getUserVisibleHint() && !hasLoadedOnce) {
            hasLoadedOnce = true;
            onFragmentFirstVisible();
        }
    }

    /**
     * Whether the first load (onFragmentFirstVisible) has run.
     */
    public boolean hasLoadedOnce() {
        return hasLoadedOnce;
    }

    /**
     * 第一次对用户可见，子类在这里加载数据
     */
    protected void onFragmentFirstVisible() {
    }
}
