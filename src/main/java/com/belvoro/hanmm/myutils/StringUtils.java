/*
 * Two string helpers: a blank check on an EditText after trimming, and a conversion of full-width
 * characters to half-width ones.
 */
package com.belvoro.hanmm.myutils;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * 字符串工具类
 */

public class StringUtils {
    /**
     * 输入框内容去掉首尾空格后是否为空
     */
    public static boolean isEditTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * 全角转半角，避免TextView因全角字符提前换行
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                // 全角空格
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // 其他全角字符与半角字符相差65248
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
