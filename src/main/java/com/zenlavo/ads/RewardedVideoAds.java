/*
 * The general rewarded video, preloaded once the ads SDK is ready. preload is the guarded SDK
 * preloader call the other rewarded units share.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader;
import com.zenlavo.ads.data.AdState;

import java.util.function.Consumer;

public final class RewardedVideoAds {
    public static final class Holder {
        public static final RewardedVideoAds INSTANCE = new RewardedVideoAds();
    }

    public AdState state = AdState.NONE;

    /**
     * Starts the preloader of the unit adUnitRes unless its state is LOADING or LOADED or ads may
     * not load; setState hears LOADING, then LOADED or FAILED. The preload id is the unit id, which
     * later polls use.
     */
    static void preload(Activity activity, int adUnitRes, String tag, AdState state, Consumer<AdState> setState) {
        if (state == AdState.LOADING || state == AdState.LOADED || !CheckShowAdsUtil.canLoadAds(activity)) {
            return;
        }
        setState.accept(AdState.LOADING);
        String id = activity.getString(adUnitRes);
        RewardedAdPreloader.Companion.start(id, new PreloadConfiguration(new AdRequest.Builder(id).build()), new PreloadCallback() {
            @Override
            public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
                setState.accept(AdState.LOADED);
            }

            @Override
            public void onAdFailedToPreload(String preloadId, LoadAdError error) {
                Log.e(tag, "onAdFailedToLoad: " + error);
                setState.accept(AdState.FAILED);
            }
        });
    }

    /** The ready ad of the unit adUnitRes, or null when none is. */
    public static RewardedAd poll(Activity activity, int adUnitRes) {
        return RewardedAdPreloader.Companion.pollAd(activity.getString(adUnitRes));
    }

    public void loadAd(Activity activity) {
        preload(activity, R.string.rewarded_id_video, "RewardedVideoAdsGMA", state, newState -> state = newState);
    }
}
