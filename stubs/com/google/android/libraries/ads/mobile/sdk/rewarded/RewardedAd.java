// Stand-in for the Google next-gen ads SDK: a rewarded ad (never delivered by this stand-in).
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;

public interface RewardedAd {
    void setAdEventCallback(FullScreenContentCallback callback);

    void show(Activity activity, OnUserEarnedRewardListener listener);
}
