/*
 * Reports whether the device has an active network and that network is connected, as read from
 * ConnectivityManager; having no active network counts as not connected.
 */
package com.belvoro.hanmm.myutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 极光推送设置别名时用到的工具
 */

public class JPushUtil {
    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
