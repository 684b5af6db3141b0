/*
 * An analytics listener event that performs one of several fixed calls, picked by an int code, on
 * each listener it is handed, with the event time given at construction. Only code 18 is used
 * here: the player-released report.
 */
package com.facebook.appevents;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class a_2 implements ListenerSet.Event<AnalyticsListener> {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(AnalyticsListener listener) {
        switch (this.kind) {
            // Code 18 is the only one used, so every other code takes it too.
            case 18:
            default:
                listener.onPlayerReleased((AnalyticsListener.EventTime) this.target);
        }
    }
}
