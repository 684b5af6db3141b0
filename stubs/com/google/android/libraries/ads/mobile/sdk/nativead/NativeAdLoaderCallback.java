// Stand-in for the Google next-gen ads SDK: the outcome of a native load.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import ads_mobile_sdk.bl;
import ads_mobile_sdk.d80;
import ads_mobile_sdk.hr1;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface NativeAdLoaderCallback {
    void onNativeAdLoaded(hr1 nativeAd);

    void onAdFailedToLoad(LoadAdError error);

    void onCustomNativeAdLoaded(bl customNativeAd);

    void onBannerAdLoaded(d80 bannerAd);
}
