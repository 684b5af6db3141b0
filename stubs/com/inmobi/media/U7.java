// Stand-in for InMobi's ads SDK internal class U7 (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class U7 {
    public static Object a(Hg owner, Ej value) {
        return Unit.INSTANCE;
    }
}
