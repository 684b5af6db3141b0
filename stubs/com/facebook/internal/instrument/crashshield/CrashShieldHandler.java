// Stand-in for Facebook SDK's CrashShieldHandler: an owner that threw is kept in crashingObjects and skipped from then on.
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShieldHandler {
    public static final Set<Object> crashingObjects = Collections.synchronizedSet(new HashSet<>());

    public static boolean isObjectCrashing(Object owner) {
        return crashingObjects.contains(owner);
    }

    public static void handleThrowable(Throwable t, Object owner) {
        crashingObjects.add(owner);
        Log.w("CrashShieldHandler", "disabled after a failure: " + owner, t);
    }
}
