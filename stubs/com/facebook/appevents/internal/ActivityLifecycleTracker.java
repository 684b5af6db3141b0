// Stand-in for Facebook SDK's ActivityLifecycleTracker: its current session.
package com.facebook.appevents.internal;

public final class ActivityLifecycleTracker {
    public static volatile SessionInfo currentSession;
}
