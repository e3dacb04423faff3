package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stands in for the Umeng social SDK's Weibo share callback activity. No Weibo share ever
 * reports back to it.
 */
public class WBShareCallBackActivity extends Activity {
}
