// Stand-in for Facebook SDK's FetchedAppGateKeepersManager. There is no server: gatekeepers are those in the map, else the default.
package com.facebook.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FetchedAppGateKeepersManager {
    /** Gatekeeper values per application ID. */
    public static final Map<String, Map<String, Boolean>> gateKeepers = Collections.synchronizedMap(new HashMap<>());

    public static boolean getGateKeeperForKey(String name, String applicationId, boolean defaultValue) {
        Map<String, Boolean> values = gateKeepers.get(applicationId);
        Boolean value = values == null ? null : values.get(name);
        return value == null ? defaultValue : value;
    }
}
