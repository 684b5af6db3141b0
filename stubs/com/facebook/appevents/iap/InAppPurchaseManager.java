// Stand-in for Facebook SDK's InAppPurchaseManager: startTracking starts purchase tracking.
package com.facebook.appevents.iap;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InAppPurchaseManager {
    public static final AtomicBoolean tracking = new AtomicBoolean(false);

    public static void startTracking() {
        tracking.set(true);
    }
}
