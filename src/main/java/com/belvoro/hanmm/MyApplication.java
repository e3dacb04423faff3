/*
 * Runs once when the process starts, before any activity. It fills the shared static fields of
 * PublicStaticData (preferences, share API, storage flag and output directory), installs one
 * OkHttp client for OkHttpUtils with its cookies persisted in shared preferences, and starts push.
 * Screens read these statics, so they depend on this having run first.
 */
package com.belvoro.hanmm;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.belvoro.hanmm.myutils.PublicStaticData;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import cn.jpush.android.api.JPushInterface;
import okhttp3.OkHttpClient;

/**
 * 应用入口：初始化公共数据、网络请求和推送
 */

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PublicStaticData.sharedPreferences = getSharedPreferences("hanmm", Context.MODE_PRIVATE);
        PublicStaticData.mShareAPI = UMShareAPI.get(this);
        PublicStaticData.isSDCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // Images and downloads go to the app's own directory, on external storage when mounted.
        File outDir = PublicStaticData.isSDCard ? getExternalFilesDir(null) : null;
        // getExternalFilesDir returns null when external storage cannot be used, so the internal
        // files directory is the fallback in both cases and outDir always ends up holding an
        // absolute path.
        PublicStaticData.outDir = (outDir != null ? outDir : getFilesDir()).getAbsolutePath();

        // The login session is a cookie, kept across restarts.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this)))
                .build());

        JPushInterface.init(this);
    }
}
