// Stand-in for media3's AnalyticsListener: the player-released event and the EventTime it carries.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
    default void onPlayerReleased(EventTime eventTime) {
    }

    /** When an event happened, as SystemClock.elapsedRealtime() milliseconds. */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
