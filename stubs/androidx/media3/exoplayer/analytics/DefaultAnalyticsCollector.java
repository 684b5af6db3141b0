// Stand-in for media3's DefaultAnalyticsCollector: n() makes the current event time, y(...) sends an event, f holds the listeners.
package androidx.media3.exoplayer.analytics;

import android.os.SystemClock;
import androidx.media3.common.util.ListenerSet;

public class DefaultAnalyticsCollector {
    public final ListenerSet<AnalyticsListener> f = new ListenerSet<>();

    public AnalyticsListener.EventTime n() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime());
    }

    /** Sends event (id eventFlag, at eventTime) to every listener of f. */
    public void y(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        for (AnalyticsListener listener : f.listeners) {
            event.invoke(listener);
        }
    }
}
