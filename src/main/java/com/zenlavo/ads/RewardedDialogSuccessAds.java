/*
 * The rewarded video of the success dialog, preloaded once the ads SDK is ready.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;
import com.zenlavo.ads.data.AdState;

public final class RewardedDialogSuccessAds {
    public static AdState state = AdState.NONE;

    private RewardedDialogSuccessAds() {
    }

    public static void load(Application application, Activity activity) {
        if (state == AdState.LOADING || state == AdState.LOADED || !CheckShowAdsUtil.canLoadAds(activity)) {
            return;
        }
        state = AdState.LOADING;
        RewardedVideoAds.preload(application, R.string.rewarded_id_success, new PreloadCallback() {
            @Override
            public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
                state = AdState.LOADED;
            }

            @Override
            public void onAdFailedToPreload(String preloadId, LoadAdError error) {
                Log.e("RewardedVideoAdsGMASuccess", "onAdFailedToLoad: " + error);
                state = AdState.FAILED;
            }
        });
    }
}
