package com.umeng.socialize.bean;

/**
 * Stands in for the Umeng social SDK's SHARE_MEDIA, with the platforms the app signs in with.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
