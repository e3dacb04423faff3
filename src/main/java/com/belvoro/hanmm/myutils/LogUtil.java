/*
 * Thin wrappers over android.util.Log at the error, info and debug levels, with TAG as the default
 * tag. Appending "" turns a null message into the text null.
 */
package com.belvoro.hanmm.myutils;

import android.util.Log;

/**
 * 日志工具类
 */

public class LogUtil {
    /**
     * Tag used by the one-argument methods.
     */
    private static final String TAG = "hanmm";

    public static void e(String msg) {
        Log.e(TAG, msg + "");
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg + "");
    }

    public static void i(String msg) {
        Log.i(TAG, msg + "");
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg + "");
    }

    public static void d(String msg) {
        Log.d(TAG, msg + "");
    }
}
