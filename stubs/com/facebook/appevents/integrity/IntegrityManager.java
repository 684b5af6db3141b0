// Stand-in for Facebook SDK's IntegrityManager: enabled flag and sampling gatekeeper.
package com.facebook.appevents.integrity;

public final class IntegrityManager {
    public static volatile boolean enabled;
    public static volatile boolean isSampleEnabled;
}
