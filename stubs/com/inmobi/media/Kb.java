// Stand-in for InMobi's ads SDK internal class Kb (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class Kb {
    public static Object a(Kb owner, f3 value) {
        return Unit.INSTANCE;
    }
}
