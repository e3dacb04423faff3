/*
 * General helpers: a static activity stack whose pages can be finished together, two-decimal price
 * formatting through BigDecimal, local day boundaries and a one-week offset in milliseconds,
 * dp-to-px conversion, reading an assets text file, and turning a gallery uri into a File.
 */
package com.belvoro.hanmm.myutils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Stack;

/**
 * 通用工具类
 */

public class Utils {
    /**
     * 退款流程中打开的页面，按打开顺序存放
     */
    public static Stack<Activity> activityStack = new Stack<Activity>();

    /**
     * 从栈中移除该页面（不结束它，调用方自己finish）
     */
    public static void popActivity(Activity activity) {
        // Stack.remove matches by equals from anywhere in the stack, not only the top; an activity
        // that is not in the stack is ignored.
        activityStack.remove(activity);
    }

    /**
     * 结束并移除栈顶页面，栈为空时什么也不做
     */
    public static void popActivity() {
        if (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // An activity that is already finishing is only removed, so finish is not called on it
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束并移除栈中所有页面
     */
    public static void popAllActivity() {
        while (!activityStack.isEmpty()) {
            popActivity();
        }
    }

    /**
     * 价格保留两位小数（四舍五入），如12.345得到"12.35"，5得到"5.00"
     */
    public static String priceFormat(double price) {
        // String.valueOf gives the shortest decimal form of the double, so 12.345 rounds as
        // written and not as its binary value 12.34499…
        return new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 价格保留两位小数（第三位起有值就进一），如12.341得到"12.35"
     */
    public static String priceFormatUp(double price) {
        // ROUND_UP moves away from zero, so -12.341 gives "-12.35".
        return new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_UP).toPlainString();
    }

    /**
     * 毫秒时间所在当天的0点（毫秒）
     */
    public static long getToday(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Uses the default time zone, so the result is local midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 毫秒时间所在当天的24点，即第二天0点（毫秒）
     */
    public static long getTimesnight(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getToday(time));
        // Adding a calendar day instead of 24 hours lands on the next midnight even across a
        // daylight-saving change.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 毫秒时间七天之后的时间（毫秒）
     */
    public static long getAfterWeek(long time) {
        // Adds a fixed 604800000 ms, kept in long by the 7L. Across a daylight-saving change, the
        // wall-clock time moves by an hour.
        return time + 7L * 24 * 60 * 60 * 1000;
    }

    public static boolean isEmpty(String str) {
        // True for null, empty or whitespace-only strings.
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim());
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 读取assets下的文本文件，读取失败返回null
     */
    public static String readAssert(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line breaks and they are not added back, so a multi-line
                // file comes back as a single line.
                sb.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }

    /**
     * 相册返回的uri转为文件
     */
    public static File uri2file(Context context, Uri uri) {
        // Unlike getRealFilePath, a null scheme goes to the content query, and a missing DATA
        // column throws from getColumnIndexOrThrow.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
            }
            cursor.close();
        }
        return path == null ? null : new File(path);
    }
}
