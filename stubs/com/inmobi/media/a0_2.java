// Stand-in for InMobi's ads SDK internal class a0_2 (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class a0_2 {
    public static Object a(a0_2 owner, X value) {
        return Unit.INSTANCE;
    }
}
