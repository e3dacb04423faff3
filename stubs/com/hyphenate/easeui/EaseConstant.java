package com.hyphenate.easeui;

/**
 * Stands in for EaseUI's EaseConstant.
 */
public class EaseConstant {

    public static final String EXTRA_USER_ID = "userId";
}
