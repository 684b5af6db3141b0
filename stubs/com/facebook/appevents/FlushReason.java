// Stand-in for Facebook SDK's FlushReason.
package com.facebook.appevents;

public enum FlushReason {
    EXPLICIT,
    TIMER
}
