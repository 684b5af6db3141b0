/*
 * Runs after a rewarded ad closes. It resets RewardedVideoAiGenAds to NONE, starts loading the
 * next ad, and then notifies the close listener if one is set. The two constructors differ only in
 * argument order, which picks kind 0 or 1. Kind 1 also restores full-screen mode on the activity
 * window first, and any exception from that step only prints a stack trace, so the reload and the
 * listener still run.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.view.Window;

import com.zenlavo.ads.data.AdState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardedCloseAction implements Function0 {
    /**
     * 0 comes from the (ads, activity) constructor and 1 from the (activity, ads) constructor.
     */
    public final int kind;
    public final Activity activity;
    public final RewardedVideoAiGenAds rewardedVideoAds;

    public RewardedCloseAction(RewardedVideoAiGenAds rewardedVideoAds, Activity activity) {
        this.kind = 0;
        this.rewardedVideoAds = rewardedVideoAds;
        this.activity = activity;
    }

    public RewardedCloseAction(Activity activity, RewardedVideoAiGenAds rewardedVideoAds) {
        this.kind = 1;
        this.activity = activity;
        this.rewardedVideoAds = rewardedVideoAds;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                RewardedVideoAiGenAds vAds = this.rewardedVideoAds;
                // The state goes back to NONE before loadAd is called, and the listener runs only
                // after the reload has been requested.
                vAds.state = AdState.NONE;
                vAds.loadAd(this.activity);
                RewardedVideoAiGenAds.RewardedCloseListener ccl = vAds.closeListener;
                if (ccl != null) {
                    // A null closeListener is skipped, so the reload still happens without anyone
                    // being told.
                    ccl.onAdClosed();
                }
                return unit;

            default:
                Activity activity2 = this.activity;

                try {
                    Window window = activity2.getWindow();
                    FullScreenInterAdsKt.setFullScreen(window);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RewardedVideoAiGenAds vAds2 = this.rewardedVideoAds;
                vAds2.state = AdState.NONE;
                vAds2.loadAd(activity2);
                RewardedVideoAiGenAds.RewardedCloseListener ccl2 = vAds2.closeListener;
                if (ccl2 != null) {
                    ccl2.onAdClosed();
                }
                return unit;
        }
    }
}
