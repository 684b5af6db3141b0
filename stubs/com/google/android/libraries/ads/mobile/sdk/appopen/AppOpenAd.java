// Stand-in for the Google next-gen ads SDK: an app-open ad. No ad service stands behind it, so load always reports failure.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import ads_mobile_sdk.vb3;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface AppOpenAd {
    void setAdEventCallback(FullScreenContentCallback callback);

    void show(Activity activity);

    static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        vb3.a(0, () -> callback.onAdFailedToLoad(LoadAdError.noFill(request.getAdUnitId())));
    }
}
