// Stand-in for InMobi's ads SDK internal class t2 (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class t2 {
    public static Object a(t2 owner, B6 value) {
        return Unit.INSTANCE;
    }
}
