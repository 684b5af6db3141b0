// Stand-in for Facebook SDK's AppEventsLoggerImpl: its tag and the flush behaviour.
package com.facebook.appevents;

public class AppEventsLoggerImpl {
    public static final String TAG = "AppEventsLoggerImpl";
    public static volatile AppEventsLogger.FlushBehavior flushBehavior = AppEventsLogger.FlushBehavior.AUTO;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public AppEventsLogger.FlushBehavior getFlushBehavior() {
            return flushBehavior;
        }
    }
}
