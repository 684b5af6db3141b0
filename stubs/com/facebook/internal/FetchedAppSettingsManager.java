// Stand-in for Facebook SDK's FetchedAppSettingsManager. There is no server: only settings already in the map are found.
package com.facebook.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FetchedAppSettingsManager {
    public static final Map<String, FetchedAppSettings> settings = Collections.synchronizedMap(new HashMap<>());

    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequest) {
        return settings.get(applicationId);
    }
}
