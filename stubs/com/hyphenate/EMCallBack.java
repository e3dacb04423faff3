package com.hyphenate;

/**
 * Stands in for the Hyphenate (Easemob) chat SDK's EMCallBack.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
