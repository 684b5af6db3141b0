// Stand-in for Facebook SDK's AppEventsLoggerImpl: the flush behaviour.
package com.facebook.appevents;

public class AppEventsLoggerImpl {
    public static volatile AppEventsLogger.FlushBehavior flushBehavior = AppEventsLogger.FlushBehavior.AUTO;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public AppEventsLogger.FlushBehavior getFlushBehavior() {
            return flushBehavior;
        }
    }
}
