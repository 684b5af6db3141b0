/*
 * Shows native ads in the app's screens. An ad preloaded for a screen (loadBackgroundNativeAd,
 * loadAd) goes to the next showNativeAd for that screen; otherwise showNativeAd loads one. The
 * gates are NativeItemAdsUtil.shouldShowNative and CheckShowAdsUtil. Whenever no ad comes, the
 * container and its placeholder are hidden and the callback hears false.
 */
package com.zenlavo.ads

import ads_mobile_sdk.bl
import ads_mobile_sdk.d80
import ads_mobile_sdk.hr1
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.zenlavo.ads.databinding.AdNativeAdmobMediumPreviewCollapseBinding

/**
 * One instance is reached through getInstance. preloaded holds at most one ad per screen key and
 * is changed only after load results reach the UI thread.
 */
class NativeAdsUtil {
    private val preloaded = HashMap<String, hr1>()

    fun showNativeAd(activity: Activity, container: ViewGroup, screen: String, callback: (Boolean) -> Unit) =
        showNativeAd(activity, container, null, screen, callback)

    fun showNativeAd(
        activity: Activity,
        container: ViewGroup,
        shimmer: ShimmerFrameLayout?,
        screen: String,
        callback: (Boolean) -> Unit
    ) {
        // remove rather than get, so a preloaded ad is rendered once and the next show for that
        // screen loads a fresh one.
        val ready = preloaded.remove(screen)
        if (ready != null) {
            // A preloaded ad bypasses canRequest, so it is shown even if the gates changed after
            // it was loaded.
            render(activity, container, shimmer, ready, screen)
            callback(true)
            return
        }
        if (!canRequest(activity, screen)) {
            // fail gets a null error here because no request was made.
            fail(container, shimmer, null, callback)
            return
        }
        // When a shimmer is given it runs while the request is out; render and fail both stop and
        // hide it.
        shimmer?.visibility = View.VISIBLE
        shimmer?.startShimmer()
        request(activity, { ad ->
            render(activity, container, shimmer, ad, screen)
            callback(true)
        }, { error -> fail(container, shimmer, error, callback) })
    }

    /** Loads into container while loadingBackground shows; both go when no ad comes. */
    fun loadNativeAd(
        activity: Activity,
        container: ViewGroup,
        loadingBackground: View,
        screen: String,
        callback: (Boolean) -> Unit
    ) {
        loadingBackground.visibility = View.VISIBLE
        // No shimmer is passed; loadingBackground takes its place and is hidden whatever the
        // result.
        showNativeAd(activity, container, null, screen) { shown ->
            loadingBackground.visibility = View.GONE
            callback(shown)
        }
    }

    /** Preloads the ad of screen behind loadingView, which goes either way. */
    fun loadBackgroundNativeAd(activity: Activity, loadingView: View, screen: String, callback: (Boolean) -> Unit) {
        preload(activity, screen) { loaded ->
            loadingView.visibility = View.GONE
            callback(loaded)
        }
    }

    /** Preloads the ad of the premium screen that the launcher opens next. */
    fun loadAd(activity: Activity) = preload(activity, SCREEN_PREMIUM) {}

    private fun preload(activity: Activity, screen: String, callback: (Boolean) -> Unit) {
        // A screen that already holds an ad reports true without a new request.
        if (preloaded.containsKey(screen)) return callback(true)
        if (!canRequest(activity, screen)) return callback(false)
        request(activity, { ad ->
            preloaded[screen] = ad
            callback(true)
        }, { error ->
            Log.e(TAG, "preload $screen failed: $error")
            // Nothing is stored on failure, so the next preload or show for this screen asks
            // again.
            callback(false)
        })
    }

    private fun canRequest(activity: Activity, screen: String): Boolean =
        MobileAds.isInitialized() && CheckShowAdsUtil.canLoadAds(activity) && NativeItemAdsUtil.shouldShowNative(screen)

    private fun request(activity: Activity, onLoaded: (hr1) -> Unit, onFailed: (LoadAdError) -> Unit) {
        val adUnitId = activity.getString(R.string.native_ads_id_common)
        // Every screen uses the same common unit id and asks only for the native format.
        val request = NativeAdRequest.Builder(adUnitId, listOf(NativeAd.NativeAdType.NATIVE)).build()
        NativeAdLoader.load(request, object : NativeAdLoaderCallback {
            // Both results are moved to the activity's UI thread before views or the map are
            // touched.
            override fun onNativeAdLoaded(nativeAd: hr1) = activity.runOnUiThread { onLoaded(nativeAd) }

            override fun onAdFailedToLoad(error: LoadAdError) = activity.runOnUiThread { onFailed(error) }

            // Custom native and banner results are ignored, since only the native type is
            // requested.
            override fun onCustomNativeAdLoaded(customNativeAd: bl) {}

            override fun onBannerAdLoaded(bannerAd: d80) {}
        })
    }

    private fun render(activity: Activity, container: ViewGroup, shimmer: ShimmerFrameLayout?, ad: hr1, screen: String) {
        // The layout is inflated unattached and added after removeAllViews, so the container holds
        // only this ad.
        val binding = AdNativeAdmobMediumPreviewCollapseBinding.inflate(activity.layoutInflater, container, false)
        binding.adHeadline.text = ad.headline
        // The collapse button gets AdHideClickListener kind 0 with the binding.
        binding.collapseButton.setOnClickListener(AdHideClickListener(binding, 0))
        // The event listener gets the ad, the screen key and the activity.
        ad.setAdEventCallback(NativeAdEventListener(ad, screen, activity))
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE
        container.removeAllViews()
        container.addView(binding.root)
        container.visibility = View.VISIBLE
    }

    private fun fail(container: ViewGroup, shimmer: ShimmerFrameLayout?, error: LoadAdError?, callback: (Boolean) -> Unit) {
        // FrameLayout containers go to AdActionTask kind 2 with the error, shimmer and callback.
        // Any other container is hidden here directly.
        if (container is FrameLayout) {
            AdActionTask(error, shimmer, container, callback, 2).invoke()
        } else {
            shimmer?.stopShimmer()
            shimmer?.visibility = View.GONE
            container.visibility = View.GONE
            callback(false)
        }
    }

    companion object {
        private const val TAG = "NativeAdsUtilGMA"
        /**
         * loadAd stores the premium screen's ad under this key, so showNativeAd must be called
         * with the same string to use it.
         */
        const val SCREEN_PREMIUM = "screen_premium"
        /**
         * Created once with the companion, so every getInstance call shares one preloaded map.
         */
        private val instance = NativeAdsUtil()

        fun getInstance(): NativeAdsUtil = instance
    }
}
