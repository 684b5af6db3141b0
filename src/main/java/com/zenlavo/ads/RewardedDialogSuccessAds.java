/*
 * The rewarded video of the success dialog, preloaded once the ads SDK is ready.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.app.Application;

import com.zenlavo.ads.data.AdState;

public final class RewardedDialogSuccessAds {
    public static AdState state = AdState.NONE;

    private RewardedDialogSuccessAds() {
    }

    public static void load(Application application, Activity activity) {
        RewardedVideoAds.preload(activity, R.string.rewarded_id_success, "RewardedVideoAdsGMASuccess", state, newState -> state = newState);
    }
}
