/*
 * Events of the nav-home interstitial that AdActionTask kind 1 shows. Closing restores full screen
 * and tells the util's close listener true (InterstitialDismissAction); a failed show tells it false
 * (InterstitialCloseAction). Either way the next nav-home ad is asked for.
 */
package com.zenlavo.ads;

import ads_mobile_sdk.cf1;

import android.app.Activity;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

public final class NavHomeInterstitialEventCallback implements InterstitialAdEventCallback {
    public final InterstitialUtil util;
    public final Activity activity;
    public final cf1 ad;
    public final String adUnitId;

    public NavHomeInterstitialEventCallback(InterstitialUtil util, Activity activity, cf1 ad, String adUnitId) {
        this.util = util;
        this.activity = activity;
        this.ad = ad;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        util.interstitialShownCount++;
        util.counter = 0;
        util.lastShowTime = System.currentTimeMillis();
    }

    @Override
    public void onAdClicked() {
        util.interstitialClickCount++;
        Utils.handleAdClick(activity);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        new InterstitialDismissAction(this, util, activity, 0).invoke();
        util.loadAdNavHome(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
        Log.d("InterstitialUtilGMA", "InterstitialAd nav home " + adUnitId + " failed to show");
        new InterstitialCloseAction(util, 0).invoke();
        util.loadAdNavHome(activity);
    }

    @Override
    public void onAdPaid(AdValue value) {
        MetaUtils.logAdRevenue(value.getValueMicros(), value.getCurrencyCode());
    }
}
