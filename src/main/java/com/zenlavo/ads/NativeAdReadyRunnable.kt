package com.zenlavo.ads

import ads_mobile_sdk.hr1
import android.util.Log
import androidx.fragment.app.FragmentActivity

/**
 * Hands a native ad loaded for screenCode to the caller on the UI thread. The screen's state stays
 * TRUE, so no second load starts; an ad arriving after its screen has gone is dropped and the state
 * cleared for the next request.
 */
class NativeAdReadyRunnable(
    private val util: NativeItemAdsUtil,
    private val nativeAd: hr1,
    private val activity: FragmentActivity,
    private val adUnitId: String,
    private val screenCode: String,
    private val onAdLoaded: ((Any?, Any?) -> Unit)?
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) {
            util.states[screenCode] = false
            return
        }
        Log.i("NativeAdsUtilGMAItem", "onAdLoaded: $screenCode ($adUnitId)")
        nativeAd.setAdEventCallback(NativeAdEventListener(nativeAd, screenCode, activity))
        onAdLoaded?.invoke(true, nativeAd)
    }
}
