// Stand-in for Facebook SDK's ActivityLifecycleTracker: its tag and current session.
package com.facebook.appevents.internal;

public final class ActivityLifecycleTracker {
    public static final String TAG = "ActivityLifecycleTracker";
    public static volatile SessionInfo currentSession;
}
