/*
 * Each helper passes the fixed permission set for one feature to the PermissionsManager singleton.
 * The manager calls result.onGranted at once when everything is already held, otherwise after the
 * user grants the rest.
 */
package com.belvoro.hanmm.runtimepermissions;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

/**
 * 常用的运行时权限：相机、存储、电话
 */

public class PermissionUtils {

    public static void camera(Activity activity, OnPermissionResult result) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity,
                new String[]{Manifest.permission.CAMERA}, result);
    }

    /**
     * 读取相册图片。Android 13起是READ_MEDIA_IMAGES。写入的图片都在应用自己的目录
     * （PublicStaticData.outDir），不需要写权限。
     */
    public static void storage(Activity activity, OnPermissionResult result) {
        String[] permissions;
        // TIRAMISU is API 33, the first level with READ_MEDIA_IMAGES; older levels read through
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissions, result);
    }

    /**
     * CALL_PHONE lets the app place a call directly rather than opening the dialer.
     */
    public static void phone(Activity activity, OnPermissionResult result) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity,
                new String[]{Manifest.permission.CALL_PHONE}, result);
    }

    /**
     * 权限申请结果，只在全部授权时回调
     */
    public interface OnPermissionResult {
        void onGranted();
    }
}
