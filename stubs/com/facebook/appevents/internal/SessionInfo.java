// Stand-in for Facebook SDK's SessionInfo.
package com.facebook.appevents.internal;

import java.util.UUID;

public class SessionInfo {
    /** Start and end time in ms. */
    public final Long a;
    public final Long b;
    public UUID c = UUID.randomUUID();
    /** Interruption count. */
    public int d;
    /** When the session was restored from disk, in ms. */
    public Long e;
    public SourceApplicationInfo f;

    public SessionInfo(long startTime, long endTime) {
        this.a = startTime;
        this.b = endTime;
    }
}
