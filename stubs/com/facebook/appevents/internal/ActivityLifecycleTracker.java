// Stand-in for Facebook SDK's ActivityLifecycleTracker: its tag a and current session g.
package com.facebook.appevents.internal;

public final class ActivityLifecycleTracker {
    public static final String a = "ActivityLifecycleTracker";
    public static volatile SessionInfo g;
}
