/*
 * The general rewarded video, preloaded once the ads SDK is ready. preload is the SDK preloader
 * call the other rewarded units share.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader;
import com.zenlavo.ads.data.AdState;

public final class RewardedVideoAds {
    public static final class Holder {
        public static final RewardedVideoAds INSTANCE = new RewardedVideoAds();
    }

    public AdState state = AdState.NONE;

    /** Starts the preloader of the unit adUnitRes; its id is the unit id, which later polls use. */
    static void preload(Context context, int adUnitRes, PreloadCallback callback) {
        String id = context.getString(adUnitRes);
        RewardedAdPreloader.Companion.b(id, new PreloadConfiguration(new AdRequest.Builder(id, 0).d()), callback);
    }

    public void loadAd(Activity activity) {
        if (state == AdState.LOADING || state == AdState.LOADED || !CheckShowAdsUtil.canLoadAds(activity)) {
            return;
        }
        state = AdState.LOADING;
        preload(activity, R.string.rewarded_id_video, new PreloadCallback() {
            @Override
            public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
                state = AdState.LOADED;
            }

            @Override
            public void onAdFailedToPreload(String preloadId, LoadAdError error) {
                Log.e("RewardedVideoAdsGMA", "onAdFailedToLoad: " + error);
                state = AdState.FAILED;
            }
        });
    }
}
