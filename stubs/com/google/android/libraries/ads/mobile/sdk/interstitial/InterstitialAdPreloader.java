// Stand-in for the Google next-gen ads SDK: the interstitial preloader. Nothing is ever preloaded.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import ads_mobile_sdk.cf1;
import ads_mobile_sdk.vb3;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;

/**
 * Every start call queues a no-fill failure for the callback through vb3.a and still returns true,
 * while pollAd gives null and isAdAvailable false for any id.
 */
public final class InterstitialAdPreloader {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public boolean start(String preloadId, PreloadConfiguration configuration, PreloadCallback callback) {
            String adUnitId = configuration.getRequest().getAdUnitId();
            vb3.a(0, () -> callback.onAdFailedToPreload(preloadId, LoadAdError.noFill(adUnitId)));
            return true;
        }

        public cf1 pollAd(String preloadId) {
            return null;
        }

        public boolean isAdAvailable(String preloadId) {
            return false;
        }
    }
}
