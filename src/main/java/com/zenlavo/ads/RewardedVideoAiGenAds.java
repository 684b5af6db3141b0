/*
 * The rewarded video offered before an AI generation. show needs a ready ad (isAdReady); closing
 * runs RewardedCloseAction, which resets the state, asks for the next ad and tells closeListener.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader;
import com.zenlavo.ads.data.AdState;

public final class RewardedVideoAiGenAds {
    private static final String TAG = "RewardedVideoAdsGMAAiGen";

    public interface RewardedCloseListener {
        void onAdClosed();
    }

    public static final class Holder {
        public static final RewardedVideoAiGenAds INSTANCE = new RewardedVideoAiGenAds();
    }

    public AdState state = AdState.NONE;
    public RewardedCloseListener closeListener;

    public static RewardedVideoAiGenAds getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Both checks are needed. LOADED comes from the preload callback, while isAdAvailable confirms
     * the preloader still holds an ad, since each show polls one out.
     */
    public static boolean isAdReady(Activity activity) {
        return Holder.INSTANCE.state == AdState.LOADED
                && RewardedAdPreloader.Companion.isAdAvailable(activity.getString(R.string.rewarded_id_ai_gen));
    }

    /**
     * Going through RewardedVideoAds.preload means a call made while the state is LOADING or
     * LOADED does nothing, so repeated calls start no second preload.
     */
    public void loadAd(Activity activity) {
        RewardedVideoAds.preload(activity, R.string.rewarded_id_ai_gen, TAG, state, newState -> state = newState);
    }

    /** Shows the ready ad; listener hears of the reward. With none left, the next one is asked for. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The poll uses the unit id string, the same id loadAd started the preloader under.
        RewardedAd ad = RewardedAdPreloader.Companion.pollAd(activity.getString(R.string.rewarded_id_ai_gen));
        if (ad == null) {
            Log.e(TAG, "show: no ad ready");
            // Resetting to NONE first is what lets loadAd get past the preload guard, which skips
            // LOADING and LOADED.
            state = AdState.NONE;
            loadAd(activity);
            return;
        }
        // The callback is set before show so that dismissal, a failed show and clicks are all
        // caught. The reward itself goes to listener instead.
        ad.setAdEventCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                new RewardedCloseAction(activity, RewardedVideoAiGenAds.this).invoke();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
                new RewardedCloseAction(RewardedVideoAiGenAds.this, activity).invoke();
            }

            @Override
            public void onAdClicked() {
                // Each click counts toward the per-session click limit that Utils keeps.
                Utils.handleAdClick(activity);
            }
        });
        ad.show(activity, listener);
    }
}
