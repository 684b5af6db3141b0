/*
 * Entry points that put an interstitial in front of an action. Each asks InterstitialUtil for a
 * show with an AdCloseActionListener; the action runs when the ad closes, or at once when no ad is
 * ready. handleBack uses the preloaded nav-home ad instead, and navigatePendingAd the launcher's.
 */
package com.zenlavo.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.drawanime.ui.component.launch.InterstitialAdsDismissedCallback

/** Runs action on the activity's UI thread unless the activity is finishing or destroyed. */
fun runOnActivity(activity: Activity, action: Function0<*>) {
    if (activity.isFinishing || activity.isDestroyed) return
    activity.runOnUiThread { action.invoke() }
}

private fun showThen(activity: Activity, action: Function0<*>, kind: Int) =
    InterstitialUtil.getInstance().showInterstitial(activity, AdCloseActionListener(activity, action, kind))

fun showInterstitialAd(activity: Activity, action: Function0<*>) = showThen(activity, action, 0)

fun startWithAd(activity: Activity, action: () -> Any?) = showThen(activity, action, 1)

/** A screen that is not in the foreground shows no ad; its action runs at once. */
fun startWithAdCheck(activity: FragmentActivity, action: Function0<*>) {
    if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        action.invoke()
        return
    }
    showThen(activity, action, 2)
}

fun startActivityWithAd(activity: Activity, action: Function0<*>) = showThen(activity, action, 3)

fun Activity.runWithAd(action: Function0<*>) = showThen(this, action, 4)

fun Activity.runWithInterstitial(action: Function0<*>) = showThen(this, action, 5)

/** Going back home shows the nav-home ad when Remote Config rule_show_inter_nav_home is on. */
fun Activity.handleBack(action: () -> Unit) {
    if (FirebaseRemoteConfig.getInstance().getLong("rule_show_inter_nav_home") == 0L ||
        !CheckShowAdsUtil.canLoadAds(this)
    ) {
        action()
        return
    }
    InterstitialUtil.getInstance().showNavHome(this, ShowInterListener(this, { _: Boolean -> action() }, 0))
}

/** Shows the launcher ad still waiting for its turn; with none, the callback hears false at once. */
fun navigatePendingAd(activity: Activity, callback: InterstitialAdsDismissedCallback) =
    InterstitialLauncherUtil.Holder.INSTANCE.showPending(activity, callback)
