/*
 * Runs one of three jobs, selected by kind: recording a failed Ad1 interstitial load and falling
 * back to Ad2, recording a failed native item ad, or running an action and then dismissing a
 * dialog one second later. The three-argument constructor always gives kind 2. The four-argument
 * one takes callback, dialog and activity in that order. Kind 0 reads those as (error, util,
 * activity), and kind 1 reads them as (listener, util, ad id).
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenlavo.ads.data.AdState;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdDelayedDismissTask implements Runnable {
    public final int kind;
    public final Object activity;
    public final Object callback;
    public final Object dialog;

    public AdDelayedDismissTask(Activity activity, Function0 callback, Dialog dialog) {
        this.kind = 2;
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    public AdDelayedDismissTask(Object callback, Object dialog, Object activity, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String TAG = "";

        switch (this.kind) {
            case 0:
                LoadAdError adError = (LoadAdError) this.callback;
                InterstitialUtil utilContext = (InterstitialUtil) this.dialog;
                Activity appContext = (Activity) this.activity;

                TAG = "InterstitialUtilGMA";
                Log.d(TAG, "Ad1 load failed " + adError + ".");
                // Ad1 is cleared and marked FAILED before loadAd2 runs, so the fallback starts
                // with Ad1 recorded as unusable.
                utilContext.ad1 = null;
                utilContext.ad1State = AdState.FAILED;
                utilContext.loadAd2(appContext);
                return;

            case 1:
                Function2 listenerMethod = (Function2) this.callback;
                NativeItemAdsUtil adsUtil = (NativeItemAdsUtil) this.dialog;
                String adId = (String) this.activity;

                Boolean failedState = Boolean.FALSE;
                // The listener receives false and a null ad, so it must handle a missing ad.
                listenerMethod.invoke(failedState, null);

                // states is keyed by ad id, and this FALSE replaces any earlier entry for the same
                // id.
                adsUtil.states.put(adId, failedState);

                String TAG2 = "NativeAdsUtilGMAItem";
                Log.e(TAG2, "onAdFailedToLoad: ".concat(adId));
                return;

            default:
                Activity checkAct = (Activity) this.activity;
                Function0 dismissAction = (Function0) this.callback;
                Dialog targetDialog = (Dialog) this.dialog;

                // Nothing runs if the activity is finishing or destroyed, so neither the action
                // nor the delayed dismissal touches a dead window.
                if (!checkAct.isFinishing() && !checkAct.isDestroyed()) {
                    dismissAction.invoke();
                    // Posting to the main looper with a delay of 1000 ms keeps the dialog up for
                    // one second after the action runs.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new DismissDialogTask(5, checkAct, targetDialog),
                            1000L
                    );
                }
                return;
        }
    }
}
