// Stand-in for InMobi's ads SDK internal class rm (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class rm {
    public static Object a(rm owner, f3 value) {
        return Unit.INSTANCE;
    }
}
