// Stand-in for an internal type of the Google next-gen ads SDK: an immutable view over a map of vi2 values.
package ads_mobile_sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class gk1 {
    public final Map<String, vi2> a;

    public gk1(LinkedHashMap map) {
        this.a = Collections.unmodifiableMap(map);
    }
}
