/*
 * App-open ads: the splash ad the launcher waits for, and an ad shown when the app returns to the
 * foreground (Remote Config is_show_open_ads). It follows the current activity through the
 * application's callbacks and the process lifecycle. With no ad, the launcher's callbacks hear false.
 */
package com.zenlavo.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.drawanime.ui.component.launch.SplashOpenLoadCallback
import com.valledex.drawanime.ui.component.launch.SplashOpenShowCallback

/**
 * Implements the activity callbacks, which keep currentActivity pointing at the screen in front,
 * and the lifecycle observer, whose onStart shows the foreground ad. application must be set
 * first, or loadAd does nothing and loadSplashOpen reports false.
 */
class AppOpenManager : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    @JvmField
    var application: Application? = null
    /**
     * One field holds the foreground ad and the other the launcher's ad. Each is cleared before it
     * is shown, so a loaded ad is shown at most once.
     */
    private var appOpenAd: AppOpenAd? = null
    private var splashAd: AppOpenAd? = null
    /**
     * isLoading keeps loadAd to one request at a time. isShowing stops onStart and freezes
     * currentActivity while an ad is up.
     */
    private var isLoading = false
    private var isShowing = false
    private var currentActivity: Activity? = null

    /** Preloads the ad for the app's return to the foreground. */
    fun loadAd() {
        val app = application ?: return
        // Returns when a request is already out or an ad is already held, so repeated foreground
        // events do not stack requests.
        if (isLoading || appOpenAd != null || !AdsSharedManager.isAdsAllowed()) return
        isLoading = true
        // load passes null on failure, so this lambda clears isLoading either way. A null ad
        // leaves appOpenAd empty, and the next onStart asks again.
        load(app.getString(R.string.open_ads_id)) { ad ->
            isLoading = false
            appOpenAd = ad
        }
    }

    fun loadSplashOpen(callback: SplashOpenLoadCallback) {
        val app = application
        // The callback hears false at once here. Otherwise it hears whether the load brought an
        // ad, which is kept in splashAd for showPendingSplashOpen.
        if (app == null || !AdsSharedManager.isAdsAllowed()) return callback(false)
        load(app.getString(R.string.open_splash_ads_id)) { ad ->
            splashAd = ad
            callback(ad != null)
        }
    }

    /** Shows the loaded splash ad; the callback hears true once it closes, false when there is none. */
    fun showPendingSplashOpen(activity: Activity, callback: SplashOpenShowCallback) {
        val ad = splashAd ?: return callback(false)
        // Taken out before showing, so a second call hears false instead of showing the same ad
        // again.
        splashAd = null
        show(activity, ad) { shown -> callback(shown) }
    }

    /**
     * Success and failure both end in onResult, with null meaning failure, so callers handle both
     * in one lambda.
     */
    private fun load(adUnitId: String, onResult: (AppOpenAd?) -> Unit) {
        AppOpenAd.load(AdRequest.Builder(adUnitId).build(), object : AdLoadCallback<AppOpenAd> {
            override fun onAdLoaded(ad: AppOpenAd) = onResult(ad)

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d(TAG, "load $adUnitId failed: $error")
                onResult(null)
            }
        })
    }

    private fun show(activity: Activity, ad: AppOpenAd, onClosed: (Boolean) -> Unit) {
        // Set before show so that activity callbacks fired while the ad is up do not replace
        // currentActivity.
        isShowing = true
        ad.setAdEventCallback(object : FullScreenContentCallback {
            override fun onAdDismissedFullScreenContent() {
                isShowing = false
                onClosed(true)
            }

            override fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {
                isShowing = false
                onClosed(false)
            }

            // A click is passed to Utils.handleAdClick with the activity the ad was shown over.
            override fun onAdClicked() = Utils.handleAdClick(activity)
        })
        ad.show(activity)
    }

    /** The app came to the foreground: the preloaded ad covers the current screen, or one is fetched. */
    override fun onStart(owner: LifecycleOwner) {
        // With no tracked activity, for example after it was destroyed, nothing is shown or
        // loaded.
        val activity = currentActivity ?: return
        // Skips while an ad is showing, while InterstitialUtil is starting the SDK, before the SDK
        // is ready, or when Remote Config turns open ads off.
        if (isShowing || InterstitialUtil.getInstance().isInitializing.get() || !MobileAds.isInitialized() ||
            !FirebaseRemoteConfig.getInstance().getBoolean("is_show_open_ads")
        ) return
        // With nothing preloaded, a load starts for the next foreground and nothing shows now.
        val ad = appOpenAd ?: return loadAd()
        appOpenAd = null
        // The close result is ignored; the next ad is preloaded whether this one showed or not.
        show(activity, ad) { loadAd() }
    }

    override fun onActivityStarted(activity: Activity) {
        if (!isShowing) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowing) currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check, so only the destruction of the tracked activity clears the reference and
        // no destroyed activity is kept.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    private companion object {
        const val TAG = "AppOpenManagerGMA"
    }
}
