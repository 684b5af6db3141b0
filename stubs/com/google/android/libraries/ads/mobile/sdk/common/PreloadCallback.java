// Stand-in for the Google next-gen ads SDK: events of a preloader.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface PreloadCallback {
    default void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
    }

    default void onAdFailedToPreload(String preloadId, LoadAdError error) {
    }

    default void onAdsExhausted(String preloadId) {
    }
}
