// Stand-in for Facebook SDK's SessionInfo.
package com.facebook.appevents.internal;

import java.util.UUID;

public class SessionInfo {
    /** Start and end time in ms. */
    public final Long sessionStartTime;
    public final Long sessionLastEventTime;
    public UUID sessionId = UUID.randomUUID();
    /** Interruption count. */
    public int interruptionCount;
    /** When the session was restored from disk, in ms. */
    public Long diskRestoreTime;
    public SourceApplicationInfo sourceApplicationInfo;

    public SessionInfo(long startTime, long endTime) {
        this.sessionStartTime = startTime;
        this.sessionLastEventTime = endTime;
    }
}
