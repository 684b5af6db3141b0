// Stand-in for Facebook SDK's AppEventQueue. There is no server: a flush keeps the queued events in the store.
package com.facebook.appevents;

import java.util.concurrent.ScheduledFuture;

public final class AppEventQueue {
    public static volatile AppEventCollection appEventCollection = new AppEventCollection();
    /** The scheduled flush, or null. */
    public static volatile ScheduledFuture<?> scheduledFuture;
    public static volatile FlushReason lastFlushReason;

    public static synchronized void flushAndWait(FlushReason reason) {
        lastFlushReason = reason;
        AppEventStore.persistEvents(appEventCollection);
        appEventCollection = new AppEventCollection();
    }
}
