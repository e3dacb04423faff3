/*
 * Shows short toasts through one shared Toast built on the application context. It can be called
 * statically or through a lazily created singleton whose showMessage uses the stored application
 * context.
 */
package com.belvoro.hanmm.myutils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具类
 */

public class ToastUtils {
    /**
     * One Toast is reused, so a new message replaces the one on screen instead of queueing.
     */
    private static Toast toast;
    /**
     * Created on the first getInstance call; later calls return the same object and ignore their
     * context argument.
     */
    private static ToastUtils instance;
    private Context context;

    private ToastUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils(context);
        }
        return instance;
    }

    public void showMessage(String message) {
        showToast(context, message);
    }

    /**
     * 显示短吐司
     */
    public static void showToast(Context context, String message) {
        if (toast == null) {
            // Using the application context keeps the shared Toast from holding on to an Activity.
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 调试用的吐司，显示方式与showToast相同
     */
    public static void showTestToast(Context context, String message) {
        showToast(context, message);
    }
}
