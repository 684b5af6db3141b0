// Stand-in for Facebook SDK's SuggestedEventsManager: initialised once, when enabled.
package com.facebook.appevents.suggestedevents;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SuggestedEventsManager {
    public static final SuggestedEventsManager a = new SuggestedEventsManager();
    public static final AtomicBoolean b = new AtomicBoolean(false);
    public volatile boolean initialized;

    /** Enables suggested events: the first call initialises. */
    public static void a() {
        if (!b.getAndSet(true)) {
            a.b();
        }
    }

    public void b() {
        initialized = true;
    }
}
