package cn.jpush.android.api;

import java.util.Set;

/**
 * Stands in for the JPush SDK's TagAliasCallback.
 */
public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
