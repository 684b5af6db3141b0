// Stand-in for Facebook SDK's AppEventsLogger: only its flush behaviours.
package com.facebook.appevents;

public class AppEventsLogger {
    public enum FlushBehavior {
        AUTO,
        EXPLICIT_ONLY
    }
}
