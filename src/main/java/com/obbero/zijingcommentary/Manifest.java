/*
 * Exposes the app's custom permission name as a constant string for code that checks it.
 */
package com.obbero.zijingcommentary;

public final class Manifest {
    public static final class permission {
        public static final String XGPUSH_RECEIVE="com.obbero.zijingcommentary.permission.XGPUSH_RECEIVE";
    }
}
