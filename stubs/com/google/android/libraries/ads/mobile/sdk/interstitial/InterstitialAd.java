// Stand-in for the Google next-gen ads SDK: an interstitial ad. No ad service stands behind it, so load always reports failure.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import ads_mobile_sdk.vb3;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface InterstitialAd {
    void setAdEventCallback(InterstitialAdEventCallback callback);

    void show(Activity activity);

    static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        vb3.a(0, () -> callback.onAdFailedToLoad(LoadAdError.noFill(request.getAdUnitId())));
    }
}
