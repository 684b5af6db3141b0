// Stand-in for Facebook SDK's NativeProtocol. No Facebook app is there to ask, so each app's known versions stay empty.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeProtocol {
    public static final AtomicBoolean protocolVersionsAsyncUpdating = new AtomicBoolean(false);
    public static final ArrayList<NativeAppInfo> facebookAppInfoList = new ArrayList<>();

    public static class NativeAppInfo {
        public final String packageName;
        public TreeSet<Integer> versions;

        public NativeAppInfo(String packageName) {
            this.packageName = packageName;
        }

        /** Fetches the versions once, or again when forced. */
        public synchronized void fetchAvailableVersions(boolean force) {
            if (force || versions == null) {
                versions = new TreeSet<>();
            }
        }
    }
}
