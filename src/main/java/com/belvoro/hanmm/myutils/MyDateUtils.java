/*
 * Converts between timestamp strings and formatted dates with SimpleDateFormat in the default
 * locale and time zone, and turns an age in seconds into a relative label.
 */
package com.belvoro.hanmm.myutils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间转换工具类
 */

public class MyDateUtils {
    /**
     * 秒级时间戳转为指定格式的时间，如"1500000000"按"yyyy-MM-dd"得到"2017-07-14"
     */
    public static String timeStampToData(String timeStamp, String format) {
        // Seconds are multiplied by 1000 for Date. A null, empty or non-numeric string makes
        // parseLong throw NumberFormatException.
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(timeStamp) * 1000));
    }

    /**
     * 毫秒级时间戳转为指定格式的时间，空时间戳得到空串
     */
    public static String timeStampToDataMillisecond(String timeStamp, String format) {
        if (TextUtils.isEmpty(timeStamp)) {
            return "";
        }
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(timeStamp)));
    }

    /**
     * 指定格式的时间转为秒级时间戳，解析失败返回0
     */
    public static long dateToTimeStamp(String date, String format) {
        try {
            // Milliseconds are divided by 1000, which drops any fraction of a second.
            return new SimpleDateFormat(format).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 相对当前时间的发布时间（两个参数都是秒）：刚刚、x分钟前、x小时前、x天前，30天以上显示日期
     */
    public static String getStandardDate(long currentTime, long createTime) {
        // Example: a diff of 7200 is not below 3600, so it gives 7200/3600 = 2 hours. A negative
        // diff, meaning createTime is in the future, counts as just now.
        long diff = currentTime - createTime;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            return diff / (60 * 60) + "小时前";
        } else if (diff < 30 * 24 * 60 * 60) {
            return diff / (24 * 60 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(createTime * 1000));
    }
}
