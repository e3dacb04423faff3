package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

/**
 * Stands in for the Hyphenate (Easemob) chat SDK's EMClient. Nothing goes over the network:
 * login succeeds for any non-empty user name, and conversations live only in memory. Callbacks
 * come on the main thread.
 */
public class EMClient {

    private static EMClient instance = new EMClient();
    private EMChatManager chatManager = new EMChatManager();
    private EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;
    private Handler handler = new Handler(Looper.getMainLooper());

    public static EMClient getInstance() {
        return instance;
    }

    public void login(final String userName, String password, final EMCallBack callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userName)) {
                    // 101 is the SDK's code for an invalid user name.
                    callback.onError(101, "user name is empty");
                } else {
                    currentUser = userName;
                    callback.onSuccess();
                }
            }
        });
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                currentUser = null;
                callback.onSuccess();
            }
        });
    }

    /**
     * The signed-in user name, or null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
