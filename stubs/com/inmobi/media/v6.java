// Stand-in for InMobi's ads SDK internal class v6 (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class v6 {
    public static Object a(v6 owner, String value) {
        return Unit.INSTANCE;
    }
}
