// Stand-in for InMobi's ads SDK internal class xd (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class xd {
    public static Object a(int[] owner, f3 value) {
        return Unit.INSTANCE;
    }
}
