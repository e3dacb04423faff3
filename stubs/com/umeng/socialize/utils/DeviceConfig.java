package com.umeng.socialize.utils;

import android.content.Context;

/**
 * Stands in for the Umeng social SDK's DeviceConfig: the application context, set by
 * UMShareAPI.get.
 */
public class DeviceConfig {

    public static Context context;
}
