/*
 * Stores a freshly loaded interstitial in one of InterstitialUtil's two slots and marks that slot
 * LOADED. Kind 0 fills Ad1 and any other kind fills Ad2, matching the two slots that
 * InterstitialUtil loads in parallel or in sequence.
 */
package com.zenlavo.ads;

import android.util.Log;

import com.zenlavo.ads.data.AdState;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

public final class InterstitialLoadedRunnable implements Runnable {
    public final int kind;
    public final InterstitialUtil util;
    public final InterstitialAd ad;

    public InterstitialLoadedRunnable(InterstitialUtil util, InterstitialAd ad, int kind) {
        this.kind = kind;
        this.util = util;
        this.ad = ad;
    }

    @Override
    public final void run() {
        String TAG = "";

        switch (this.kind) {
            case 0:
                TAG = "InterstitialUtilGMA";
                Log.d(TAG, "Ad1 was loaded.");
                // The ad is assigned before the state becomes LOADED, so code on this thread that
                // sees LOADED never finds the slot empty.
                this.util.ad1 = this.ad;
                this.util.ad1State = AdState.LOADED;
                break;

            default:
                TAG = "InterstitialUtilGMA";
                Log.d(TAG, "Ad2 was loaded.");
                // Any kind other than 0 goes to Ad2, so a wrong kind value overwrites Ad2 without
                // any error.
                this.util.ad2 = this.ad;
                this.util.ad2State = AdState.LOADED;
                break;
        }
    }
}
