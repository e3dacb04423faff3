/*
 * Checks whether the shared OkHttp client's cookie jar returns any cookie for a given URL.
 */
package com.belvoro.hanmm.myutils;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 判断是否有cookie
 */

public class CookieUtil {
	/**
	 * 判断某个url是否有cookie
	 */
	public static boolean hasCookies(String url) {
		boolean b = false;
		CookieJar mCookieJar = OkHttpUtils.getInstance()
				.getOkHttpClient()
				.cookieJar();
		// Only what the jar returns for this exact URL counts, not every cookie it holds.
		List<Cookie> mCookies = mCookieJar.loadForRequest(HttpUrl.parse(url));
		if (mCookies.size() != 0) {
			b = true;
		}
		return b;
	}
}
