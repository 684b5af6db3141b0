// Stand-in for Facebook SDK's AppEventCollection: queued events (JSON strings) per key pair.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppEventCollection {
    public final Map<AccessTokenAppIdPair, List<String>> events = new HashMap<>();

    /** The key pairs that have queued events. */
    public synchronized Set<AccessTokenAppIdPair> keySet() {
        return events.keySet();
    }
}
