// Stand-in for Facebook SDK's IntegrityManager: enabled flag b, sampling gatekeeper c.
package com.facebook.appevents.integrity;

public final class IntegrityManager {
    public static volatile boolean b;
    public static volatile boolean c;
}
