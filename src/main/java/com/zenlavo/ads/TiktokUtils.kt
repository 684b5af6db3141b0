package com.zenlavo.ads

import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

object TiktokUtils {
    /** Reports ad revenue for TikTok's ad attribution; this build has no TikTok SDK, so it goes to the log. */
    @JvmStatic
    fun logAdRevenue(responseInfo: ResponseInfo?, adValue: AdValue, adFormat: String, placement: String) {
        Log.i("TiktokUtils", "ad revenue $adFormat/$placement: ${adValue.valueMicros} micros ${adValue.currencyCode}, response ${responseInfo?.responseId}")
    }
}
