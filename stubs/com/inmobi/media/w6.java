// Stand-in for InMobi's ads SDK internal class w6 (no ad ever loads).
package com.inmobi.media;

import kotlin.Unit;

public class w6 {
    public static Object a(w6 owner, org.json.JSONObject value) {
        return Unit.INSTANCE;
    }
}
