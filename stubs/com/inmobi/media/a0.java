// Stand-in for InMobi's ads SDK internal class a0 (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class a0 {
    public static Object a(a0 owner, X value) {
        return Unit.INSTANCE;
    }
}
