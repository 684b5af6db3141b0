// Stand-in for InMobi's ads SDK internal class hg (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class hg {
    public static Object a(hg owner, Throwable value) {
        return Unit.INSTANCE;
    }
}
