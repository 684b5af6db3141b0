package com.zenlavo.ads

import android.util.Log

object MetaUtils {
    /** Reports ad revenue for Meta's attribution; this build has no Meta app events, so it goes to the log. */
    @JvmStatic
    fun logAdRevenue(valueMicros: Long, currencyCode: String?) {
        Log.i("MetaUtils", "ad revenue ${valueMicros / 1_000_000.0} $currencyCode")
    }
}
