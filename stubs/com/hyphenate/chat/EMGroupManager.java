package com.hyphenate.chat;

/**
 * Stands in for the Hyphenate chat SDK's EMGroupManager. There are no groups to load.
 */
public class EMGroupManager {

    public void loadAllGroups() {
    }
}
