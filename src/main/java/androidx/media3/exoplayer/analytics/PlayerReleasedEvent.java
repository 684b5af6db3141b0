/*
 * The player-released event that DefaultAnalyticsCollector sends to each listener on release
 * (ValueRunnable 8).
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class PlayerReleasedEvent implements ListenerSet.Event<AnalyticsListener> {
    public final AnalyticsListener.EventTime eventTime;

    public PlayerReleasedEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(AnalyticsListener listener) {
        listener.onPlayerReleased(this.eventTime);
    }
}
