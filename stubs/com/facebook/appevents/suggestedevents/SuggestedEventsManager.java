// Stand-in for Facebook SDK's SuggestedEventsManager: initialised once, when enabled.
package com.facebook.appevents.suggestedevents;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SuggestedEventsManager {
    public static final SuggestedEventsManager INSTANCE = new SuggestedEventsManager();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public volatile boolean initialized;

    /** Enables suggested events: the first call initialises. */
    public static void enable() {
        if (!enabled.getAndSet(true)) {
            INSTANCE.initialize();
        }
    }

    public void initialize() {
        initialized = true;
    }
}
