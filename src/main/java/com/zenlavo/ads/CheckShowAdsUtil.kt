package com.zenlavo.ads

import android.app.Activity

object CheckShowAdsUtil {
    /** A screen may ask for ads while it is alive, ads are allowed and the click limit is not reached. */
    @JvmStatic
    fun canLoadAds(activity: Activity): Boolean =
        !activity.isFinishing && !activity.isDestroyed && AdsSharedManager.isAdsAllowed() && !Utils.isAdsDisabled()
}
