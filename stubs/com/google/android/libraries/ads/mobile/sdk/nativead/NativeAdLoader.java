// Stand-in for the Google next-gen ads SDK: the native loader. No ad service stands behind it, so every load reports failure.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import ads_mobile_sdk.vb3;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void load(NativeAdRequest request, NativeAdLoaderCallback callback) {
        vb3.a(0, () -> callback.onAdFailedToLoad(LoadAdError.noFill(request.getAdUnitId())));
    }
}
