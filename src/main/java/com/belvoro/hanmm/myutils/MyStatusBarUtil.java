/*
 * Lets content draw behind a coloured status bar and pushes a chosen header view down by the bar's
 * height so the bar does not cover it. A weak set remembers which views were already pushed, so
 * each view is offset only once while the colour can change on every call.
 */
package com.belvoro.hanmm.myutils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 状态栏工具类
 */

public class MyStatusBarUtil {
    /**
     * Views already moved down by the status bar height.
     */
    private static final Set<View> offsetViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /**
     * Fragment里顶部是图片的页面：内容延伸到状态栏下面，状态栏设为color，
     * needOffsetView（标题栏）向下让出状态栏的高度。只在API 21及以上生效。
     * The offset is added once per view, so repeated calls (e.g. while scrolling) only change the
     * colour.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds lets setStatusBarColor
        // take effect. The layout flags let the content extend under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
        if (needOffsetView != null && !offsetViews.contains(needOffsetView)) {
            int statusBarHeight = getStatusBarHeight(activity);
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(),
                    needOffsetView.getPaddingTop() + statusBarHeight,
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
            // A fixed height must grow with the padding, or the content would be squeezed.
            // wrap_content and match_parent are negative constants and are left alone, as is a
            // height of 0.
            if (needOffsetView.getLayoutParams() != null && needOffsetView.getLayoutParams().height > 0) {
                needOffsetView.getLayoutParams().height += statusBarHeight;
            }
            offsetViews.add(needOffsetView);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the framework's status_bar_height dimension; if it is not found, the offset is
        // 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
