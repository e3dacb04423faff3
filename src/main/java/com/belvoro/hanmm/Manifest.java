/*
 * Exposes the app's custom permission name as a compile-time constant.
 */
package com.belvoro.hanmm;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.belvoro.hanmm.permission.JPUSH_MESSAGE";
    }
}
