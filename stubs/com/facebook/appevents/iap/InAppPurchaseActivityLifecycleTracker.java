// Stand-in for Facebook SDK's InAppPurchaseActivityLifecycleTracker: the billing object queried, and the purchases logged.
package com.facebook.appevents.iap;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class InAppPurchaseActivityLifecycleTracker {
    public static volatile String inAppBillingObj;
    public static final List<String> purchases = new ArrayList<>();
    public static final List<String> subscriptions = new ArrayList<>();

    /** Logs each purchase as an in-app purchase, or as a subscription; a null list logs nothing. */
    public static synchronized void logPurchase(Context context, List<?> list, boolean subscription) {
        if (list != null) {
            for (Object purchase : list) {
                (subscription ? subscriptions : purchases).add(String.valueOf(purchase));
            }
        }
    }
}
