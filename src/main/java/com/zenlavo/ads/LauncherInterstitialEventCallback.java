/*
 * Events of the splash interstitial that AdActionTask kind 0 shows. Closing restores full screen and
 * tells the launcher util's close listener true; a failed show tells it false.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

/**
 * Shows and clicks are counted in InterstitialUtil's shared counters, not in
 * InterstitialLauncherUtil.
 */
public final class LauncherInterstitialEventCallback implements InterstitialAdEventCallback {
    public final Activity activity;
    public final InterstitialAd ad;
    public final String adUnitId;

    public LauncherInterstitialEventCallback(Activity activity, InterstitialAd ad, String adUnitId) {
        this.activity = activity;
        this.ad = ad;
        this.adUnitId = adUnitId;
    }

    /**
     * When no closeListener is set, the result is dropped and no one hears whether the ad showed.
     */
    private static void close(boolean shown) {
        InterstitialLauncherUtil.AdCloseListener listener = InterstitialLauncherUtil.Holder.INSTANCE.closeListener;
        if (listener != null) {
            listener.onAdClosed(shown);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialUtil.Holder.INSTANCE.interstitialShownCount++;
    }

    @Override
    public void onAdClicked() {
        InterstitialUtil.Holder.INSTANCE.interstitialClickCount++;
        Utils.handleAdClick(activity);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The system bars are hidden again before the listener runs, so the screen that continues
        // is already full screen.
        FullScreenInterAdsKt.setFullScreen(activity.getWindow());
        close(true);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
        // adUnitId names the failing unit in this log line.
        Log.d("InterstitialLauncherUtilGMA", "InterstitialAd " + adUnitId + " failed to show");
        close(false);
    }

    @Override
    public void onAdPaid(AdValue value) {
        MetaUtils.logAdRevenue(value.getValueMicros(), value.getCurrencyCode());
    }
}
