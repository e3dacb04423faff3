package com.belvoro.hanmm;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博异步回调给WBShareCallBackActivity 单独写一个类
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
