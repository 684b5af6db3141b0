package com.zenlavo.ads

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd

fun showAd(ad: InterstitialAd, activity: Activity) {
    ad.show(activity)
}

/** Hides the status and navigation bars again after a full-screen ad; a swipe shows them for a moment. */
fun setFullScreen(window: Window) {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
