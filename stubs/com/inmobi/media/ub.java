// Stand-in for InMobi's ads SDK internal class ub (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class ub {
    public static Object a(ub owner, Of value) {
        return Unit.INSTANCE;
    }
}
