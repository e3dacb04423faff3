package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Umeng social SDK's UMShareAPI. It does no network work and knows no real
 * accounts: every platform counts as installed, and getPlatformInfo answers onComplete on the
 * main thread with a fixed stand-in id for the platform.
 */
public class UMShareAPI {

    private static UMShareAPI singleton;

    public static UMShareAPI get(Context context) {
        if (singleton == null) {
            singleton = new UMShareAPI();
            DeviceConfig.context = context.getApplicationContext();
        }
        return singleton;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /**
     * QQ's id is read under "accessToken" and WeChat's under "unionid", as LoginActivity reads them.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        String id = "standin_" + platform.name().toLowerCase();
        data.put(platform == SHARE_MEDIA.QQ ? "accessToken" : "unionid", id);
        data.put("name", id);
        data.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 2 is the SDK's action code for fetching the profile.
                listener.onComplete(platform, 2, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
