/*
 * Reads the screen width and height in pixels from the resources' DisplayMetrics and returns them
 * either as a Point or as a two-element int array, in the same width-then-height order.
 */
package com.belvoro.hanmm.myutils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具类
 */

public class DensityUtil {
    /**
     * 屏幕宽高（像素），x为宽，y为高
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 设备信息：{屏幕宽, 屏幕高}（像素）
     */
    public static int[] getDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
