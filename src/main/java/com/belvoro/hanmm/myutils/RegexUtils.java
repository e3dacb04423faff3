/*
 * Whole-string format checks for phone numbers, passwords, emails, account names and bank card
 * numbers. Each public method runs one pattern through matches, which returns false for null
 * input.
 */
package com.belvoro.hanmm.myutils;

import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */

public class RegexUtils {
    /**
     * 手机号：1开头的11位数字
     */
    private static final String MOBILE = "^1\\d{10}$";
    /**
     * 密码：8-16位数字、字母、字符或其组合（不含空格）
     */
    private static final String PWD = "^[\\x21-\\x7E]{8,16}$";
    /**
     * A local part of letters, digits and ._%+-, then a domain of dot-separated labels, ending in
     * a label of at least two letters.
     */
    private static final String EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";
    /**
     * 数字、字母（及下划线、减号）组成的6-20位账号，如微信号
     */
    private static final String NUM_LETTER = "^[A-Za-z0-9_-]{6,20}$";
    /**
     * 银行卡号：16-19位数字
     */
    private static final String BANK_CARD = "^\\d{16,19}$";

    public static boolean isMobilePhoneNumber(String phone) {
        return matches(MOBILE, phone);
    }

    public static boolean isPWD(String pwd) {
        return matches(PWD, pwd);
    }

    public static boolean isEmail(String email) {
        return matches(EMAIL, email);
    }

    /**
     * Same check as isEmail.
     */
    public static boolean regexEmail(String email) {
        return matches(EMAIL, email);
    }

    public static boolean regexNUMLetter(String account) {
        return matches(NUM_LETTER, account);
    }

    public static boolean regesBankCardAccount(String account) {
        return matches(BANK_CARD, account);
    }

    /**
     * Pattern.matches compiles the regex on every call and requires the whole input to match.
     */
    private static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }
}
