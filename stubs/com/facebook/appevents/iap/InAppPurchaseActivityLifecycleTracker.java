// Stand-in for Facebook SDK's InAppPurchaseActivityLifecycleTracker: g is the ID queried, a logs purchases.
package com.facebook.appevents.iap;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class InAppPurchaseActivityLifecycleTracker {
    public static volatile String g;
    public static final List<String> purchases = new ArrayList<>();
    public static final List<String> subscriptions = new ArrayList<>();

    /** Logs each purchase as an in-app purchase, or as a subscription; a null list logs nothing. */
    public static synchronized void a(Context context, List<?> list, boolean subscription) {
        if (list != null) {
            for (Object purchase : list) {
                (subscription ? subscriptions : purchases).add(String.valueOf(purchase));
            }
        }
    }
}
