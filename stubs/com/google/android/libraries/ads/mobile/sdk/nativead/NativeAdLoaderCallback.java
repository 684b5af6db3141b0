// Stand-in for the Google next-gen ads SDK: the outcome of a native load (a = native ad, b = custom-format ad, c = banner).
package com.google.android.libraries.ads.mobile.sdk.nativead;

import ads_mobile_sdk.bl;
import ads_mobile_sdk.d80;
import ads_mobile_sdk.hr1;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface NativeAdLoaderCallback {
    void a(hr1 nativeAd);

    void onAdFailedToLoad(LoadAdError error);

    void b(bl customNativeAd);

    void c(d80 bannerAd);
}
