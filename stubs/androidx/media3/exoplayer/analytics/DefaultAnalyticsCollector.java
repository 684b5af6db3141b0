// Stand-in for media3's DefaultAnalyticsCollector: the current event time, events sent to its listeners.
package androidx.media3.exoplayer.analytics;

import android.os.SystemClock;
import androidx.media3.common.util.ListenerSet;

public class DefaultAnalyticsCollector {
    public final ListenerSet<AnalyticsListener> listeners = new ListenerSet<>();

    public AnalyticsListener.EventTime generateCurrentPlayerMediaPeriodEventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime());
    }

    /** Sends event (id eventFlag, at eventTime) to every listener. */
    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        for (AnalyticsListener listener : listeners.listeners) {
            event.invoke(listener);
        }
    }
}
