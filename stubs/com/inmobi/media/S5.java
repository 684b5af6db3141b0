// Stand-in for InMobi's ads SDK internal class S5 (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class S5 {
    public static Object a(S5 owner, Throwable value) {
        return Unit.INSTANCE;
    }
}
