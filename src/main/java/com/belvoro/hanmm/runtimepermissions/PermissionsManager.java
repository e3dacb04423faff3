/*
 * A single process-wide instance keeps the requests that are waiting for the user. A request first
 * checks each permission, calls back at once when none is missing, and otherwise records the
 * missing set before asking the system. notifyPermissionsChange, fed by the host's result
 * callback, strikes the granted names from every pending request and drops any request with a
 * denied name. It then calls back, outside the lock, each request whose set became empty. All
 * requests share one request code, so results are matched to requests by permission name only.
 */
package com.belvoro.hanmm.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限的请求与回调分发
 */

public class PermissionsManager {
    /**
     * Every request uses this same code, so the code cannot tell two requests apart.
     */
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;
    /**
     * Requests still waiting for a result, each with the permissions not yet granted.
     */
    private final List<PendingAction> pendingActions = new ArrayList<PendingAction>();

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * 已全部授权时直接回调onGranted；否则向用户申请缺少的权限，结果由notifyPermissionsChange分发。
     * A denied permission drops the request without a callback.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionUtils.OnPermissionResult result) {
        // A set, so a permission listed twice is asked for once.
        Set<String> missing = new HashSet<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Runs synchronously on the caller's thread while this manager's lock is held.
            result.onGranted();
            return;
        }
        // Recorded before asking, so the result can find the request even if it arrives quickly.
        pendingActions.add(new PendingAction(missing, result));
        // The system answers in the activity's onRequestPermissionsResult, which has to call
        // notifyPermissionsChange.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    /**
     * 在Activity或Fragment的onRequestPermissionsResult里调用
     */
    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        // Collected here and called after the synchronized block.
        List<PermissionUtils.OnPermissionResult> granted = new ArrayList<PermissionUtils.OnPermissionResult>();
        synchronized (this) {
            if (permissions.length == 0) {
                // An interrupted request comes back with empty arrays; nothing waits on it any more.
                pendingActions.clear();
            }
            for (Iterator<PendingAction> it = pendingActions.iterator(); it.hasNext(); ) {
                PendingAction action = it.next();
                boolean denied = false;
                // Bounded by both arrays, so arrays of unequal length cannot overrun.
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    // An answer counts for every pending request that waits on that name, so two
                    // pending camera requests both complete from one grant.
                    if (action.permissions.contains(permissions[i])) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            action.permissions.remove(permissions[i]);
                        } else {
                            denied = true;
                        }
                    }
                }
                // One denial drops the whole request without a callback, even if its other
                // permissions were granted.
                if (denied) {
                    it.remove();
                } else if (action.permissions.isEmpty()) {
                    it.remove();
                    granted.add(action.result);
                }
            }
        }
        // Called after the loop, because a callback may start the next request (camera, then
        // storage).
        for (PermissionUtils.OnPermissionResult result : granted) {
            result.onGranted();
        }
    }

    private static class PendingAction {
        /**
         * Shrinks as grants arrive; the request is complete when it is empty.
         */
        final Set<String> permissions;
        final PermissionUtils.OnPermissionResult result;

        PendingAction(Set<String> permissions, PermissionUtils.OnPermissionResult result) {
            this.permissions = permissions;
            this.result = result;
        }
    }
}
