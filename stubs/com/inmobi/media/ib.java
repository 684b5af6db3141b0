// Stand-in for InMobi's ads SDK internal class ib (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class ib {
    public static Object a(ib owner, B6 value) {
        return Unit.INSTANCE;
    }
}
