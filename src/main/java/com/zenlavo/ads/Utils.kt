/*
 * Shared ad helpers: analytics events, the premium check and the per-session ad-click limit. The
 * launcher resets the click count (number_click_ads_to_limit) on every launch.
 */
package com.zenlavo.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object Utils {
    private const val CLICK_COUNT_KEY = "number_click_ads_to_limit"

    /** This build has no analytics service, so events go to the log. */
    @JvmStatic
    fun logEvent(context: Context, event: String) {
        Log.i("AppEvents", "${context.packageName}: $event")
    }

    @JvmStatic
    fun isPremium(): Boolean = AppPreferences.isPremium()

    /** Counts an ad click toward this session's limit. */
    @JvmStatic
    fun handleAdClick(activity: Activity) {
        val clicks = AppPreferences.getPref(0, CLICK_COUNT_KEY) + 1
        AppPreferences.putInt(clicks, CLICK_COUNT_KEY)
        logEvent(activity, "ad_click")
    }

    /** Ads stop for the session once the clicks reach Remote Config limit_click_ads; 0 sets no limit. */
    @JvmStatic
    fun isAdsDisabled(): Boolean {
        val limit = FirebaseRemoteConfig.getInstance().getLong("limit_click_ads")
        return limit > 0 && AppPreferences.getPref(0, CLICK_COUNT_KEY) >= limit
    }
}
