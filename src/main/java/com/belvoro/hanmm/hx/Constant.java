/*
 * Adds string keys on top of those inherited from EaseConstant, so callers reach both sets through
 * this one class name.
 */
package com.belvoro.hanmm.hx;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant{
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";


    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    /**
     * The constant names are spelled CHANAGED while their values read action_contact_changed and
     * action_group_changed, so references must use the names exactly as written.
     */
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";

    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE ="msgtype";
}
