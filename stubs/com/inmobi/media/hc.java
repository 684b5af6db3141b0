// Stand-in for InMobi's ads SDK internal class hc (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class hc {
    public static Object a(ic owner, X value) {
        return Unit.INSTANCE;
    }
}
