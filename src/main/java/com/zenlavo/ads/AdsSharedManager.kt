package com.zenlavo.ads

import com.google.android.libraries.ads.mobile.sdk.MobileAds

object AdsSharedManager {
    /** Ads are allowed for users without premium once the ads SDK has started. */
    @JvmStatic
    fun isAdsAllowed(): Boolean = !Utils.isPremium() && MobileAds.isInitialized()
}
