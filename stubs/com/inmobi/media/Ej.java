// Stand-in for InMobi's ads SDK internal class Ej (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class Ej {
    public static Object a(Ej owner, boolean value) {
        return Unit.INSTANCE;
    }
}
