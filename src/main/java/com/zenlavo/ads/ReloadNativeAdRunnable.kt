/*
 * Hands a loaded intro native ad to the caller while the activity is still alive, attaching a
 * NativeAdEventListener under SCREEN_INTRO and reporting true with the ad. A finishing or
 * destroyed activity only clears the screen_intro state, and onAdLoaded is not called.
 */
package com.zenlavo.ads

import ads_mobile_sdk.hr1
import android.util.Log
import com.valledex.drawanime.ui.base.BaseActivity

/** Hands the intro native ad (unit adUnitId) to the caller on the UI thread. */
class ReloadNativeAdRunnable(
    private val util: NativeItemAdsUtil,
    private val nativeAd: hr1,
    private val activity: BaseActivity<*, *>,
    private val adUnitId: String,
    private val onAdLoaded: ((Any?, Any?) -> Unit)?
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) {
            util.states[SCREEN_INTRO] = false
            return
        }
        Log.i("NativeAdsUtilGMAItem", "preloadIntroNative: loaded $adUnitId")
        nativeAd.setAdEventCallback(NativeAdEventListener(nativeAd, SCREEN_INTRO, activity))
        onAdLoaded?.invoke(true, nativeAd)
    }
}

/**
 * This is the key in util.states that both intro runnables set to false.
 */
internal const val SCREEN_INTRO = "screen_intro"
