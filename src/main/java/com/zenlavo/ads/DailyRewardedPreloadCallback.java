/*
 * Preload events of the daily-reward rewarded video that AdInitRunnable kind 0 starts.
 */
package com.zenlavo.ads;

import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

/**
 * Every event is only logged. No state changes, so a failed or exhausted preload leaves nothing
 * here for other code to react to.
 */
public final class DailyRewardedPreloadCallback implements PreloadCallback {
    private static final String TAG = "RewardedVideoAdsGMADaily";

    @Override
    public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
        Log.i(TAG, "onAdPreloaded: " + preloadId);
    }

    @Override
    public void onAdFailedToPreload(String preloadId, LoadAdError error) {
        // Logged at error level, while the other two events log at info.
        Log.e(TAG, "onAdFailedToLoad: " + error);
    }

    @Override
    public void onAdsExhausted(String preloadId) {
        Log.i(TAG, "onAdsExhausted: " + preloadId);
    }
}
