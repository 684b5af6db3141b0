// Stand-in for Facebook SDK's AttributionIdentifiers. No advertising ID service: only identifiers set in cached are found.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
    public static volatile AttributionIdentifiers cached;
    public static final Companion Companion = new Companion();
    /** Limit ad tracking is on. */
    public boolean isTrackingLimited;

    public static final class Companion {
        public AttributionIdentifiers getAttributionIdentifiers(Context context) {
            return cached;
        }
    }
}
