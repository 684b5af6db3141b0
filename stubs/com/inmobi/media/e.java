// Stand-in for InMobi's ads SDK internal class e (no ad ever loads).
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class e {
    public static void a(Function0<?> block, O0 owner, Wh value) {
    }
}
