// Stand-in for InMobi's ads SDK internal class df (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class df {
    public static Object a(uf owner, Short value) {
        return Unit.INSTANCE;
    }
}
