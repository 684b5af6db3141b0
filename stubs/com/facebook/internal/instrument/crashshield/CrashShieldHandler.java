// Stand-in for Facebook SDK's CrashShieldHandler: a owner that threw is kept in a and skipped from then on.
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShieldHandler {
    public static final Set<Object> a = Collections.synchronizedSet(new HashSet<>());

    public static void a(Object owner, Throwable t) {
        a.add(owner);
        Log.w("CrashShieldHandler", "disabled after a failure: " + owner, t);
    }
}
