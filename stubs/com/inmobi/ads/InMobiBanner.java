// Stand-in for InMobi's ads SDK class InMobiBanner (no ad ever loads).
package com.inmobi.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InMobiBanner {
    public static Object a(InMobiBanner banner, byte[] data) {
        return Unit.INSTANCE;
    }

    public static void a(InMobiBanner banner, Function0<Unit> block) {
    }
}
