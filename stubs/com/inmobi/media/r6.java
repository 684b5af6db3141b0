// Stand-in for InMobi's ads SDK internal class r6 (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class r6 {
    public static Object a(r6 owner, org.json.JSONObject value) {
        return Unit.INSTANCE;
    }
}
