// Stand-in for Facebook SDK's FetchedAppSettings.
package com.facebook.internal;

public final class FetchedAppSettings {
    /** Raw AAM rules (JSON), or null. */
    public String rawAamRules;
}
